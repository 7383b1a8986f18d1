// Stand-in for Firebase Cloud Messaging (RemoteMessage), which is not available here:
// the public constructor lets a test or the host build a message.
package com.google.firebase.messaging;

import java.util.Map;

/**
 * Notification carries only a body, without the SDK's title, icon and other getters.
 */
public final class RemoteMessage {
    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    /** notificationBody null means the message has no notification payload. */
    public RemoteMessage(String from, Map<String, String> data, String notificationBody) {
        this.from = from;
        this.data = data;
        this.notification = notificationBody == null ? null : new Notification(notificationBody);
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
