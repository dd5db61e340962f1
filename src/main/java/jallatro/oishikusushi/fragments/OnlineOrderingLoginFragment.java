/*
 * Checks the sign-in form, then runs a chain of API calls through one listener. Each case in
 * onApiRequestSuccess, matched by the tag given to ApiServiceHelper, starts the next call until
 * the profile has been fetched. Fields carry state between the steps: email and password are
 * captured on click, and salt and session come from the authenticate reply. A failed step ends the
 * chain through stopProcessing, which hides the progress bar and dialog and shows a toast. On
 * success the activity stores the profile, switches the online ordering view and pops this screen.
 */
package jallatro.oishikusushi.fragments;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.AuthOnlineOrder;
import jallatro.oishikusushi.models.CheckMemberOnlineOrder;
import jallatro.oishikusushi.models.Go3OnlineOrder;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.realm.UserInfoService;

/**
 * Signs the member in to online ordering with the email and password of an existing online
 * ordering account: authenticate, encrypt the credentials, check that the account exists. A found
 * account's email and password are then stored on the member's profile, which is what the online
 * ordering tab signs in with.
 */
public class OnlineOrderingLoginFragment extends BaseFragment<MainActivity> implements OnApiRequestListener {

    @BindView(R.id.toolbar_layout)
    View toolBarLayout;
    @BindView(R.id.til_olo_email)
    TextInputLayout tilEmail;
    @BindView(R.id.til_olo_password)
    TextInputLayout tilPassword;
    @BindView(R.id.btn_olo_sign_in)
    Button btnSignIn;
    @BindView(R.id.progressBar_olo_login)
    ProgressBar progressBar;

    @BindString(R.string.warn_field_required)
    String warnRequired;
    @BindString(R.string.warn_email_invalid)
    String warnEmailInvalid;
    @BindString(R.string.processing_auth)
    String processing;

    /**
     * Built in onCreateView with this fragment as listener, so every reply and failure returns
     * here under the tag the call was made with.
     */
    private ApiServiceHelper apiServiceHelper;
    private UserInfoService userInfoService;

    /**
     * Set on each sign-in click and read by later steps of the chain, so a second click in the
     * middle of a chain changes what later steps send.
     */
    private String email;
    private String password;
    /**
     * Salt and session come from the authenticate reply; doencrypt uses the salt, and
     * checkuserifexist uses both.
     */
    private String salt;
    private String session;
    /**
     * Stays 0 if getColorApp throws inside the try below; it is still passed to
     * noConnectionDialog.
     */
    private int color;

    public OnlineOrderingLoginFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        userInfoService = new UserInfoService();
        apiServiceHelper = new ApiServiceHelper(this);

        // Runs before inflate and ButterKnife.bind, and bind is what reads the bound strings, so
        // they are resolved after this locale step.
        getBaseActivity().loadLocale();
        View view = inflater.inflate(R.layout.fragment_online_ordering_login, container, false);
        ButterKnife.bind(this, view);

        // The email is prefilled from the stored profile; the password is always left for the
        // member to type.
        tilEmail.getEditText().setText(userInfoService.getEmail());

