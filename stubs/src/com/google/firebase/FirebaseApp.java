// Stand-in for com.google.firebase.FirebaseApp (the served Firebase is AndroidX-era): holds the
// default app's options.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final FirebaseOptions options;

    private FirebaseApp(FirebaseOptions options) {
        this.options = options;
    }

    /**
     * Makes the default app; it exists once per process, so a second call throws
     * IllegalStateException.
     */
    public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        if (defaultApp != null) {
            throw new IllegalStateException("FirebaseApp [DEFAULT] already exists!");
        }
        defaultApp = new FirebaseApp(options);
        return defaultApp;
    }
}
