package jallatro.oishikusushi.helper;

import android.util.Log;

/**
 * Writes debug messages to the system log.
 */
public class LogHelper {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
