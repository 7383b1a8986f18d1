// Stand-in for com.google.firebase.FirebaseApp (Firebase core SDK), which is not available here:
// the stand-in services need no set-up, so initializeApp only hands back the one default app.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        // context is ignored; the real call reads the app's options through it.
        return DEFAULT;
    }
}
