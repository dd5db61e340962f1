/*
 * Robolectric tests, run with a paused main looper, for the member's own screens: My ID and Pay QR
 * codes, transaction history, gift cards, referral code, profile refresh, sign out and the
 * settings switches. Each test signs in with signedIn, opens screens by clicking and waiting for
 * the new fragment with open, and compares what they show with the seed member as StubServer's
 * store holds it (member) or with replies from api. member and api reach StubServer's private
 * store and rewardApi fields by reflection and hold the store's lock while calling them. Tests
 * that change the seed member put the old values back in finally, so later tests start from the
 * same data. QR checks decode the shown bitmap with ZXing, then Base64-decode the payload.
 */
package jallatro.oishikusushi.me;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import jallatro.oishikusushi.AppDriver;
import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.LoginNumberActivity;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.fragments.AddGiftCardFragment;
import jallatro.oishikusushi.fragments.MeFragment;
import jallatro.oishikusushi.fragments.MyIdFragment;
import jallatro.oishikusushi.fragments.MyWalletFragment;
import jallatro.oishikusushi.fragments.PayFragment;
import jallatro.oishikusushi.fragments.SettingsFragment;
import jallatro.oishikusushi.fragments.SuccessReloadFragment;
import jallatro.oishikusushi.fragments.TransactionDetailsFragment;
import jallatro.oishikusushi.fragments.TransactionDetailsStatusFragment;
import jallatro.oishikusushi.fragments.TransactionFragment;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.PrefsHelper;
import jallatro.oishikusushi.models.realm.CountriesService;
import jallatro.oishikusushi.models.realm.MerchantBalanceService;
import jallatro.oishikusushi.models.realm.MyTransactionService;
import jallatro.oishikusushi.models.realm.UserInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member's own screens: ID and wallet QR, transactions, gift cards, referral code, profile
 * refresh, sign out and the settings switches, run against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MeJobsTest {

    /**
     * The seed member's mobile number; member() looks the member up by it, and signOut checks it
     * is kept locally.
     */
    private static final String MOBILE = "15551234567";

    /**
     * My ID shows the server's e-value and tier right after sign-in; My ID and the wallet's
     * Pay screen show the member QR; the wallet shows the server's points.
     */
    @Test
    public void memberQrOnMyIdAndPay() throws Exception {
        MainActivity main = signedIn();
        View myId = fragment(main, MyIdFragment.class).getView();
        // The balance is fetched as another client would, using the member's session; the first
        // element of respmsg holds the figures.
        JsonObject balance = api("api_get_merchant_customer_balance", "P01", "SESS-905-1001", "P02", "905")
                .getAsJsonArray("respmsg").get(0).getAsJsonObject();
        // My ID's e-value is amountEarned plus giftCardAdded, formatted by the activity's
        // localeFormat.
        assertEquals(main.localeFormat(balance.get("amountEarned").getAsDouble() + balance.get("giftCardAdded").getAsDouble()),
                text(myId, R.id.tv_pay_amt));
        assertEquals(balance.get("rewardName").getAsString(), text(myId, R.id.tv_pay_type));
        ImageView idQr = myId.findViewById(R.id.iv_imgResult);
        // The QR image is set later than the view, so the test waits for a bitmap drawable before
        // decoding.
        AppDriver.waitUntil("the My ID QR", () -> idQr.getDrawable() instanceof BitmapDrawable);
        // The member QR payload has four |-separated fields with the last two empty. The reward QR
        // below fills them with "USE REWARD" and the reward id.
        assertEquals("905|1001||", qrText(idQr));

        View wallet = open(main, me(main).findViewById(R.id.btn_my_wallet), MyWalletFragment.class);
        // The wallet shows the server's pointsEarned after getRoundOffValue, with "pts" added.
        assertEquals(main.getRoundOffValue(Double.parseDouble(member().get("pointsEarned").getAsString())) + "pts",
                text(wallet, R.id.tv_my_wallet_points));
        View pay = open(main, wallet.findViewById(R.id.btn_pay), PayFragment.class);
        ImageView payQr = pay.findViewById(R.id.iv_imgResult);
        AppDriver.waitUntil("the Pay QR", () -> payQr.getDrawable() instanceof BitmapDrawable);
        assertEquals("905|1001||", qrText(payQr));
    }

    /**
     * The history lists the server's transactions a page at a time; a claimed one shows its
     * reward QR and its status, a void one its reason; a refresh with an expired session signs in
     * again and reloads the first page.
     */
    @Test
    public void transactionHistoryPagesDetailsAndStatus() throws Exception {
        String points = member().get("pointsEarned").getAsString();
        // Raising the points first lets all eight redemptions of reward 31 be accepted ("0000"),
        // and they make the history longer than one page.
        member().addProperty("pointsEarned", "800.00");
        for (int i = 0; i < 8; i++) {
            assertEquals("0000", api("use_reward_freebie", "P01", "SESS-905-1001", "P02", "31").get("respcode").getAsString());
        }
        try {
            MainActivity main = signedIn();
            View list = open(main, me(main).findViewById(R.id.btn_transaction), TransactionFragment.class);
            RecyclerView rows = list.findViewById(R.id.rv_transaction);
            // At most two pages of ten are expected to load, so the expected row count is capped
            // at 20.
            int count = Math.min(member().getAsJsonArray("transactions").size(), 20);

            // Row 0 is the newest transaction, one of the redemptions just made.
            View details = open(main, row(rows, 0, R.id.ll_transaction), TransactionDetailsFragment.class);
            assertEquals("Free Green Tea", text(details, R.id.tv_transaction_title));
            assertEquals("100.00", text(details, R.id.tv_transaction_points));
            ImageView qr = details.findViewById(R.id.iv_imgResult);
            AppDriver.waitUntil("the reward QR", () -> qr.getDrawable() instanceof BitmapDrawable);
            assertEquals("905|1001|USE REWARD|31", qrText(qr));
            View status = open(main, details.findViewById(R.id.btn_transaction_check_status),
                    TransactionDetailsStatusFragment.class);
            assertEquals("CLAIMED", text(status, R.id.tv_transaction_status));

            // With an expired session, the pull must sign in again, show the refusal toast and
            // reload only the first page.
            PrefsHelper.setString(main, AppConstant.SESSION_INTENT, "SESS-EXPIRED");
            SwipeRefreshLayout swipe = list.findViewById(R.id.swipe_refresh_layout_transaction);
            AppDriver.pull(swipe);
            AppDriver.waitUntil("the reload after signing in again", () -> !swipe.isRefreshing());
            assertEquals("Invalid or expired session", ShadowToast.getTextOfLatestToast());
            // After signing in again, the valid session is stored once more.
            assertEquals("SESS-905-1001", main.getSessionApp());
            assertEquals(10, rows.getAdapter().getItemCount());

            // Laying out down to row 9, the last of the first page, makes the list ask for the
            // next page; the returned view is not needed.
            row(rows, 9, R.id.ll_transaction);
            AppDriver.waitUntil("the second page", () -> rows.getAdapter().getItemCount() == count);
            // The stored transactions match the rows shown, so loaded pages are kept locally too.
            assertEquals(count, new MyTransactionService().findAll().size());

            // The oldest row shown is the voided one, whose title carries "(VOIDED)" and whose
            // description gives the reason.
            View voided = open(main, row(rows, count - 1, R.id.ll_transaction), TransactionDetailsFragment.class);
            assertEquals("Lunch(VOIDED)", text(voided, R.id.tv_transaction_title));
            assertEquals("Reason: Bill entered twice", text(voided, R.id.tv_transaction_description));
            click(voided.findViewById(R.id.btn_transaction_check_status));
            // For a voided transaction, the status button leaves the details screen in place.
            assertEquals(TransactionDetailsFragment.class, shown(main, R.id.fl_transaction).getClass());
        } finally {
            // Restores the points changed at the start, even if an assertion failed.
            member().addProperty("pointsEarned", points);
        }
    }

    /**
     * The wallet's Add Gift Card opens the form; an empty card number is refused, an unknown
     * card is reported, a known card's balance moves to the wallet and the success screen shows it.
     */
    @Test
    public void addGiftCardFromWallet() throws Exception {
        // m is the store's own object, so reads of it see changes the server makes during the
        // test.
        JsonObject m = member();
        String added = m.get("giftCardAdded").getAsString();
        try {
            MainActivity main = signedIn();
            View wallet = open(main, me(main).findViewById(R.id.btn_my_wallet), MyWalletFragment.class);
            View form = open(main, wallet.findViewById(R.id.btn_add_gift_card), AddGiftCardFragment.class);
            EditText card = form.findViewById(R.id.et_card_number);
            ((EditText) form.findViewById(R.id.et_code)).setText("1234");
            // The code is filled but the card number is empty, so only the card field gets the
            // required error.
            click(form.findViewById(R.id.btn_process_add_gift));
            assertEquals(main.getString(R.string.warn_field_required), card.getError().toString());

            // An unknown card number is refused with an alert containing warn_info_entered.
            card.setText("6000000000000000");
            click(form.findViewById(R.id.btn_process_add_gift));
            AppDriver.waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                    .contains(main.getString(R.string.warn_info_entered)));
            // The alert is dismissed so the next wait sees a new dialog.
            ShadowDialog.getLatestDialog().dismiss();

            card.setText("6000123412341234");
            click(form.findViewById(R.id.btn_process_add_gift));
            AppDriver.waitUntil("the success screen", () -> shown(main, R.id.frm_me) instanceof SuccessReloadFragment);
            // The expected e-value is amountEarned plus the old giftCardAdded plus the card's 25;
            // for example 10 + 5 + 25 = 40.
            double wanted = Double.parseDouble(m.get("amountEarned").getAsString()) + Double.parseDouble(added) + 25;
            // The server keeps giftCardAdded as a two-decimal string, so 5 becomes "30.00", and
            // the local store holds the same value.
            assertEquals(money(Double.parseDouble(added) + 25), m.get("giftCardAdded").getAsString());
            assertEquals(money(Double.parseDouble(added) + 25), new MerchantBalanceService().getGitCardAdd("905"));
            assertEquals("$" + main.getRoundOffValue(wanted),
                    text(shown(main, R.id.frm_me).getView(), R.id.tv_reload_amount));

            // The card again: the server refuses a used card and the processing dialog closes.
            main.onBackPressed();
            AppDriver.idle();
            // Back returns to the form; last() picks the newest attached AddGiftCardFragment.
            View again = last(main, AddGiftCardFragment.class).getView();
            ((EditText) again.findViewById(R.id.et_card_number)).setText("6000123412341234");
            ((EditText) again.findViewById(R.id.et_code)).setText("1234");
            click(again.findViewById(R.id.btn_process_add_gift));
            // The dismissed alert from earlier may still be the latest dialog, so the wait also
            // requires it to be showing.
            AppDriver.waitUntil("the used card's refusal", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                    .contains(main.getString(R.string.warn_info_entered)));
            // After the refusal, the processing dialog must not stay open, and the balance stays
            // at the once-added amount.
            assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
            assertEquals(money(Double.parseDouble(added) + 25), m.get("giftCardAdded").getAsString());
        } finally {
            // Restores the server's giftCardAdded to its value from before the test.
            m.addProperty("giftCardAdded", added);
        }
    }

    /** The referral dialog shows the member's code, copies it and shares it. */
    @Test
    public void referralCodeCopyAndShare() {
        MainActivity main = signedIn();
        click(me(main).findViewById(R.id.tv_my_referral_code));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog shows the member's referral code.
        assertEquals("MARIA1001", text(dialog, R.id.tv_my_referral_code_text));
        click(dialog.findViewById(R.id.btn_copy_referral_code));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the code on the clipboard and confirms it with a toast.
        assertEquals("MARIA1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.h1_referral_copied), ShadowToast.getTextOfLatestToast());
        click(dialog.findViewById(R.id.btn_share_referral_code));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // Share starts a chooser; the share intent itself is in the chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("MARIA1001"));
    }

    /** A pull on the Me tab stores the profile the server now holds; an expired session is reported. */
    @Test
    public void refreshProfile() throws Exception {
        MainActivity main = signedIn();
        try {
            // The first name is changed on the server as another client would, so only a refresh
            // can bring it to the app.
            api("update_customer_v2", "P01", "SESS-905-1001", "P08", "Mara");
            SwipeRefreshLayout swipe = me(main).findViewById(R.id.swipe_me);
            AppDriver.pull(swipe);
            AppDriver.waitUntil("the refreshed profile", () -> !swipe.isRefreshing());
            assertEquals("Mara", new UserInfoService().getFname());
            // The refreshed name is stored locally and shown on the Me tab.
            assertEquals("Mara Santos", text(me(main), R.id.tv_me_name));

            PrefsHelper.setString(main, AppConstant.SESSION_INTENT, "SESS-EXPIRED");
            AppDriver.pull(swipe);
            AppDriver.waitUntil("the refusal", () -> "Invalid or expired session".equals(ShadowToast.getTextOfLatestToast()));
            // With an expired session, the refresh stops spinning and keeps the stored name.
            assertFalse(swipe.isRefreshing());
            assertEquals("Mara", new UserInfoService().getFname());
        } finally {
            // Puts the seed first name back on the server.
            member().addProperty("firstName", "Maria");
        }
    }

    /**
     * Signing out after the confirmation empties the store and opens the login screen; with
     * touch id on it only drops the session and keeps the member for the fingerprint login.
     */
    @Test
    public void signOut() {
        MainActivity main = signedIn();
        click(me(main).findViewById(R.id.btn_sign_out));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity login = AppDriver.startedBy(main);
        assertEquals(LoginNumberActivity.class, login.getClass());
        // Sign out empties the stored member, the transactions and the session.
        assertTrue(new UserInfoService().findAll().isEmpty());
        assertTrue(new MyTransactionService().findAll().isEmpty());
        assertEquals("", main.getSessionApp());

        main = signedIn();
        UserInfoService users = new UserInfoService();
        // Touch id is turned on locally before the second sign out.
        users.updateUserInfoTouchId(users.getId(), "1");
        click(me(main).findViewById(R.id.btn_sign_out));
        // This time no confirmation button is pressed before the login screen is expected.
        assertEquals(LoginNumberActivity.class, AppDriver.startedBy(main).getClass());
        assertEquals("", main.getSessionApp());
        // The session is cleared, but the member's mobile stays stored.
        assertEquals(MOBILE, users.getMobile());
    }

    /** A switch sends the choice, the server stores it and the refreshed profile sets the switch. */
    @Test
    public void textMessageSwitch() throws Exception {
        MainActivity main = signedIn();
        View settings = open(main, me(main).findViewById(R.id.btn_setting), SettingsFragment.class);
        Switch text = settings.findViewById(R.id.switch_text);
        // The switch starts on, matching the seed member's text-message setting.
        assertTrue(text.isChecked());
        click(text);
        AppDriver.waitUntil("the confirmation", () -> "You have set Text Message false".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(text.isChecked());
        // Turning it off is stored as "0" both on the server and locally.
        assertEquals("0", member().get("textMessages").getAsString());
        assertEquals("0", new UserInfoService().getTextMessage());

        click(text);
        AppDriver.waitUntil("the confirmation", () -> "You have set Text Message on".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", member().get("textMessages").getAsString());
    }

    /**
     * The fingerprint switch stores touch id on the server and locally; with an expired
     * session the update is sent again after signing in again.
     */
    @Test
    public void fingerprintSwitch() throws Exception {
        MainActivity main = signedIn();
        ((ShadowFingerprintManager) Shadow.extract(main.getSystemService(FingerprintManager.class))).setIsHardwareDetected(true);
        View settings = open(main, me(main).findViewById(R.id.btn_setting), SettingsFragment.class);
        Switch finger = settings.findViewById(R.id.switch_fingerprint);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_finger_print).getVisibility());
        try {
            click(finger);
            AppDriver.waitUntil("the confirmation", () -> "You have set Fingerprint/Touch Id on".equals(ShadowToast.getTextOfLatestToast()));
            // Turning it on stores "1" on the server and for the local member.
            assertEquals("1", member().get("touchID").getAsString());
            UserInfoService users = new UserInfoService();
            assertEquals("1", users.getTouchId(users.getId()));

            PrefsHelper.setString(main, AppConstant.SESSION_INTENT, "SESS-EXPIRED");
            click(finger);
            // The server value turning "0" shows the update was sent again after the expired
            // session led to a new sign-in.
            AppDriver.waitUntil("the update sent again", () -> "0".equals(member().get("touchID").getAsString()));
            AppDriver.waitUntil("the confirmation", () -> "You have set Fingerprint/Touch Id false".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(finger.isChecked());
            // The new sign-in stores the valid session again.
            assertEquals("SESS-905-1001", main.getSessionApp());
        } finally {
            // Puts touch id back off on the server.
            member().addProperty("touchID", "0");
        }
    }

    // ---- helpers ----

    /** Signs in and waits until the main screen's data chain has stored its last step. */
    private static MainActivity signedIn() {
        MainActivity main = (MainActivity) AppDriver.signIn();
        // Stored countries mark the end of the main screen's data chain.
        AppDriver.waitUntil("the account data", () -> !new CountriesService().findAll().isEmpty());
        // A further idle lets the screens apply what the chain stored.
        AppDriver.idle();
        return main;
    }

    private static View me(FragmentActivity activity) {
        return fragment(activity, MeFragment.class).getView();
    }

    /** Clicks the control and returns the view of the fragment of that type it opened. */
    private static View open(FragmentActivity activity, View control, Class<? extends Fragment> type) {
        click(control);
        // The fragment may not be attached or have a view right after the click, so the wait polls
        // for both.
        AppDriver.waitUntil(type.getSimpleName(), () -> last(activity, type) != null && last(activity, type).getView() != null);
        return last(activity, type).getView();
    }

    /**
     * All attached fragments of the type are scanned, and the last one in the manager's list wins;
     * null if none is attached.
     */
    private static Fragment last(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                found = f;
            }
        }
        return found;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // The cast passes null through, so callers see a NullPointerException only when they use
        // the result.
        return type.cast(last(activity, type));
    }

    private static Fragment shown(FragmentActivity activity, int container) {
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    private static void click(View view) {
        view.performClick();
        // With the paused looper, work posted by the click runs only after this idle.
        AppDriver.idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView rows, int position, int control) {
        // A fixed 1080x5000 measure and layout binds the rows down to the requested position. If
        // that position is not laid out, findViewHolderForAdapterPosition returns null and this
        // throws.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 5000);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(control);
    }

    private static String qrText(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The ARGB pixels feed ZXing's RGBLuminanceSource.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The QR text is itself Base64, so it is decoded and read as UTF-8 to get the |-separated
        // payload.
        return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
    }

    /** The seed member as the replacement server holds it now. */
    private static JsonObject member() {
        try {
            Object store = serverField("store");
            Method find = store.getClass().getDeclaredMethod("memberByMobile", String.class);
            find.setAccessible(true);
            // Takes the store's lock, the same one api() holds, so the lookup does not interleave
            // with a call made under it.
            synchronized (store) {
                return (JsonObject) find.invoke(store, MOBILE);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** Sends a reward_api operation to the replacement server as another client would, fields as name/value pairs. */
    private static JsonObject api(String method, String... pairs) throws Exception {
        Map<String, String> fields = new HashMap<>();
        fields.put("method", method);
        // Arguments are read as name/value pairs: an odd count throws
        // ArrayIndexOutOfBoundsException, a repeated name keeps its last value, and a pair named
        // "method" overrides the operation.
        for (int i = 0; i < pairs.length; i += 2) {
            fields.put(pairs[i], pairs[i + 1]);
        }
        Object rewardApi = serverField("rewardApi");
        Method call = rewardApi.getClass().getDeclaredMethod("call", Map.class);
        call.setAccessible(true);
        // The store is fetched again only to lock on it while rewardApi runs.
        synchronized (serverField("store")) {
            return (JsonObject) call.invoke(rewardApi, fields);
        }
    }

    private static Object serverField(String name) throws ReflectiveOperationException {
        // The server is started before its static fields are read.
        StubServer.start();
        Field field = StubServer.class.getDeclaredField(name);
        field.setAccessible(true);
        // The fields are static, so get takes null.
        return field.get(null);
    }
}
