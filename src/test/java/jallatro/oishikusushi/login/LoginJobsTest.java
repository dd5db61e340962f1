/*
 * Drives the login screens from a fresh launch against the stub servers, through the app's own
 * activities. AppDriver starts each screen that the previous one asks for and runs the main looper
 * until replies arrive. Each test starts from launch(), which empties the Realm store, and it then
 * checks the screens, toasts, prefs and stored user that follow. The private helpers type number
 * groups and code digits, wait for a new toast and read texts or errors. login() asks the server
 * directly whether a number can sign in now.
 */
package jallatro.oishikusushi.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import jallatro.oishikusushi.AppDriver;
import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.LoginInputVerificationActivity;
import jallatro.oishikusushi.activities.LoginNumberActivity;
import jallatro.oishikusushi.activities.LoginUserProfileActivity;
import jallatro.oishikusushi.activities.LoginVerificationActivity;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.activities.SplashActivity;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.PrefsHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.realm.MerchantBalanceService;
import jallatro.oishikusushi.models.realm.UserInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import static jallatro.oishikusushi.AppDriver.idle;
import static jallatro.oishikusushi.AppDriver.startedBy;
import static jallatro.oishikusushi.AppDriver.texts;
import static jallatro.oishikusushi.AppDriver.type;
import static jallatro.oishikusushi.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login jobs from the first launch: a stored number, a new number, the verification code by
 * text or call, the guest, the fingerprint and the new member's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * The seed member's number, in the three groups the login screen shows; stored with a leading
     * 1 it becomes 15551234567.
     */
    private static final String[] MARIA = {"555", "123", "4567"};

    @Test
    public void signInWithStoredNumber() {
        // On a first launch no member is stored, so the fingerprint row stays hidden.
        Activity login = loginScreen();
        assertEquals(View.GONE, login.findViewById(R.id.ll_fingerprint).getVisibility());

        // Filling the third group sends the number; no button is pressed.
        Activity verify = enterNumber(login, MARIA);

        assertTrue(verify instanceof LoginVerificationActivity);
        assertTrue(texts(verify.getWindow().getDecorView()).containsAll(Arrays.asList(MARIA)));
        // The groups are joined after a leading 1: "1" + "555" + "123" + "4567".
        assertEquals("15551234567", PrefsHelper.getString(verify, "my_number"));
        assertEquals("SESS-905-1001", PrefsHelper.getString(verify, AppConstant.SESSION_INTENT));
        // Reads the user that the login reply wrote into the Realm store.
        UserInfoService users = new UserInfoService();
        assertEquals("15551234567", users.getMobile());
        assertEquals("Maria", users.getFname());
    }

    @Test
    public void unknownNumberIsRegisteredThenActivatedWithItsCode() {
        String[] number = freshNumber();
        // For groups 777, 123, 4567 this is "17771234567".
        String mobile = "1" + String.join("", number);
        Activity verify = enterNumber(loginScreen(), number);

        assertTrue(verify instanceof LoginVerificationActivity);
        assertEquals("Mobile number registered. Please verify it.", ShadowToast.getTextOfLatestToast());
        assertFalse(progressShowing());
        assertEquals(mobile, PrefsHelper.getString(verify, "my_number"));
        // Registering the number stores no user yet.
        assertTrue(new UserInfoService().findAll().isEmpty());

        verify.findViewById(R.id.btn_text_code).performClick();
        Activity code = startedBy(verify);
        assertTrue(code instanceof LoginInputVerificationActivity);
        // The resend reply comes back on another thread, so the test waits for its toast.
        toastAfter(() -> code.findViewById(R.id.tv_resend).performClick());
        assertEquals("Verification Sent!", ShadowToast.getTextOfLatestToast());

        toastAfter(() -> enterCode(code, "0000"));
        assertEquals("Invalid verification code!", ShadowToast.getTextOfLatestToast());
        assertFalse(progressShowing());
        assertNull(shadowOf(code).peekNextStartedActivity());

        // substring(7) takes the last four digits, "4567" for "17771234567"; the stub accepts them
        // as the code, as it does "4567" for 15551234567 below.
        enterCode(code, mobile.substring(7));
        Activity profile = startedBy(code);
        assertTrue(profile instanceof LoginUserProfileActivity);
        assertEquals("", text(profile, R.id.et_fname));
        // Only a new member is offered the referral code.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_referral_code).getVisibility());
    }

    @Test
    public void codeByCallIsResentByCall() {
        Activity verify = enterNumber(loginScreen(), MARIA);
        verify.findViewById(R.id.btn_call_me).performClick();
        Activity code = startedBy(verify);
        // The extra carries the text of the chosen option, which the code screen uses to resend by
        // call.
        assertEquals("Call me with a verification code", code.getIntent().getStringExtra("click"));

        toastAfter(() -> code.findViewById(R.id.tv_resend).performClick());

        assertEquals("Verification Sent!", ShadowToast.getTextOfLatestToast());
        assertFalse(progressShowing());
    }

    @Test
    public void wrongCodeKeepsTheScreenRightCodeOpensTheProfile() {
        Activity verify = enterNumber(loginScreen(), MARIA);
        verify.findViewById(R.id.btn_text_code).performClick();
        Activity code = startedBy(verify);
        EditText last = code.findViewById(R.id.et_verify_four);
        // One filled box must not send a code; the box is emptied again so enterCode starts from
        // four empty boxes.
        last.setText("4");
        assertFalse("a one-digit code was sent", progressShowing());
        last.setText("");

        toastAfter(() -> enterCode(code, "1234"));
        assertEquals("The verification code did not match.", ShadowToast.getTextOfLatestToast());
        assertFalse(progressShowing());
        assertNull(shadowOf(code).peekNextStartedActivity());

        enterCode(code, "4567");
        Activity profile = startedBy(code);
        assertTrue(profile instanceof LoginUserProfileActivity);
        assertEquals("Maria", text(profile, R.id.et_fname));
        assertEquals("maria@mail.example", text(profile, R.id.et_email));
        // An existing member is not offered a referral code.
        assertEquals(View.GONE, profile.findViewById(R.id.tv_referral_code).getVisibility());
        // The session from the number login is handed on to the profile screen.
        assertEquals("SESS-905-1001", profile.getIntent().getStringExtra("session_new"));
    }

    @Test
    public void guestGoesOnWithoutABirthDate() {
        Activity login = loginScreen();
        login.findViewById(R.id.btn_login_as_guest).performClick();
        Activity profile = startedBy(login);

        assertTrue(profile instanceof LoginUserProfileActivity);
        assertEquals("Guest", text(profile, R.id.et_fname));
        assertEquals("", text(profile, R.id.et_birth));
        // The guest signs in under a fixed number of its own.
        assertEquals("15555550100", new UserInfoService().getMobile());

        profile.findViewById(R.id.btn_proceed).performClick();
        // Proceeding opens the launcher, which opens the main screen, hence two steps.
        Activity main = startedBy(startedBy(profile));
        assertTrue(main instanceof MainActivity);
        assertHeaderPoints(main, "0.00pts");
    }

    @Test
    public void fingerprintSignsTheStoredMemberIn() {
        ShadowFingerprintManager sensor = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE));
        // Set before the first launch so the login screen finds a sensor; the row still needs a
        // stored member, which the number login below provides.
        sensor.setIsHardwareDetected(true);
        Activity verify = enterNumber(loginScreen(), MARIA);
        verify.findViewById(R.id.btn_change_number).performClick();
        Activity login = startedBy(verify);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_fingerprint).getVisibility());

        // A failed scan shows a toast and opens nothing.
        login.findViewById(R.id.btn_touch_id).performClick();
        idle();
        sensor.authenticationFails();
        idle();
        assertTrue(ShadowToast.showedToast(login.getString(R.string.h1_fingerprint_failed)));
        assertNull(shadowOf(login).peekNextStartedActivity());
        // Tapped again to start a new attempt before the sensor succeeds.
        login.findViewById(R.id.btn_touch_id).performClick();
        idle();
        sensor.authenticationSucceeds();
        Activity profile = startedBy(login);

        assertTrue(profile instanceof LoginUserProfileActivity);
        assertEquals("Maria", text(profile, R.id.et_fname));
        assertEquals("SESS-905-1001", profile.getIntent().getStringExtra("session_new"));
        assertEquals("15551234567", PrefsHelper.getString(profile, "my_number"));
    }

    @Test
    public void newMemberProfileChecksItsFieldsThenRegisters() {
        String[] number = freshNumber();
        String mobile = "1" + String.join("", number);
        Activity verify = enterNumber(loginScreen(), number);
        verify.findViewById(R.id.btn_text_code).performClick();
        Activity code = startedBy(verify);
        enterCode(code, mobile.substring(7));
        Activity profile = startedBy(code);

        // All three empty fields get the same required error at once.
        profile.findViewById(R.id.btn_proceed).performClick();
        idle();
        String required = "This field is required.";
        assertEquals(required, error(profile, R.id.til_fname));
        assertEquals(required, error(profile, R.id.til_lname));
        assertEquals(required, error(profile, R.id.til_email));
        type(profile, R.id.et_fname, "Ann");
        type(profile, R.id.et_lname, "Lee");
        // "ann@mail" passes the required check but fails the email check, so the error moves from
        // the name fields to the email field alone.
        type(profile, R.id.et_email, "ann@mail");
        profile.findViewById(R.id.btn_proceed).performClick();
        idle();
        assertNull(error(profile, R.id.til_fname));
        assertEquals("Please enter a valid email address.", error(profile, R.id.til_email));
        assertNull(shadowOf(profile).peekNextStartedActivity());
        // No profile was sent, so the server still does not know the number.
        assertEquals("Mobile number does not exist!", login(mobile).getRespmsg());

        type(profile, R.id.et_email, "ann@mail.example");
        profile.findViewById(R.id.tv_referral_code).performClick();
        AlertDialog referral = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's only text box holds the referral code.
        editIn(referral.getWindow().getDecorView()).setText("MARIA1001");
        referral.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Referral code: MARIA1001", text(profile, R.id.tv_referral_code));
        profile.findViewById(R.id.riv_user_profile).performClick();
        Uri photo = Uri.parse("content://media/photo/1");
        // The click started a picker; the test answers it with a three-byte image at a content URI
        // it registered.
        shadowOf(profile.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(photo));
        idle();
        profile.findViewById(R.id.btn_proceed).performClick();
        // Registering ends on the launcher, which then opens the main screen.
        Activity launcher = startedBy(profile);
        assertTrue(launcher instanceof SplashActivity);
        Activity main = startedBy(launcher);

        assertTrue(main instanceof MainActivity);
        assertHeaderPoints(main, "0.00pts");
        UserInfoService users = new UserInfoService();
        assertEquals(mobile, users.getMobile());
        assertEquals("Ann", users.getFname());
        assertEquals("ann@mail.example", users.getEmail());
        // The uploaded photo is stored under a generated name, customer_, two digit runs and .jpg.
        assertTrue(users.getCustomerLogo().matches("customer_\\d+_\\d+\\.jpg"));
        assertEquals(AppConstant.API_SUCCESS, login(mobile).getRespcode());
        // Both toasts were shown during the proceed step, so the latest toast cannot tell;
        // showedToast searches all of them.
        assertTrue(ShadowToast.showedToast("Your photo has been uploaded."));
        assertTrue(ShadowToast.showedToast("Referral code sent!"));
    }

    @Test
    public void deactivatedAccountClearsTheNumber() {
        Activity login = loginScreen();
        // The deactivated reply arrives after the third group is typed, so typing happens inside
        // toastAfter.
        toastAfter(() -> {
            type(login, R.id.et_num_one, "555");
            type(login, R.id.et_num_two, "000");
            type(login, R.id.et_num_three, "9999");
        });

        assertEquals("Your Account is Deactivated!, Please contact the merchant.", ShadowToast.getTextOfLatestToast());
        // The first and third groups are emptied.
        assertEquals("", text(login, R.id.et_num_one));
        assertEquals("", text(login, R.id.et_num_three));
        assertFalse(progressShowing());
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertTrue(new UserInfoService().findAll().isEmpty());
    }

    /** The first launch: the login screen fetches the merchant and opens itself again. */
    private static Activity loginScreen() {
        // launch() returns the first login screen, and startedBy returns the one it opens again.
        Activity login = startedBy(AppDriver.launch());
        assertTrue(login instanceof LoginNumberActivity);
        return login;
    }

    private static Activity enterNumber(Activity login, String[] groups) {
        type(login, R.id.et_num_one, groups[0]);
        type(login, R.id.et_num_two, groups[1]);
        type(login, R.id.et_num_three, groups[2]);
        return startedBy(login);
    }

    private static void enterCode(Activity code, String digits) {
        int[] boxes = {R.id.et_verify_one, R.id.et_verify_two, R.id.et_verify_three, R.id.et_verify_four};
        for (int i = 0; i < 4; i++) {
            type(code, boxes[i], digits.substring(i, i + 1));
        }
    }

    /** A number no other test uses, in the three groups of the login screen. */
    private static String[] freshNumber() {
        // nanoTime % 10000000 lies in 0..9999999, adding 10000000 makes eight digits, and dropping
        // the first leaves exactly seven with leading zeros kept: 42 gives "0000042", split as
        // "000" and "0042".
        String digits = String.valueOf(System.nanoTime() % 10000000L + 10000000L).substring(1);
        return new String[]{"777", digits.substring(0, 3), digits.substring(3)};
    }

    private static void toastAfter(Runnable action) {
        // Counting first lets the wait see a new toast even when its text matches the previous
        // one.
        int shown = ShadowToast.shownToastCount();
        action.run();
        waitUntil("a toast", () -> ShadowToast.shownToastCount() > shown);
    }

    private static boolean progressShowing() {
        // The latest dialog of any kind stands for the progress dialog; with none shown there is
        // no progress.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth first, returns the first EditText found or null if there is none.
     */
    private static EditText editIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
        // null when the layout shows no error.
        return error == null ? null : error.toString();
    }

    private static void assertHeaderPoints(Activity main, String points) {
        MerchantBalanceService balances = new MerchantBalanceService();
        // The balance of merchant 905 is stored by a reply on another thread, so the header is
        // read only after it lands.
        waitUntil("the member's balance", () -> !balances.getTotalPoints("905").isEmpty());
        assertEquals(points, text(main, R.id.tv_total_points));
    }

    /** Asks the server, through the app's helper, whether the number can sign in. */
    private static UniversalModel login(String mobile) {
        // A one-element array lets the anonymous listener hand the reply out.
        UniversalModel[] reply = new UniversalModel[1];
        new ApiServiceHelper(new OnApiRequestListener() {
            @Override
            public void onApiRequestStart(String apiReference) {
            }

            @Override
            public void onApiRequestSuccess(String apiReference, Object response) {
                reply[0] = (UniversalModel) response;
            }

            @Override
            public void onApiRequestFailed(String apiReference, Throwable throwable) {
                // A failed request fails the test instead of leaving the wait to time out.
                throw new AssertionError(throwable);
            }
        }).getLoginCustomIntegration("login_custom_integration", mobile, "905");
        waitUntil("the login reply", () -> reply[0] != null);
        return reply[0];
    }
}
