/*
 * Java course video screen: onCreate passes the label "Java Videos" to Analytics.coursevideos and
 * checks that the YouTube API service is available, showing the library's error dialog when it is
 * not. Back returns to subjectlistofvideos, and share sends a fixed link as plain text through the
 * system chooser.
 */
package com.zennovan.zennovan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;

public class javavideos extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_javavideos);
        YouTubeInitializationResult result=YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(this);
        String videotitle="Java Videos";
        Analytics.coursevideos(this,videotitle);
        // Any result other than SUCCESS shows the library's own error dialog; getErrorDialog takes
        // a request code, and 0 is used here.
        if (result != YouTubeInitializationResult.SUCCESS) {
            result.getErrorDialog(this, 0).show();
        }

    }
    @Override
    public void onBackPressed() {
        // Starts subjectlistofvideos before super finishes this screen.
        Intent i = new Intent(getApplicationContext(), subjectlistofvideos.class);

        startActivity(i);
        super.onBackPressed();
    }
    public void share(View view) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,"https://share.example/javavideos" );

        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Choose any specific path to Share"));
    }
}
