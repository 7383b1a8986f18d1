/*
 * Shows the first-year subject list and opens the unit-list activity of the tapped subject. The
 * click listener maps each row position to one activity class.
 */
package com.zennovan.zennovan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class one_one extends BaseActivity {
    ListView subjectList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_one);
        subjectList=(ListView)findViewById(R.id.listView2);
        // Positions 0 to 5 each have a case below. The blank row at 6 and the note at 7 have none,
        // so tapping them does nothing. Reordering this array means the case numbers must be moved
        // to match.
        String[] listItems = new String[]{
                "Mathematics-I",
                "Engineering Chemistry",
                "Engineering Physics-I",
                "Fluency in English",
                "Engineering Mechanics",
                "BEEE",
                "",
                "NOTE: Make use of Search,Full Screen,Night Mode,Pinch to Zoom options for better reading experience \u263a",
        };

        // The custom Engineeringsubjects adapter draws each row from this array.
        final Engineeringsubjects subjectsAdapter = new Engineeringsubjects(this, listItems);
        subjectList.setAdapter(subjectsAdapter);

        subjectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch(position)
                {
                    case 0:
                        Intent mathunits=new Intent(one_one.this, m1.class);
                        startActivity(mathunits);
                        break;
                    case 1:
                        Intent chemistryunits=new Intent(one_one.this, ec.class);
                        startActivity(chemistryunits);
                        break;
                    case 2:
                        Intent phyunits=new Intent(one_one.this, ep1.class);
                        startActivity(phyunits);
                        break;
                    case 3:
                        Intent english=new Intent(one_one.this, english.class);
                        startActivity(english);
                        break;
                    // Position 4, Engineering Mechanics, opens the mechanics activity with its
                    // unit list.
                    case 4:
                        Intent mechanics=new Intent(one_one.this, mechanics.class);
                        startActivity(mechanics);
                        break;
                    case 5:
                        Intent beee=new Intent(one_one.this, beee.class);
                        startActivity(beee);
                        break;

                }

            }
        });
    }
    @Override
    public void onBackPressed(){
        // Going back launches the main menu first, then passes the press on to the superclass.
        Intent intent=new Intent(getApplicationContext(),mainmenu.class);
        startActivity(intent);
        super.onBackPressed();
    }
}
