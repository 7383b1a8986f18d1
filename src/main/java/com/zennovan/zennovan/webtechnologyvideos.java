package com.zennovan.zennovan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;

/**
 * Shows the HTML and CSS videos, listed by the VideoListFragment6 in activity_webtechnologyvideos.
 */
public class webtechnologyvideos extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webtechnologyvideos);
        YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(this);
        Analytics.coursevideos(this,"Web Technologies Videos");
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
        i.putExtra(Intent.EXTRA_TEXT,"https://share.example/webtechnology-videos");
        i.setType("text/plain");
        startActivity(Intent.createChooser(i,"Choose any specific path to Share"));
    }
}
