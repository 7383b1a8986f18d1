package com.zennovan.zennovan;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Shows every entry under Users as a numbered, multi-line text row.
 */
public class studentslist extends BaseActivity {

    //Layout
    ListView userList;

    //Firebase
    DatabaseReference usersReference;
    ValueEventListener usersListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentslist);

        //Setting layout instances - Find view by ID
        userList = (ListView) findViewById(R.id.appuserslv);


        final ArrayList<String> studentInfos = new ArrayList<>();

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,studentInfos);

        //Firebase
        usersReference = FirebaseDatabase.getInstance().getReferenceFromUrl("https://your-project-id.firebaseio.com/Users");

        //Adding value event listener to our firebase reference
        //Value event listening helps us fetching submitted values and updates
        usersListener = usersReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Rows are numbered from 1 in the order the snapshot returns children; the second
                // child reads "2)Name: ...".
                int rowNumber= 1;
                studentInfos.clear();
                //To get snapshot data of all students
                for( DataSnapshot snapshot:dataSnapshot.getChildren()){

                    // Reads five children with these exact prefixed keys. A missing one (a student
                    // who has not filled the academic details yet) shows as "null".
                    String studentInfo = "\n" +
                            rowNumber + ")"+"Name: " + snapshot.child("101First name").getValue() + "\n    Year-Dept: "+  snapshot.child("107Year").getValue()+" "+ snapshot.child("108Department").getValue() +
                            "\n    College: "+snapshot.child("110College").getValue()+"\n    Mobile: "+snapshot.child("104Mobile No").getValue() + "\n";
                    rowNumber++;


                    //Adding our firebase data to our arraylist
                    studentInfos.add(studentInfo);

                }
                //After we set the array list data then update ListView Adpater
                userList.setAdapter(arrayAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        usersReference.removeEventListener(usersListener);
        super.onDestroy();
    }
}
