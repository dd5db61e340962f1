// Stand-in for com.pusher.pushnotifications.PusherAlreadyRegisteredException (the served push
// client is AndroidX-era).
package com.pusher.pushnotifications;

/**
 * Thrown by PushNotifications.start when this process already started with another instance id.
 */
public class PusherAlreadyRegisteredException extends Exception {

    public PusherAlreadyRegisteredException(String message) {
        super(message);
    }
}
