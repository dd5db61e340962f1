/*
 * Renders a customer's profile screen from locally stored user data and lets the customer refresh
 * it, open related screens, view a referral code and sign out. onCreateView binds the views, fills
 * them through loadInfo and wires pull-to-refresh to a customer profile request. Both network
 * calls run through an ApiServiceHelper whose results come back to the callbacks in this class,
 * keyed by the request tag string. The profile tag re-renders the screen, while the merchant tag
 * ends sign-out by clearing the task and opening the number login screen. Sign-out either goes
 * straight to that request or first asks for confirmation and wipes stored data.
 */
package jallatro.oishikusushi.fragments;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.iid.FirebaseInstanceId;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.LoginNumberActivity;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.customviews.RoundedImageView;
import jallatro.oishikusushi.dialogs.MyReferralCodeDialog;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.helper.PrefsHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.interfaces.OnConfirmDialogListener;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.realm.BenefitsService;
import jallatro.oishikusushi.models.realm.BranchesService;
import jallatro.oishikusushi.models.realm.GalleryService;
import jallatro.oishikusushi.models.realm.MerchantBalanceService;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.MyTransactionService;
import jallatro.oishikusushi.models.realm.PromotionService;
import jallatro.oishikusushi.models.realm.PunchCardHolesService;
import jallatro.oishikusushi.models.realm.PunchCardService;
import jallatro.oishikusushi.models.realm.ReviewsService;
import jallatro.oishikusushi.models.realm.RewardsService;
import jallatro.oishikusushi.models.realm.UserInfoService;
import jallatro.oishikusushi.singletons.PicassoSingleton;
import jallatro.oishikusushi.singletons.RetrofitSingleton;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.io.FileUtils;

public class MeFragment extends BaseFragment<MainActivity> implements OnApiRequestListener{
    private ApiServiceHelper apiServiceHelper;
    private RetrofitSingleton retrofitSingleton;
    private PicassoSingleton picassoSingleton;
    private UserInfoService userInfoService;
    private MerchantInfoService merchantInfoService;
    /**
     * Parses the stored creation timestamp in loadInfo; the text must match "yyyy-MM-dd HH:mm:ss"
     * exactly or the member-since label is left unset.
     */
    private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Snapshot of the FCM token taken in onCreateView; it is read again only for a log line after
     * sign-out.
     */
    private String fcm;
    private static int color;

    @BindView(R.id.riv_me_user)
    RoundedImageView rivUserMe;

    @BindView(R.id.tv_me_name)
    TextView tvMeName;

    @BindView(R.id.tv_my_referral_code)
    TextView tvMyReferralCode;

    @BindView(R.id.swipe_me)
    SwipeRefreshLayout swipeMe;

    @BindView(R.id.tv_me_member_since)
    TextView tvMemberSince;

    @BindView(R.id.tv_me_email)
    TextView tvMeEmail;

    @BindView(R.id.btn_transaction)
    Button btnTransaction;

    @BindView(R.id.btn_setting)
    Button btnSetting;

    @BindView(R.id.btn_my_wallet)
    Button btnMyWallet;

    @BindView(R.id.btn_sign_out)
    Button btnSignOut;

    @BindString(R.string.member_since)
    String memberSince;

    @BindView(R.id.progressBarMe)
    ProgressBar progressBar;



    /**
     * URL of the last requested profile picture, rebuilt on every loadInfo call.
     */
    private String fileNameServer;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The services and singletons are created before loadInfo runs, because loadInfo and the
     * visibility checks below read the user record through userInfoService.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        userInfoService = new UserInfoService();
        merchantInfoService = new MerchantInfoService();
        picassoSingleton = PicassoSingleton.getInstance();
        retrofitSingleton = RetrofitSingleton.getInstance();

        getBaseActivity().loadLocale();

        View view = inflater.inflate(R.layout.fragment_me, null, false);
        // Binding must come before loadInfo and the refresh listener, since both use the bound
        // view fields.
        ButterKnife.bind(this, view);
        apiServiceHelper = new ApiServiceHelper(this);
        retrofitSingleton = RetrofitSingleton.getInstance();
        fcm = PrefsHelper.getString(getContext(), AppConstant.FCM_TOKEN);

