/*
 * Reads every child of database/implinks once, keeps the title and link of each child that has
 * both, and shows them with the Importantlinks adapter. The adapter is built up front over two
 * empty lists that the read callback then fills. The list view gets the adapter only after the
 * loop, so its first layout already holds every entry. Database changes made later appear only
 * when the screen is created again. Back opens mainmenu.
 */
package com.zennovan.zennovan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Lists important link titles and links, read once from database/implinks. A tap opens the link
 * in restwebview.
 */
public class implinks extends BaseActivity {
    private RecyclerView blog_list_view;
    DatabaseReference implinksReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_implinks);
        blog_list_view=findViewById(R.id.implinksrecyclerview);
        blog_list_view.setLayoutManager(new LinearLayoutManager(this));
        blog_list_view.setHasFixedSize(true);
        // titles and links are parallel lists: entry i of one belongs to entry i of the other.
        final ArrayList<String> titles = new ArrayList<>();
        final ArrayList<String> links = new ArrayList<>();
        final Importantlinks linksAdapter = new Importantlinks(titles,links,implinks.this);
        implinksReference=FirebaseDatabase.getInstance().getReferenceFromUrl("https://your-project-id.firebaseio.com/database/implinks");
        // A child without both title and link is skipped.
        implinksReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot locationSnapshot: dataSnapshot.getChildren()) {
                    // Skipping here keeps the two lists the same length; adding one value without
                    // the other would pair titles with the wrong links.
                    if (!locationSnapshot.hasChild("title") || !locationSnapshot.hasChild("link")) continue;
                    titles.add(locationSnapshot.child("title").getValue().toString());
                    links.add(locationSnapshot.child("link").getValue().toString());
                }
                blog_list_view.setAdapter(linksAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Starts mainmenu explicitly before the default back handling finishes this screen.
        startActivity(new Intent(getApplicationContext(), mainmenu.class));
        super.onBackPressed();
    }
}
