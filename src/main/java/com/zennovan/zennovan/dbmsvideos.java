package com.zennovan.zennovan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;

/**
 * Shows the SQL videos, listed by the VideoListFragment4 in activity_dbmsvideos.
 */
public class dbmsvideos extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dbmsvideos);
        YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(this);
        Analytics.coursevideos(this,"DBMS Videos");
        if (result != YouTubeInitializationResult.SUCCESS) {
            result.getErrorDialog(this, 0).show();
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(),subjectlistofvideos.class));
        super.onBackPressed();
    }

    public void share(View view){
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT,"https://share.example/dbms-videos");
        i.setType("text/plain");
        startActivity(Intent.createChooser(i,"Choose any specific path to Share"));
    }
}