        loadInfo();

        // Each pull-to-refresh starts getUserProfile; the spinner is stopped by that method or by
        // the API callbacks.
        swipeMe.setOnRefreshListener(this::getUserProfile);

        // When the app name equals the fixed name, the wallet button and referral link are both
        // hidden. Otherwise the wallet is shown and the referral link is hidden only for the one
        // fixed mobile number.
        if(getBaseActivity().getAppName().equals("Sample Salon App")){
            btnMyWallet.setVisibility(View.GONE);
            tvMyReferralCode.setVisibility(View.GONE);
        }else{
            btnMyWallet.setVisibility(View.VISIBLE);
            if(userInfoService.getMobile().equals("15555550100")){
                tvMyReferralCode.setVisibility(View.GONE);
            }else{
                tvMyReferralCode.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

    /**
     * For any mobile other than the fixed number, this points Retrofit at the fixed base URL and
     * requests the customer profile; the answer arrives in onApiRequestSuccess under the same tag.
     * For the fixed number no request is sent, so the spinner has to be stopped here.
     */
    private void getUserProfile(){
        if(!userInfoService.getMobile().equals("15555550100")){
            retrofitSingleton.changeBaseUrlDistance("https://perks-api.example/");
            apiServiceHelper.getCustomerProfileV2("get_profile_with_customer_for_mobile",
                    getBaseActivity().getSessionApp(), userInfoService.getMobile(), AppConstant.MERCHANT_ID);
        }else{
            swipeMe.setRefreshing(false);
        }
    }

    /**
     * Fills every view from the stored user record, and is called both at creation and after a
     * successful profile refresh.
     */
    private void loadInfo(){
        // Theming sits in its own try so that a failure only logs and the name, number and picture
        // below are still filled.
        try{
            getBaseActivity().customRoundedImageBorderColor(rivUserMe, getBaseActivity().getColorApp());

            getBaseActivity().customButtonColor(btnMyWallet, getBaseActivity().getColorApp());
            btnMyWallet.setText(getBaseActivity().getBaseContext().getResources().getString(R.string.my_wallet));

            getBaseActivity().customButtonColor(btnTransaction, getBaseActivity().getColorApp());
            btnTransaction.setText(getBaseActivity().getBaseContext().getResources().getString(R.string.your_transaction));

            getBaseActivity().customButtonColor(btnSetting, getBaseActivity().getColorApp());
            btnSetting.setText(getBaseActivity().getBaseContext().getResources().getString(R.string.setting));

            getBaseActivity().customButtonColor(btnSignOut, getBaseActivity().getColorApp());
            btnSignOut.setText(getBaseActivity().getBaseContext().getResources().getString(R.string.sign_out));

            getBaseActivity().customProgressDialogColor(progressBar, getBaseActivity().getColorApp());

            getBaseActivity().customTextColor(tvMemberSince, getBaseActivity().getColorApp());
            getBaseActivity().customTextColor(tvMyReferralCode, getBaseActivity().getColorApp());
        }catch(Exception e){
            e.printStackTrace();
            LogHelper.log("err", "error in color me "  + e.getMessage());
        }

        // Starts the asynchronous picture load before the text fields are set.
        setReducedImageSize();

        tvMeName.setText(userInfoService.getFname()+" "+userInfoService.getLname());
        // The first character of the stored mobile is dropped before formatting, so the value must
        // be at least one character long. From Lollipop the US format is applied explicitly, and
        // earlier releases fall back to the single-argument form.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
            tvMeEmail.setText(PhoneNumberUtils.formatNumber(userInfoService.getMobile().substring(1), "US"));
        }else{
            tvMeEmail.setText(PhoneNumberUtils.formatNumber(userInfoService.getMobile().substring(1)));
        }

        try {
            // A ParseException skips the label update and is only printed.
            Date date = df.parse(userInfoService.getCreateDate());
            tvMemberSince.setText(getBaseActivity().getBaseContext().getResources().getString(R.string.member_since)+" "+ getBaseActivity().getSDFDated().format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the five views bound to this method. Wallet, settings and transactions each replace
     * the content of the frm_me container with a new fragment.
     */
    @OnClick({R.id.btn_my_wallet, R.id.btn_setting, R.id.btn_sign_out, R.id.btn_transaction, R.id.tv_my_referral_code})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_my_wallet:
                // TAB_NAME is set before navigating to the wallet; the other buttons leave it
                // unchanged.
                AppConstant.TAB_NAME = "Me";
                getBaseActivity().navigateToFragment(new MyWalletFragment(), "MY WALLET", R.id.frm_me, "MY WALLET");
                break;
            case R.id.btn_setting:
                getBaseActivity().navigateToFragment(new SettingsFragment(), "SETTINGS", R.id.frm_me, "SETTINGS");
                break;
            case R.id.btn_sign_out:
                logout();
                break;
            case R.id.btn_transaction:
                getBaseActivity().navigateToFragment(new TransactionFragment(), "PROFILE", R.id.frm_me, "PROFILE");
                break;
            case R.id.tv_my_referral_code:
                FragmentTransaction fragmentTransaction = getBaseActivity().getSupportFragmentManager().beginTransaction();
                MyReferralCodeDialog myReferralCodeDialog = MyReferralCodeDialog.newInstance();
                // The listener is set before show so that the dialog can hand over its views to be
                // tinted in the app color once they exist.
                myReferralCodeDialog.setOnReferralListener((tvMyReferralCode, tvMyReferralCodeText, btnWeChat, btnFacebook) -> {
                    getBaseActivity().customTextColor(tvMyReferralCode, getBaseActivity().getColorApp());
                    tvMyReferralCodeText.setTextColor(getBaseActivity().getColorApp());
                    // Replaces the text-selection menu for the referral code with the items from
                    // menu_refferal, so the cut and share entries do not appear.
                    tvMyReferralCodeText.setCustomSelectionActionModeCallback(new android.view.ActionMode.Callback() {
                        @Override
                        public boolean onCreateActionMode(android.view.ActionMode actionMode, Menu menu) {
                            menu.clear();
                            if (Build.VERSION.SDK_INT  >= 23) {
                                menu.removeItem(android.R.id.shareText);
                            }
                            menu.removeItem(android.R.id.cut);
                            // Used to add menu items
                            actionMode.getMenuInflater().inflate(R.menu.menu_refferal, menu);
                            // Returning true lets the action mode start with the inflated items.
                            return true;
                        }

                        // Returning false tells the system that the menu was not changed.
                        @Override
                        public boolean onPrepareActionMode(android.view.ActionMode actionMode, Menu menu) {
                            // Used to change menu item
                            return false;
                        }

                        @Override
                        public boolean onActionItemClicked(android.view.ActionMode actionMode, MenuItem menuItem) {
                            // The clipboard is looked up on every item click and may be null,
                            // which the copy branch checks before writing.
                            ClipboardManager clipboard = (ClipboardManager) getBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE);

                            switch (menuItem.getItemId()) {
                                case R.id.action_copy:
                                    // Copies only the selected range, from selection start to
                                    // selection end, as plain text. The toast and closing of the
                                    // mode happen even when no clipboard was found.
                                    android.content.ClipData clip = android.content.ClipData.newPlainText("rewards text view",
                                            tvMyReferralCodeText.getText().subSequence(tvMyReferralCodeText.getSelectionStart(), tvMyReferralCodeText.getSelectionEnd()));

                                    if(clipboard != null) {
                                        // Set the clipboard's primary clip
                                        clipboard.setPrimaryClip(clip);
                                    }
                                    getBaseActivity().showToast("You just copied the referral code.");
                                    // Finish and close the ActionMode
                                    actionMode.finish();
                                    return true;
                                case R.id.action_paste:
                                    if (clipboard != null && clipboard.hasPrimaryClip()) {
                                        clipboard.getPrimaryClip().getItemAt(0);
                                    }
                                    actionMode.finish();
                                    return true;
                                default:
                                    break;
                            }
                            // Unknown item IDs return false, so the system handles them.
                            return false;
                        }

                        @Override
                        public void onDestroyActionMode(android.view.ActionMode actionMode) {

                        }
                    });

                    getBaseActivity().customButtonColor(btnWeChat, getBaseActivity().getColorApp());
                    getBaseActivity().customButtonColor(btnFacebook, getBaseActivity().getColorApp());
                });
                // Shown through a new transaction under the tag MY_REFERRAL_CODE.
                myReferralCodeDialog.show(fragmentTransaction, "MY_REFERRAL_CODE");
                break;
        }
    }

    /**
     * Has two paths, and both end with the same merchant profile request, whose success callback
     * finishes sign-out.
     */
    private void logout() {

        // When the mobile is not the fixed number and the stored touch ID for this user is not
        // "0", the session is cleared and the request is sent at once, without confirmation or any
        // local wipe. Every other case goes through the confirmation dialog.
        if(!userInfoService.getMobile().equals("15555550100")
                && !userInfoService.getTouchId(userInfoService.getId()).equals("0")){
            getBaseActivity().clearSessionApp();
            retrofitSingleton.changeBaseUrlDistance("https://perks-api.example/");
            apiServiceHelper.getMerchantProfile("get_profile_with_merchant_for_mobile", AppConstant.MERCHANT_ID);
        }else{
            getBaseActivity().showConfirmDialog(getString(R.string.logout_title), getString(R.string.logout_title), getString(R.string.logout_ask), getString(R.string.logout_yes), getString(R.string.logout_no), new OnConfirmDialogListener() {
                @Override
                public void onConfirmed(String input) {
                    getBaseActivity().ResetUserInfo();
                    // All preferences are cleared first and the FCM token is written back
                    // afterwards; the reverse order would erase the token.
                    PrefsHelper.getPrefs(getBaseActivity().getApplicationContext()).edit().clear().apply();
                    PrefsHelper.setString(getBaseActivity().getApplicationContext(), AppConstant.FCM_TOKEN, FirebaseInstanceId.getInstance().getToken());
                    LogHelper.log("fcm", "fcm me>> "+!TextUtils.isEmpty(fcm));
                    LogHelper.log("fcm", "fcm me prefs>> "+!TextUtils.isEmpty(PrefsHelper.getString(getContext(), AppConstant.FCM_TOKEN)));
                    // The notification count is reset to 0 after the clear, so it reads as a
                    // stored zero and not as an absent key.
                    PrefsHelper.setInt(getContext(), "notiCount", 0);
                    // Deletes every stored record of user info, balances, merchant info, gallery,
                    // transactions, punch cards and their holes, promotions, branches, benefits,
                    // reviews and rewards.
                    new UserInfoService().deleteAll();
                    new MerchantBalanceService().deleteAll();
                    new MerchantInfoService().deleteAll();
                    new GalleryService().deleteAll();
                    new MyTransactionService().deleteAll();
                    new PunchCardHolesService().deleteAll();
                    new PromotionService().deleteAll();
                    new PunchCardService().deleteAll();
                    new BranchesService().deleteAll();
                    new BenefitsService().deleteAll();
                    new ReviewsService().deleteAll();
                    new RewardsService().deleteAll();

                    // The sync manager instance is created before cookies are removed; WebView
                    // cookies are then dropped, followed by the app cache through the activity
                    // helper and by deleting the cache directory.
                    CookieSyncManager.createInstance(getBaseActivity());
                    android.webkit.CookieManager.getInstance().removeAllCookie();

                    getBaseActivity().deleteCache(getBaseActivity());

                    FileUtils.deleteQuietly(getBaseActivity().getCacheDir());

                    // The base URL is set again because sign-out relies on the merchant endpoint
                    // being the current target.
                    retrofitSingleton.changeBaseUrlDistance("https://perks-api.example/");
                    apiServiceHelper.getMerchantProfile("get_profile_with_merchant_for_mobile", AppConstant.MERCHANT_ID);
                }

                @Override
                public void onCancelled(String value) {
                }
            }, getBaseActivity().getColorApp());
        }
    }

    /**
     * Only the merchant profile request shows a blocking progress dialog; the customer refresh
     * relies on the swipe spinner alone.
     */
    @Override
    public void onApiRequestStart(String tag) {
        switch (tag) {
            case "get_profile_with_merchant_for_mobile":
                getBaseActivity().showProgressDialog(getBaseActivity().getBaseContext().getResources().getString(R.string.logout_title), getBaseActivity().getBaseContext().getResources().getString(R.string.please_wait));
                break;
        }
    }

    @Override
    public void onApiRequestFailed(String tag, Throwable t) {
        // Failures of either request are logged, and the refresh spinner and progress dialog are stopped.
        LogHelper.log("err", "error logout >> "+t.toString());
        t.printStackTrace();
        swipeMe.setRefreshing(false);
        getBaseActivity().dismissProgressDialog();
    }

    /**
     * Casts each response to UniversalModel and branches on its response code; codes other than
     * success and error cause no action.
     */
    @Override
    public void onApiRequestSuccess(String tag, Object response) {
        switch (tag) {
            case "get_profile_with_merchant_for_mobile":
                UniversalModel universalModel = (UniversalModel)response;
                LogHelper.log("err", "result >>> profile >>> "+response);
                switch (universalModel.getRespcode()){
                    case AppConstant.API_SUCCESS:
                        getBaseActivity().merchantInfoUniversal(universalModel);
                        getBaseActivity().dismissProgressDialog();
                        // Closes every activity in the task, then sets RAN_BEFORE to false and
                        // opens the number login screen with a cleared stack.
                        ActivityCompat.finishAffinity(getBaseActivity());
                        PrefsHelper.setBoolean(getBaseActivity(), AppConstant.RAN_BEFORE, false);

                        getBaseActivity().moveToOtherActivityClear(LoginNumberActivity.class);
                        LogHelper.log("bool", "after logout >>> "+PrefsHelper.getBoolean(getBaseActivity(), AppConstant.RAN_BEFORE));
                        break;
                    case AppConstant.API_ERROR:
                        getBaseActivity().dismissProgressDialog();
                        String response2 = (String)universalModel.getRespmsg();
                        getBaseActivity().showToast(response2);
                        break;
                }
                break;
            case "get_profile_with_customer_for_mobile":
                UniversalModel universalModel2 = (UniversalModel)response;
                switch (universalModel2.getRespcode()){
                    case AppConstant.API_SUCCESS:
                        // Stores the fresh profile, and loadInfo below then re-renders the screen
                        // from that stored data.
                        getBaseActivity().userInfoJson(universalModel2);
                        LogHelper.log("kens", "sixe >>> "+getBaseActivity().userInfoJson(universalModel2).size());
                        if(swipeMe.isRefreshing()){
                            swipeMe.setRefreshing(false);
                        }
                        loadInfo();
                        break;
                    case AppConstant.API_ERROR:
                        // Both indicators are stopped, even though no dialog is shown for this
                        // tag.
                        getBaseActivity().dismissProgressDialog();
                        swipeMe.setRefreshing(false);
                        String response3 = (String)universalModel2.getRespmsg();
                        getBaseActivity().showToast(response3);
                        break;
                }

                break;
        }
    }

    /**
     * Builds the picture URL from the fixed server folder plus the customer's logo file name, and
     * loads it into the rounded image while the progress bar is visible.
     */
    private void setReducedImageSize() {
        fileNameServer = "https://perks-api.example/customer_pictures/"+userInfoService.getCustomerLogo();

        // Evicts the Picasso cache entry for this URL before Glide performs the load.
        picassoSingleton.getPicasso().invalidate(fileNameServer);

        progressBar.setVisibility(View.VISIBLE);

        Uri uri = Uri.parse(fileNameServer);

        // Skipping the memory cache makes a refresh fetch the picture again, and a failed load
        // shows the avatar thumbnail.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .error(R.drawable.avatarthumbnail);

        Glide.with(getBaseActivity()).load(uri).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // Both callbacks hide the progress bar and return false, so Glide still sets the
                // loaded image or the error drawable on the view.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(rivUserMe);
    }
}
