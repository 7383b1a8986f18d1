/*
 * Shows a fixed list of five post-engineering options in a RecyclerView through
 * Afterengineeringadapter, which receives the labels and this activity. Pressing back opens
 * mainmenu and then finishes this screen.
 */
package com.zennovan.zennovan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public class afterengineering extends BaseActivity {

    StorageReference mStorageRef;
    ProgressDialog mProgressDialog;
    private FirebaseAnalytics firebaseAnalytics;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_afterengineering);

        // Reference to the root of the default Firebase Storage bucket.
        mStorageRef = FirebaseStorage.getInstance().getReference();

        mProgressDialog = new ProgressDialog(this);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Uses a vertical LinearLayoutManager, one row per option.
        RecyclerView recyclerView = findViewById(R.id.afterengineeringrecyclerview);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        // The rows appear in this order, one per label, so adding an option here adds a row.
        String[] avenues = {"MS through GRE","M.TECH/M.A through GATE","M.B.A through CAT","JOB","Best Institutes Offering above Courses"};
        Afterengineeringadapter afterengineeringadapter = new Afterengineeringadapter(avenues,this);
        recyclerView.setAdapter(afterengineeringadapter);
    }


    @Override
    public void onBackPressed()
    {
        Intent backintent = new Intent(getApplicationContext(),mainmenu.class);
        startActivity(backintent);

        super.onBackPressed();
    }
}
