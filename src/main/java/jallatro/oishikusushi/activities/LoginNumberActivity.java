/*
 * Drives phone-number login: the user types a number into three fields, taps guest login, or
 * passes a fingerprint dialog. Each path sends the same login request through ApiServiceHelper,
 * with userClick recording which path sent it. Replies come back to onApiRequestSuccess keyed by
 * request tag. A successful login stores the session and fetches the customer profile, an unknown
 * number triggers registration, and the profile reply picks the next screen. The fields number,
 * userClick and session carry state from a request to its reply, so each login path sets them
 * before calling the API; onCreate also themes the widgets, loads the merchant logo and refetches
 * a missing merchant profile.
 */
package jallatro.oishikusushi.activities;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.customviews.CustomWebChromeClient;
import jallatro.oishikusushi.dialogs.TouchIdDialog;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.helper.PrefsHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.realm.LanguageService;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.UserInfoService;
import jallatro.oishikusushi.singletons.PicassoSingleton;

import javax.crypto.SecretKey;

/**
 * Receives API replies as OnApiRequestListener and agreement page load progress as
 * ProgressListener; both arrive on this activity's fields.
 */
public class LoginNumberActivity extends BaseActivity implements OnApiRequestListener, CustomWebChromeClient.ProgressListener {

    // widgets
    @BindView(R.id.et_default)
    EditText etDefault;
    /**
     * etNumOne and etNumTwo are handled as three-digit groups and etNumThree as the four-digit
     * last group; textChanged joins them behind a leading "1".
     */
    @BindView(R.id.et_num_one)
    EditText etNumOne;
    @BindView(R.id.et_num_two)
    EditText etNumTwo;
    @BindView(R.id.et_num_three)
    EditText etNumThree;
    @BindView(R.id.tv_label_agreement)
    TextView tvLabel;
    @BindView(R.id.web_view_agreement)
    WebView webView;
    @BindView(R.id.iv_logo_login_num)
    ImageView imageView;
    @BindView(R.id.login_contact)
    TextView tvLoginContact;
    @BindView(R.id.btn_login_as_guest)
    Button btnLoginAsGuest;

    @BindView(R.id.progressBar_web_view)
    ProgressBar progressBarWebView;
    /**
     * Shown while the merchant logo loads; both Picasso callbacks hide it, whether the download
     * succeeds or fails.
     */
    @BindView(R.id.progressBar_login_num)
    ProgressBar progressBar;

    // touch id
    @BindView(R.id.ll_fingerprint)
    LinearLayout llFingerPrint;
    /**
     * Opens TouchIdDialog through onClick; onCreate hides its container llFingerPrint for the
     * guest number, an empty mobile, or missing fingerprint hardware.
     */
    @BindView(R.id.btn_touch_id)
    Button btnTouchId;
    @BindView(R.id.tv_tap_to_login)
    TextView tvTapToLogin;

    // api
    private ApiServiceHelper apiServiceHelper;

    // value
    private String number, userClick, session;
    /**
     * Above, number is the full number sent to the login call, userClick is "user", "guest" or
     * "Login Fingerprint Auth" for the path that sent it, and session is read after login;
     * merchant_name comes from the local merchant store and is passed on for guest and fingerprint
     * logins.
     */
    private String merchant_name;

    // language
    @BindString(R.string.login_text)
    String loginText;

    @BindString(R.string.contact)
    String contact;

    @BindString(R.string.the_merchant)
    String theMerchants;

    @BindString(R.string.processing_auth)
    String processingAuth;

    /**
     * Prefixes the heading text that the fingerprint dialog shows in onLoad.
     */
    @BindString(R.string.fingerprint_auth)
    String fingerprintAuth;

    /**
     * merchantInfoService supplies the stored merchant name and logo file name; userInfoService
     * supplies the stored mobile used for fingerprint login.
     */
    private MerchantInfoService merchantInfoService;
    private UserInfoService userInfoService;
    private LanguageService languageService;

    // touch id
    private FingerprintManager fingerprintManager;

    // picasso
    private PicassoSingleton picassoSingleton;

    // merchant color theme
    private int colorTheme;

