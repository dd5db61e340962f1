// Stand-in for com.google.firebase.iid.FirebaseInstanceId (the served Firebase is AndroidX-era and
// no messaging server is here): makes this process's push token itself.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * The token is made on first use and stays the same for the rest of the process.
     */
    public String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
