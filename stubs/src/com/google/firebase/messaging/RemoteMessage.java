// Stand-in for com.google.firebase.messaging.RemoteMessage (the served Firebase is AndroidX-era):
// a push message made from a data map and an optional notification part.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final String messageId;
    private final Map<String, String> data;
    private final Notification notification;

    /**
     * notification is null for a data-only message.
     */
    public RemoteMessage(String messageId, Map<String, String> data, Notification notification) {
        this.messageId = messageId;
        this.data = data;
        this.notification = notification;
    }

    public String getMessageId() {
        return messageId;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;
        private final String tag;

        public Notification(String title, String body, String tag) {
            this.title = title;
            this.body = body;
            this.tag = tag;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getTag() {
            return tag;
        }
    }
}
