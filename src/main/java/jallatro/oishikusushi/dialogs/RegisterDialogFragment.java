/*
 * Shows a registration dialog that cannot be cancelled. It fills in first name, last name and
 * email from the stored user record, collects a password and its confirmation, and sends them to
 * the server. onCreateDialog builds the dialog, binds the views and styles them through the
 * hosting MainActivity. onClick validates the input and starts the password update, and the
 * OnApiRequestListener callbacks carry the flow on from there. A successful update starts a
 * profile request, and a successful profile response hands the data to MainActivity, refreshes the
 * online order fragment and closes the dialog. The mainActivity, color and mobile fields are set
 * in onCreateDialog and read by the later click and callback methods.
 */
package jallatro.oishikusushi.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.fragments.OnlineOrderFragment;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.helper.PrefsHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.UserInfoService;
import jallatro.oishikusushi.singletons.RetrofitSingleton;

public class RegisterDialogFragment extends DialogFragment implements OnApiRequestListener {

    private Dialog mDialog;

    @BindView(R.id.input_layout_fname) TextInputLayout inputLayoutFname;
    @BindView(R.id.input_layout_lname) TextInputLayout inputLayoutLname;
    @BindView(R.id.input_layout_email) TextInputLayout inputLayoutEmail;
    @BindView(R.id.input_layout_password) TextInputLayout inputLayoutPassword;
    @BindView(R.id.input_layout_conf_password) TextInputLayout inputLayoutConfirmPass;
    @BindView(R.id.btn_register_online_order) Button btnRegister;
    @BindView(R.id.btn_cancel_online_order) Button btnCancel;

    @BindString(R.string.warn_field_required) String warnRequired;
    @BindString(R.string.warn_confirm_password) String warnPassword;
    @BindString(R.string.warn_required_pass) String warnRequiredPass;
    @BindString(R.string.update_process) String updateProcess;

    private MainActivity mainActivity;
    private int color;

    private ApiServiceHelper apiServiceHelper;
    /**
     * Read from the stored user in onCreateDialog and sent with every profile request. It stays
     * null if anything in the prefill block threw before it was assigned.
     */
    private String mobile;
    /**
     * Set only in the login_custom branch, from the "session" preference read right after
     * MainActivity.loginSession.
     */
    private String session;

    public RetrofitSingleton retrofitSingleton;
    private MerchantInfoService merchantInfoService;
    private UserInfoService userInfoService;

    public RegisterDialogFragment() {
    }

    public static RegisterDialogFragment newInstance() {
        RegisterDialogFragment dialog = new RegisterDialogFragment();
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // DialogFragment calls onCreateDialog before onCreateView, so getDialog() here returns the
        // Dialog built there. Returning the default view (null) leaves the content set on that
        // Dialog in place.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        getDialog().getWindow().setGravity(Gravity.CENTER);

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        merchantInfoService = new MerchantInfoService();
        userInfoService = new UserInfoService();
        retrofitSingleton = RetrofitSingleton.getInstance();

        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_online_order_register, null);
        // Fills every @BindView and @BindString field from the inflated layout. It must run before
        // any input layout is touched below.
        ButterKnife.bind(this, view);

        apiServiceHelper = new ApiServiceHelper(this);
        // The cast requires the host to be MainActivity; any other host makes onCreateDialog throw
        // a ClassCastException.
        mainActivity = (MainActivity) getContext();

