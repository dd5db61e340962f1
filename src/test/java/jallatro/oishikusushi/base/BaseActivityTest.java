/*
 * Checks the helper methods that screens inherit from BaseActivity, each called straight on one
 * activity that Robolectric creates and sets up. The tests cover time arithmetic and comparison on
 * the servers' text formats, turning parsed JSON replies into model lists or stored balances, and
 * the network check against the shadow connectivity service.
 */
package jallatro.oishikusushi.base;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;

import java.util.List;

import jallatro.oishikusushi.models.RespTransaction;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.UniversalModelWithCount;
import jallatro.oishikusushi.models.realm.MerchantBalanceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the screens take from BaseActivity: times and dates in the formats the servers use,
 * replies read into models, the network check.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * One activity built and taken through setup for each test, so its helpers run with a real
     * Context.
     */
    private final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

    @Test
    public void timesAreCountedAndComparedInTheServersFormats() {
        // The minutes are added to the parsed date and time, and only the time is returned: 10:00
        // AM plus 90 minutes gives 11:30 AM.
        assertEquals("11:30 AM", activity.getMinutesDifference("2024-03-05 10:00 AM", 90));
        // Crossing midnight drops the date: 11:45 PM plus 30 minutes gives 12:15 AM.
        assertEquals("12:15 AM", activity.getMinutesDifference("2024-03-05 11:45 PM", 30));
        // Text without the date and the AM/PM marker cannot be parsed and yields an empty string.
        assertEquals("", activity.getMinutesDifference("10:00", 30));
        // 90 minutes is 1 hour and 30 minutes, written with a zero seconds field.
        assertEquals("01:30:00", activity.formatHoursAndMinutes(90));
        // Holds only when the second time is strictly earlier than the first, so equal times and a
        // time in another format both give false.
        assertTrue(activity.checktimings("17:00:00", "16:59:59"));
        assertFalse(activity.checktimings("17:00:00", "17:00:00"));
        assertFalse(activity.checktimings("17:00:00", "5 PM"));
    }

    @Test
    public void aReplyWithTwoRecordsBecomesTwoModels() {
        // recordCount says two, and respmsg carries the two records.
        UniversalModelWithCount reply = new Gson().fromJson("{\"respcode\":\"0000\",\"recordCount\":\"2\",\"respmsg\":["
                + "{\"transactionId\":\"7\",\"pointsEarned\":\"10\",\"title\":\"Check In\"},"
                + "{\"transactionId\":\"8\",\"pointsEarned\":\"-50\",\"title\":\"Free Drink\"}]}", UniversalModelWithCount.class);

        // The records come back as models in reply order.
        List<RespTransaction> transactions = activity.transactionJson(reply);

        assertEquals(2, transactions.size());
        assertEquals("Check In", transactions.get(0).getTitle());
        assertEquals("-50", transactions.get(1).getPointsEarned());
    }

    @Test
    public void theBalanceReplyIsStoredForTheMerchant() {
        UniversalModel reply = new Gson().fromJson("{\"respcode\":\"0000\",\"respmsg\":"
                + "[{\"id\":\"905\",\"pointsEarned\":\"75.00\"}]}", UniversalModel.class);

        // The stored balance is keyed by the record's id, which the assertion below reads back as
        // the merchant.
        activity.merchantBalanceJson(reply, "test");

        assertEquals("75.00", new MerchantBalanceService().getTotalPoints("905"));
    }

    @Test
    public void theNetworkIsAvailableOnlyWhileConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's default active network counts as connected.
        assertTrue(activity.isNetworkAvailable());

        // With no active network at all, the check reports no network.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);

        assertFalse(activity.isNetworkAvailable());
    }
}
