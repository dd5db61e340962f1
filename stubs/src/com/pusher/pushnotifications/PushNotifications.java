// Stand-in for com.pusher.pushnotifications.PushNotifications (the served push client is
// AndroidX-era and no push server is here): keeps the interests and hands messages to the
// listener of the visible activity.
package com.pusher.pushnotifications;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * A message is handed to the listener only while the activity that set it is resumed; once that
 * activity pauses, the listener is dropped and messages are not shown.
 */
public final class PushNotifications {

    private static String instanceId;
    private static final Set<String> interests = new HashSet<>();
    private static Activity visibleActivity;
    private static PushNotificationReceivedListener visibleListener;
    private static boolean callbacksRegistered;

    private PushNotifications() {
    }

    public static void start(Context context, String instanceId) throws PusherAlreadyRegisteredException {
        if (PushNotifications.instanceId != null && !PushNotifications.instanceId.equals(instanceId)) {
            throw new PusherAlreadyRegisteredException("This device is already registered with instance " + PushNotifications.instanceId);
        }
        PushNotifications.instanceId = instanceId;
    }

    public static void subscribe(String interest) {
        interests.add(interest);
    }

    public static void unsubscribeAll() {
        interests.clear();
    }

    public static void setOnMessageReceivedListenerForVisibleActivity(Activity activity, PushNotificationReceivedListener listener) {
        if (!callbacksRegistered) {
            activity.getApplication().registerActivityLifecycleCallbacks(new VisibleActivityCallbacks());
            callbacksRegistered = true;
        }
        visibleActivity = activity;
        visibleListener = listener;
    }

    /**
     * Delivers a message as if it had just arrived: on the main thread, to the listener of the
     * visible activity, if there is one.
     */
    public static void deliver(RemoteMessage message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (visibleListener != null) {
                visibleListener.onMessageReceived(message);
            }
        });
    }

    private static class VisibleActivityCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityPaused(Activity activity) {
            if (activity == visibleActivity) {
                visibleActivity = null;
                visibleListener = null;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
