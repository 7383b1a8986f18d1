/*
 * Shows a list of subject names and starts a matching activity when a subject row is tapped. The
 * items go to the Mechoneone adapter, and the listener maps row positions to target classes. Back
 * opens mainmenu.
 */
package com.zennovan.zennovan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class oneonecivilmech extends BaseActivity {
    ListView mechListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneonecivilmech);

        mechListView=(ListView)findViewById(R.id.mechlistView2);
        // Positions 0 to 5 are subjects handled by the switch. Position 6 is a blank spacer and 7
        // is the note row; neither has a case, so tapping them does nothing. Reordering this array
        // without changing the cases would open the wrong screen.
        String[] listitems={"Mathematics-I","Mathematics-II","Engineering Physics","Computer Programming in C" ,"Engineering Mechanics","Engineering Graphics","","NOTE: Make use of Search,Full Screen,Night Mode,Pinch to Zoom options for better reading experience ☺"};
        Mechoneone  arrayAdapter=new Mechoneone(this,listitems);
        mechListView.setAdapter(arrayAdapter);
        mechListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, tapping "Engineering Mechanics" gives position 4, which starts
                // mechanics, and position 2 ("Engineering Physics") starts ep1.
                switch (position)

                {
                    case 0:
                        Intent math1Units = new Intent(oneonecivilmech.this, m1.class);
                        startActivity(math1Units);

                        break;
                    case 1:
                        Intent math2Units = new Intent(oneonecivilmech.this, m2.class);
                        startActivity(math2Units);


                        break;

                    case 2:
                        Intent physicsUnits = new Intent(oneonecivilmech.this, ep1.class);
                        startActivity(physicsUnits);

                        break;

                    case 3:
                        Intent programmingUnits = new Intent(oneonecivilmech.this, cp.class);
                        startActivity(programmingUnits);
                        break;

                    case 4:
                        Intent mechanicsUnits = new Intent(oneonecivilmech.this, mechanics.class);
                        startActivity(mechanicsUnits);
                        break;
                    case 5:
                        Intent graphicsUnits = new Intent(oneonecivilmech.this, eg.class);
                        startActivity(graphicsUnits);

                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Starting mainmenu before calling super makes back lead to mainmenu while this activity
        // finishes.
        startActivity(new Intent(getApplicationContext(),mainmenu.class));
        super.onBackPressed();
    }
}
