/*
 * Lists a set of subject names and opens the matching activity for the row tapped, using the
 * Mechonetwo adapter for display. Pressing back starts mainmenu before this screen finishes.
 */
package com.zennovan.zennovan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class onetwocivilmech extends BaseActivity {
    ListView mechTwoListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onetwocivilmech);

        mechTwoListView=(ListView)findViewById(R.id.mechtwolistView2);
        // Cases 0 to 4 in the listener follow this order. Index 5 is an empty spacer and 6 is the
        // note row; with no matching case, taps on them are ignored.
        String[] listitems={"Applied Physics","Engineering Chemistry","Mathematics-III","Professional Communication in English","BEEE" ,"","NOTE: Make use of Search,Full Screen,Night Mode,Pinch to Zoom options for better reading experience ☺"};
        Mechonetwo  arrayAdapter=new Mechonetwo(this,listitems);
        mechTwoListView.setAdapter(arrayAdapter);
        mechTwoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, position 4 ("BEEE") starts beee and position 1 starts ec. The
                // position comes straight from the adapter's row index.
                switch (position)

                {
                    case 0:
                        Intent physicsUnits = new Intent(onetwocivilmech.this, ep2.class);
                        startActivity(physicsUnits);

                        break;
                    case 1:
                        Intent chemistryUnits = new Intent(onetwocivilmech.this, ec.class);
                        startActivity(chemistryUnits);


                        break;

                    case 2:
                        Intent math3Units = new Intent(onetwocivilmech.this, m3.class);
                        startActivity(math3Units);

                        break;

                    case 3:
                        Intent englishUnits = new Intent(onetwocivilmech.this, english.class);
                        startActivity(englishUnits);
                        break;

                    case 4:
                        Intent beeeUnits = new Intent(onetwocivilmech.this, beee.class);
                        startActivity(beeeUnits);
                        break;


                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // mainmenu is started explicitly, then the default back handling finishes this activity.
        startActivity(new Intent(getApplicationContext(),mainmenu.class));
        super.onBackPressed();
    }
}
