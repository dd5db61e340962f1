/*
 * Lets the user send a support comment by mail through ApiServiceHelper, showing the merchant's
 * support email and number and tinting the form with the app colour. onClick checks the comment
 * and the connection before posting with the tag "send_mail_go3support". Replies come back through
 * the OnApiRequestListener callbacks: onApiRequestStart shows a progress dialog, and the outcomes
 * handled below dismiss it. If an error reply says the session is invalid, the fragment logs in
 * again with the tag "login_custom_integration" and, once that succeeds, posts the comment again.
 * The sender's email and full name are read from UserInfoService when the view is created.
 */
package jallatro.oishikusushi.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.UserInfoService;

public class SupportFragment extends BaseFragment<MainActivity> implements OnApiRequestListener {

    @BindView(R.id.et_support_comment)
    EditText etSupport;

    @BindView(R.id.tv_support_email)
    TextView tvSupportEmail;

    @BindView(R.id.btn_support_done)
    Button btnSupport;

    @BindView(R.id.tv_support_title)
    TextView tvSupportTitle;

    @BindView(R.id.tv_support_number)
    TextView tvSupportNumber;

    private MerchantInfoService merchantInfoService;
    private UserInfoService userInfoService;
    private ApiServiceHelper apiServiceHelper;

    @BindString(R.string.processing_data)
    String processing;
    @BindString(R.string.warn_field_required)
    String warnField;
    @BindString(R.string.support_email_add)
    String emailSupport;
    @BindString(R.string.feedback_from_app)
    String feedbackApp;
    @BindString(R.string.warn_invalid_session)
    String warnSession;
    @BindString(R.string.not_available)
    String notAvailable;

    private String email;
    private String fullname;
    /**
     * App colour from getColorApp, also passed to noConnectionDialog; it stays 0 if reading it
     * threw.
     */
    private int color;

    public static SupportFragment newInstance() {

        return new SupportFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        merchantInfoService = new MerchantInfoService();
        userInfoService = new UserInfoService();
        getBaseActivity().loadLocale();

        View view = inflater.inflate(R.layout.content_support, container, false);
        ButterKnife.bind(this, view);

        apiServiceHelper = new ApiServiceHelper(this);
        email = userInfoService.getEmail();
        // Built as first name, a space, then last name. A null part appears as the text "null"
        // because of Java string concatenation.
        fullname = userInfoService.getFname() + " " + userInfoService.getLname();

        // An empty stored support email is shown as notAvailable. onClick later compares the shown
        // text with notAvailable to decide whether to send.
        tvSupportEmail.setText(
                merchantInfoService.getSupportEmail(AppConstant.MERCHANT_ID).isEmpty() ?
                        notAvailable : merchantInfoService.getSupportEmail(AppConstant.MERCHANT_ID));

        // A stored support number of exactly "1" is shown as notAvailable. Any other value,
        // including an empty one, is shown as it is.
        tvSupportNumber.setText(
                merchantInfoService.getSupportNumber(AppConstant.MERCHANT_ID).equals("1") ?
                        notAvailable : merchantInfoService.getSupportNumber(AppConstant.MERCHANT_ID));

        try {
            color = getBaseActivity().getColorApp();
            getBaseActivity().customButtonColor(btnSupport, color);
            getBaseActivity().customTextColor(tvSupportTitle, color);
            getBaseActivity().customEditColor(etSupport, color);

            // ADJUST_PAN pans the window instead of resizing it when the keyboard opens. Because
            // it sits inside the try, it is skipped if any styling call above throws.
            getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @OnClick(R.id.btn_support_done)
    public void onClick() {

        String getSupportComment = etSupport.getText().toString();

        // Only a completely empty comment is rejected; text made of whitespace alone passes on to
        // be sent.
        if (getSupportComment.isEmpty()) {
            getBaseActivity().setError(etSupport, warnField);
        } else {
            if (getBaseActivity().isNetworkAvailable()) {

                LogHelper.log("ss", "comment >. " + getSupportComment);
                LogHelper.log("ss", "comment >. " + emailSupport);
                LogHelper.log("ss", "comment >. " + fullname);
                LogHelper.log("ss", "comment >. " + feedbackApp);

                // The recipient is the shown text of tvSupportEmail, so a screen that shows
                // notAvailable never posts.
                if (!tvSupportEmail.getText().toString().equals(notAvailable)) {
                    apiServiceHelper.postSupportEmail("send_mail_go3support", getBaseActivity().getSessionApp(),
                            getSupportComment, tvSupportEmail.getText().toString(), email, fullname,
                            feedbackApp, AppConstant.MERCHANT_ID);
                } else {
                    getBaseActivity().showToast("Support email unavailable.");
                }

            } else {
                // Without a network nothing is sent and the comment stays in the field for another
                // try.
                getBaseActivity().noConnectionDialog("", color);
            }
        }
    }

    @Override
    public void onApiRequestStart(String tag) {
        // Runs for every request this helper starts, including the re-login. That is why each
        // handled reply below dismisses the dialog.
        getBaseActivity().showProgressDialog("", processing);
    }

    @Override
    public void onApiRequestFailed(String tag, Throwable throwable) {
        // A failure of either request only logs and closes the progress dialog; the comment stays
        // in the field.
        LogHelper.log("err", "error >> " + tag + " " + throwable.toString());
        getBaseActivity().dismissProgressDialog();
    }

    @Override
    public void onApiRequestSuccess(String tag, Object object) {
        // Tags must match those passed to apiServiceHelper. Replies with other tags, and re-login
        // replies with other respcodes, take no action here.
        if (tag.equals("send_mail_go3support")) {
            UniversalModel universalModel = (UniversalModel) object;
            String remsg = (String) universalModel.getRespmsg();

            // Success clears the field, shows the server's message and then goes back, leaving
            // this screen.
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {

                getBaseActivity().dismissProgressDialog();
                etSupport.clearFocus();
                etSupport.getText().clear();
                getBaseActivity().showToast(remsg);
                getBaseActivity().onBackPressed();
            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                getBaseActivity().dismissProgressDialog();

                // An expired session triggers a re-login, after which the mail is sent again
                if (remsg.equals(warnSession)) {
                    apiServiceHelper.getLoginCustomIntegration("login_custom_integration",
                            userInfoService.getMobile(), AppConstant.MERCHANT_ID);
                }
                // The server message is shown in every error case, including the one that has just
                // started a re-login.
                getBaseActivity().showToast(remsg);
            } else {
                getBaseActivity().dismissProgressDialog();
                getBaseActivity().showToast(remsg);
            }
        } else if (tag.equals("login_custom_integration")) {
            UniversalModel universalModel = (UniversalModel) object;

            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {

                // The resend below is issued only after loginSession has handled the login reply,
                // and it reads the session through getSessionApp.
                getBaseActivity().loginSession(universalModel, "Support");

                if (getBaseActivity().isNetworkAvailable()) {

                    // This resends whatever the field holds now, to the address shown in
                    // tvSupportEmail.
                    String getSupportComment = etSupport.getText().toString();
                    apiServiceHelper.postSupportEmail("send_mail_go3support", getBaseActivity().getSessionApp(),
                            getSupportComment, tvSupportEmail.getText().toString(), email, fullname, feedbackApp, AppConstant.MERCHANT_ID);


                } else {
                    getBaseActivity().dismissProgressDialog();
                    getBaseActivity().noConnectionDialog("", color);
                }

            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                getBaseActivity().dismissProgressDialog();

                getBaseActivity().showToast((String) universalModel.getRespmsg());
            }
        }
    }
}
