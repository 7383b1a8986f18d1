/*
 * Opens one subject from the full reference URL in the subject_title extra, raises its view count
 * by one, shows its name underlined and lists its units. A first one-off read of the subject node
 * supplies views and subjectname. Only after that read completes is databaseReference pointed at
 * its subjectunits child and read once, filling four parallel lists in step. The adapter already
 * holds those lists and is attached only once they are filled.
 */
package com.zennovan.zennovan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class subjectunitlist extends BaseActivity {

    RecyclerView unitRecyclerView;
    SubjectunitAdapter unitAdapter;
    private TextView textView;

    /**
     * Four parallel lists: entry i of each describes the same unit, so they must always grow
     * together.
     */
    ArrayList<String> unitName = new ArrayList<>();
    ArrayList<String> unitLink = new ArrayList<>();
    ArrayList<String> unitKey = new ArrayList<>();
    ArrayList<String> unitModule = new ArrayList<>();

    private DatabaseReference databaseReference;
    String subjectUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjectunitlist);

        textView = (TextView)findViewById(R.id.subjectname);
        unitRecyclerView =(RecyclerView)findViewById(R.id.subjectunitrecyclerview);
        unitRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        unitRecyclerView.setHasFixedSize(false);

        Bundle bundle=getIntent().getExtras();
        // Expects the subject_title extra to hold a full database URL, as subjects passes it.
        subjectUrl = bundle.getString("subject_title");
        unitAdapter = new SubjectunitAdapter(subjectUrl,unitName,unitLink,unitKey,unitModule, getApplicationContext());

        databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl(subjectUrl);
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String viewsText= dataSnapshot.child("views").getValue().toString();
                // A stored view count of 41 parses to 41 and is written back as 42.
                int views = Integer.parseInt(viewsText);

                views++;
                databaseReference.child("views").setValue(views);

                String subjectName = dataSnapshot.child("subjectname").getValue().toString();
                subjectName = "<u>" +subjectName+ "</u>";
                // Html.fromHtml turns the u tags into an underline span.
                textView.setText(Html.fromHtml(subjectName));

                Analytics.enggsubj(getApplicationContext(), dataSnapshot.child("subjectname").getValue().toString());
                // Reassigned only after the subject read completes, so the units read starts after
                // the count update has been issued.
                databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl(subjectUrl).child("subjectunits");
                databaseReference.keepSynced(true);

                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        int num = 1;
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            String key = snapshot.getKey();
                            String name = snapshot.child("unitname").getValue().toString();
                            final String link = snapshot.child("unitlink").getValue().toString();
                            unitName.add(name);
                            unitLink.add(link);
                            unitKey.add(key);
                            // Children come in key order, so the first unit is labeled "Module 1",
                            // the second "Module 2", and so on.
                            unitModule.add("Module "+String.valueOf(num));
                            num++;
                        }
                        // Attached after the loop so the first layout already shows every unit.
                        unitRecyclerView.setAdapter(unitAdapter);
                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });



    }


}
