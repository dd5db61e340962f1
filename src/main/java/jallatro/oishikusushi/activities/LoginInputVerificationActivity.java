/*
 * Collects a four-digit verification code in four one-character fields, sends it to the server for
 * checking and, on success, moves on to the user profile screen. onCreate binds the views and
 * styles them with the merchant colour, or with the accent colour if merchant setup throws. It
 * then reads the phone number from preferences and the flow values from the launching Intent. A
 * watcher on the fourth field submits the joined code. ApiServiceHelper reports each request
 * through the OnApiRequestListener callbacks, which branch on the request name to show toasts,
 * close the progress dialog opened in onApiRequestStart, or chain a profile fetch before
 * navigating.
 */
package jallatro.oishikusushi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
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
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.helper.PrefsHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.RespMerchantId;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.UserInfoService;
import jallatro.oishikusushi.singletons.PicassoSingleton;

/**
 * Each instance is handed to ApiServiceHelper as its callback target and to customTextView along
 * with the agreement views.
 */
public class LoginInputVerificationActivity extends BaseActivity implements
        OnApiRequestListener, CustomWebChromeClient.ProgressListener {

    @BindView(R.id.progressBar_login_input)
    ProgressBar progressBarLogin;

    @BindView(R.id.et_verify_one)
    EditText etVerifyOne;
    @BindView(R.id.et_verify_two)
    EditText etVerifyTwo;
    @BindView(R.id.et_verify_three)
    EditText etVerifyThree;
    @BindView(R.id.et_verify_four)
    EditText etVerifyFour;

    @BindView(R.id.tv_resend)
    TextView tvResend;

    @BindView(R.id.progressBar_web_view)
    ProgressBar progressBar;

    @BindView(R.id.tv_label_agreement)
    TextView tvAgreement;

    @BindView(R.id.web_view_agreement)
    WebView webView;

    @BindView(R.id.iv_logo_login)
    ImageView imageView;

    /**
     * Shared colour for the progress bars, code fields, agreement text and no-connection dialog,
     * chosen once in onCreate.
     */
    private int color;

    @BindString(R.string.processing_auth)
    String processing;

    private MerchantInfoService merchantInfoService;

    private PicassoSingleton picassoSingleton;
    private RespMerchantId respMerchantId;

    @BindString(R.string.text_code_exist)
    String textCodeExist;
    @BindString(R.string.text_code_non_exist)
    String textCodeNonExist;

    @BindString(R.string.call_code_exist)
    String callCodeExist;
    @BindString(R.string.call_code_non_exist)
    String callCodeNonExist;

    /**
     * Intent extra compared with "exist" and "non_exist" to choose which check and resend requests
     * are used.
     */
    private String chosen;
    /**
     * Intent extra compared with the four bound label strings to decide which resend request to
     * repeat.
     */
    private String click;

    private String session_new;
    private String merchant_id;
    private String merchant_name;

    /**
     * code is rebuilt from all four fields on every text change in the fourth field.
     */
    private String number, code;

    private ApiServiceHelper apiServiceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLocale();
        setContentView(R.layout.activity_login_verify_code);
        ButterKnife.bind(this);

        merchantInfoService = new MerchantInfoService();

        picassoSingleton = PicassoSingleton.getInstance();

        apiServiceHelper = new ApiServiceHelper(this);

        setupInputListeners(etVerifyOne, etVerifyTwo, etVerifyThree, etVerifyFour);

        // Any exception while reading the merchant record, loading the logo or styling lands in
        // the catch, which restyles with the accent colour instead of getColorApp.
        try {

            merchant_name = merchantInfoService.getMerchantName(AppConstant.MERCHANT_ID);

            // The logo file name from the stored merchant record is appended to a fixed base path.
            String imageUrl = "https://loyalty.example/public/pictures/905/" +
                    merchantInfoService.getMerchantLogo(AppConstant.MERCHANT_ID);

            // The URL is invalidated and both memory and network caching are bypassed, so the logo
            // is fetched again each time the screen is created.
            picassoSingleton.getPicasso().invalidate(imageUrl);
            picassoSingleton.getPicasso()
                    .load(imageUrl)
                    .resize(300, 300)
                    .centerInside()
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .noFade()
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            progressBarLogin.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            e.printStackTrace();
                            progressBarLogin.setVisibility(View.GONE);
                            imageView.setImageDrawable(ContextCompat
                                    .getDrawable(getApplicationContext(), R.drawable.app_logo));
                            // This cast requires the logo's parent layout to be a RelativeLayout.
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                            params.height = 300;
                            params.width = 300;
                            imageView.setLayoutParams(params);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                    });

            color = getColorApp();

            customProgressDialogColor(progressBar, color);
            customProgressDialogColor(progressBarLogin, color);

            customEditTextColor(etVerifyOne, color);
            customEditTextColor(etVerifyTwo, color);
            customEditTextColor(etVerifyThree, color);
            customEditTextColor(etVerifyFour, color);

        } catch (Exception e) {

            e.printStackTrace();
            // On this path the color field holds the accent colour, which customTextView and
            // noConnectionDialog then receive.
            color = ContextCompat.getColor(this, R.color.colorAccent);
            customProgressDialogColor(progressBar, color);
            customProgressDialogColor(progressBarLogin, color);

            customEditTextColor(etVerifyOne, color);
            customEditTextColor(etVerifyTwo, color);
            customEditTextColor(etVerifyThree, color);
            customEditTextColor(etVerifyFour, color);
        }

        // The number saved under "my_number" is sent with every check and resend request.
        number = PrefsHelper.getString(this, "my_number");

        chosen = getIntent().getStringExtra("chosen");
        session_new = getIntent().getStringExtra("session_new");
        merchant_id = getIntent().getStringExtra("merchant_id_new");
        click = getIntent().getStringExtra("click");

        LogHelper.log("in", "chosen >> " + chosen);
        LogHelper.log("in", "session_new_ present >> " + (session_new != null));
        LogHelper.log("in", "merchant_id_ >> " + merchant_id);

        // Only the fourth field gets the submitting watcher, so typing in the first three fields
        // never triggers a check.
        textChanged(etVerifyFour);

        customTextView(tvAgreement, webView, progressBar, this, color);
    }

    @OnClick({R.id.tv_resend, R.id.tv_cancel})
    public void onClickCorrect(View v) {

        switch (v.getId()) {

            case R.id.tv_resend:

                // A branch runs only when both chosen and click match; if click equals none of the
                // four labels, nothing is sent. For example, chosen "non_exist" with click equal
                // to callCodeNonExist places a voice call through the temporary-code endpoint.
                if (chosen.equals("exist") && click.equals(textCodeExist)) {

                    apiServiceHelper.sendVerification("send_verification_code", number, merchant_id);

                } else if (chosen.equals("non_exist") && click.equals(textCodeNonExist)){

                    apiServiceHelper.sendVerificationNonExist("send_activation_code_login_mobile_number", number, merchant_id);

                } else if (chosen.equals("exist") && click.equals(callCodeExist)) {

                    apiServiceHelper.callMeVerification("voice_call_verification_code", number);

                } else if (chosen.equals("non_exist") && click.equals(callCodeNonExist)) {

                    apiServiceHelper.callMeVerificationNonExist("voice_call_verification_code_temp", number);

                }

                break;

            case R.id.tv_cancel:

                // Cancel deletes every stored user record before returning to number entry, so the
                // next attempt starts with no saved user.
                new UserInfoService().deleteAll();

                moveToOtherActivity(LoginNumberActivity.class);
                finish();
                break;

        }
    }

    /**
     * The watcher's onTextChanged parameter s is the fourth field's text. Example: with "1", "2"
     * and "3" entered and "4" typed into the fourth field, s has length 1 and code is "1234", so
     * the code is submitted. Deleting that digit leaves s empty, so nothing is sent.
     */
    private void textChanged(EditText s) {
        s.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                code = etVerifyOne.getText().toString() +
                        etVerifyTwo.getText().toString() +
                        etVerifyThree.getText().toString() +
                        etVerifyFour.getText().toString();

                LogHelper.log("in", "code length >> " + code.length());

                // The code is checked as soon as the last digit has been entered
                if (s.length() == 1 && code.length() == 4) {

                    // A registered number goes to check_verification_code. Any other chosen value
                    // goes to activate_login_mobile_number, whose success leads straight to the
                    // profile screen.
                    if (chosen.equals("exist")) {

                        LogHelper.log("in", "code exist length >> " + code.length());
                        apiServiceHelper.checkVerification("check_verification_code", number, code);

                    } else {

                        LogHelper.log("in", "code not exist length >> " + code.length());
                        apiServiceHelper.checkVerificationNewNumber("activate_login_mobile_number", number, code);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    @Override
    public void onApiRequestStart(String requestName) {

        // The dialog opened here is closed by the result handlers. After a successful
        // check_verification_code it stays open through the chained profile request.
        showProgressDialog("", processing);
    }

    @Override
    public void onApiRequestFailed(String requestName, Throwable t) {

        dismissProgressDialog();

        LogHelper.log("err", "error >> " + t.toString());

        // Only a host-resolution failure for the API host, matched on the exact exception text,
        // opens the no-connection dialog. Other failures just close the progress dialog and are
        // logged.
        if (t.toString().contains("java.net.UnknownHostException: Unable to resolve host " +
                "\"loyalty.example\": No address associated with hostname")) {

            noConnectionDialog("", color);
        }
    }

    @Override
    public void onApiRequestSuccess(String requestName, Object resultModel) {

        if (requestName.equals("check_verification_code")) {

            // Every handled request name is assumed to return a UniversalModel. "0000" means
            // success and "911" means mismatch. Other codes close the dialog and show the message.
            UniversalModel respVerification = (UniversalModel) resultModel;

            if (respVerification.getRespcode().equals(AppConstant.API_SUCCESS)) {

                showToast(getBaseContext().getResources().getString(R.string.verification_match));

                // The progress dialog is left open here; the get_profile_with_merchant_for_mobile
                // branch below closes it and navigates.
                apiServiceHelper.getMerchantProfile("get_profile_with_merchant_for_mobile", AppConstant.MERCHANT_ID);

                LogHelper.log("ss", "session present >> " + (getSessionIntent() != null));

            } else if (respVerification.getRespcode().equals(AppConstant.API_ERROR)) {

                showToast(getBaseContext().getResources().getString(R.string.verification_did_not_match));

                dismissProgressDialog();
            } else {

                dismissProgressDialog();

                showToast((String) respVerification.getRespmsg());
            }
        } else if (requestName.equals("activate_login_mobile_number")) {

            UniversalModel universalModel = (UniversalModel) resultModel;

            String message = (String)universalModel.getRespmsg();

            // On success the dialog is not dismissed before the activity finishes, and the profile
            // screen receives the number and the merchant_name read in onCreate.
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {

                showToast(message);

                Intent intent = new Intent(this, LoginUserProfileActivity.class);

                intent.putExtra("chosen", "non_exist");
                intent.putExtra("number", number);
                intent.putExtra("merchant_name", merchant_name);
                startActivity(intent);
                finish();

            } else {

                dismissProgressDialog();

                showToast(message);

            }

        } else if (requestName.equals("send_verification_code") || requestName.equals("voice_call_verification_code")) {

            // Resend results only report the outcome with a toast; the screen stays open so the
            // new code can be typed.
            dismissProgressDialog();

            UniversalModel universalModel = (UniversalModel) resultModel;

            String message = (String) universalModel.getRespmsg();

            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {

                showToast("Verification Sent!");

            } else {

                LogHelper.log("err", "error >> " + message + " code >> " + universalModel.getRespcode() + "login_verification");
                showToast(message);
            }
        } else if (requestName.equals("send_activation_code_login_mobile_number") || requestName.equals("voice_call_verification_code_temp")) {

            // Same handling as the branch above, for the two non_exist resend requests.
            dismissProgressDialog();

            UniversalModel universalModel = (UniversalModel) resultModel;

            String message = (String) universalModel.getRespmsg();

            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {

                showToast("Verification Sent!");

            } else {

                LogHelper.log("err", "error >> " + message + " code >> " + universalModel.getRespcode() + "login_verification");
                showToast(message);
            }
        } else if(requestName.equals("get_profile_with_merchant_for_mobile")) {

            UniversalModel universalModel = (UniversalModel) resultModel;

            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {

                dismissProgressDialog();

                // The merchant profile is stored before this activity finishes.
                merchantInfoUniversal(universalModel);

                Intent intent = new Intent(this, LoginUserProfileActivity.class);
                intent.putExtra("chosen", "exist");
                intent.putExtra("session_new", session_new);
                // The merchant name is read back after merchantInfoUniversal rather than taken
                // from merchant_name, and session_new from the Intent is passed on unchanged.
                intent.putExtra("merchant_name", merchantInfoService.getMerchantName(AppConstant.MERCHANT_ID));
                startActivity(intent);
                finish();

            } else {

                String message = (String) universalModel.getRespmsg();

                dismissProgressDialog();

                showToast(message);

            }
        }
    }

    /**
     * Drives the agreement web view's progress bar; at 100 the bar is hidden as INVISIBLE, which
     * keeps its space in the layout.
     */
    @Override
    public void onUpdateProgress(int progressValue) {
        progressBar.setProgress(progressValue);
        if (progressValue == 100) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
