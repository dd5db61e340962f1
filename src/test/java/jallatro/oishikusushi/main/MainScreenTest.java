package jallatro.oishikusushi.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import java.lang.reflect.Field;
import java.util.List;

import jallatro.oishikusushi.AppDriver;
import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.fragments.HomeFragment;
import jallatro.oishikusushi.fragments.MyWalletFragment;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.models.realm.BranchesService;
import jallatro.oishikusushi.models.realm.CountriesService;
import jallatro.oishikusushi.models.realm.MerchantBalanceService;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MainActivity main = (MainActivity) AppDriver.signIn();
        Spinner branches = main.findViewById(R.id.spinner_place);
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
            if (custom instanceof TextView && ((TextView) custom).getText().toString().equals(title)) {
                ((View) custom.getParent()).performClick();
                AppDriver.idle();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void headerShowsTheBalanceTheRefreshChainStored() {
        MainActivity main = signedInAt(32.7157, -117.1611);
        assertEquals("820.00pts", text(main.getWindow().getDecorView(), R.id.tv_total_points));
        assertEquals("$12.50", text(main.getWindow().getDecorView(), R.id.tv_e_value));
        assertEquals("Level: Silver", text(main.getWindow().getDecorView(), R.id.tv_reward_level));
        // Silver starts at 500 and Gold at 1500: 820 points are 32% of the way.
        assertEquals(32, ((ProgressBar) main.findViewById(R.id.progressBar_foreground)).getProgress());
        MerchantBalanceService balance = new MerchantBalanceService();
        assertEquals("820.00", balance.getTotalPoints("905"));
        assertEquals(2, new BranchesService().findAllByMerchantId("905").size());

        // The header block opens the wallet on the last tab.
        main.findViewById(R.id.rl_top).performClick();
        AppDriver.idle();
        Fragment wallet = main.getSupportFragmentManager().findFragmentById(R.id.frm_me);
        assertTrue(wallet instanceof MyWalletFragment);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(tabs.getTabCount() - 1, tabs.getSelectedTabPosition());
        assertEquals("820.00pts", text(wallet.getView(), R.id.tv_my_wallet_points));

        // A session the server no longer knows: get_merchant_by_id answers "911" and the main
        // screen closes.
        jallatro.oishikusushi.helper.PrefsHelper.setString(main, AppConstant.SESSION_INTENT, "SESS-EXPIRED");
        AppDriver.networkChanged();
        AppDriver.waitUntil("the main screen to close", main::isFinishing);
    }

    @Test
    public void pickABranchAndSeeItsLocationHoursAndRoute() throws Exception {
        MainActivity main = signedInAt(32.7157, -117.1611);
        TabLayout homeTabs = main.findViewById(R.id.tab_layout_home);
        tap(homeTabs, main.getString(R.string.location_tab));
        Spinner branches = main.findViewById(R.id.spinner_place);
        branches.setSelection(0);
        AppDriver.waitUntil("the branch to be shown", () -> "Harbor Street".equals(text(main.getWindow().getDecorView(), R.id.tv_app_name)));
        assertEquals("12 Harbor Street, San Diego, CA", text(main.getWindow().getDecorView(), R.id.tv_app_address));
        List<?> markers = (List<?>) field(AppConstant.GOOGLE_MAP, "markers");
        assertEquals(1, markers.size());
        assertEquals("Harbor Street", field(markers.get(0), "title"));
        assertEquals(32.715736, ((LatLng) field(markers.get(0), "position")).latitude, 1e-9);

        main.findViewById(R.id.tv_app_time).performClick();
        AppDriver.idle();
        DialogFragment hours = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Business Hours");
        assertNotNull(hours);
        List<String> shown = AppDriver.texts(hours.getDialog().getWindow().getDecorView());
        assertEquals("12:00 PM to 9:00 PM", shown.get(shown.indexOf("Sunday") + 1));
        assertEquals("11:00 AM to 11:00 PM", shown.get(shown.indexOf("Saturday") + 1));
        hours.dismiss();

        main.findViewById(R.id.btn_navigate).performClick();
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("google.navigation:q=12 Harbor Street, San Diego, CA", route.getData().toString());
        assertEquals("com.google.android.apps.maps", route.getPackage());
    }

    /** What the map stand-in keeps of what was drawn on it. */
    static Object field(Object of, String name) throws Exception {
        Field f = of.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(of);
    }
}
