package com.zennovan.zennovan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Lists notification titles and links, read once from database/notifications.
 */
public class notificationspage extends BaseActivity {
    private RecyclerView blog_list_view;
    public static int index;
    public static int index2;
    public static int top;
    public static int top2;
    DatabaseReference notificationsReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificationspage);
        blog_list_view=findViewById(R.id.notificationsrecylcerview);
        blog_list_view.setLayoutManager(new LinearLayoutManager(this));
        blog_list_view.setHasFixedSize(true);
        // titles and links are parallel lists: entry i of one belongs to entry i of the other.
        // Importantlinks receives these same list objects, which are filled afterwards.
        final ArrayList<String> titles = new ArrayList<>(); //make new Array List for titles
        final ArrayList<String> links = new ArrayList<>(); //make new Array List for links
        final Importantlinks notifyAdapter = new Importantlinks(titles,links,notificationspage.this);
        //add listener for retrieving the data from database
       notificationsReference=FirebaseDatabase.getInstance().getReferenceFromUrl("https://your-project-id.firebaseio.com/database/notifications");
        // Single-value read, so later changes in the database are not shown. A child without both
        // title and link is skipped.
        notificationsReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot locationSnapshot: dataSnapshot.getChildren()) { //retrieving the data from the database
                    if (!locationSnapshot.hasChild("title") || !locationSnapshot.hasChild("link")) continue;
                    String notificationtitle= locationSnapshot.child("title").getValue().toString(); //title of the notification from the database
                    String notificationlinks = locationSnapshot.child("link").getValue().toString(); //link of the notification from the database
                    titles.add(notificationtitle); //add the title to arraylist
                    links.add(notificationlinks); //add the link to arraylist

                }
                // The adapter is attached only after the read completes, so the list stays empty
                // until then.
                blog_list_view.setAdapter(notifyAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });



    }
    @Override
    public void onPause() {
        super.onPause();
        //save index and top position
        index = ((LinearLayoutManager) blog_list_view.getLayoutManager()).findFirstVisibleItemPosition();
        View v = blog_list_view.getChildAt(0);
        top = (v == null) ? 0 : (v.getTop() - blog_list_view.getPaddingTop());

    }

    @Override
    public void onResume() {
        super.onResume();
        if (index != RecyclerView.NO_POSITION) {
            //restore to previous state
            ((LinearLayoutManager) blog_list_view.getLayoutManager()).scrollToPositionWithOffset(index,top);
        }
    }
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), mainmenu.class));
        super.onBackPressed();
    }
}
