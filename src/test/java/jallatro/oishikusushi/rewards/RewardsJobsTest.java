/*
 * Drives the signed-in app through rewards, member benefits, coupons, promotions and punch cards,
 * checking both the screens and what the servers then hold. Each test signs in, waits in settled
 * for the start-up requests, switches tabs, pulls to refresh, and waits until a list shows the
 * expected number of rows. The test then clicks a row found by its text and waits through shown
 * for the next fragment. QR codes are decoded back from the shown bitmap, and point totals are
 * read straight from the rewards server through balance.
 */
package jallatro.oishikusushi.rewards;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import jallatro.oishikusushi.AppDriver;
import jallatro.oishikusushi.R;
import jallatro.oishikusushi.fragments.CouponOfferFragment;
import jallatro.oishikusushi.fragments.MemberBenefitsFragment;
import jallatro.oishikusushi.fragments.PromotionsOfferFragment;
import jallatro.oishikusushi.fragments.PunchCardHolesFragment;
import jallatro.oishikusushi.fragments.PunchCardOfferFragment;
import jallatro.oishikusushi.fragments.RewardsOfferFragment;
import jallatro.oishikusushi.fragments.SuccessClaimFragment;
import jallatro.oishikusushi.fragments.TransactionDetailsFragment;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.PrefsHelper;
import jallatro.oishikusushi.models.realm.CountriesService;
import jallatro.oishikusushi.models.realm.MerchantBalanceService;
import jallatro.oishikusushi.models.realm.PromotionService;
import jallatro.oishikusushi.models.realm.PunchCardService;
import jallatro.oishikusushi.models.realm.RewardsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Rewards, member benefits, promotions and punch cards, from the launcher with a
 * signed-in member against the replacement servers. A tall screen lets the lists lay out their rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class RewardsJobsTest {

    /**
     * Session value sent with the balance request made directly to the rewards server, not through
     * the app.
     */
    private static final String SESSION = "SESS-905-1001";

    @Test
    public void claimRewardTakesItsPointsAndShowsTheClaim() throws Exception {
        Activity main = settled(AppDriver.signIn());
        RecyclerView rewards = rewardsList(main);
        // The points are read from the server before the claim, so the later checks compare
        // against a live figure rather than a fixed one.
        double before = points();

        row(rewards, "Free Green Tea").performClick();
        RewardsOfferFragment offer = shown(main, RewardsOfferFragment.class);
        assertTrue(AppDriver.texts(offer.getView()).contains("100.00point(s)"));
        // The QR text is compared after Base64 decoding; see qr.
        assertEquals("905|1001|USE REWARD|31", qr(offer.getView()));

        offer.getView().findViewById(R.id.btn_claim_it).performClick();
        SuccessClaimFragment success = shown(main, SuccessClaimFragment.class);
        assertTrue(AppDriver.texts(success.getView()).contains("Free Green Tea"));
        // The claim must take exactly 100 points on the server, checked with a small tolerance
        // because the value is a double.
        assertEquals(before - 100, points(), 0.001);

        success.getView().findViewById(R.id.btn_view_receipt).performClick();
        TransactionDetailsFragment receipt = shown(main, TransactionDetailsFragment.class);
        assertTrue(AppDriver.texts(receipt.getView()).contains("CLAIM REWARD"));

        // Triggers the app's refresh so the header and the local balance store pick up the new
        // server total.
        AppDriver.networkChanged();
        TextView header = main.findViewById(R.id.tv_total_points);
        // Built with the default locale's formatting, so a starting total of 1234.5 gives
        // "1134.50pts"; the header text must match it character for character.
        String after = String.format("%.2fpts", before - 100);
        AppDriver.waitUntil("the header's points", () -> header.getText().toString().equals(after));
        assertEquals(String.format("%.2f", before - 100), new MerchantBalanceService().getTotalPoints("905"));
    }

    @Test
    public void refusalsOfTheServerAreShown() throws Exception {
        Activity main = settled(AppDriver.signIn());
        RecyclerView rewards = rewardsList(main);
        double before = points();

        // The total is parsed and then truncated by the int cast, so "1234.75" becomes 1234.
        int held = (int) Double.parseDouble(new MerchantBalanceService().getTotalPoints("905"));
        View omakase = row(rewards, "Omakase for Two");
        // Integer division mirrors the bar's expected value: 1234 held gives 123400 / 5000 = 24.
        assertEquals(held * 100 / 5000, ((ProgressBar) omakase.findViewById(R.id.progressReward)).getProgress());
        omakase.performClick();
        RewardsOfferFragment offer = shown(main, RewardsOfferFragment.class);
        offer.getView().findViewById(R.id.btn_claim_it).performClick();
        AppDriver.waitUntil("the refusal", () -> "Not enough points to claim this reward.".equals(ShadowToast.getTextOfLatestToast()));
        // A zero wait makes shown check once and return null instead of throwing, which proves no
        // success screen appeared.
        assertNull(shown(main, SuccessClaimFragment.class, 0));
        assertEquals(before, points(), 0.001);

        // Replacing the stored session makes the next request made by the app fail with the
        // session refusal.
        PrefsHelper.setString(main, AppConstant.SESSION_INTENT, "SESS-EXPIRED");
        // Leaves the offer screen so the rewards list and its refresh layout are back on screen
        // for the pull.
        main.onBackPressed();
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh_layout_rewards);
        AppDriver.pull(swipe);
        AppDriver.waitUntil("the session refusal", () -> "Invalid or expired session".equals(ShadowToast.getTextOfLatestToast()));
        // The refresh spinner must stop even though the request was refused.
        assertFalse(swipe.isRefreshing());
        // The three rewards loaded earlier are still in the local store after the refused refresh.
        assertEquals(3, new RewardsService().findAll().size());
    }

    @Test
    public void guestIsSentToSignInForRewardsAndPunchCards() throws Exception {
        // The startedBy chain goes from the launcher through login and the guest profile screen to
        // the main screen, with no member signed in.
        Activity login = AppDriver.startedBy(AppDriver.launch());
        login.findViewById(R.id.btn_login_as_guest).performClick();
        Activity profile = AppDriver.startedBy(login);
        profile.findViewById(R.id.btn_proceed).performClick();
        Activity main = settled(AppDriver.startedBy(AppDriver.startedBy(profile)));
        String restriction = main.getString(R.string.guest_restriction);

        row(rewardsList(main), "Free Green Tea").performClick();
        assertEquals(restriction, ShadowToast.getTextOfLatestToast());
        // The guest restriction toast replaces navigation, so no offer fragment may appear.
        assertNull(shown(main, RewardsOfferFragment.class, 0));

        // Clears the recorded toast so the punch-card check cannot pass on the toast left by the
        // reward click.
        ShadowToast.reset();
        row(punchCardList(main), "Roll Lover Card").performClick();
        assertEquals(restriction, ShadowToast.getTextOfLatestToast());
        assertNull(shown(main, PunchCardHolesFragment.class, 0));
    }

    @Test
    public void memberBenefitsShowEveryLevelWithItsPointRange() throws Exception {
        Activity main = settled(AppDriver.signIn());
        tab(main, 1);
        JsonObject balance = balance();
        // Level and conversion texts are compared with the server's balance reply, not with fixed
        // strings.
        assertEquals(balance.get("rewardName").getAsString(), ((TextView) main.findViewById(R.id.tv_level)).getText().toString());
        assertEquals("$1.00 to " + balance.get("pointConversion").getAsString() + ".00 pt(s)",
                ((TextView) main.findViewById(R.id.tv_points)).getText().toString());
        main.findViewById(R.id.btn_details).performClick();
        MemberBenefitsFragment benefits = shown(main, MemberBenefitsFragment.class);
        RecyclerView levels = benefits.getView().findViewById(R.id.rv_benefits);
        // Waits for all four level rows to be laid out before any row is searched by text.
        AppDriver.waitUntil("the levels", () -> levels.getChildCount() == 4);

        List<String> silver = AppDriver.texts(row(levels, "Silver"));
        assertTrue(silver.toString(), silver.contains("500-1499 pt(s)"));
        assertTrue(silver.toString(), silver.contains("Birthday dessert"));
        assertTrue(AppDriver.texts(row(levels, "VIP")).contains("3000 pt(s)"));
        assertTrue(AppDriver.texts(row(levels, "Bronze")).contains("0-499 pt(s)"));
    }

    @Test
    public void couponsFetchedAtStartAreListedAndOpen() throws Exception {
        Activity main = settled(AppDriver.signIn());

        tab(main, 1);
        ((TabLayout) main.findViewById(R.id.tab_layout_rewards)).getTabAt(1).select();
        RecyclerView coupons = main.findViewById(R.id.rv_coupon);
        AppDriver.waitUntil("the coupons", () -> coupons.getChildCount() == 2);
        row(coupons, "Weekday Dessert").performClick();
        CouponOfferFragment offer = shown(main, CouponOfferFragment.class);
        List<String> shown = AppDriver.texts(offer.getView());
        assertTrue(shown.toString(), shown.contains("Free mochi on weekdays.") && shown.contains("Jan 01, 2024 to Dec 31, 2099"));
    }

    @Test
    public void promotionShowsItsDatesAndItsQrCode() throws Exception {
        Activity main = settled(AppDriver.signIn());
        tab(main, 2);
        RecyclerView promos = main.findViewById(R.id.rv_promotions);
        // The promotions are loaded only after a pull to refresh, and the local store must then
        // hold both of them.
        AppDriver.pull(main.findViewById(R.id.swipe_refresh_layout_promotions));
        AppDriver.waitUntil("the promotions", () -> promos.getChildCount() == 2);
        assertEquals(2, new PromotionService().findAllBYMerchantId("905").size());

        row(promos, "Free Miso Soup").performClick();
        PromotionsOfferFragment offer = shown(main, PromotionsOfferFragment.class);
        List<String> shown = AppDriver.texts(offer.getView());
        assertTrue(shown.toString(), shown.contains("A free miso soup with any roll.") && shown.contains("Jan 01, 2024 to Dec 31, 2099"));
        assertEquals("905|1001|PROMOTION|MISO2024", qr(offer.getView()));
    }

    @Test
    public void punchCardShowsItsPunchedHolesQrCodeAndFreebie() throws Exception {
        Activity main = settled(AppDriver.signIn());
        RecyclerView cards = punchCardList(main);
        // The stored card records three holes, and this matches the three punched holes checked
        // below.
        assertEquals("3", new PunchCardService().findAllMerchantId("905").get(0).getAccumulatedHole());

        row(cards, "Roll Lover Card").performClick();
        PunchCardHolesFragment holes = shown(main, PunchCardHolesFragment.class);
        assertEquals("905|1001|PUNCHCARD|7", qr(holes.getView()));
        RecyclerView grid = holes.getView().findViewById(R.id.rv_punch_card_punch);
        AppDriver.waitUntil("the holes", () -> grid.getChildCount() == 8);
        List<String> punched = new ArrayList<>();
        List<String> freebies = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            View hole = grid.getChildAt(i);
            TextView number = hole.findViewById(R.id.tv_title_punch);
            // A punched hole is recognised by its number drawn in white.
            if (number.getCurrentTextColor() == Color.WHITE) {
                punched.add(number.getText().toString());
            }
            // A hole offering a freebie is recognised by its visible description.
            if (hole.findViewById(R.id.tv_desc_punch).getVisibility() == View.VISIBLE) {
                freebies.add(number.getText().toString());
            }
        }
        assertEquals("[1, 2, 3]", punched.toString());
        assertEquals("[4, 8]", freebies.toString());

        // Child 3 is hole "4", one of the freebie holes, so clicking its image opens the freebie's
        // offer.
        grid.getChildAt(3).findViewById(R.id.iv_image_punch).performClick();
        PunchCardOfferFragment freebie = shown(main, PunchCardOfferFragment.class);
        assertTrue(AppDriver.texts(freebie.getView()).contains("Free drink"));
    }

    /** Lets the main screen's start-up requests finish, the countries being the last. */
    private static Activity settled(Activity main) {
        // The countries store only fills once the start-up requests finish, so waiting for it to
        // be non-empty stands for waiting on all of them.
        AppDriver.waitUntil("the start-up requests", () -> !new CountriesService().findAll().isEmpty());
        return main;
    }

    private static void tab(Activity main, int index) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(index).select();
        // Lets the tab switch attach its fragment before the caller looks up its views.
        AppDriver.idle();
    }

    private static RecyclerView rewardsList(Activity main) throws Exception {
        // The rewards sit on the second top-level tab, and its list is refreshed and waited on
        // until it shows three rows.
        tab(main, 1);
        RecyclerView list = main.findViewById(R.id.rv_rewards);
        AppDriver.pull(main.findViewById(R.id.swipe_refresh_layout_rewards));
        AppDriver.waitUntil("the rewards", () -> list.getChildCount() == 3);
        return list;
    }

    private static RecyclerView punchCardList(Activity main) throws Exception {
        tab(main, 2);
        TabLayout inner = main.findViewById(R.id.tab_layout_promo);
        // The punch cards are the last tab of the promotions screen's inner tabs, whatever their
        // number.
        inner.getTabAt(inner.getTabCount() - 1).select();
        RecyclerView list = main.findViewById(R.id.rv_punch_card);
        AppDriver.pull(main.findViewById(R.id.swipe_refresh_layout_punch_card));
        AppDriver.waitUntil("the punch cards", () -> list.getChildCount() == 1);
        return list;
    }

    /** The shown row of the list that holds the given text. */
    private static View row(RecyclerView list, String text) {
        // Only rows the RecyclerView has laid out are searched, which is why the test class asks
        // for a tall screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Lists every text of the list in the failure so a renamed or missing row is easy to spot.
        throw new AssertionError("no row " + text + " in " + AppDriver.texts(list));
    }

    private static <T extends Fragment> T shown(Activity activity, Class<T> type) {
        // Waits up to 15 seconds by default.
        return shown(activity, type, 15000);
    }

    private static <T extends Fragment> T shown(Activity activity, Class<T> type, long millis) {
        // Polls the fragment manager until the deadline; the do-while runs at least one pass even
        // with a zero wait.
        long end = System.currentTimeMillis() + millis;
        do {
            AppDriver.idle();
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // The fragment must be resumed and have a view, so one still being attached or
                // already replaced is skipped.
                if (type.isInstance(f) && f.isResumed() && f.getView() != null) {
                    return type.cast(f);
                }
            }
        } while (System.currentTimeMillis() < end && sleep());
        // A positive wait that runs out is a failure, while a zero wait returns null so callers
        // can assert absence.
        if (millis > 0) {
            throw new AssertionError(type.getSimpleName() + " not shown");
        }
        return null;
    }

    private static boolean sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
        return true;
    }

    /** The text of the QR code the screen shows, as the server encoded it. */
    private static String qr(View screen) throws Exception {
        ImageView image = screen.findViewById(R.id.iv_imgResult);
        // Waits until the image holds a bitmap, because the code may be drawn after the screen
        // appears.
        AppDriver.waitUntil("the QR code", () -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The PURE_BARCODE hint tells ZXing that the image is only the code, unrotated, so
        // detection can be skipped.
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The QR code carries Base64 text, and decoding it gives the pipe-separated values the
        // tests compare.
        return new String(Base64.getDecoder().decode(code), StandardCharsets.UTF_8);
    }

    private static double points() throws Exception {
        // Reads pointsEarned from the server's balance entry, so it reflects claims without
        // waiting for the app to refresh.
        return balance().get("pointsEarned").getAsDouble();
    }

    /** The seed member's balance as the rewards server holds it. */
    private static JsonObject balance() throws Exception {
        JsonObject reply = new JsonParser().parse(AppDriver.rewardApi("api_get_merchant_customer_balance", SESSION, "905")).getAsJsonObject();
        // The balance is the first element of the reply's respmsg array.
        return reply.getAsJsonArray("respmsg").get(0).getAsJsonObject();
    }
}
