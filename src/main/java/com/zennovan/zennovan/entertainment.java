/*
 * Shows four fixed category labels in a plain list and opens the matching activity on a tap. The
 * labels and the activity classes are parallel arrays, so row i uses categories[i] and screens[i].
 * Back always reopens mainmenu.
 */
package com.zennovan.zennovan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the entertainment categories; row i opens screens[i].
 */
public class entertainment extends BaseActivity {
    ListView categoryListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entertainment);
        categoryListView=(ListView)findViewById(R.id.entertainmentlv);
        final String[] categories={"Sports","Politics","Movies","Food & Health"};
        final Class[] screens={sports.class,politics.class,movies.class,foods.class};
        ArrayAdapter arrayAdapter=new ArrayAdapter(this,android.R.layout.simple_list_item_1,categories);
        categoryListView.setAdapter(arrayAdapter);
        categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Logs the tapped label before opening its screen; a label added to categories
                // needs a class at the same index in screens, or the tap throws an index out of
                // bounds.
                Analytics.entertainmentarticles(getApplicationContext(),categories[i]);
                startActivity(new Intent(getApplicationContext(),screens[i]));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Starts mainmenu explicitly before the default back handling finishes this screen.
        startActivity(new Intent(getApplicationContext(),mainmenu.class));
        super.onBackPressed();
    }
}
