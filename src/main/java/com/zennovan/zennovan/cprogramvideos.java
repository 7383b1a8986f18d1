package com.zennovan.zennovan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;

/**
 * Shows the C videos, listed by the VideoListFragment in activity_cprogramvideos. The other course
 * video screens extend it and override its layout, title and share link.
 */
public class cprogramvideos extends AppCompatActivity {

    protected int layout() {
        return R.layout.activity_cprogramvideos;
    }

    protected String videotitle() {
        return "C Videos";
    }

    protected String sharelink() {
        return "https://share.example/clangvideos";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(this);
        Analytics.coursevideos(this,videotitle());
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
        i.putExtra(Intent.EXTRA_TEXT,sharelink());
        i.setType("text/plain");
        startActivity(Intent.createChooser(i,"Choose any specific path to Share"));
    }
}
