/*
 * A screen for Python course videos. It checks YouTube API service availability on creation, logs
 * a course-video event, and shows the result's error dialog if the service is unavailable. share
 * offers a fixed link through a chooser. Back starts subjectlistofvideos.
 */
package com.zennovan.zennovan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;

public class pythonvideos extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pythonvideos);
        // The availability result is compared against SUCCESS below; any other value supplies its
        // own error dialog.
        YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(this);
        Analytics.coursevideos(this,"Python Videos");
        if (result != YouTubeInitializationResult.SUCCESS) {
            //If there are any issues we can show an error dialog.
            result.getErrorDialog(this, 0).show();
        }
    }


    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(),subjectlistofvideos.class));
        super.onBackPressed();
    }
    /**
     * The View parameter is unused. The shared text is a fixed link sent as plain text.
     */
    public void share(View view){

        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT,"https://share.example/pythonvideos");
        i.setType("text/plain");
        startActivity(Intent.createChooser(i,"Choose any specific path to Share"));


    }
}
