/*
 * Keeps single settings in one private SharedPreferences file, which getPrefs opens for every
 * getter and setter. Writes use apply(), which changes the in-memory copy at once and saves to
 * disk in the background, so a read right after a write already sees the new value.
 */
package jallatro.oishikusushi.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings in one shared preferences file.
 */
public class PrefsHelper {
    private static final String PREFS_NAME = "app_prefs";

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key reads as an empty string, just as getInt gives 0 and getBoolean gives
        // false, so a caller can't tell an unset key from one set to that default.
        return getPrefs(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getPrefs(context).getInt(key, 0);
    }

    public static void setInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static void removePref(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }
}
