/*
 * Shows a fixed list of seven programming subjects, each with an image, and opens the video screen
 * of the tapped subject. Names and images are parallel arrays handed to SubjectlistAdapter, and
 * the click switch maps positions 0 to 6 in that same order. Each case first asks
 * CheckNetwork.isInternetAvailable and does nothing when it returns false; otherwise it starts the
 * subject's screen and shows a toast. The static index and top carry the scroll position from
 * onPause to onResume.
 */
package com.zennovan.zennovan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

public class subjectlistofvideos extends BaseActivity{

    ListView subjectList;
    /**
     * Static, so the position survives this instance and is shared by every instance; both start
     * at 0, so the first resume shows the top of the list.
     */
    public static int index;
    public static int top;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjectlistofvideos);
        subjectList = (ListView) findViewById(R.id.videosubjectslistview);

        // The leading spaces and line break in the first entry are part of its displayed text.
        String[] subjectName = {"  Computer Programming \n in C", "Data Structures", "C ++", "Java Programming", "Database Management Systems (SQL)", "Web Technologies", "Python"};
        // Must stay the same length and order as subjectName, since position i in one pairs with
        // position i in the other and with case i below.
        Integer[] subjectImage = {R.drawable.c,R.drawable.datastructures,R.drawable.cplusplus, R.drawable.java, R.drawable.dbms, R.drawable.webtechnologies,R.drawable.python};

        final SubjectlistAdapter subjectlistadapter = new SubjectlistAdapter(subjectlistofvideos.this,subjectName, subjectImage);
        subjectList.setAdapter(subjectlistadapter);


        subjectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Only positions 0 to 6 have a case; any other position falls through the switch
                // and nothing happens.
                switch (position){

                    case 0://c
                        // When no connection is available the tap is silently ignored: no screen
                        // opens and no message is shown.
                        if (CheckNetwork.isInternetAvailable(view.getContext())) //returns true if internet available
                        {

                            Intent in = new Intent(getApplicationContext(), cprogramvideos.class);
                            startActivity(in);
                            // The toast is raised right after the new screen is requested, so it
                            // appears while that screen opens.
                            Toast.makeText(subjectlistofvideos.this, "Wait till thumbnails load completely \uD83D\uDE0A", Toast.LENGTH_LONG).show();
                        }
                    break;

                    case 1://Data structures
                        if (CheckNetwork.isInternetAvailable(view.getContext())) //returns true if internet available
                        {

                            // Same pattern as case 0; only the target screen differs.
                            Intent in = new Intent(getApplicationContext(),datastructurevideos.class);
                            startActivity(in);
                            Toast.makeText(subjectlistofvideos.this, "Wait till thumbnails load completely \uD83D\uDE0A", Toast.LENGTH_LONG).show();
                        }
                    break;

                    case 2: //c++
                        if (CheckNetwork.isInternetAvailable(view.getContext())) //returns true if internet available
                        {

                            Intent in = new Intent(getApplicationContext(),oopsvideos.class);
                            startActivity(in);
                            Toast.makeText(subjectlistofvideos.this, "Wait till thumbnails load completely \uD83D\uDE0A", Toast.LENGTH_LONG).show();
                        }
                    break;

                    case 3: //java

                        if (CheckNetwork.isInternetAvailable(view.getContext())) //returns true if internet available
                        {

                            Intent in = new Intent(getApplicationContext(),javavideos.class);
                            startActivity(in);
                            Toast.makeText(subjectlistofvideos.this, "Wait till thumbnails load completely \uD83D\uDE0A", Toast.LENGTH_LONG).show();
                        }
                    break;

                    case 4: //sql

                        if (CheckNetwork.isInternetAvailable(view.getContext())) //returns true if internet available
                        {

                            Intent in = new Intent(getApplicationContext(),dbmsvideos.class);
                            startActivity(in);
                            Toast.makeText(subjectlistofvideos.this, "Wait till thumbnails load completely \uD83D\uDE0A", Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 5: //Web technologies
                        if (CheckNetwork.isInternetAvailable(view.getContext())) //returns true if internet available
                        {

                            Intent in = new Intent(getApplicationContext(),webtechnologyvideos.class);
                            startActivity(in);
                            Toast.makeText(subjectlistofvideos.this, "Wait till thumbnails load completely \uD83D\uDE0A", Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 6: //PYTHON
                        if (CheckNetwork.isInternetAvailable(view.getContext())) //returns true if internet available
                        {

                            Intent in = new Intent(getApplicationContext(),pythonvideos.class);
                            startActivity(in);
                            Toast.makeText(subjectlistofvideos.this, "Wait till thumbnails load completely \uD83D\uDE0A", Toast.LENGTH_LONG).show();
                        }
                        break;
                }
            }
        });



    }


    @Override
    public void onPause() {
        super.onPause();

        // The adapter position of the topmost visible row, saved with its pixel offset below.
        index = subjectList.getFirstVisiblePosition();
        View startView = subjectList.getChildAt(0);
        // Offset of that row from the top padding, 0 when the list has no children; a row partly
        // scrolled off gives a negative value.
        top = (startView == null) ? 0 : (startView.getTop() - subjectList.getPaddingTop());
    }

    /**
     * Unlike the RecyclerView screens, the restore here runs without a NO_POSITION check.
     */
    @Override
    public void onResume() {
        super.onResume();
        // restore list scroll position
        subjectList.setSelectionFromTop(index, top);
    }

    @Override
    public void onBackPressed() {

        // Starts TechnicalKnowledge before super finishes this screen, so Back always leads there.
        startActivity(new Intent(getApplicationContext(),TechnicalKnowledge.class));
        super.onBackPressed();
    }

}
