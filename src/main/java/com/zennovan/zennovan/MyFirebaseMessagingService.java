/*
 * Turns incoming Firebase Cloud Messaging messages into a system notification. onMessageReceived
 * logs the sender and any payloads, then reads message, image and click_action from the data map.
 * It downloads the image with getBitmapfromUrl, which blocks until it finishes, and passes all
 * three values to sendNotification. The notification uses the image both as large icon and as big
 * picture, and tapping it starts Splashscreen with click_action as an extra.
 */
package com.zennovan.zennovan;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "FirebaseMessageService";

    /**
     * Holds the most recently downloaded image. It is overwritten on every message and passed
     * straight on to sendNotification.
     */
    Bitmap bitmap;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // These keys are read even when the data map is empty. Map.get then returns null for each,
        // and a null image URL makes getBitmapfromUrl return null.
        String title = remoteMessage.getData().get("message");
        String imgurl=remoteMessage.getData().get("image");
        String clickaction=remoteMessage.getData().get("click_action");

        // The download finishes before the notification is built, so a slow server delays the
        // notification by the same amount.
        bitmap=getBitmapfromUrl(imgurl);

        sendNotification(title,bitmap,clickaction);
    }

    //This method is only generating push notification

    private void sendNotification(String messageTitle,Bitmap image,String clickAction) {
        // FLAG_ACTIVITY_CLEAR_TOP: if Splashscreen is already in the task, the activities above it
        // are closed and that instance receives this intent.
        Intent intent = new Intent(this, Splashscreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("click_action",clickAction);
        // FLAG_ONE_SHOT lets this pending intent fire only once; FLAG_UPDATE_CURRENT gives it this
        // message's click_action even when an earlier one is still waiting to be tapped.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // A null bitmap from a failed download is passed on as-is to both setLargeIcon and
        // bigPicture.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setLargeIcon(image)
                .setSmallIcon(R.drawable.boy)
                .setContentTitle(messageTitle)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed id of 0 makes each new notification replace the one still showing instead of
        // stacking beside it.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Returns null on any failure. This covers a null or malformed URL, a connection error, an
     * HTTP error status (getInputStream throws IOException for these), and data that BitmapFactory
     * cannot decode (decodeStream returns null).
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }

}
