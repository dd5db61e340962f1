/*
 * Drives the settings screens of the signed-in app under Robolectric and checks both what the
 * screens show and what StubServer ends up holding. Each test signs in through AppDriver, reaches
 * a screen with the helpers at the bottom (openSettings, openOnlineOrdering, click), fills fields,
 * and then uses AppDriver.waitUntil to wait for background replies to reach UserInfoService or the
 * server's store. storeField reads that store by reflection. profile() fetches the member's record
 * from the reward API with SESSION, while mails() and orderingRequests() read the server's lists.
 * Tests take list sizes before an action, so entries left by earlier tests do not matter. After
 * each test, restoreSeedMember puts back the default locale and the member's profile.
 */
package jallatro.oishikusushi.settings;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import jallatro.oishikusushi.AppDriver;
import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.activities.SupportActivity;
import jallatro.oishikusushi.dialogs.LanguageDialog;
import jallatro.oishikusushi.dialogs.RegisterDialogFragment;
import jallatro.oishikusushi.fragments.AboutFragment;
import jallatro.oishikusushi.fragments.LegalFragment;
import jallatro.oishikusushi.fragments.OnlineOrderingLoginFragment;
import jallatro.oishikusushi.fragments.SettingsFragment;
import jallatro.oishikusushi.fragments.SupportFragment;
import jallatro.oishikusushi.fragments.UserProfileFragment;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.PrefsHelper;
import jallatro.oishikusushi.models.realm.CountriesService;
import jallatro.oishikusushi.models.realm.LanguageService;
import jallatro.oishikusushi.models.realm.UserInfoService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Session passed to every reward API call here. editProfile and contactSupport set the stored
     * session to "EXPIRED" and then expect this value back, so signing in again must restore
     * exactly this session.
     */
    private static final String SESSION = "SESS-905-1001";

    @After
    public void restoreSeedMember() throws Exception {
        // changeLanguage leaves the default locale as Spanish; resetting it keeps the English
        // texts asserted by other tests valid.
        Locale.setDefault(Locale.US);
        // Resets the member's name, email and password through the reward API, because editProfile
        // and the online-ordering tests change them on the server.
        AppDriver.rewardApi("update_customer_password_with_details", SESSION, "Maria", "Santos", "maria@mail.example", "");
        // Restores the full profile, including the birth date and address fields that editProfile
        // reads back and rewrites.
        AppDriver.rewardApi("update_customer_v2", SESSION, "", "", "", "", "", "", "Maria", "Santos", "maria@mail.example", "", "",
                "1990-05-14", "United States", "California", "San Diego", "77 Bay View", "", "92101");
    }

    @Test
    public void changeLanguage() {
        Activity main = AppDriver.signIn();
        // The language dialog lists what LanguageService holds, so the test waits for both
        // languages to arrive before it opens settings.
        AppDriver.waitUntil("languages", () -> new LanguageService().findAll().size() == 2);
        Fragment settings = openSettings(main);
        click(settings.getView(), R.id.rl_language);
        LanguageDialog dialog = (LanguageDialog) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag("languageDialog");
        RecyclerView rows = dialog.getDialog().findViewById(R.id.rv_language);
        // AppDriver.texts gives the visible texts of the rows in order, so row 1 is the second
        // language.
        assertEquals("[English, Español]", AppDriver.texts(rows).toString());
        // Tapping the second row's checked text view selects Español.
        rows.getChildAt(1).findViewById(R.id.checked_textview).performClick();
        AppDriver.idle();
        // The choice is stored as soon as the row is tapped, before Apply is pressed.
        assertEquals("Español", new LanguageService().getLanguage(true));
        click(dialog.getDialog(), R.id.btn_apply);
        assertEquals("es", PrefsHelper.getString(main, "language"));
        assertEquals("es", Locale.getDefault().getLanguage());
        // Applying recreates the screen: the old MainActivity is destroyed and a new one is
        // resumed. The loop keeps the last resumed MainActivity it finds, and reloaded stays null
        // if there is none.
        assertTrue(main.isDestroyed());
        Activity reloaded = null;
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            reloaded = a instanceof MainActivity ? a : reloaded;
        }
        View settingsEs = openSettings(reloaded).getView();
        assertEquals("Español", ((TextView) settingsEs.findViewById(R.id.tv_set_language)).getText().toString());
        // The version label comes from resources, so this checks that the new activity uses the
        // Spanish strings.
        assertEquals("Versión 1.0", ((TextView) settingsEs.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void editProfile() throws Exception {
        Activity main = AppDriver.signIn();
        // Waits until CountriesService holds at least one country before the profile form is
        // opened.
        AppDriver.waitUntil("countries", () -> !new CountriesService().findAll().isEmpty());
        click(openSettings(main).getView(), R.id.ll_edit_profile);
        View form = find(main, UserProfileFragment.class).getView();
        // The form is filled from the member's record, and the stored birth date is shown as
        // formatted text.
        assertTrue(AppDriver.texts(form).containsAll(Arrays.asList("Maria", "Santos", "maria@mail.example", "May 14, 1990", "92101")));
        type(form, R.id.et_user_fname, "");
        type(form, R.id.et_user_email, "maria@");
        type(form, R.id.et_user_zip_code, "921");
        // One press validates all three fields at once. The zip error is only checked for
        // presence, so its wording is not fixed here.
        click(form, R.id.btn_update_profile);
        assertEquals("This field is required.", error(form, R.id.til_edit_fname));
        assertEquals("Please enter a valid email address.", error(form, R.id.til_edit_email));
        assertNotNull(error(form, R.id.til_edit_zip));

        type(form, R.id.et_user_fname, "Mariana");
        type(form, R.id.et_user_email, "mariana@mail.example");
        type(form, R.id.et_user_zip_code, "92037");
        click(form, R.id.et_user_birth_date);
        ((DatePickerDialog) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("date_picker_birth_date"))
                .onDayOfMonthSelected(1991, 5, 2);
        assertTrue(AppDriver.texts(form).contains("June 02, 1991"));
        click(form, R.id.btn_update_profile);
        // Saving runs in the background, so the test waits for the new first name to reach
        // UserInfoService before it checks the zip.
        AppDriver.waitUntil("profile saved", () -> "Mariana".equals(new UserInfoService().getFname()));
        assertEquals("92037", new UserInfoService().getZip());
        assertEquals("Your profile has been updated.", ShadowToast.getTextOfLatestToast());
        JsonObject member = profile();
        assertEquals("Mariana", member.get("firstName").getAsString());
        assertEquals("92037", member.get("zip").getAsString());
        assertEquals("1991-06-02", member.get("dateOfBirth").getAsString());

        // An expired session signs in again and sends the update once more.
        PrefsHelper.setString(main, AppConstant.SESSION_INTENT, "EXPIRED");
        // Only the city changes, so the city read back from the server shows that the retried
        // update went through.
        type(form, R.id.et_user_city, "La Jolla");
        click(form, R.id.btn_update_profile);
        AppDriver.waitUntil("profile saved again", () -> "La Jolla".equals(new UserInfoService().getCity()));
        assertEquals("La Jolla", profile().get("city").getAsString());
        // The stored session is SESSION again, which shows that the app signed in anew instead of
        // keeping "EXPIRED".
        assertEquals(SESSION, PrefsHelper.getString(main, AppConstant.SESSION_INTENT));
    }

    @Test
    public void contactSupport() throws Exception {
        Activity main = AppDriver.signIn();
        Fragment settings = openSettings(main);
        click(settings.getView(), R.id.rl_support);
        AppDriver.idle();
        View form = find(main, SupportFragment.class).getView();
        assertTrue(AppDriver.texts(form).contains("support@sushi-bar.example"));
        // Mail count before sending; the new mail is then found at index before, and the resent
        // one at before + 1.
        int before = mails().size();
        click(form, R.id.btn_support_done);
        assertEquals("This field is required.", ((EditText) form.findViewById(R.id.et_support_comment)).getError());
        // An empty comment shows a field error and sends nothing to the server.
        assertEquals(before, mails().size());

        ((EditText) form.findViewById(R.id.et_support_comment)).setText("The app is great");
        click(form, R.id.btn_support_done);
        AppDriver.waitUntil("mail", () -> mails().size() == before + 1);
        // After sending, the support fragment closes itself and find returns null once no visible
        // SupportFragment is left.
        AppDriver.waitUntil("back to settings", () -> find(main, SupportFragment.class) == null);
        assertEquals("Your message has been sent. Thank you!", ShadowToast.getTextOfLatestToast());
        JsonObject mail = mails().get(before);
        assertEquals("support@sushi-bar.example", mail.get("to").getAsString());
        // A signed-in member's mail carries a customer id; contactSupportBeforeSigningIn expects
        // an empty one.
        assertEquals("1001", mail.get("customerId").getAsString());
        assertEquals("The app is great", mail.get("comment").getAsString());

        // An expired session signs in again and sends the comment once more, to the shown address.
        PrefsHelper.setString(main, AppConstant.SESSION_INTENT, "EXPIRED");
        // The settings fragment is visible again after support closes, so the support row can be
        // clicked a second time.
        click(find(main, SettingsFragment.class).getView(), R.id.rl_support);
        form = find(main, SupportFragment.class).getView();
        ((EditText) form.findViewById(R.id.et_support_comment)).setText("Second try");
        click(form, R.id.btn_support_done);
        AppDriver.waitUntil("resent mail", () -> mails().size() == before + 2);
        assertEquals(SESSION, PrefsHelper.getString(main, AppConstant.SESSION_INTENT));
        assertEquals("support@sushi-bar.example", mails().get(before + 1).get("to").getAsString());
    }

    @Test
    public void contactSupportBeforeSigningIn() throws Exception {
        // Starts the app without signing in and takes the activity that the launch opened.
        Activity login = AppDriver.startedBy(AppDriver.launch());
        TextView contact = login.findViewById(R.id.login_contact);
        Spanned text = (Spanned) contact.getText();
        // The contact link is a ClickableSpan inside the text rather than a view of its own, so it
        // is clicked by calling onClick on the first span directly.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(contact);
        // AppDriver.next gives the activity that login started, here the support form.
        SupportActivity support = AppDriver.next(login);
        assertTrue(AppDriver.texts(support.getWindow().getDecorView()).contains("support@sushi-bar.example"));
        int before = mails().size();
        click(support, R.id.btn_support_done);
        assertEquals("This field is required.", ((EditText) support.findViewById(R.id.et_support_comment)).getError());

        AppDriver.type(support, R.id.et_support_comment, "I cannot sign in");
        click(support, R.id.btn_support_done);
        AppDriver.waitUntil("mail", () -> mails().size() == before + 1);
        // Unlike the signed-in flow, the form is its own activity and finishes after the mail is
        // sent.
        AppDriver.waitUntil("form closed", support::isFinishing);
        JsonObject mail = mails().get(before);
        assertEquals("support@sushi-bar.example", mail.get("to").getAsString());
        // No member is signed in, so the mail goes out with an empty customer id.
        assertEquals("", mail.get("customerId").getAsString());
        assertEquals("I cannot sign in", mail.get("comment").getAsString());
    }

    @Test
    public void aboutAndLegal() throws Exception {
        Activity main = AppDriver.signIn();
        click(openSettings(main).getView(), R.id.rl_about);
        // The WebView shadow records the URL the fragment loaded, so it can be checked without
        // fetching the page.
        String about = shadowOf((WebView) find(main, AboutFragment.class).getView().findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals("https://rewards-portal.example/public/pages/about.html", about);
        // Pressing back pops the About fragment and returns to Settings, whose legal row is
        // clicked next.
        main.onBackPressed();
        AppDriver.idle();
        click(find(main, SettingsFragment.class).getView(), R.id.rl_legal);
        String legal = shadowOf((WebView) find(main, LegalFragment.class).getView().findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals("https://legal.example/public/pages/legal.html", legal);
    }

    @Test
    public void onlineOrderingSignIn() throws Exception {
        Activity main = AppDriver.signIn();
        Fragment settings = openSettings(main);
        // The online-ordering row is shown for this member.
        assertEquals(View.VISIBLE, settings.getView().findViewById(R.id.rl_online_order).getVisibility());
        click(settings.getView(), R.id.ll_online_order);
        AppDriver.idle();
        View form = find(main, OnlineOrderingLoginFragment.class).getView();
        // The ordering email is pre-filled from the member's profile email.
        assertEquals("maria@mail.example", ((TextInputLayout) form.findViewById(R.id.til_olo_email)).getEditText().getText().toString());
        ((TextInputLayout) form.findViewById(R.id.til_olo_email)).getEditText().setText("maria@");
        click(form, R.id.btn_olo_sign_in);
        assertEquals("Please enter a valid email address.", error(form, R.id.til_olo_email));
        // One press validates both fields, so an invalid email and an empty password report errors
        // together.
        assertEquals("This field is required.", error(form, R.id.til_olo_password));
        ((TextInputLayout) form.findViewById(R.id.til_olo_email)).getEditText().setText("maria@mail.example");

        ((TextInputLayout) form.findViewById(R.id.til_olo_password)).getEditText().setText("wrong1");
        click(form, R.id.btn_olo_sign_in);
        AppDriver.waitUntil("no account", () -> "No online ordering account matches this email and password."
                .equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused sign-in stores nothing, and the server's password for the member stays empty.
        assertEquals("", profile().get("password").getAsString());

        ((TextInputLayout) form.findViewById(R.id.til_olo_password)).getEditText().setText("sushi123");
        click(form, R.id.btn_olo_sign_in);
        // A successful sign-in stores the password locally and on the server, and then the form
        // closes.
        AppDriver.waitUntil("signed in", () -> "sushi123".equals(new UserInfoService().getPassword()));
        assertEquals("sushi123", profile().get("password").getAsString());
        AppDriver.waitUntil("back to settings", () -> find(main, OnlineOrderingLoginFragment.class) == null);
    }

    @Test
    public void onlineOrderingPassword() throws Exception {
        Activity main = AppDriver.signIn();
        // The country list arriving serves as the sign that start-up requests are done before the
        // tab is opened.
        AppDriver.waitUntil("start-up requests", () -> !new CountriesService().findAll().isEmpty());
        Dialog dialog = openOnlineOrdering(main);
        password(dialog, "", "");
        assertEquals("This field is required.", field(dialog, R.id.input_layout_password).getError());
        // When the two entries differ, the password field is cleared and nothing reaches the
        // server.
        password(dialog, "sushi123", "sushi124");
        assertEquals("", field(dialog, R.id.input_layout_password).getText().toString());
        assertEquals("", profile().get("password").getAsString());
        // These matching entries are still refused, with a toast instead of a field error.
        password(dialog, "sushiroll", "sushiroll");
        assertEquals("Please enter a password.", ShadowToast.getTextOfLatestToast());

        password(dialog, "sushi123", "sushi123");
        // While the request runs, a progress dialog is shown; progressMessage reads the text of
        // the one still showing.
        assertEquals("Updating your account…", String.valueOf(progressMessage()));
        AppDriver.waitUntil("password stored", () -> "sushi123".equals(new UserInfoService().getPassword()));
        assertEquals("sushi123", profile().get("password").getAsString());
        // The password dialog closes once the password has been stored.
        assertFalse(dialog.isShowing());
        assertEquals("Your details have been updated.", ShadowToast.getTextOfLatestToast());
        // The member's ordering account is found and the selected branch's ordering page opens.
        String page = orderingPage(main);
        assertTrue(page, page.startsWith("https://svr.ordering.example/harbor-street?auth_token=YOUR_AUTH_TOKEN&menu_only=1&data="));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_webview_olo).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_empty_olo).getVisibility());
        // The page is opened with the member's ordering email and password, encrypted by the ordering host.
        String data = new String(Base64.getUrlDecoder().decode(page.substring(page.indexOf("&data=") + 6)), StandardCharsets.UTF_8);
        // The decoded text ends with the ordering email and password, each followed by "##".
        assertTrue(data, data.endsWith("|maria@mail.example##sushi123##"));
    }

    @Test
    public void onlineOrderingNewAccount() throws Exception {
        Activity main = AppDriver.signIn();
        Dialog dialog = openOnlineOrdering(main);
        // With an email no ordering account has, saving the password makes the ordering host
        // create a new account.
        field(dialog, R.id.input_layout_email).setText("maria.santos@mail.example");
        password(dialog, "sushi456", "sushi456");
        // No ordering account has this email: one is made, then the branch's ordering page opens.
        String page = orderingPage(main);
        assertTrue(page, page.startsWith("https://svr.ordering.example/harbor-street?auth_token=YOUR_AUTH_TOKEN&menu_only=1&data="));
        // Checks the new account entry in the server's onlineOrdering users with its name, mobile,
        // email and password.
        assertTrue(((JsonObject) storeField("onlineOrdering")).getAsJsonArray("users").toString()
                .contains("{\"name\":\"Maria Santos\",\"mobile\":\"5551234567\",\"email\":\"maria.santos@mail.example\",\"password\":\"sushi456\"}"));
    }

    @Test
    public void onlineOrderingPasswordOfAnotherAccount() throws Exception {
        Activity main = AppDriver.signIn();
        password(openOnlineOrdering(main), "sushi999", "sushi999");
        // The ordering host refuses to create an account for an email that is already in use.
        AppDriver.waitUntil("new account refused", () -> "Error: The email address is already used."
                .equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The refusal happens after the reward profile was updated, so the password there still
        // changes.
        assertEquals("sushi999", profile().get("password").getAsString());
    }

    @Test
    public void askForOnlineOrdering() throws Exception {
        Activity main = AppDriver.signIn();
        // Cancelling the password dialog leaves the tab showing its request button instead of the
        // ordering page.
        click(openOnlineOrdering(main), R.id.btn_cancel_online_order);
        AppDriver.idle();
        int before = orderingRequests().size();
        click(main, R.id.btn_olo_request);
        AppDriver.waitUntil("request", () -> "Your request has been sent to the merchant."
                .equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The progress bar is hidden again once the request's reply has arrived.
        assertEquals(View.GONE, main.findViewById(R.id.progressBar_web_order).getVisibility());
        assertEquals(before + 1, orderingRequests().size());
        assertEquals("1001", orderingRequests().get(before).get("customerId").getAsString());
        // A second request for the same branch is refused, and the server's request count stays at
        // before + 1.
        click(main, R.id.btn_olo_request);
        AppDriver.waitUntil("second request", () -> "You have already sent a request for this branch."
                .equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 1, orderingRequests().size());
    }

    /** Selects the online-ordering tab; a member without a password is asked for one. */
    private static Dialog openOnlineOrdering(Activity main) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Tab 3 is the online-ordering tab. If no fragment is tagged "slideshow", the cast gives
        // null and getDialog throws.
        tabs.getTabAt(3).select();
        AppDriver.idle();
        return ((RegisterDialogFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag("slideshow")).getDialog();
    }

    private static String orderingPage(Activity main) {
        WebView web = main.findViewById(R.id.webview_olo);
        // The ordering page loads only after a background lookup, so the test waits until the
        // WebView shadow records a URL.
        AppDriver.waitUntil("ordering page", () -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    private static CharSequence progressMessage() {
        // getShownDialogs also returns dialogs that were closed, so only a ProgressDialog still
        // showing counts. With none showing the result is null, and String.valueOf then gives
        // "null".
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && d.isShowing()) {
                return shadowOf((ProgressDialog) d).getMessage();
            }
        }
        return null;
    }

    private static EditText field(Dialog dialog, int textInputLayout) {
        return ((TextInputLayout) dialog.findViewById(textInputLayout)).getEditText();
    }

    private static void password(Dialog dialog, String password, String confirm) {
        field(dialog, R.id.input_layout_password).setText(password);
        field(dialog, R.id.input_layout_conf_password).setText(confirm);
        // The click comes after both fields are set, so validation sees the pair together.
        click(dialog, R.id.btn_register_online_order);
    }

    /** A click as the user makes it; the app's click listeners take one click per looper turn. */
    private static void click(Object parent, int id) {
        // parent must be an Activity, Dialog or View. Anything else fails the View cast, and an id
        // that is not found gives a null view.
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id)
                : parent instanceof Dialog ? ((Dialog) parent).findViewById(id) : ((View) parent).findViewById(id);
        view.performClick();
        AppDriver.idle();
    }

    private static Fragment openSettings(Activity main) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The last tab holds the settings button; the looper runs after the tab switch and again
        // after the click so that each step is drawn before the next.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        AppDriver.idle();
        click(main, R.id.btn_setting);
        AppDriver.idle();
        return find(main, SettingsFragment.class);
    }

    private static <T extends Fragment> T find(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Only visible fragments count, so a fragment kept hidden in the back stack is
            // skipped. Null means none is shown, which the "back to settings" waits rely on.
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Unlike click, this runs no looper turn; the text is only read when the next click happens.
     */
    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static String error(View form, int textInputLayout) {
        CharSequence error = ((TextInputLayout) form.findViewById(textInputLayout)).getError();
        // Null when the layout shows no error, so callers can compare against a message or check
        // for presence.
        return error == null ? null : error.toString();
    }

    private static JsonObject profile() throws Exception {
        // The reply's respmsg array holds the member's record as its first element, and that
        // element is returned.
        JsonObject reply = new JsonParser().parse(AppDriver.rewardApi("get_profile_with_customer_for_mobile", SESSION, "15551234567", "905"))
                .getAsJsonObject();
        return reply.getAsJsonArray("respmsg").get(0).getAsJsonObject();
    }

    @SuppressWarnings("unchecked")
    private static List<JsonObject> mails() {
        // The cast is unchecked and the list is read again on each call, so each count and index
        // reflects the server's current state.
        return (List<JsonObject>) storeField("mails");
    }

    @SuppressWarnings("unchecked")
    private static List<JsonObject> orderingRequests() {
        return (List<JsonObject>) storeField("orderingRequests");
    }

    /** What the replacement server holds. */
    private static Object storeField(String name) {
        try {
            // store is a private static field of StubServer, and its value holds the lists and
            // objects read here by name.
            Field store = StubServer.class.getDeclaredField("store");
            store.setAccessible(true);
            // get(null) works because the field is static.
            Object value = store.get(null);
            Field field = value.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(value);
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown as AssertionError, so callers need no checked
            // exception and a renamed field fails the test.
            throw new AssertionError(e);
        }
    }
}