        // Styling and the toolbar share one try, so an exception skips the rest of that setup,
        // prints the trace, and the view is still returned.
        try {
            color = getBaseActivity().getColorApp();
            getBaseActivity().customTextInputLayoutColor(tilEmail, color);
            getBaseActivity().customTextInputLayoutColor(tilPassword, color);
            getBaseActivity().customButtonColor(btnSignIn, color);
            getBaseActivity().customProgressDialogColor(progressBar, color);

            String title = getString(R.string.h1_online_ordering);
            getBaseActivity().initCustomActionBar(toolBarLayout, title, true, false, new BaseActivity.OnActionBarListener() {
                @Override
                public void leftViewDone(boolean isLeftShown, ImageView imageViewLeft) {
                    // A tap only goes back when the left view was reported as shown.
                    imageViewLeft.setOnClickListener(v -> {
                        if (isLeftShown) {
                            getBaseActivity().onBackPressed();
                        }
                    });
                }

                @Override
                public void centerViewDone(TextView textView) {
                    textView.setText(title);
                    textView.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                }

                @Override
                public void rightViewDone(View rightView, TextView textViewRight) {

                }
            }, color);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @OnClick(R.id.btn_olo_sign_in)
    public void onClick() {
        // Only the email is trimmed; the password keeps any spaces and is sent exactly as typed.
        email = tilEmail.getEditText().getText().toString().trim();
        password = tilPassword.getEditText().getText().toString();

        // Both fields are checked on every click so both errors can show at once, and
        // setError(null) clears an error from an earlier try.
        boolean isValid = true;
        if (email.isEmpty()) {
            tilEmail.setError(warnRequired);
            isValid = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            tilEmail.setError(warnEmailInvalid);
            isValid = false;
        } else {
            tilEmail.setError(null);
        }
        if (password.isEmpty()) {
            tilPassword.setError(warnRequired);
            isValid = false;
        } else {
            tilPassword.setError(null);
        }

        if (isValid) {
            if (getBaseActivity().isNetworkAvailable()) {
                // The tag starts the chain; its reply comes back to onApiRequestSuccess under
                // "_authenticate".
                apiServiceHelper.postAuthOnlineOrder("_authenticate", "YOUR_AUTH_TOKEN");
            } else {
                getBaseActivity().noConnectionDialog("", color);
            }
        }
    }

    /**
     * Ends the chain at any step: it hides the inline bar, dismisses the dialog opened by
     * onApiRequestStart and shows the message.
     */
    private void stopProcessing(String message) {
        progressBar.setVisibility(View.GONE);
        getBaseActivity().dismissProgressDialog();
        getBaseActivity().showToast(message);
    }

    @Override
    public void onApiRequestStart(String tag) {
        // Runs before each call of the chain, so the bar and dialog are shown again at every step
        // until stopProcessing hides them.
        progressBar.setVisibility(View.VISIBLE);
        getBaseActivity().showProgressDialog("", processing);
    }

    @Override
    public void onApiRequestFailed(String tag, Throwable throwable) {
        // Any failed step, whatever its tag, ends the chain with the same generic message.
        LogHelper.log("err", "error olo login " + tag + " .. " + throwable.toString());
        stopProcessing(getString(R.string.h1_online_ordering_failed));
    }

    @Override
    public void onApiRequestSuccess(String tag, Object obj) {
        switch (tag) {
            case "_authenticate":
                AuthOnlineOrder authOnlineOrder = (AuthOnlineOrder) obj;
                // The authenticate and checkuserifexist steps test for "0000", while the two later
                // steps compare with AppConstant.API_SUCCESS.
                if (authOnlineOrder.getResponseCode().equals("0000")) {
                    salt = authOnlineOrder.getRespMessage().getSaltKey();
                    session = authOnlineOrder.getRespMessage().getSessionKey();
                    // Email and password joined and closed with the "%23%23" separator, as the
                    // online ordering tab sends them.
                    apiServiceHelper.getAuthOnlineOrder("doencrypt", email + "%23%23" + password + "%23%23", salt);
                } else {
                    stopProcessing(getString(R.string.h1_online_ordering_failed));
                }
                break;

            case "doencrypt":
                Go3OnlineOrder go3OnlineOrder = (Go3OnlineOrder) obj;
                // The encrypted value from getRet is sent with the salt and session from the
                // authenticate step; this reply has no response code to check.
                apiServiceHelper.getMembership("checkuserifexist", go3OnlineOrder.getRet(), salt, session);
                break;

            case "checkuserifexist":
                CheckMemberOnlineOrder memberOnlineOrder = (CheckMemberOnlineOrder) obj;
                // There are three outcomes: a code other than "0000" is a failure, exist "0" means
                // no such account, and any other exist value counts as found.
                if (!memberOnlineOrder.getResponseCode().equals("0000")) {
                    stopProcessing(getString(R.string.h1_online_ordering_failed));
                } else if (memberOnlineOrder.getResponseMsg().getExist().equals("0")) {
                    stopProcessing(getString(R.string.h1_no_online_ordering_account));
                } else {
                    // The names come from the locally stored user and the session from the app, so
                    // only email and password come from this form.
                    apiServiceHelper.updatePasswordWithDetails("update_customer_password_with_details",
                            getBaseActivity().getSessionApp(), userInfoService.getFname(), userInfoService.getLname(),
                            email, password);
                }
                break;

            case "update_customer_password_with_details":
                UniversalModel respPassword = (UniversalModel) obj;
                // After the save, the profile is fetched again so the stored user matches the
                // server; any other code shows the server's message.
                if (respPassword.getRespcode().equals(AppConstant.API_SUCCESS)) {
                    apiServiceHelper.getCustomerProfileIntegration("get_profile_with_customer_session",
                            getBaseActivity().getSessionApp(), userInfoService.getMobile(), AppConstant.MERCHANT_ID);
                } else {
                    stopProcessing((String) respPassword.getRespmsg());
                }
                break;

            case "get_profile_with_customer_session":
                UniversalModel respProfile = (UniversalModel) obj;
                if (respProfile.getRespcode().equals(AppConstant.API_SUCCESS)) {
                    // Order matters: the profile is stored before the view switch that reads it,
                    // and the dialog closes before the screen is popped.
                    getBaseActivity().getCustomerProfile(respProfile, "OnlineOrderingLogin");
                    getBaseActivity().changeOLOView();
                    stopProcessing(getString(R.string.h1_online_ordering_signed_in));
                    getBaseActivity().onBackPressed();
                } else if (respProfile.getRespcode().equals(AppConstant.API_ERROR)) {
                    stopProcessing((String) respProfile.getRespmsg());
                } else {
                    stopProcessing(getString(R.string.h1_online_ordering_failed));
                }
                break;
        }
    }
}
