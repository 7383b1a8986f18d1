/*
 * Builds a plain-text send intent carrying the app's store link and shows it through a chooser.
 */
package com.zennovan.zennovan;

import android.content.Intent;
import android.os.Bundle;

/**
 * Offers the app's store link through the share chooser, then closes. It has no layout.
 */
public class shareapp extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.zennovan.zennovan" );
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Choose any specific path to Share"));
        // Finishing right after starting the chooser removes this screen, which has no layout, so
        // leaving the chooser returns to the screen before it.
        finish();
    }
}
