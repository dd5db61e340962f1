package jallatro.oishikusushi;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import io.realm.Realm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import jallatro.oishikusushi.activities.SplashActivity;
import jallatro.oishikusushi.adapter.EndlessRecylerviewListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app the way its launcher does, against the replacement servers: starts the launcher
 * activity, follows the activities each screen starts, and lets the main looper and the network
 * calls finish.
 */
public final class AppDriver {

    /** The activities the driver started, each ended as the system ends it once it has finished. */
    private static final Map<Activity, ActivityController<?>> STARTED = new WeakHashMap<>();

    private AppDriver() {
    }

    /**
     * Starts the servers once, empties the store, then launches the app with the launcher intent.
     * Services are bound as the system binds them: MainActivity's bind creates the service and
     * asks it for its binder, and the last unbind destroys it.
     */
    public static Activity launch() {
        StubServer.start();
        // Replies that an earlier run of the app still awaits land now, not in the new run.
        for (int i = 0; i < 10; i++) {
            pause();
            idle();
        }
        clearStore();
        System.setProperty("robolectric.bindRealServices", "true");
        Intent launcher = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        return next(start(SplashActivity.class, launcher));
    }

    /**
     * Starts the activity that the given one asked for, as the system would, and ends the given
     * one if it has finished.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            if (from.isFinishing() && STARTED.containsKey(from)) {
                STARTED.remove(from).close();
            }
            T activity = start(type, intent);
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.put(controller.get(), controller);
        return controller.get();
    }

    /**
     * Signs the seed member in through the login screens, from the launcher to the main screen,
     * which the sign-in's end opens through the launcher again.
     */
    public static Activity signIn() {
        Activity login = launch();
        login = startedBy(login);
        type(login, R.id.et_num_one, "555");
        type(login, R.id.et_num_two, "123");
        type(login, R.id.et_num_three, "4567");
        Activity verify = startedBy(login);
        verify.findViewById(R.id.btn_text_code).performClick();
        Activity code = startedBy(verify);
        type(code, R.id.et_verify_one, "4");
        type(code, R.id.et_verify_two, "5");
        type(code, R.id.et_verify_three, "6");
        type(code, R.id.et_verify_four, "7");
        Activity profile = startedBy(code);
        profile.findViewById(R.id.btn_proceed).performClick();
        return startedBy(startedBy(profile));
    }

    /**
     * Waits until the activity starts another, then starts that one.
     */
    public static <T extends Activity> T startedBy(Activity from) {
        waitUntil(from.getClass().getSimpleName() + " to start the next screen",
                () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    public static void type(Activity activity, int editTextId, String text) {
        ((EditText) activity.findViewById(editTextId)).setText(text);
        idle();
    }

    /**
     * Pulls the list down as the member does: the layout shows its spinner and its listener runs.
     */
    public static void pull(View swipeRefreshLayout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout) swipeRefreshLayout).setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipeRefreshLayout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /**
     * A reward_api.php call straight to the rewards server, as another phone would make it: the
     * method and its fields P01, P02 ...; returns the reply's text.
     */
    public static String rewardApi(String method, String... fields) throws IOException {
        StubServer.start();
        StringBuilder body = new StringBuilder("method=" + method);
        for (int i = 0; i < fields.length; i++) {
            body.append(String.format(Locale.US, "&P%02d=", i + 1)).append(URLEncoder.encode(fields[i], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL("https://perks.example/reward_api.php").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    /**
     * The system's broadcast when the network comes or goes.
     */
    public static void networkChanged() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds: network replies arrive on other threads.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            pause();
            idle();
        }
    }

    private static void pause() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The texts of the shown text views under the given view, in screen order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * A launch starts a new process: an empty store, ButterKnife's click guard open (a test
     * that ended on a click may have left it shut, its reopening still queued), and the lists'
     * shared paging state at its start.
     */
    private static void clearStore() {
        try {
            Field store = Realm.class.getDeclaredField("STORE");
            store.setAccessible(true);
            ((Map<?, ?>) store.get(null)).clear();
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
            EndlessRecylerviewListener.reset();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