        // Any failure while styling or prefilling is only printed. The dialog still opens, with
        // whatever fields were set before the failure and mobile possibly null.
        try {
            color = mainActivity.getColorApp();
            mainActivity.customTextInputLayoutColor(inputLayoutFname, color);
            mainActivity.customTextInputLayoutColor(inputLayoutLname, color);
            mainActivity.customTextInputLayoutColor(inputLayoutEmail, color);
            mainActivity.customTextInputLayoutColor(inputLayoutConfirmPass, color);
            mainActivity.customTextInputLayoutColor(inputLayoutPassword, color);

            mainActivity.customButtonColor(btnRegister, color);
            mainActivity.customButtonColor(btnCancel, color);

            inputLayoutFname.getEditText().setText(userInfoService.getFname());
            inputLayoutLname.getEditText().setText(userInfoService.getLname());
            inputLayoutEmail.getEditText().setText(userInfoService.getEmail());

            mobile = userInfoService.getMobile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dialog is built by hand with no title and a transparent window. Touching outside
        // does nothing and cancelling is disabled, so it closes only through the cancel button or
        // a successful profile load.
        mDialog = new Dialog(getActivity());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        // Consume the back key so the dialog can only be closed via its buttons
        mDialog.setOnKeyListener((dialog, keyCode, event) -> (keyCode == KeyEvent.KEYCODE_BACK));

        // All three prefilled values must be non-empty for the fields to be locked and focus moved
        // to the password. If any one of them is empty, all three stay editable.
        String fname = inputLayoutFname.getEditText().getText().toString();
        String lname = inputLayoutLname.getEditText().getText().toString();
        String email = inputLayoutEmail.getEditText().getText().toString();

        if (!fname.isEmpty() && !lname.isEmpty() && !email.isEmpty()) {
            inputLayoutFname.getEditText().setEnabled(false);
            inputLayoutLname.getEditText().setEnabled(false);
            inputLayoutEmail.getEditText().setEnabled(false);

            inputLayoutPassword.getEditText().requestFocus();
        }

        // Applied after setContentView so the window spans the full width and its height follows
        // the content.
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return mDialog;
    }

    /**
     * Register checks the network, then validates in a fixed order: empty password, empty
     * confirmation, then for each value at least 6 characters plus MainActivity.isPasswordValid,
     * then equality. Only the first failure is reported. For example, password "abc12" with
     * confirmation "abc123" fails the length check (5 < 6), shows a toast and focuses the password
     * field, so the mismatch is never reached.
     */
    @OnClick({R.id.btn_register_online_order, R.id.btn_cancel_online_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register_online_order:
                if (mainActivity.isNetworkAvailable()) {
                    String fname = inputLayoutFname.getEditText().getText().toString();
                    String lname = inputLayoutLname.getEditText().getText().toString();
                    String email = inputLayoutEmail.getEditText().getText().toString();
                    String password = inputLayoutPassword.getEditText().getText().toString();
                    String confirmPass = inputLayoutConfirmPass.getEditText().getText().toString();

                    if (password.isEmpty()) {
                        mainActivity.setError(inputLayoutPassword.getEditText(), warnRequired);
                    } else if (confirmPass.isEmpty()) {
                        mainActivity.setError(inputLayoutConfirmPass.getEditText(), warnRequired);
                    } else if (password.length() < 6 || !mainActivity.isPasswordValid(password)) {
                        mainActivity.showToast(warnRequiredPass);
                        inputLayoutPassword.getEditText().requestFocus();
                    } else if (confirmPass.length() < 6 || !mainActivity.isPasswordValid(confirmPass)) {
                        mainActivity.showToast(warnRequiredPass);
                        inputLayoutConfirmPass.getEditText().requestFocus();
                    } else {
                        if (password.equals(confirmPass)) {
                            // Calls changeBaseUrlDistance on the shared RetrofitSingleton before
                            // the request is sent. The session comes from MainActivity at click
                            // time.
                            retrofitSingleton.changeBaseUrlDistance("https://loyalty-api.example/");
                            // This tag string must match the case labels in onApiRequestStart and
                            // onApiRequestSuccess, or the progress dialog and the response
                            // handling are skipped.
                            apiServiceHelper.updatePasswordWithDetails("update_customer_password_with_details", mainActivity.getSessionApp(),
                                    fname, lname, email, password);
                        } else {
                            // On a mismatch, both password fields are cleared, focus returns to
                            // the password field and the activity window is asked to keep the
                            // keyboard visible.
                            mainActivity.showToast(warnPassword);
                            inputLayoutPassword.getEditText().setText("");
                            inputLayoutConfirmPass.getEditText().setText("");
                            inputLayoutPassword.getEditText().requestFocus();
                            mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        }
                    }
                } else {
                    // When offline, nothing is sent; only the activity's no-connection dialog is
                    // shown in the app color.
                    mainActivity.noConnectionDialog("", color);
                }
                break;
            case R.id.btn_cancel_online_order:
                mDialog.dismiss();
                break;
        }
    }