    /**
     * Sets up the screen in a fixed order: the layout, then view binding, then theming. Every
     * bound widget is null until ButterKnife.bind has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLocale();
        setContentView(R.layout.activity_login_number);
        merchantInfoService = new MerchantInfoService();
        userInfoService = new UserInfoService();
        languageService = new LanguageService();
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        // Built with this activity, which implements OnApiRequestListener, so each request's
        // start, failure and success come back to the three onApiRequest methods below.
        apiServiceHelper = new ApiServiceHelper(this);
        picassoSingleton = PicassoSingleton.getInstance();
        LogHelper.log("bool", "login number >>> " + PrefsHelper.getBoolean(getApplicationContext(), AppConstant.RAN_BEFORE));

        LogHelper.log("qqq", "merchantInfoService.getMerchantName(BuildConfig.MERCHANT_ID_APP)>> " + merchantInfoService.getMerchantName(AppConstant.MERCHANT_ID));
        try {
            // An empty merchant name means no merchant profile is stored yet. The fetch's success
            // reply restarts the activity, so this check runs again with data. Without network
            // only a dialog is shown, and setup continues with the empty name.
            if (merchantInfoService.getMerchantName(AppConstant.MERCHANT_ID).isEmpty()) {
                if (isNetworkAvailable())
                    apiServiceHelper.getMerchantProfile("get_profile_with_merchant_for_mobile", AppConstant.MERCHANT_ID);
                else {
                    noConnectionDialog("", getColorApp());
                }
            }

            // Can still be empty here while the fetch is in flight; the restart after the reply
            // reads it again.
            merchant_name = merchantInfoService.getMerchantName(AppConstant.MERCHANT_ID);

            // Read once and reused for every widget below and for the no-connection dialog in
            // onApiRequestFailed.
            colorTheme = getColorApp();
            customProgressDialogColor(progressBar, colorTheme);
            customProgressDialogColor(progressBarWebView, colorTheme);

            customEditTextColor(etDefault, colorTheme);
            customEditTextColor(etNumOne, colorTheme);
            customEditTextColor(etNumTwo, colorTheme);
            customEditTextColor(etNumThree, colorTheme);

            customButtonTextColor(btnLoginAsGuest, colorTheme);

            LogHelper.log("mobile", "mobile >>> " + userInfoService.getMobile());

            // the guest account and a missing mobile number get no fingerprint login
            if (userInfoService.getMobile().equals("15555550100") || userInfoService.getMobile().isEmpty()) {
                llFingerPrint.setVisibility(View.GONE);
            } else {

                if (!userInfoService.getMobile().isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // FingerprintManager exists only from API 23; on older devices llFingerPrint
                    // keeps whatever visibility the layout gives it. The same holds if the service
                    // lookup returns null.
                    fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
                    if (fingerprintManager != null) {
                        // Only missing hardware hides the option; with hardware it is shown and
                        // themed whether or not any fingerprint is enrolled.
                        if (!fingerprintManager.isHardwareDetected()) {
                            llFingerPrint.setVisibility(View.GONE);
                        } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                            llFingerPrint.setVisibility(View.VISIBLE);
                            customButtonColor(btnTouchId, colorTheme);
                            customTextColor(tvTapToLogin, colorTheme);
                        } else {
                            llFingerPrint.setVisibility(View.VISIBLE);
                            customButtonColor(btnTouchId, colorTheme);
                            customTextColor(tvTapToLogin, colorTheme);
                        }
                    }

                }
            }

            // The logo location is the stored logo file name appended to the server's picture
            // path.
            String merchantImage = "https://loyalty-app.example/public/pictures/905/" + merchantInfoService.getMerchantLogo(AppConstant.MERCHANT_ID);
            LogHelper.log("url", "url logo >>> " + merchantImage);

            try {


                // Invalidating the cached entry and skipping both memory and network caches forces
                // a fresh download each time the screen opens, so a changed logo appears at once.
                picassoSingleton.getPicasso().invalidate(merchantImage);
                picassoSingleton.getPicasso()
                        .load(merchantImage)
                        .resize(300, 300)
                        .centerInside()
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .noFade()
                        .into(imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                                // Falls back to the bundled app logo, forced to 300 by 300 pixels
                                // and stretched with FIT_XY. This matches the 300 by 300 resize
                                // requested for the downloaded image.
                                e.printStackTrace();
                                progressBar.setVisibility(View.GONE);
                                imageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.app_logo));
                                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                                rlp.height = 300;
                                rlp.width = 300;
                                imageView.setLayoutParams(rlp);
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            }
                        });

            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.log("err", " error sa login >> " + e.toString() + " api  splash");
        }

        // Links etNumOne to etNumTwo and etNumTwo to etNumThree with a limit of 3. Only etNumThree
        // gets the watcher that starts the login.
        TextChangerListener(etNumOne, etNumTwo, 3, "");
        TextChangerListener(etNumTwo, etNumThree, 3, "");
        textChanged(etNumThree);

        // Passes this activity as the progress listener, so onUpdateProgress receives the
        // agreement page's load progress for progressBarWebView.
        customTextView(tvLabel, webView, progressBarWebView, this, colorTheme);

        customContact(getBaseContext().getResources().getString(R.string.login_text),
                getBaseContext().getResources().getString(R.string.contact),
                getBaseContext().getResources().getString(R.string.the_merchant),
                tvLoginContact, progressBarWebView, colorTheme

        );

    }

    /**
     * Adds a watcher that sends the login request from the last field. It fires on every edit that
     * leaves exactly four characters while both earlier groups hold three. Deleting and retyping
     * the last digit therefore sends the request again, while longer input never does.
     */
    private void textChanged(final EditText etValue) {
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // logs in as soon as the last group holds four digits and the first two are full
                if (charSequence.length() == 4 && etNumOne.length() == 3 && etNumTwo.length() == 3) {
                    // Example: "201", "555" and "0134" give number "12015550134".
                    String oneNum = etNumOne.getText().toString();
                    String twoNum = etNumTwo.getText().toString();
                    String lastNum = etNumThree.getText().toString();
                    number = "1" + oneNum + twoNum + lastNum;
                    // "user" sends the later profile reply to the verification screen rather than
                    // straight to the profile screen.
                    userClick = "user";
                    apiServiceHelper.getLoginCustomIntegration("login_custom_integration", number, AppConstant.MERCHANT_ID);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Handles the two buttons bound in the view binding, one path per button.
     */
    @OnClick({R.id.btn_touch_id, R.id.btn_login_as_guest})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_login_as_guest:
                // Guest login uses a fixed number; its profile reply opens
                // LoginUserProfileActivity directly, with no verification step.
                userClick = "guest";
                number = "15555550100";
                if (number.equals("15555550100")) {
                    apiServiceHelper.getLoginCustomIntegration("login_custom_integration", number, AppConstant.MERCHANT_ID);
                } else {
                    showToast("Guest Account Mobile number has been changed.");
                }
                break;

            case R.id.btn_touch_id:
                FragmentManager fragmentManager = getSupportFragmentManager();
                // The dialog calls back three times. onLoad fills in its text and colours,
                // onGenerateKey receives the key, and onShowToast reports the scan result.
                final TouchIdDialog touchIdDialog = new TouchIdDialog();
                touchIdDialog.setOnLoadListener(new TouchIdDialog.OnLoadListener() {
                    @Override
                    public void onLoad(Button btnCancel, Button btnUsePassword, TextView tvFingerPrintAuth) {
                        String authText = fingerprintAuth + " for Sample Salon";
                        tvFingerPrintAuth.setText(authText);
                        customButtonColor(btnCancel, getColorApp());
                        customButtonColor(btnUsePassword, getColorApp());
                        customButtonTextColor(btnUsePassword, ContextCompat.getColor(getApplicationContext(), R.color.white));
                    }

                    @Override
                    public void onGenerateKey(SecretKey key) {
                        LogHelper.log("keyTouch", "secret key >>> " + key.getAlgorithm());
                        LogHelper.log("keyTouch", "secret key >>> " + key.getEncoded());
                        LogHelper.log("keyTouch", "secret key >>> " + key.getFormat());
                        LogHelper.log("keyTouch", "secret key >>> " + key);
                    }

                    @Override
                    public void onShowToast(String value, boolean ifValid) {
                        // Both outcomes show the message and close the dialog. Only a valid scan
                        // logs in, using the stored mobile under the fingerprint marker.
                        if (!ifValid) {
                            showToast(value);
                            touchIdDialog.dismiss();
                        } else {
                            showToast(value);
                            touchIdDialog.dismiss();
                            LogHelper.log("mobile", "mobile >>> " + userInfoService.getMobile());
                            userClick = "Login Fingerprint Auth";
                            number = userInfoService.getMobile();
                            apiServiceHelper.getLoginCustomIntegration("login_custom_integration",
                                    userInfoService.getMobile(),
                                    AppConstant.MERCHANT_ID);
                        }
                    }
                });
                touchIdDialog.show(fragmentManager, "TouchId");

                break;
        }
    }

