/*
 * Configures and starts the default Firebase app from values passed in at run time. The single
 * shared instance is created eagerly and reached through getInstance.
 */
package jallatro.oishikusushi.singletons;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

public class FirebaseSingleton {
    private static FirebaseSingleton FIREBASE_SINGLETON = new FirebaseSingleton();
    /**
     * The options are static and are replaced on every call to setFirebaseOptions.
     */
    private static FirebaseOptions firebaseOptions;

    private FirebaseSingleton(){
        //dont put methods here
    }

    public static FirebaseSingleton getInstance() {
        return FIREBASE_SINGLETON;
    }

    public void setFirebaseOptions(Context context, String apiKey, String appId, String url,
                                   String storage, String projectID, String senderId) {
        firebaseOptions = new FirebaseOptions.Builder()
                .setApiKey(apiKey)
                .setApplicationId(appId)
                .setDatabaseUrl(url)
                .setStorageBucket(storage)
                .setProjectId(projectID)
                .setGcmSenderId(senderId)
                .build();

        // initializeApp registers these options as the default app, so it should run once before
        // any other Firebase use. A second call with the default name throws
        // IllegalStateException.
        FirebaseApp.initializeApp(context, firebaseOptions);
    }
}
