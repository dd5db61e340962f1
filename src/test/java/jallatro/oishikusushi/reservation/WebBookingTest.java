/*
 * Signs in a member, selects the Home tab labelled "Reservation", lets the app settle, and then
 * finds the ReservationWebFragment among the activity's fragments. The test reads the URL the
 * page's WebView last loaded through Robolectric's shadow, and checks it against the exact booking
 * URL with the member's query parameters.
 */
package jallatro.oishikusushi.reservation;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import jallatro.oishikusushi.AppDriver;
import jallatro.oishikusushi.R;
import jallatro.oishikusushi.fragments.ReservationWebFragment;
import jallatro.oishikusushi.helper.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Outside the two salon apps, the Home tab's Reservation page is the merchant's web booking
 * page, opened for the signed-in member from the replacement booking host.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBookingTest {

    @Test
    public void bookingPageLoadsForMember() throws Exception {
        // The flag is a static field, so it is reset before sign-in rather than left at whatever
        // value an earlier run set.
        AppConstant.IS_CLICK_RESERVATION_TAB = false;
        FragmentActivity main = (FragmentActivity) AppDriver.signIn();
        TabLayout tabs = main.findViewById(R.id.tab_layout_home);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // getText returns a CharSequence, hence contentEquals; there is no break, so the last
            // tab with that label is the one selected.
            if ("Reservation".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        // Runs pending work so the selected tab's fragment is attached before the fragment manager
        // is searched.
        AppDriver.idle();
        ReservationWebFragment page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReservationWebFragment) {
                page = (ReservationWebFragment) f;
            }
        }
        assertNotNull(page);
        WebView web = page.getView().findViewById(R.id.web_view);
        // The shadow records the URL handed to the WebView without fetching the page.
        String url = shadowOf(web).getLastLoadedUrl();
        // The member's details and the merchant's theme colour without its "#".
        assertEquals("https://reservation.example/merchant/mobilereservation/11?last_name=Santos&first_name=Maria"
                + "&email_address=maria@mail.example&phone_number=15551234567&color=C62828", url);
    }
}