    /**
     * Only the login request opens the progress dialog here. It stays open through the chained
     * registration or profile request until one of their replies dismisses it.
     */
    @Override
    public void onApiRequestStart(String tag) {
        if (tag.equals("login_custom_integration")) {
            showProgressDialog("", getBaseContext().getResources().getString(R.string.processing_auth));
        }
    }

    /**
     * Dismisses the progress dialog for a failure of any tag. The no-connection dialog appears
     * only when the error text matches the host-lookup failure exactly; other failures are only
     * logged.
     */
    @Override
    public void onApiRequestFailed(String tag, Throwable t) {
        dismissProgressDialog();
        LogHelper.log("err", "error login number >> " + t.toString());

        if (t.toString().contains("java.net.UnknownHostException: Unable to resolve host" +
                " \"loyalty-app.example\": No address associated with hostname")) {
            noConnectionDialog("", colorTheme);
        }
    }

    /**
     * Dispatches on the request tag. Login leads to a profile fetch, or to registration for an
     * unknown number; profile and registration replies open the next screen; the merchant profile
     * reply restarts this activity.
     */
    @Override
    public void onApiRequestSuccess(String tag, Object data) {
        LogHelper.log("result", "result >> " + tag + ">> " + data);
        LogHelper.log("result", "user click >> " + tag + ">> " + userClick);
        if (tag.equals("login_custom_integration")) {
            UniversalModel universalModel = (UniversalModel) data;
            // user and guest read the session from preferences after loginSession has handled the
            // reply, while fingerprint login uses getSessionApp. The progress dialog is left open
            // for the profile request.
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                LogHelper.log("result", "success");

                if (userClick.equals("user")) {
                    loginSession(universalModel, "LoginNumberActivity");
                    session = PrefsHelper.getString(this, AppConstant.SESSION_INTENT);

                    apiServiceHelper.getCustomerProfileIntegration("get_profile_with_customer_session", session, number, AppConstant.MERCHANT_ID);

                } else if (userClick.equals("guest")) {
                    loginSession(universalModel, "LoginNumberActivity");
                    session = PrefsHelper.getString(this, AppConstant.SESSION_INTENT);

                    apiServiceHelper.getCustomerProfileIntegration("get_profile_with_customer_session", session, number, AppConstant.MERCHANT_ID);

                } else if (userClick.equals("Login Fingerprint Auth")) {
                    loginSession(universalModel, "LoginNumberActivity");
                    session = getSessionApp();
                    number = userInfoService.getMobile();
                    apiServiceHelper.getCustomerProfileIntegration("get_profile_with_customer_session", session, number, AppConstant.MERCHANT_ID);
                }

            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                LogHelper.log("err", "universalModel.getRespmsg() 911 " + universalModel.getRespmsg());
                // Error replies are matched by exact message text; any other message is just shown
                // in a toast.
                if (universalModel.getRespmsg().equals("Mobile number does not exist!")) {
                    // An unknown number is registered under the same number; the dialog stays open
                    // until the registration reply.
                    apiServiceHelper.registerNewNumber("register_login_mobile_number", number);
                } else if (universalModel.getRespmsg().equals("Unable to migrate to new merchant")) {
                    dismissProgressDialog();
                    showToast("Unable to migrate to new merchant, Kindly put the last digit of your mobile number.");

                    // Rewrites the fields with the last digit of etNumThree removed so the user
                    // retypes it. For example, "0134" becomes "013"; the watcher then sees three
                    // characters and does not send, and typing the digit again brings it back to
                    // four and retries the login.
                    String stOne = etNumOne.getText().toString();
                    String stTwo = etNumTwo.getText().toString();
                    String stThree = etNumThree.getText().toString();

                    etNumOne.setText(stOne);
                    etNumTwo.setText(stTwo);
                    if (!stThree.isEmpty()) {
                        etNumThree.setText(stThree.substring(0, stThree.length() - 1));
                    }
                } else if (universalModel.getRespmsg().equals("Your Account is Deactivated!")) {
                    dismissProgressDialog();
                    showToast("Your Account is Deactivated!, Please contact the merchant.");

                    // A deactivated account clears the number and all three fields, so nothing is
                    // retried.
                    number = "";
                    etNumOne.setText("");
                    etNumTwo.setText("");
                    etNumThree.setText("");
                } else {
                    dismissProgressDialog();
                    showToast((String) universalModel.getRespmsg());
                }
            }

        } else if (tag.equals("register_login_mobile_number")) {

            // Dismisses the dialog before checking the code. On a non-success code nothing else
            // happens, and the user stays on this screen.
            UniversalModel universalModel = (UniversalModel) data;
            String resposeMessage = (String) universalModel.getRespmsg();
            dismissProgressDialog();

            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {

                PrefsHelper.removePref(this, "my_number");
                PrefsHelper.setString(this, "my_number", number);
                PrefsHelper.setString(this, "merchant_id", AppConstant.MERCHANT_ID);

                // merchant_id_new is read back from the preference written just above, so it
                // equals AppConstant.MERCHANT_ID. "non_exist" tells the next screen that the
                // number was newly registered.
                Intent intent = new Intent(this, LoginVerificationActivity.class);
                intent.putExtra("num_one", etNumOne.getText().toString());
                intent.putExtra("num_two", etNumTwo.getText().toString());
                intent.putExtra("num_three", etNumThree.getText().toString());
                intent.putExtra("chosen", "non_exist");
                intent.putExtra("merchant_id_new", PrefsHelper.getString(this, "merchant_id"));
                startActivity(intent);
                showToast(resposeMessage);

                finish();

            }
        } else if (tag.equals("get_profile_with_customer_session")) {
            // The user path goes to verification with "exist", while guest and fingerprint go
            // straight to the profile screen. Every branch calls finish, so going back does not
            // return here.
            UniversalModel universalModel = (UniversalModel) data;
            dismissProgressDialog();

            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {

                LogHelper.log("kens", "user click >>> " + userClick);

                if (userClick.equals("user")) {
                    getCustomerProfile(universalModel, "LoginNumberActivity");


                    // Only the user path writes "merchant_id" here; the guest and fingerprint
                    // branches read whatever value was stored earlier.
                    PrefsHelper.setString(this, "merchant_id", AppConstant.MERCHANT_ID);
                    PrefsHelper.setString(this, "my_number", number);

                    Intent intent = new Intent(this, LoginVerificationActivity.class);
                    intent.putExtra("num_one", etNumOne.getText().toString());
                    intent.putExtra("num_two", etNumTwo.getText().toString());
                    intent.putExtra("num_three", etNumThree.getText().toString());
                    intent.putExtra("chosen", "exist");
                    intent.putExtra("session_new", PrefsHelper.getString(this, AppConstant.SESSION_INTENT));
                    intent.putExtra("merchant_id_new", PrefsHelper.getString(this, "merchant_id"));
                    startActivity(intent);
                    finish();
                } else if (userClick.equals("guest")) {
                    getCustomerProfile(universalModel, "LoginNumberActivity");

                    PrefsHelper.setString(this, "my_number", number);

                    Intent intent = new Intent(this, LoginUserProfileActivity.class);
                    intent.putExtra("chosen", "exist");
                    intent.putExtra("merchant_name", merchant_name);
                    intent.putExtra("session_new", PrefsHelper.getString(this, AppConstant.SESSION_INTENT));
                    intent.putExtra("merchant_id_new", PrefsHelper.getString(this, "merchant_id"));
                    startActivity(intent);
                    finish();
                } else if (userClick.equals("Login Fingerprint Auth")) {
                    getCustomerProfile(universalModel, "LoginNumberActivity");

                    number = userInfoService.getMobile();
                    PrefsHelper.setString(this, "my_number", number);

                    Intent intent = new Intent(this, LoginUserProfileActivity.class);
                    intent.putExtra("chosen", "exist");
                    intent.putExtra("merchant_name", merchant_name);
                    // Uses getSessionApp, the same session source that the fingerprint profile
                    // request was sent with.
                    intent.putExtra("session_new", getSessionApp());
                    intent.putExtra("merchant_id_new", PrefsHelper.getString(this, "merchant_id"));
                    startActivity(intent);
                    finish();
                }

            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                showToast((String) universalModel.getRespmsg());
            }
        } else if (tag.equals("get_profile_with_merchant_for_mobile")) {
            // On success the merchant data is stored and the activity relaunched from its own
            // intent. Passing 0, 0 to overridePendingTransition around both calls removes the
            // animations, so the restart looks like a refresh.
            UniversalModel universalModel = (UniversalModel) data;

            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                merchantInfoUniversal(universalModel);
                finish();
                overridePendingTransition(0, 0);
                startActivity(getIntent());
                overridePendingTransition(0, 0);
            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                dismissProgressDialog();
                showToast((String) universalModel.getRespmsg());
            }

        }
    }


    /**
     * Receives page load progress from 0 to 100. At 100 the bar becomes INVISIBLE, so it keeps its
     * layout space.
     */
    @Override
    public void onUpdateProgress(int progressValue) {
        progressBarWebView.setProgress(progressValue);
        if (progressValue == 100) {
            progressBarWebView.setVisibility(View.INVISIBLE);
        }
    }
}