    /**
     * Only the password update tag shows a progress dialog. The profile request that follows a
     * successful update starts without one.
     */
    @Override
    public void onApiRequestStart(String tag) {
        switch (tag) {
            case "update_customer_password_with_details":
                mainActivity.showProgressDialog("", updateProcess);
                break;
        }
    }

    /**
     * Failures for any tag are logged, the progress dialog is closed and the error is shown.
     */
    @Override
    public void onApiRequestFailed(String tag, Throwable t) {
        LogHelper.log("err", "error update pass >> " + t.toString());
        t.printStackTrace();
        mainActivity.dismissProgressDialog();
        // Falls back to toString when the throwable has no message, so the toast never gets a null
        // text.
        mainActivity.showToast(t.getMessage() != null ? t.getMessage() : t.toString());
    }

    @Override
    public void onApiRequestSuccess(String tag, Object response) {
        switch (tag) {
            case "update_customer_password_with_details":
                mainActivity.dismissProgressDialog();
                UniversalModel respPassword = (UniversalModel) response;
                String message = (String) respPassword.getRespmsg();
                if (respPassword.getRespcode().equals(AppConstant.API_SUCCESS)) {
                    apiServiceHelper.getCustomerProfileIntegration("get_profile_with_customer_session", mainActivity.getSessionApp(), mobile, AppConstant.MERCHANT_ID);
                    mainActivity.showToast(message);
                } else {
                    mainActivity.showToast(message);
                }
                break;
            case "get_profile_with_customer_session":
                UniversalModel respProfile = (UniversalModel) response;
                if (respProfile.getRespcode().equals(AppConstant.API_SUCCESS)) {
                    // The profile is passed on with the "RegisterOnline" source. The view switch
                    // and fragment refresh happen before the dialog closes.
                    mainActivity.getCustomerProfile(respProfile, "RegisterOnline");
                    mainActivity.changeOLOView();
                    changeFragmentView();
                    mDialog.dismiss();
                } else if (respProfile.getRespcode().equals(AppConstant.API_ERROR)) {
                    message = (String) respProfile.getRespmsg();
                    mainActivity.dismissProgressDialog();
                    mainActivity.showToast(message);
                }
                break;
            // Handles a login response delivered to this listener. After
            // MainActivity.loginSession, the session is read back from preferences and used for
            // the profile request instead of getSessionApp.
            case "login_custom":
                UniversalModel respLogin = (UniversalModel) response;
                if (respLogin.getRespcode().equals(AppConstant.API_SUCCESS)) {
                    mainActivity.loginSession(respLogin, "RegisterOnline");
                    session = PrefsHelper.getString(getContext(), "session");
                    apiServiceHelper.getCustomerProfileIntegration("get_profile_with_customer_session", session, mobile, AppConstant.MERCHANT_ID);
                } else if (respLogin.getRespcode().equals(AppConstant.API_ERROR)) {
                    message = (String) respLogin.getRespmsg();
                    mainActivity.dismissProgressDialog();
                    mainActivity.showToast(message);
                }
                break;
        }
    }

    /**
     * Looks up whatever fragment sits in the frm_online_order container and refreshes it. If
     * nothing is attached there, only a log line is written. The cast assumes that container holds
     * an OnlineOrderFragment.
     */
    public void changeFragmentView() {
        OnlineOrderFragment onlineOrderFragment = (OnlineOrderFragment) mainActivity.getSupportFragmentManager().findFragmentById(R.id.frm_online_order);
        if (onlineOrderFragment != null) {
            LogHelper.log("order", "not null");
            onlineOrderFragment.onRefresh();
        } else {
            LogHelper.log("order", "null");
        }
    }
}
