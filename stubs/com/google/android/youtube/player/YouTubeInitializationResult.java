// Stand-in for the YouTube Android Player API (YouTubeInitializationResult), which is not available
// here: only the results this app can get.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING;

    /** A dialog saying what is missing; null for SUCCESS. */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        // requestCode is ignored; the real dialog leads the user to fix the problem.
        return this == SUCCESS ? null : new AlertDialog.Builder(activity)
                .setMessage("YouTube app is missing.")
                .create();
    }
}
