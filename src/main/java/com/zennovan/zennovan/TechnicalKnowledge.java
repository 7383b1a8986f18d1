/*
 * Screen listing three technical sections in a vertical RecyclerView. The titles' order matters,
 * because TechnicalAdapter routes a tap by row index 0 to 2.
 */
package com.zennovan.zennovan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public class TechnicalKnowledge extends BaseActivity {
 StorageReference storageReference;
 ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technical_knowledge);
        storageReference = FirebaseStorage.getInstance().getReference();
        progressDialog = new ProgressDialog(this);
        RecyclerView recyclerView = findViewById(R.id.Technicalrecyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Index 0 opens videos, 1 opens core subjects and 2 opens usage, matching
        // TechnicalAdapter's switch; reordering these titles changes where each tap goes.
        String[] titles = {"Subject & Topic Wise Videos", "Core Subjects With Content",
                "Individual Subject Usage In The Field Of Work/Job "};
        TechnicalAdapter technicalAdapter = new TechnicalAdapter(titles, this);
        recyclerView.setAdapter(technicalAdapter);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), mainmenu.class));
        super.onBackPressed();
    }
}
