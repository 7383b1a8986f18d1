package com.zennovan.zennovan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the entertainment categories. Row positions match the switch cases below.
 */
public class entertainment extends BaseActivity {
    ListView categoryListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entertainment);
        categoryListView=(ListView)findViewById(R.id.entertainmentlv);
        String[] categories={"Sports","Politics","Movies","Food & Health"};
        ArrayAdapter arrayAdapter=new ArrayAdapter(this,android.R.layout.simple_list_item_1,categories);
        categoryListView.setAdapter(arrayAdapter);
        categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i){
                    case 0:
                        Analytics.entertainmentarticles(getApplicationContext(),"Sports");
                        startActivity(new Intent(getApplicationContext(),sports.class));
                        break;
                    case 1:
                        Analytics.entertainmentarticles(getApplicationContext(),"Politics");
                        startActivity(new Intent(getApplicationContext(),politics.class));
                        break;
                    case 2:
                        Analytics.entertainmentarticles(getApplicationContext(),"Movies");
                        startActivity(new Intent(getApplicationContext(),movies.class));
                        break;
                    case 3:
                        Analytics.entertainmentarticles(getApplicationContext(),"Food & Health");
                        startActivity(new Intent(getApplicationContext(),foods.class));
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(),mainmenu.class));
        super.onBackPressed();
    }
}
