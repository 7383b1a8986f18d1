/*
 * Shows six article topics as a vertical list. The titles, drawable images and screen width go to
 * Interestingrecycleradapter, and back returns to mainmenu.
 */
package com.zennovan.zennovan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public class interestingarticles extends BaseActivity {

    StorageReference storageReference;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interestingarticles);
        storageReference = FirebaseStorage.getInstance().getReference();
        progressDialog = new ProgressDialog(this);
        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.interestingrecyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Titles and images are matched by index, so both arrays must keep the same length and
        // order.
        String detailtitles[] = {"Best Places In The World","About Relationships","College Magazines","Inventions & Their Origin","Start-Up Stories","Latest Technologies"} ;
        Integer images[] = {
                R.drawable.beautifulplace,
                R.drawable.relationship,
                R.drawable.collegemagazine,
                R.drawable.inventionsandorigin,
                R.drawable.startupstories,
                R.drawable.technology,
        };
        // Width of the default display in pixels, passed to the adapter.
        int screenwidth = getWindowManager().getDefaultDisplay().getWidth();
        Interestingrecycleradapter adapter = new Interestingrecycleradapter(detailtitles,images,screenwidth,this);

        recyclerView.setAdapter(adapter);
    }
    @Override
    public void onBackPressed() {
        // Opens mainmenu, then the default back handling finishes this screen.
        startActivity(new Intent(getApplicationContext(),mainmenu.class));
        super.onBackPressed();
    }
}
