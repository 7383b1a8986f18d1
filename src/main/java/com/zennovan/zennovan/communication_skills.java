package com.zennovan.zennovan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Interview and communication topics. The order is the index Interviewrecycleradapter switches on.
 */
public class communication_skills extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication_skills);
        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.communicationrecyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        String titles[] = {"English Command And Meanings","FAQ In Interviews","Basics Of Resume"} ;
        Integer images[] = {
                R.drawable.communicationandinterview,
                R.drawable.boy,
                R.drawable.aboutt,
        };
        Interviewrecycleradapter adapter = new Interviewrecycleradapter(titles,images,this);

        recyclerView.setAdapter(adapter);
    }
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(),mainmenu.class));
        super.onBackPressed();
    }
}
