/*
 * A screen for C++ course videos. On creation it checks whether the YouTube API service is
 * available, logs a course-video event through Analytics, and shows the service's error dialog if
 * the check fails. share sends a fixed link through a chooser. Back starts subjectlistofvideos.
 */
package com.zennovan.zennovan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;

public class oopsvideos extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oopsvideos);
        // Any result other than SUCCESS is handled below by showing the dialog the result itself
        // supplies.
        YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(this);
        Analytics.coursevideos(this,"C++ Videos");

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
     * The View argument is not read. The text sent is a fixed link, and createChooser makes the
     * system always ask which app to use.
     */
    public void share(View view){
                Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT,"https://share.example/oopsvideos");
        i.setType("text/plain");
        startActivity(Intent.createChooser(i,"Choose any specific path to Share"));

    }
}
