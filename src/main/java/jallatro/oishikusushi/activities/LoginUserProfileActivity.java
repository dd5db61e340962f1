/*
 * Fills in a member's profile and then runs a chain of server calls, each started by the reply to
 * the one before. onClick validates the form and starts the chain. ApiServiceHelper reports each
 * call back to this activity through OnApiRequestListener, keyed by the call's name, and
 * onApiRequestSuccess picks the next step. The fields session, number, imageUri, birthDate and
 * referralCode are shared between the steps, and session must be set before the update, upload,
 * profile and referral calls. A failed call ends the chain with the no-connection dialog.
 */
package jallatro.oishikusushi.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fourmob.datetimepicker.date.DatePickerDialog;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.customviews.RoundedImageView;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.helper.PrefsHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.realm.UserInfoService;

import java.io.IOException;
import java.util.Calendar;

import retrofit2.Response;

/**
 * Profile form shown after login. A new number ("chosen" non_exist) is registered, then logged in;
 * an existing member ("chosen" exist) already has a session. Both then update the profile, upload
 * the picked photo, fetch the stored profile and open MainActivity.
 */
public class LoginUserProfileActivity extends BaseActivity implements OnApiRequestListener,
        DatePickerDialog.OnDateSetListener {

    /**
     * Ties the image-pick request to its result in onActivityResult; any value works as long as
     * both places use this one.
     */
    private static final int PICK_IMAGE_REQUEST = 1;

    @BindView(R.id.et_fname)
    EditText etName;
    @BindView(R.id.et_lname)
    EditText etLname;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_birth)
    EditText etBirthdate;

    @BindView(R.id.til_fname)
    TextInputLayout tilFName;
    @BindView(R.id.til_lname)
    TextInputLayout tilLName;
    @BindView(R.id.til_email)
    TextInputLayout tilEmail;
    @BindView(R.id.til_bdate)
    TextInputLayout tilBdate;

    @BindView(R.id.btn_proceed)
    Button btnProceed;
    @BindView(R.id.riv_user_profile)
    RoundedImageView roundedImageView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_merchant)
    TextView tvMerchant;
    @BindView(R.id.tv_referral_code)
    TextView tvReferralCode;

    private ApiServiceHelper apiServiceHelper;
    private UserInfoService userInfoService;

    /**
     * "exist" marks a stored member; any other value is treated as a new number. The launching
     * intent must carry it, because onCreate calls equals on it.
     */
    private String chosen;
    /**
     * Null for a new number until the login reply sets it. Once it is set, the proceed button goes
     * straight to the update.
     */
    private String session;
    private String number;
    // Birth date in the server's yyyy-MM-dd form; the field shows it as a display date.
    private String birthDate = "";
    /**
     * Empty means no code was entered. The code is only sent after the stored profile has been
     * fetched.
     */
    private String referralCode = "";
    private Uri imageUri;

    /**
     * Stays 0 if getColorApp throws in onCreate, and it still colours the dialog buttons.
     */
    private int color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLocale();
        setContentView(R.layout.activity_login_user_profile);
        ButterKnife.bind(this);

        apiServiceHelper = new ApiServiceHelper(this);
        userInfoService = new UserInfoService();

        chosen = getIntent().getStringExtra("chosen");
        tvMerchant.setText(getIntent().getStringExtra("merchant_name"));

        if (chosen.equals("exist")) {
            // The member's profile was stored by the login screen; the form starts from it.
            session = getSessionIntent();
            number = userInfoService.getMobile();

            etName.setText(userInfoService.getFname());
            etLname.setText(userInfoService.getLname());
            etEmail.setText(userInfoService.getEmail());
            // showBirthDate fills the field, and its return becomes birthDate, so a date the
            // member leaves untouched is sent back unchanged by updateProfile.
            birthDate = showBirthDate(etBirthdate, userInfoService.getBirthDate());

            // A referral code only counts when a member signs up.
            tvReferralCode.setVisibility(View.GONE);
        } else {
            number = getIntent().getStringExtra("number");
            // A user still stored from an earlier sign-in on this device is not this new member;
            // the update below must not send that user's details.
            userInfoService.deleteAll();
        }

        // A failure in the colouring is only printed, so the screen still opens with its default
        // colours.
        try {
            color = getColorApp();
            customTextInputLayoutColor(tilFName, color);
            customTextInputLayoutColor(tilLName, color);
            customTextInputLayoutColor(tilEmail, color);
            customTextInputLayoutColor(tilBdate, color);
            customButtonColor(btnProceed, color);
            customProgressDialogColor(progressBar, color);
            customRoundedImageBorderColor(roundedImageView, color);
            customTextColor(tvMerchant, color);
            customTextColor(tvReferralCode, color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.et_birth, R.id.btn_proceed, R.id.riv_user_profile, R.id.tv_referral_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_birth:
                // The picker opens at the current birthDate; the choice arrives in onDateSet.
                showBirthDatePicker(this, birthDate);
                break;

            case R.id.riv_user_profile:
                // Lets any app that returns an image answer; the picked image comes back to
                // onActivityResult under PICK_IMAGE_REQUEST.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE_REQUEST);
                break;

            case R.id.tv_referral_code:
                showReferralCodeDialog();
                break;

            case R.id.btn_proceed:
                String fname = etName.getText().toString().trim();
                String lname = etLname.getText().toString().trim();
                String email = etEmail.getText().toString().trim();

                // Every field is checked so that each empty one shows its error; nothing is sent
                // until all pass.
                if (isFormValid(fname, lname, email)) {
                    if (isNetworkAvailable()) {
                        // Checking session != null covers a new member whose register and login
                        // succeeded but whose update failed: tapping again resumes at the update
                        // instead of registering the number a second time.
                        if (chosen.equals("exist") || session != null) {
                            updateProfile();
                        } else {
                            String pushToken = PrefsHelper.getString(this, AppConstant.FCM_TOKEN);
                            // No birth date or photo goes with the registration; both are sent
                            // only after login has given a session.
                            apiServiceHelper.registerUserV3("register_customer_v3", "", "", getAndroidId(), "",
                                    pushToken, fname + " " + lname, "", fname, lname, email, number, "1", "",
                                    "", "", "", "", "", "", "");
                        }
                    } else {
                        noConnectionDialog("", color);
                    }
                }
                break;
        }
    }

    private boolean isFormValid(String fname, String lname, String email) {
        // Each check call sits on the left of &&, so it runs even after an earlier field has
        // failed. With the operands swapped, a failed first field would skip the later checks and
        // hide their errors.
        boolean isValid = isFieldFilled(tilFName, fname);
        isValid = isFieldFilled(tilLName, lname) && isValid;
        return isEmailValid(tilEmail, email) && isValid;
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        // getDateFormatter turns the picked day into the server form, which showBirthDate displays
        // and returns. Clearing the error removes any message left from an earlier attempt.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        birthDate = showBirthDate(etBirthdate, getDateFormatter(calendar.getTime()));
        tilBdate.setError(null);
    }

    private void showReferralCodeDialog() {
        final EditText etReferralCode = new EditText(this);
        etReferralCode.setHint(R.string.h1_enter_referral_code);
        // Starting from the current code lets the member edit it; Cancel leaves referralCode as it
        // was.
        etReferralCode.setText(referralCode);

        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.h1_referral_code)
                .setView(etReferralCode)
                .setPositiveButton(R.string.hint_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        referralCode = etReferralCode.getText().toString().trim();
                        // With an empty code the label goes back to the default text; with "ABC"
                        // it reads the referral-code title followed by ": ABC".
                        tvReferralCode.setText(referralCode.isEmpty() ? getString(R.string.c1_referral_code)
                                : getString(R.string.h1_referral_code) + ": " + referralCode);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
        // AlertDialog buttons only exist once show() has run, so the colouring has to come after
        // it.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo is only shown here; it is uploaded once the member has a session.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
            // A later pick replaces this Uri, and a cancelled pick keeps the earlier one.
            imageUri = data.getData();
            Glide.with(this).load(imageUri).into(roundedImageView);
        }
    }

    private void updateProfile() {
        String fname = etName.getText().toString().trim();
        String lname = etLname.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String pushToken = PrefsHelper.getString(this, AppConstant.FCM_TOKEN);

        // The fields this form does not show are sent back as stored, so they stay as they are.
        apiServiceHelper.updateUser("update_customer_v2", session, "", getAndroidId(), userInfoService.getId(),
                pushToken, fname + " " + lname, userInfoService.getPassword(), fname, lname, email, number, "",
                birthDate, userInfoService.getCountry(), userInfoService.getState(), userInfoService.getCity(),
                userInfoService.getAddress(), "", userInfoService.getZip());
    }

    private void uploadImage() {
        try {
            // If the upload cannot start, the chain skips the photo and continues at the profile
            // fetch, so the member still gets through.
            uploadUserImage(apiServiceHelper, imageUri, session);
        } catch (IOException e) {
            e.printStackTrace();
            getProfile();
        }
    }

    private void getProfile() {
        // The reply comes back as get_profile_with_customer_session.
        apiServiceHelper.getCustomerProfileIntegration("get_profile_with_customer_session", session, number, AppConstant.MERCHANT_ID);
    }

    private void openMainActivity() {
        // The progress dialog stays up across the whole chain and is only dismissed here or where
        // the chain stops.
        dismissProgressDialog();
        // Through the launcher, which fetches what the main screen's pages read before opening it.
        moveToOtherActivityClear(SplashActivity.class);
        // finish keeps Back from returning to this form after the launcher has taken over.
        finish();
    }

    @Override
    public void onApiRequestStart(String apiName) {
        // Only the upload also shows the progress bar over the photo; showUploadReply receives the
        // same bar when the upload replies.
        if (apiName.equals("upload_customer_image")) {
            progressBar.setVisibility(View.VISIBLE);
        }
        showProgressDialog("", getString(R.string.processing_data));
    }

    @Override
    public void onApiRequestFailed(String apiName, Throwable t) {
        // Every failure ends the chain here. session keeps whatever value it reached, so the next
        // tap resumes from the update.
        dismissProgressDialog();
        progressBar.setVisibility(View.GONE);
        LogHelper.log("err", "error user profile >> " + apiName + " >> " + t.toString());
        noConnectionDialog("", color);
    }

    /**
     * A new number goes register -> login -> update; an existing member starts at the update.
     * Both then go upload (when a photo was picked) -> profile -> referral code (when one was
     * entered) -> MainActivity.
     */
    @Override
    public void onApiRequestSuccess(String apiName, Object data) {
        switch (apiName) {
            case "register_customer_v3":
                UniversalModel respRegister = (UniversalModel) data;
                if (respRegister.getRespcode().equals(AppConstant.API_SUCCESS)) {
                    // Registering gives no session; logging in with the same number and merchant
                    // fetches one.
                    apiServiceHelper.getLoginCustomIntegration("login_custom_integration", number, AppConstant.MERCHANT_ID);
                } else {
                    dismissProgressDialog();
                    showToast((String) respRegister.getRespmsg());
                }
                break;

            case "login_custom_integration":
                UniversalModel respLogin = (UniversalModel) data;
                if (respLogin.getRespcode().equals(AppConstant.API_SUCCESS)) {
                    // loginSession must run before getSessionApp so that the session read back
                    // belongs to this login, and updateProfile then sends it.
                    loginSession(respLogin, "LoginUserProfileActivity");
                    session = getSessionApp();
                    updateProfile();
                } else {
                    dismissProgressDialog();
                    showToast((String) respLogin.getRespmsg());
                }
                break;

            case "update_customer_v2":
                UniversalModel respUpdate = (UniversalModel) data;
                if (respUpdate.getRespcode().equals(AppConstant.API_SUCCESS)) {
                    // With no photo picked, the upload is skipped and the chain goes straight to
                    // the profile fetch.
                    if (imageUri != null) {
                        uploadImage();
                    } else {
                        getProfile();
                    }
                } else {
                    dismissProgressDialog();
                    showToast((String) respUpdate.getRespmsg());
                }
                break;

            case "upload_customer_image":
                // The chain moves on to the profile fetch whatever the upload reply was.
                showUploadReply(progressBar, (Response<?>) data);
                getProfile();
                break;

            case "get_profile_with_customer_session":
                UniversalModel respProfile = (UniversalModel) data;
                if (respProfile.getRespcode().equals(AppConstant.API_SUCCESS)) {
                    // The profile is stored before the referral code is sent or MainActivity
                    // opens, so both steps see the member's fetched details.
                    getCustomerProfile(respProfile, "LoginUserProfileActivity");
                    if (referralCode.isEmpty()) {
                        openMainActivity();
                    } else {
                        apiServiceHelper.sentReferralCode("send_referral_code", session, referralCode);
                    }
                } else {
                    dismissProgressDialog();
                    showToast((String) respProfile.getRespmsg());
                }
                break;

            case "send_referral_code":
                // The member is signed up either way; the message says whether the code counted.
                UniversalModel respReferral = (UniversalModel) data;
                showToast((String) respReferral.getRespmsg());
                openMainActivity();
                break;
        }
    }
}
