/*
 * Robolectric tests for the signed-in main screen. They cover the header balance and its progress
 * bar, the wallet opened from the header, the branch picker with its map marker, hours dialog and
 * navigation intent, distance-based check-in, and push messages turned into notifications.
 * signedInAt sets a GPS fix, grants location permissions, signs in through AppDriver and waits
 * until countries are stored and the branch spinner is filled; HomeTabsTest builds on it, and on
 * text and tap. Expected values are mostly read back from the Realm services the app filled, such
 * as MerchantBalanceService and BranchesService, instead of being fixed numbers.
 */
package jallatro.oishikusushi.main;

import android.Manifest;
import android.content.Context;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.RemoteMessage;
import com.pusher.pushnotifications.PushNotifications;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

import jallatro.oishikusushi.AppDriver;
import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.fragments.MyWalletFragment;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.models.realm.BranchesService;
import jallatro.oishikusushi.models.realm.CountriesService;
import jallatro.oishikusushi.models.realm.MerchantBalanceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen of a signed-in member: the header and its refresh chain, the wallet, and the
 * branch picker with the location tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Signs in at the given place and waits for the refresh chain and the home screen's branches. */
    static MainActivity signedInAt(double latitude, double longitude) {
        // The fix is set as the GPS provider's last known location, so a last-known-location
        // lookup returns it without any update arriving.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // Both location permissions are granted before sign-in, so location lookups are allowed
        // from the first screen onward.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MainActivity main = (MainActivity) AppDriver.signIn();
        Spinner branches = main.findViewById(R.id.spinner_place);
        // Both conditions are needed: stored countries mark the end of the refresh chain, and a
        // non-empty spinner adapter shows the home screen has bound the branches.
        AppDriver.waitUntil("the refresh chain", () -> new CountriesService().findAll().size() > 0
                && branches.getAdapter() != null && branches.getAdapter().getCount() > 0);
        return main;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the tab as the member taps it. */
    static void tap(TabLayout tabs, String title) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View custom = tabs.getTabAt(i).getCustomView();
            // Tabs are matched by the text of their custom TextView; tabs without one are skipped.
            // The click goes to the custom view's parent, the tab itself, as a finger tap would.
            if (custom instanceof TextView && ((TextView) custom).getText().toString().equals(title)) {
                ((View) custom.getParent()).performClick();
                AppDriver.idle();
                return;
            }
        }
        // If no tab title matches, the test fails here instead of silently staying on the current
        // tab.
        throw new AssertionError("no tab " + title);
    }

    static double points() {
        // Reads the stored total for merchant 905; a non-numeric value throws
        // NumberFormatException.
        return Double.parseDouble(new MerchantBalanceService().getTotalPoints("905"));
    }

    static String pts(double points) {
        // Groups thousands and keeps two decimals, so 1234.5 becomes "1,234.50pts" in a
        // comma-grouping locale.
        return new DecimalFormat("#,##0.00").format(points) + "pts";
    }

    @Test
    public void headerShowsTheBalanceTheRefreshChainStored() {
        MainActivity main = signedInAt(32.7157, -117.1611);
        // The chain started when the main screen bound its service: no network broadcast was sent.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .noneMatch(sent -> ConnectivityManager.CONNECTIVITY_ACTION.equals(sent.getAction())));
        View screen = main.getWindow().getDecorView();
        MerchantBalanceService balance = new MerchantBalanceService();
        double points = points();
        // The header must show the stored points in the same format pts builds.
        assertEquals(pts(points), text(screen, R.id.tv_total_points));
        assertEquals("Level: " + balance.getRewardsName("905"), text(screen, R.id.tv_reward_level));
        // The e-value is amount earned plus gift card added; 12.5 and 25 give "$37.50".
        double earned = Double.parseDouble(balance.getAmountEarn("905")) + Double.parseDouble(balance.getGitCardAdd("905"));
        assertEquals(String.format(Locale.US, "$%.2f", earned), text(screen, R.id.tv_e_value));
        // The bar runs from the level's goal (a) to the next level's goal (b).
        double a = Double.parseDouble(balance.getA("905"));
        double b = Double.parseDouble(balance.getB("905"));
        // The progress is the percentage of the way from a to b, truncated by the int cast: points
        // 150, a 100 and b 200 give 50.
        assertEquals((int) ((points - a) / (b - a) * 100), ((ProgressBar) main.findViewById(R.id.progressBar_foreground)).getProgress());
        // Two branches are stored for merchant 905, so the spinner has two entries.
        assertEquals(2, new BranchesService().findAllByMerchantId("905").size());

        // The header block opens the wallet on the last tab.
        main.findViewById(R.id.rl_top).performClick();
        AppDriver.idle();
        Fragment wallet = main.getSupportFragmentManager().findFragmentById(R.id.frm_me);
        assertTrue(wallet instanceof MyWalletFragment);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The header click selects the last tab of the main tab layout, whatever the tab count.
        assertEquals(tabs.getTabCount() - 1, tabs.getSelectedTabPosition());
        assertEquals(pts(points), text(wallet.getView(), R.id.tv_my_wallet_points));

        // A session the server no longer knows: get_merchant_by_id answers "911" and the main
        // screen closes.
        jallatro.oishikusushi.helper.PrefsHelper.setString(main, AppConstant.SESSION_INTENT, "SESS-EXPIRED");
        // Unlike sign-in, the chain is restarted here by a connectivity change, so it runs with
        // the expired session.
        AppDriver.networkChanged();
        AppDriver.waitUntil("the main screen to close", main::isFinishing);
    }

    @Test
    public void pickABranchAndSeeItsLocationHoursAndRoute() throws Exception {
        MainActivity main = signedInAt(32.7157, -117.1611);
        TabLayout homeTabs = main.findViewById(R.id.tab_layout_home);
        tap(homeTabs, main.getString(R.string.location_tab));
        Spinner branches = main.findViewById(R.id.spinner_place);
        // Index 0 is the Harbor Street branch, whose name, address and phone then fill the
        // location tab.
        branches.setSelection(0);
        AppDriver.waitUntil("the branch to be shown", () -> "Harbor Street".equals(text(main.getWindow().getDecorView(), R.id.tv_app_name)));
        assertEquals("12 Harbor Street, San Diego, CA", text(main.getWindow().getDecorView(), R.id.tv_app_address));
        assertEquals("(555) 000-1111", text(main.getWindow().getDecorView(), R.id.tv_app_mobile));
        // The markers list is read by reflection from the map object held in
        // AppConstant.GOOGLE_MAP; exactly one marker, the selected branch, is expected.
        List<?> markers = (List<?>) field(AppConstant.GOOGLE_MAP, "markers");
        assertEquals(1, markers.size());
        assertEquals("Harbor Street", field(markers.get(0), "title"));
        // A 1e-9 tolerance allows for floating-point error in the stored latitude.
        assertEquals(32.715736, ((LatLng) field(markers.get(0), "position")).latitude, 1e-9);

        main.findViewById(R.id.tv_app_time).performClick();
        AppDriver.idle();
        DialogFragment hours = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Business Hours");
        assertNotNull(hours);
        List<String> shown = AppDriver.texts(hours.getDialog().getWindow().getDecorView());
        // Each day's hours are the text right after the day's label, in the dialog's text order.
        // If the label is missing, indexOf gives -1, get(0) returns the first text, and the
        // assertion fails.
        assertEquals("12:00 PM to 9:00 PM", shown.get(shown.indexOf("Sunday") + 1));
        assertEquals("11:00 AM to 11:00 PM", shown.get(shown.indexOf("Saturday") + 1));
        // The hours dialog is dismissed so the navigate click reaches the main screen.
        hours.dismiss();

        main.findViewById(R.id.btn_navigate).performClick();
        AppDriver.idle();
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The navigation URI carries the branch address exactly as shown, and the intent is
        // restricted to the maps package.
        assertEquals("google.navigation:q=12 Harbor Street, San Diego, CA", route.getData().toString());
        assertEquals("com.google.android.apps.maps", route.getPackage());
    }

    /** What the map stand-in keeps of what was drawn on it. */
    static Object field(Object of, String name) throws Exception {
        // getDeclaredField finds only fields declared on the object's own class, not inherited
        // ones.
        Field f = of.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(of);
    }

    @Test
    public void checkInAtTheBranchTheMemberStandsAt() {
        // The member stands at the Harbor Street marker's position, the latitude asserted in the
        // location test.
        MainActivity main = signedInAt(32.715736, -117.161087);
        View screen = main.getWindow().getDecorView();
        Spinner branches = main.findViewById(R.id.spinner_place);
        // Mission Valley is some 6 km from Harbor Street.
        branches.setSelection(1);
        AppDriver.idle();
        assertEquals("Mission Valley", branches.getSelectedItem());
        double before = points();
        // A check-in at a distant branch gives a warning toast and no points.
        main.findViewById(R.id.tv_check_points).performClick();
        AppDriver.waitUntil("the distance warning",
                () -> main.getString(R.string.warn_check_in).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, points(), 0);

        // Back at the branch where the member stands, the check-in is accepted.
        branches.setSelection(0);
        AppDriver.idle();
        main.findViewById(R.id.tv_check_points).performClick();
        // The button text turns into the award message, and the stored and shown totals rise by
        // 10.
        AppDriver.waitUntil("the check-in points", () -> "You got 10 point(s)".equals(text(screen, R.id.tv_check_points)));
        assertEquals(before + 10, points(), 0);
        assertEquals(pts(before + 10), text(screen, R.id.tv_total_points));

        // A second check-in at the same branch is refused; the button returns to its offer text
        // and the points stay unchanged.
        main.findViewById(R.id.tv_check_points).performClick();
        AppDriver.waitUntil("the second check-in to be refused",
                () -> main.getString(R.string.warn_check_in_already).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Check In - get 10 point(s)", text(screen, R.id.tv_check_points));
        assertEquals(before + 10, points(), 0);
    }

    @Test
    public void aReservationPushBecomesANotificationThatOpensTheReservationTab() {
        MainActivity main = signedInAt(32.7157, -117.1611);
        // A Reward push without title or body is delivered first, and only one notification is
        // expected after both pushes, so this push is expected to show none.
        Map<String, String> reward = new HashMap<>();
        reward.put("page", "Reward");
        reward.put("reward_id", "31");
        PushNotifications.deliver(new RemoteMessage("m-0", reward, null));
        Map<String, String> data = new HashMap<>();
        data.put("page", "Reservation");
        data.put("reservation_id", "501");
        data.put("title", "Your appointment");
        data.put("body", "Please confirm your appointment.");
        PushNotifications.deliver(new RemoteMessage("m-1", data, null));
        AppDriver.idle();
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Your appointment", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Please confirm your appointment.", shown.get(0).extras.getString(Notification.EXTRA_TEXT));

        // The notification's PendingIntent is opened through its shadow to get the intent it would
        // start.
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals("Reservation", open.getStringExtra("page"));
        // The push's reservation_id arrives in the intent as the extra "id".
        assertEquals("501", open.getStringExtra("id"));
        try {
            MainActivity opened = Robolectric.buildActivity(MainActivity.class, open).setup().get();
            AppDriver.idle();
            TabLayout homeTabs = opened.findViewById(R.id.tab_layout_home);
            // Opening the main screen with that intent selects the reservation tab, index 1 of the
            // home tabs.
            assertEquals(1, homeTabs.getSelectedTabPosition());
            WebView page = opened.findViewById(R.id.web_view);
            // The web view loads the reservation confirmation page, with the reservation id as the
            // rh_id query parameter.
            assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://reservation.example/merchant/confirm_mobile_reservation/11?"));
            assertTrue(shadowOf(page).getLastLoadedUrl().contains("&rh_id=501&"));

            // A notification part without a tag opens the main screen on no page.
            PushNotifications.deliver(new RemoteMessage("m-2", new HashMap<>(), new RemoteMessage.Notification("News", "A new menu.", null)));
            AppDriver.idle();
            // The content intent of the first notification the manager lists is opened.
            Intent news = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
            // The home tab layout being shown means this intent opened the main screen without
            // jumping to a page.
            assertTrue(Robolectric.buildActivity(MainActivity.class, news).setup().get().findViewById(R.id.tab_layout_home).isShown());
        } finally {
            // IS_CLICK_RESERVATION_TAB is static, so it is cleared in finally, even when an
            // assertion fails, to keep its value out of later tests.
            AppConstant.IS_CLICK_RESERVATION_TAB = false;
        }
    }
}
