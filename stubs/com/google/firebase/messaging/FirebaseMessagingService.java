// Stand-in for Firebase Cloud Messaging (FirebaseMessagingService), which is not available here:
// nothing delivers messages, so a test calls onMessageReceived with a RemoteMessage it builds.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Lacks the SDK's onNewToken and onDeletedMessages callbacks.
 */
public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
