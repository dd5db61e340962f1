// Stand-in for com.pusher.pushnotifications.PushNotificationReceivedListener (the served push
// client is AndroidX-era).
package com.pusher.pushnotifications;

import com.google.firebase.messaging.RemoteMessage;

public interface PushNotificationReceivedListener {

    void onMessageReceived(RemoteMessage remoteMessage);
}
