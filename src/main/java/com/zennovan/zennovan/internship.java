/*
 * Lists three internship topics in a vertical RecyclerView through Internshiprecycleradapter; back
 * opens mainmenu and then finishes this screen.
 */
package com.zennovan.zennovan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class internship extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internship);
        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.internshiprecyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter receives only these titles, in this order, and nothing else.
        String titles[] = {"Companies Offering Internship","What Is Internship ?","Detailed Uses Of Internship"} ;
        Internshiprecycleradapter adapter = new Internshiprecycleradapter(titles);

        recyclerView.setAdapter(adapter);
    }
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(),mainmenu.class));
        super.onBackPressed();
    }
}
