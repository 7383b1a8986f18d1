/*
 * Shows a list of subject names and opens a separate activity for the subject tapped. The string
 * array feeds the Engineeringsubjectsonetwo adapter, and the click listener maps each row position
 * to one target activity class. Pressing back starts mainmenu before this activity finishes.
 */
package com.zennovan.zennovan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class one_two extends BaseActivity {
        ListView subjectListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_one_two);


                subjectListView=(ListView)findViewById(R.id.onetwosubjlistview);
                // The order of this array must match the switch cases below. Indices 0 to 4 are
                // subjects, 5 is an empty spacer row and 6 is the note row. Neither 5 nor 6 has a
                // case, so tapping them does nothing.
                String[] listItems=new String[]{"Engineering Physics-II","Mathematics-II","Mathematics-III","Computer Programming in C","Engineering Graphics","","NOTE: Make use of Search,Full Screen,Night Mode,Pinch to Zoom options for better reading experience ☺"};
                // The adapter gets this activity as its context along with the same array, so the
                // rows it draws line up with the positions the listener receives.
                Engineeringsubjectsonetwo subjectsonetwo=new Engineeringsubjectsonetwo(this,listItems);
                subjectListView.setAdapter(subjectsonetwo);
                subjectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // position is the index into listItems. For example, tapping
                                // "Mathematics-III" gives position 2, which starts m3.
                                switch (position)

                                {
                                                case 0:
                                                        Intent physicsUnits = new Intent(one_two.this, ep2.class);
                                                        startActivity(physicsUnits);

                                                        break;
                                                        case 1:
                                                        Intent math2Units = new Intent(one_two.this, m2.class);
                                                        startActivity(math2Units);


                                                        break;
                                                        case 2:
                                                        Intent math3Units = new Intent(one_two.this, m3.class);
                                                        startActivity(math3Units);

                                                        break;
                                                        case 3:
                                                        Intent programmingUnits = new Intent(one_two.this, cp.class);
                                                        startActivity(programmingUnits);


                                                        break;
                                                        case 4:
                                                        Intent graphicsUnits = new Intent(one_two.this, eg.class);
                                                        startActivity(graphicsUnits);


                                                        break;
                                }

                        }
                });
        }
        @Override
        public void onBackPressed() {
                // mainmenu is started explicitly first, then super.onBackPressed() finishes this
                // screen, so back leads to mainmenu.
                startActivity(new Intent(getApplicationContext(),mainmenu.class));
                super.onBackPressed();
        }

}
