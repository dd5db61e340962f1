/*
 * Support screen where the user writes a comment that is emailed to the merchant's support
 * address. onCreate reads the user's email and name and the merchant's support contact from local
 * services, then fills the labels and tints the controls. The button click checks the input and
 * asks the API helper to send the mail. The three OnApiRequestListener callbacks below then show
 * the progress dialog or dismiss it. The email label's text also acts as state: onClick compares
 * it with the not-available string to decide whether to send.
 */
package jallatro.oishikusushi.activities;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.UserInfoService;

public class SupportActivity extends BaseActivity implements OnApiRequestListener {

    @BindString(R.string.processing_data)
    String processing;

    @BindView(R.id.et_support_comment)
    EditText etSupport;
    @BindView(R.id.tv_support_email)
    TextView tvSupportEmail;
    @BindView(R.id.tv_support_number)
    TextView tvSupportNumber;
    @BindView(R.id.tv_support_title)
    TextView tvSupportTitle;
    @BindView(R.id.btn_support_done)
    Button btnSupport;
    @BindString(R.string.warn_field_required)
    String warnField;
    @BindString(R.string.feedback_from_app)
    String feedbackApp;
    @BindString(R.string.warn_invalid_session)
    String warnSession;
    @BindString(R.string.not_available)
    String notAvailable;

    private MerchantInfoService merchantInfoService;
    private UserInfoService userInfoService;
    private ApiServiceHelper apiServiceHelper;
    private int color;
    /**
     * Both are read once in onCreate and sent with every request. fullname joins first and last
     * name with one space, so "Ana" and "Lee" become "Ana Lee".
     */
    private String email, fullname;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLocale();
        setContentView(R.layout.content_support);
        // Binding must come after setContentView, because the lookups search the window's views.
        // The bound strings, such as notAvailable, are used just below.
        ButterKnife.bind(this);
        merchantInfoService = new MerchantInfoService();
        userInfoService = new UserInfoService();

        // The activity passed in implements OnApiRequestListener, whose methods below handle the
        // request's start, failure and success.
        apiServiceHelper = new ApiServiceHelper(this);
        email = userInfoService.getEmail();
        fullname = userInfoService.getFname() + " " + userInfoService.getLname();
        // An empty support email is shown as the not-available text, and that text later stops
        // onClick from sending.
        tvSupportEmail.setText(merchantInfoService.getSupportEmail(AppConstant.MERCHANT_ID).isEmpty() ? notAvailable : merchantInfoService.getSupportEmail(AppConstant.MERCHANT_ID));
        // A stored number equal to "1" is shown as not available. Any other value, including an
        // empty one, is shown as it is.
        tvSupportNumber.setText(merchantInfoService.getSupportNumber(AppConstant.MERCHANT_ID).equals("1") ? notAvailable :  merchantInfoService.getSupportNumber(AppConstant.MERCHANT_ID));

        // A failure here is only printed, so onCreate still finishes. color then keeps its default
        // of 0, which onClick later passes to the no-connection dialog.
        try {
            color = getColorApp();
            customButtonColor(btnSupport, color);
            customTextColor(tvSupportTitle, color);
            customEditColor(etSupport,color);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The window resizes when the keyboard opens, so the layout shrinks instead of being
        // covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @OnClick(R.id.btn_support_done)
    public void onClick(){
        // There are three outcomes. An empty comment marks the field with the required-field
        // warning. With no network, the no-connection dialog opens. Otherwise the mail is sent,
        // but only if a real support email is shown. A comment of only spaces is not empty and is
        // sent.
        String comment = etSupport.getText().toString();
        if (comment.isEmpty()) {
            setError(etSupport, warnField);
        } else if (isNetworkAvailable()) {
            LogHelper.log("ss", "comment >. " + comment);
            LogHelper.log("ss", "comment >. " + fullname);
            LogHelper.log("ss", "comment >. " + feedbackApp);
            if (!tvSupportEmail.getText().toString().equals(notAvailable)){
                // The first argument is the API name that onApiRequestSuccess matches on. The
                // displayed support email is the recipient, and the user's email and full name are
                // sent with it.
                apiServiceHelper.postSupportEmailV2("send_mail_go3support_v2", comment,
                        tvSupportEmail.getText().toString(), email, fullname, feedbackApp, AppConstant.MERCHANT_ID);
            } else {
                showToast("Support email unavailable.");
            }
        } else {
            noConnectionDialog("", color);
        }
    }

    @Override
    public void onApiRequestStart(String apiName) {
        // This dialog stays up until one of the two callbacks below dismisses it.
        showProgressDialog("", processing);
    }

    @Override
    public void onApiRequestFailed(String apiName, Throwable e) {
        // On failure the error is logged and the dialog hidden. The comment stays in the field, so
        // the user can press the button again.
        LogHelper.log("err", "error >> " + apiName + " " + e.toString());
        dismissProgressDialog();
    }

    @Override
    public void onApiRequestSuccess(String apiName, Object result) {
        // Only this API name is handled. A response code of "0000" clears the comment and leaves
        // the screen, and "911" shows the message and stays. Any other code also dismisses the
        // dialog and shows the message.
        if (apiName.equals("send_mail_go3support_v2")) {
            // For this API name the result is cast to UniversalModel; any other type would throw
            // ClassCastException here.
            UniversalModel universalModel = (UniversalModel) result;
            String msg = (String) universalModel.getRespmsg();
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                dismissProgressDialog();
                etSupport.clearFocus();
                etSupport.getText().clear();
                showToast(msg);
                onBackPressed();
            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                dismissProgressDialog();
                showToast(msg);
            } else {
                dismissProgressDialog();
                showToast(msg);
            }
        }
    }
}
