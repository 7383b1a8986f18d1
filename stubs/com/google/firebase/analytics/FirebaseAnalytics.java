// Stand-in for Firebase Analytics, which is not available here: logEvent writes to the log and
// keeps each event in a static list that tests read with getLoggedEvents() and reset with clearLoggedEvents().
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private static final List<Pair<String, Bundle>> EVENTS = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FA", "Logging event: " + name + ", " + params);
        synchronized (EVENTS) {
            // Names and params are kept as given, without the real SDK's name checks, and nothing
            // is sent anywhere.
            EVENTS.add(Pair.create(name, params));
        }
    }

    /** Events logged so far, oldest first, as (name, params). */
    public static List<Pair<String, Bundle>> getLoggedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static void clearLoggedEvents() {
        synchronized (EVENTS) {
            EVENTS.clear();
        }
    }
}
