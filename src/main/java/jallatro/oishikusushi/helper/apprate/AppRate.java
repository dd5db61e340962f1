package jallatro.oishikusushi.helper.apprate;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import jallatro.oishikusushi.R;

/**
 * Counts app launches and, once the minimum is reached, asks the user once to rate the app in the
 * store. Set it up with the chained setters and start it with init() on every launch.
 */
public class AppRate {
    private static final String PREFS_NAME = "app_rate_prefs";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_PROMPT_DONE = "prompt_done";
    private static final String KEY_APP_HAS_CRASHED = "app_has_crashed";

    private final Activity hostActivity;
    private final SharedPreferences preferences;
    private long minLaunchesUntilPrompt = 0;
    private boolean showIfHasCrashed = true;

    public AppRate(Activity hostActivity) {
        this.hostActivity = hostActivity;
        this.preferences = hostActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public AppRate setMinLaunchesUntilPrompt(long minLaunchesUntilPrompt) {
        this.minLaunchesUntilPrompt = minLaunchesUntilPrompt;
        return this;
    }

    /**
     * With false, an uncaught exception is recorded before the app dies, and no prompt is ever
     * shown after that.
     */
    public AppRate setShowIfAppHasCrashed(boolean showIfHasCrashed) {
        this.showIfHasCrashed = showIfHasCrashed;
        return this;
    }

    /**
     * Adds this launch to the count and shows the prompt when the count has reached the minimum.
     * Once the prompt has been answered it never shows again.
     */
    public void init() {
        if (!showIfHasCrashed) {
            recordCrashes();
        }

        if (preferences.getBoolean(KEY_PROMPT_DONE, false)) {
            return;
        }
        if (!showIfHasCrashed && preferences.getBoolean(KEY_APP_HAS_CRASHED, false)) {
            return;
        }

        long launchCount = preferences.getLong(KEY_LAUNCH_COUNT, 0) + 1;
        preferences.edit().putLong(KEY_LAUNCH_COUNT, launchCount).apply();

        if (launchCount >= minLaunchesUntilPrompt) {
            showRateDialog();
        }
    }

    private void recordCrashes() {
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (previousHandler instanceof CrashRecorder) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashRecorder(previousHandler));
    }

    private void showRateDialog() {
        new AlertDialog.Builder(hostActivity)
                .setTitle(R.string.base_rate_title)
                .setMessage(R.string.base_rate_message)
                .setCancelable(false)
                .setPositiveButton(R.string.base_rate_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putBoolean(KEY_PROMPT_DONE, true).apply();
                        hostActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + hostActivity.getPackageName())));
                    }
                })
                .setNegativeButton(R.string.base_rate_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putBoolean(KEY_PROMPT_DONE, true).apply();
                    }
                })
                .show();
    }

    /**
     * Marks the crash in the preferences, then lets the handler that was in place before deal
     * with the exception.
     */
    private class CrashRecorder implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previousHandler;

        CrashRecorder(Thread.UncaughtExceptionHandler previousHandler) {
            this.previousHandler = previousHandler;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            preferences.edit().putBoolean(KEY_APP_HAS_CRASHED, true).commit();
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, throwable);
            }
        }
    }
}
