/*
 * Drives a settings screen: it inflates and binds the layout, fills four preference switches from
 * the stored user record, and sends row taps to other screens or to the language dialog. Each
 * switch tap sends an update through ApiServiceHelper with an action key and "1" or "0", and every
 * reply comes back to the OnApiRequestListener callbacks keyed by that same action string. A
 * successful update is followed by a profile fetch. The profile reply resyncs only the switch
 * named in AppConstant.SETTINGS_MODE, which onApiRequestStart set. An expired-session error starts
 * a custom-integration login, and once that succeeds a touch id update is sent again.
 */
package jallatro.oishikusushi.fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.dialogs.LanguageDialog;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.helper.PrefsHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.UserInfo;
import jallatro.oishikusushi.models.realm.UserInfoService;

/**
 * Typed on MainActivity so that getBaseActivity() supplies the navigation, dialog, session and
 * theming helpers used throughout; onCreateView registers the fragment as its own API listener.
 */
public class SettingsFragment extends BaseFragment<MainActivity> implements OnApiRequestListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind, so onClick and
     * the API callbacks rely on the view being bound.
     */
    @BindView(R.id.switch_text)
    Switch aSwitchText;
    /**
     * One handler for every bound row and switch, dispatched on view id; each ButterKnife listener
     * forwards here. All four navigating rows place their fragment in container R.id.frm_me.
     */
    @OnClick({R.id.ll_edit_profile, R.id.rl_about, R.id.rl_legal, R.id.rl_support, R.id.ll_online_order,
    R.id.rl_language, R.id.switch_text, R.id.switch_notification, R.id.switch_email, R.id.switch_fingerprint})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_edit_profile:
                getBaseActivity().navigateToFragment(new UserProfileFragment(), "USER PROFILE", R.id.frm_me, "USER PROFILE");
                break;
            case R.id.rl_about:
                getBaseActivity().navigateToFragment(new AboutFragment(), "ABOUT", R.id.frm_me, "ABOUT");
                break;
            case R.id.rl_legal:
                getBaseActivity().navigateToFragment(new LegalFragment(), "LEGAL", R.id.frm_me, "LEGAL");
                break;
            case R.id.rl_support:
                getBaseActivity().navigateToFragment(new SupportFragment(), "SUPPORT", R.id.frm_me, "SUPPORT");
                break;
            case R.id.rl_language:
                // The language choice happens in a dialog shown on the activity's support fragment
                // manager rather than through fragment navigation.
                FragmentManager manager = getBaseActivity().getSupportFragmentManager();
                LanguageDialog dialog = new LanguageDialog();
                dialog.show(manager, "languageDialog");
                break;
            case R.id.ll_online_order:
                getBaseActivity().navigateToFragment(new OnlineOrderingLoginFragment(), "OLO Login", R.id.frm_me, "USER PROFILE");
                break;
            case R.id.switch_text:
                // A Switch flips its checked state before its click listener runs, so isChecked()
                // already holds the value the user just chose. It is sent as "1" for on and "0"
                // for off under text_message_enabled, and the callbacks use that same string to
                // route the reply.
                if (aSwitchText.isChecked()){
                    LogHelper.log("keys", "isCheck >>. "+0);
                    apiServiceHelper.updateTextMessage("text_message_enabled", getBaseActivity().getSessionApp(), AppConstant.MERCHANT_ID, userInfoService.getId(), "1");
                }else {
                    LogHelper.log("keys", "isCheck >>. "+1);
                    apiServiceHelper.updateTextMessage("text_message_enabled", getBaseActivity().getSessionApp(), AppConstant.MERCHANT_ID, userInfoService.getId(), "0");
                }
                break;
            case R.id.switch_notification:
                // Same pattern as the text switch, under notification_enabled.
                if (aSwitchNotif.isChecked()){
                    LogHelper.log("keys", "isCheck >>. "+0);
                    apiServiceHelper.updateNotification("notification_enabled", getBaseActivity().getSessionApp(), AppConstant.MERCHANT_ID, userInfoService.getId(), "1");
                }else {
                    LogHelper.log("keys", "isCheck >>. "+1);
                    apiServiceHelper.updateNotification("notification_enabled", getBaseActivity().getSessionApp(), AppConstant.MERCHANT_ID, userInfoService.getId(), "0");
                }
                break;
            case R.id.switch_email:
                // Same pattern again, under email_notification_enabled.
                if (aSwitchEmail.isChecked()){
                    LogHelper.log("keys", "isCheck >>. "+0);
                    apiServiceHelper.updateEmail("email_notification_enabled", getBaseActivity().getSessionApp(), AppConstant.MERCHANT_ID, userInfoService.getId(), "1");
                }else {
                    LogHelper.log("keys", "isCheck >>. "+1);
                    apiServiceHelper.updateEmail("email_notification_enabled", getBaseActivity().getSessionApp(), AppConstant.MERCHANT_ID, userInfoService.getId(), "0");
                }
                break;
            case R.id.switch_fingerprint:
                LogHelper.log("arr", "userInfoService.getId() >>> "+userInfoService.getId());
                // A fixed mobile number identifies the guest account. For that account the switch
                // is forced back off and no request is sent.
                if(userInfoService.getMobile().equals("15555550100")){
                    getBaseActivity().showToast("You are using Guest Account, you are not allowed to use touch id.");
                    aSwitchFingerPrint.setChecked(false);
                }else{
                    // The new checked state is sent as touchid_enabled; the local touch id record
                    // is written only in onApiRequestSuccess, after the server accepts the change.
                    if (aSwitchFingerPrint.isChecked()){
                        LogHelper.log("keys", "isCheck >>. "+1);
                        LogHelper.log("keys", "iuserInfoService.getId() >>. "+userInfoService.getId());
                        apiServiceHelper.updateTouchId("touchid_enabled", getBaseActivity().getSessionApp(), AppConstant.MERCHANT_ID, userInfoService.getId(), "1");
                    }else {
                        LogHelper.log("keys", "isCheck >>. "+0);
                        apiServiceHelper.updateTouchId("touchid_enabled", getBaseActivity().getSessionApp(), AppConstant.MERCHANT_ID, userInfoService.getId(), "0");
                    }
                }
                break;
        }
    }

    /**
     * Builds the confirmation toast after a profile resync. For example, showToast("Email
     * Notification", true) shows "You have set Email Notification on", while an off state uses the
     * word false instead.
     */
    private void showToast(String apiAction, boolean isOn){
        String value = "false";
        if (isOn){
            value = "on";
        }
        getBaseActivity().showToast("You have set "+apiAction+" "+value);
    }

    @BindView(R.id.switch_notification)
    Switch aSwitchNotif;

    @BindView(R.id.switch_email)
    Switch aSwitchEmail;

    @BindView(R.id.switch_fingerprint)
    Switch aSwitchFingerPrint;

    @BindView(R.id.toolbar_layout)
    View toolBarLayout;


    @BindString(R.string.version)
    String version;

    @BindString(R.string.setting)
    String settings;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindString(R.string.processing_data)
    String processing;



    /**
     * Factory that returns a new instance with no arguments bundle set.
     */
    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        return fragment;
    }


    /**
     * Created in onCreateView; every read of the user's id, mobile and preference flags goes
     * through it.
     */
    private UserInfoService userInfoService;
    /**
     * Holds the record looked up after a successful touch id update and is read only there.
     */
    private UserInfo userInfo;
    /**
     * Theme color from the activity, reused for the switch tints and the action bar. It stays 0 if
     * the try block throws before reading it.
     */
    private int color;
    /**
     * Created in onCreateView with this fragment as listener, so every reply arrives in the
     * onApiRequest callbacks below.
     */
    private ApiServiceHelper apiServiceHelper;
    /**
     * Read from the package manager in onCreateView; stays null if the lookup throws.
     */
    private String versionName;

    public SettingsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @BindView(R.id.rl_online_order)
    RelativeLayout rlOnlineOrder;

    @BindView(R.id.rl_finger_print)
    RelativeLayout rlFingerPrint;

    @BindView(R.id.tv_set_language)
    TextView tvSetLanguage;


    /**
     * Both helpers are created before any view work so that click and API callbacks can use them
     * as soon as the views are bound.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        userInfoService = new UserInfoService();
        apiServiceHelper = new ApiServiceHelper(this);

        getBaseActivity().loadLocale();
        View v = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding must come before every view access below. It also fills the bound string fields
        // used for the title, the version label and the progress text.
        ButterKnife.bind(this, v);



        if (getBaseActivity().getAppType().equals("Restaurant")){
            rlOnlineOrder.setVisibility(View.VISIBLE);
        }else {
            rlOnlineOrder.setVisibility(View.GONE);
        }


        // All stored-preference reads and the action bar setup share one try block. Any exception
        // stops the remaining switch and toolbar setup, is printed, and onCreateView carries on
        // with the version label.
        try {

            LogHelper.log("keys", "switch touch Id >>> "+userInfoService.getTouchId(userInfoService.getId()));

            color = getBaseActivity().getColorApp();
            getBaseActivity().switchColor(aSwitchEmail, color);
            getBaseActivity().switchColor(aSwitchNotif, color);
            getBaseActivity().switchColor(aSwitchText, color);



            //Switches Data
            LogHelper.log("keys", "switch email notif >>> "+userInfoService.getEmailNotif());
            // Stored flags are strings, and only "0" means off; any other value, such as "1",
            // checks the switch.
            if (userInfoService.getEmailNotif().equals("0")){
                aSwitchEmail.setChecked(false);
            }else {
                aSwitchEmail.setChecked(true);
            }

            if (userInfoService.getNotifications().equals("0")){
                aSwitchNotif.setChecked(false);
            }else {
                aSwitchNotif.setChecked(true);
            }

            if (userInfoService.getTextMessage().equals("0")){
                aSwitchText.setChecked(false);
            }else {
                aSwitchText.setChecked(true);
            }


            // initCustomActionBar hands the toolbar's left, center and right views to this
            // listener's callbacks, and the title comes from the bound settings string.
            getBaseActivity().initCustomActionBar(toolBarLayout, settings, true, false, new BaseActivity.OnActionBarListener() {
                @Override
                public void leftViewDone(boolean isBack, ImageView imageView) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On back, the fragment navigates to MeFragment in the same container
                            // and then immediately pops every back-stack entry, inclusive of the
                            // first.
                            if (isBack) {
                                getBaseActivity().navigateToFragment(new MeFragment(), "BackProfile", R.id.frm_me, null);
                                getBaseActivity().getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            }
                        }
                    });
                }

                @Override
                public void centerViewDone(TextView textView) {
                    textView.setText(settings);
                    textView.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                }

                // Nothing is placed on the right side of this toolbar.
                @Override
                public void rightViewDone(View rightView, TextView textView) {

                }
            }, color);
        }catch (Exception e){
            e.printStackTrace();
        }


        try {
            // Version name comes from the installed package info (flags 0); the label is the bound
            // version string, a space, then that name.
            versionName = getBaseActivity().getApplicationContext().getPackageManager()
                    .getPackageInfo(getBaseActivity().getApplicationContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        tvVersion.setText(version+" "+versionName);


        // FingerprintManager needs API 23. On older devices the fingerprint row keeps its layout
        // visibility, and its switch is neither tinted nor set from storage.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            FingerprintManager fingerPrintManager = (FingerprintManager) getBaseActivity().getSystemService(Context.FINGERPRINT_SERVICE);

            if (fingerPrintManager != null) {
                // Without sensor hardware the row is hidden. With hardware it is shown whether or
                // not fingerprints are enrolled, and both branches apply the same tint and the
                // stored touch id state.
                if (!fingerPrintManager.isHardwareDetected()) {
                    rlFingerPrint.setVisibility(View.GONE);
                } else {
                    if (!fingerPrintManager.hasEnrolledFingerprints()) {

                        rlFingerPrint.setVisibility(View.VISIBLE);
                        getBaseActivity().switchColor(aSwitchFingerPrint, color);


                        if (userInfoService.getTouchId(userInfoService.getId()).equals("0")){
                            aSwitchFingerPrint.setChecked(false);
                        }else{
                            aSwitchFingerPrint.setChecked(true);
                        }


                    } else {
                        rlFingerPrint.setVisibility(View.VISIBLE);
                        getBaseActivity().switchColor(aSwitchFingerPrint, color);


                        if (userInfoService.getTouchId(userInfoService.getId()).equals("0")){
                            aSwitchFingerPrint.setChecked(false);
                        }else{
                            aSwitchFingerPrint.setChecked(true);
                        }
                    }
                }

            }
        }

        // Shows the current language name, taken from the activity, next to the language row.
        tvSetLanguage.setText(getBaseActivity().getLangName(getBaseActivity()));

        return v;
    }


    @Override
    public void onApiRequestStart(String apiAction) {
        // Records which switch update is starting in a static shared field. The profile branch
        // reads it to resync that switch, and the login success branch to decide whether to
        // resend the touch id update.
        if (!apiAction.equals("get_profile_with_customer_for_mobile") && !apiAction.equals("login_custom_integration")) {
            AppConstant.SETTINGS_MODE = apiAction;
        }
        // The progress dialog opens for every request, including the profile fetch and the
        // re-login; the failure and reply branches below close it.
        getBaseActivity().showProgressDialog("", processing);
    }

    /**
     * Failures only log and close the dialog. The switch is left in the state the user tapped it
     * to.
     */
    @Override
    public void onApiRequestFailed(String apiAction, Throwable th) {
        th.printStackTrace();
        LogHelper.log("err", "error on update >>> "+apiAction+" >>>> "+th.toString());

        getBaseActivity().dismissProgressDialog();
    }


    /**
     * Replies are routed by the action string sent with the request: the four switch updates, the
     * profile fetch and the re-login.
     */
    @Override
    public void onApiRequestSuccess(String apiAction, Object responseObject) {
        if (apiAction.equals("touchid_enabled") || apiAction.equals("email_notification_enabled") ||
                apiAction.equals("text_message_enabled") || apiAction.equals("notification_enabled")){
            // The reply is cast to UniversalModel. respcode is checked against API_SUCCESS and
            // then API_ERROR, and any other code just shows respmsg.
            UniversalModel universalModel = (UniversalModel) responseObject;

            LogHelper.log("err", "result >>>> "+apiAction+" apiAction >> "+universalModel.getRespmsg()+" code >>"+universalModel.getRespcode());

            String msg = (String) universalModel.getRespmsg();

            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)){
                getBaseActivity().dismissProgressDialog();

                // For touch id, the local record is written from the switch's current state rather
                // than from the response, and only if a record exists for the current id. The
                // other three flags are left to the profile refresh.
                if (apiAction.equals("touchid_enabled")){
                    userInfo = userInfoService.isUserInfoExisting(userInfoService.getId());

                    if (userInfo != null){
                        if (aSwitchFingerPrint.isChecked()){
                            userInfoService.updateUserInfoTouchId(userInfo.getId(), "1");;
                        }else {
                            userInfoService.updateUserInfoTouchId(userInfo.getId(), "0");;
                        }
                    }
                }

                //get profile
                apiServiceHelper.getCustomerProfileV2("get_profile_with_customer_for_mobile", getBaseActivity().getSessionApp(), userInfoService.getMobile(), AppConstant.MERCHANT_ID);


            }else if(universalModel.getRespcode().equals(AppConstant.API_ERROR)){

                getBaseActivity().dismissProgressDialog();

                // An expired session is recognised by exact message text and triggers a re-login
                // with the stored mobile; the error toast is shown either way.
                if (msg.equals("Invalid or expired session")){
                    apiServiceHelper.getLoginCustomIntegration("login_custom_integration", userInfoService.getMobile(), AppConstant.MERCHANT_ID);
                }


                LogHelper.log("err", "result 911 update touch id >>>> "+msg+"apiAction >> "+apiAction);
                getBaseActivity().showToast(msg+" "+apiAction);
            }else {
                getBaseActivity().dismissProgressDialog();
                getBaseActivity().showToast(msg);
            }

        }else if(apiAction.equals("get_profile_with_customer_for_mobile")){
            UniversalModel universalModel = (UniversalModel) responseObject;

            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)){
                // userInfoJson receives the response before the switch resync below, which then
                // reads flags back through userInfoService. The second call only logs the size of
                // its result.
                getBaseActivity().userInfoJson(universalModel);

                getBaseActivity().dismissProgressDialog();

                int size = getBaseActivity().userInfoJson(universalModel).size();
                LogHelper.log("kens", "sixe >>> "+size);

                // SETTINGS_MODE names the last switch update that started, so only that switch and
                // its toast are refreshed. For example, after an email tap it holds
                // email_notification_enabled, and a stored "0" unchecks aSwitchEmail and shows the
                // off toast. A mode matching no case refreshes nothing.
                switch (AppConstant.SETTINGS_MODE){
                    case "touchid_enabled":
                        if (userInfoService.getTouchId(userInfoService.getId()).equals("0")){
                            showToast("Fingerprint/Touch Id", false);
                            aSwitchFingerPrint.setChecked(false);
                        }else{
                            showToast("Fingerprint/Touch Id", true);
                            aSwitchFingerPrint.setChecked(true);
                        }
                        break;
                    case "email_notification_enabled":
                        if (userInfoService.getEmailNotif().equals("0")){
                            showToast("Email Notification", false);
                            aSwitchEmail.setChecked(false);
                        }else {
                            showToast("Email Notification", true);
                            aSwitchEmail.setChecked(true);
                        }
                        break;
                    case "text_message_enabled":
                        if (userInfoService.getTextMessage().equals("0")){
                            showToast("Text Message", false);
                            aSwitchText.setChecked(false);
                        }else {
                            showToast("Text Message", true);
                            aSwitchText.setChecked(true);
                        }
                        break;
                    case "notification_enabled":
                        if (userInfoService.getNotifications().equals("0")){
                            showToast("Notification", false);
                            aSwitchNotif.setChecked(false);
                        }else {
                            showToast("Notification", true);
                            aSwitchNotif.setChecked(true);
                        }
                        break;
                }
            }else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                getBaseActivity().dismissProgressDialog();
                String msg = (String) universalModel.getRespmsg();
                getBaseActivity().showToast(msg);
            }
        }else if(apiAction.equals("login_custom_integration")){
            UniversalModel universalModel = (UniversalModel) responseObject;

            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)){

                // On re-login success, loginSession stores the session and the merchant id is
                // saved to preferences before any retry, so the retry uses the new session from
                // getSessionApp().
                getBaseActivity().loginSession(universalModel, "ContinueAsActivity");
                PrefsHelper.setString(getBaseActivity(), "merchant_id", AppConstant.MERCHANT_ID);
                getBaseActivity().dismissProgressDialog();

                // Only a touch id update is resent after re-login, taken from the switch's current
                // checked state. This call starts the same success path again, ending in a profile
                // refresh.
                if (AppConstant.SETTINGS_MODE.equals("touchid_enabled")){
                    if (aSwitchFingerPrint.isChecked()){
                        LogHelper.log("keys", "isCheck >>. "+0);
                        apiServiceHelper.updateTouchId("touchid_enabled", getBaseActivity().getSessionApp(), AppConstant.MERCHANT_ID, userInfoService.getId(), "1");
                    }else {
                        LogHelper.log("keys", "isCheck >>. "+1);
                        apiServiceHelper.updateTouchId("touchid_enabled", getBaseActivity().getSessionApp(), AppConstant.MERCHANT_ID, userInfoService.getId(), "0");
                    }
                }

            }else if(universalModel.getRespcode().equals(AppConstant.API_ERROR)){
                getBaseActivity().dismissProgressDialog();
                String msg = (String) universalModel.getRespmsg();
                getBaseActivity().showToast(msg);
                LogHelper.log("result", "result 911 >> "+msg+">> "+responseObject) ;
            }
        }
    }
}
