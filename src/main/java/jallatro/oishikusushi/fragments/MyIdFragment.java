/*
 * Builds a pay / member-ID screen from locally stored merchant and user data, then requests an
 * encrypted QR code from the network and draws it as an image. onCreateView creates the data
 * services and singletons, binds views, themes them with the app color, and fills in logos, phone
 * number, reward name and balance before sending the QR request. When there is no saved state,
 * onViewCreated runs that same setup again; both methods then register the pull-to-refresh
 * listener, which repeats the request. The ApiServiceHelper calls back into this fragment, which
 * shows and hides the QR loader and restores the Retrofit base URL that each request switched.
 */
package jallatro.oishikusushi.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.telephony.PhoneNumberUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.dialogs.MyReferralCodeDialog;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.QrCode;
import jallatro.oishikusushi.models.realm.BenefitsService;
import jallatro.oishikusushi.models.realm.MerchantBalanceService;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.UserInfoService;
import jallatro.oishikusushi.singletons.PicassoSingleton;
import jallatro.oishikusushi.singletons.RetrofitSingleton;

/**
 * Fragment hosted by MainActivity that is also the OnApiRequestListener passed to its own
 * ApiServiceHelper, so every request it starts reports start, success and failure back to the
 * three callbacks at the end.
 */
public class MyIdFragment extends BaseFragment<MainActivity> implements OnApiRequestListener {

    /**
     * The four service objects are created in each onCreateView and read stored merchant, user,
     * balance and benefit values, mostly keyed by AppConstant.MERCHANT_ID.
     */
    private MerchantInfoService merchantInfoService;
    private UserInfoService userInfoService;
    private MerchantBalanceService merchantBalanceService;
    private BenefitsService benefitsService;
    /**
     * Shared singletons: the base URL that changeBaseUrlDistance sets on retrofitSingleton stays
     * in effect for other users of that instance until it is changed back.
     */
    private PicassoSingleton picassoSingleton;
    private RetrofitSingleton retrofitSingleton;
    /**
     * Created only after ButterKnife binding, with this fragment as the listener for request
     * callbacks.
     */
    private ApiServiceHelper apiServiceHelper;
    /**
     * App accent color, read during setup and reused later by the refresh listener's no-connection
     * dialog.
     */
    private int color;

    @BindView(R.id.progressBar_pay)
    ProgressBar progressBar;
    @BindView(R.id.iv_company_logo)
    ImageView imageView;
    @BindView(R.id.tv_pay_amt)
    TextView tvPayAmount;
    @BindView(R.id.ll_amt)
    LinearLayout llAmt;
    @BindView(R.id.ll_pay_screen)
    LinearLayout llPay;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_qr_code_visible)
    TextView tvQrCodeVisible;
    @BindView(R.id.toolbar_layout)
    View toolBarLayout;
    @BindView(R.id.ll_member_benefits)
    LinearLayout llMemberBenifits;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.iv_imgResult)
    ImageView imgResult;
    @BindView(R.id.progress_loader_qr)
    ProgressBar progressBarQrCode;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_benefits)
    TextView tvBenefit;
    @BindView(R.id.tv_my_card)
    TextView tvMyCard;
    @BindView(R.id.tv_mobile_number)
    TextView tvMobileNumber;
    @BindView(R.id.tv_my_referral_code)
    TextView tvMyReferralCode;

    /**
     * Taken from the activity's base context and used for title, card and benefit strings,
     * including inside the action-bar callback.
     */
    private Resources resources;

    /**
     * Returns a fragment with no arguments bundle; all of its data comes from the stored services
     * at view creation.
     */
    public static MyIdFragment newInstance() {
        MyIdFragment payFragment = new MyIdFragment();
        return payFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fills every view from stored data and starts the QR request; the services and singletons
     * must be assigned before the setup block, because that block reads from them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        merchantInfoService = new MerchantInfoService();
        userInfoService = new UserInfoService();
        merchantBalanceService = new MerchantBalanceService();
        benefitsService = new BenefitsService();
        retrofitSingleton = RetrofitSingleton.getInstance();
        picassoSingleton = PicassoSingleton.getInstance();
        // Runs before the layout is inflated and before the resources used for the screen's
        // strings are fetched.
        getBaseActivity().loadLocale();
        View rootView = inflater.inflate(R.layout.fragment_pay_new, container, false);

        // All view setup runs on every view creation, with or without saved state; ButterKnife
        // binding and the API helper are created inside this block too.
        {
            // Binding must come first: every @BindView field stays null until this call, and each
            // line below uses them.
            ButterKnife.bind(this, rootView);
            apiServiceHelper = new ApiServiceHelper(this);
            resources = getBaseActivity().getBaseContext().getResources();

            // A failure anywhere in theming or action-bar setup is printed and skipped, so the
            // content setup below still runs.
            try {
                color = getBaseActivity().getColorApp();
                getBaseActivity().customTextColor(tvMerchantName, color);
                getBaseActivity().customProgressDialogColor(progressBar, color);
                getBaseActivity().customProgressDialogColor(progressBarQrCode, color);
                getBaseActivity().customTextColor(tvMyReferralCode, getBaseActivity().getColorApp());
                // The title string depends on the app name: one specific name gets the "my_id"
                // string, every other app gets "pay".
                getBaseActivity().initCustomActionBar(toolBarLayout,
                        !getBaseActivity().getAppName().equals("Harbor Beauty Studio") ? getString(R.string.pay) : getString(R.string.my_id),
                        true, false, new BaseActivity.OnActionBarListener() {
                            @Override
                            public void leftViewDone(boolean isDrawer, ImageView leftIcon) {
                                // Hides the left action-bar icon, so the screen has no back or
                                // drawer button.
                                leftIcon.setVisibility(View.GONE);
                            }

                            @Override
                            public void centerViewDone(TextView title) {
                                // Sets the same app-name choice a second time once the title view
                                // exists, this time with the spay string for non-matching apps, in
                                // white.
                                title.setText(
                                        !getBaseActivity().getAppName().equals("Harbor Beauty Studio") ? resources.getString(R.string.spay) : resources.getString(R.string.my_id)

                                );
                                title.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                            }

                            @Override
                            public void rightViewDone(View rightLayout, TextView tvCounter) {

                            }
                        }, color);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For the matching app name the screen shows member benefits and hides the balance and
            // card label; for any other app it shows the balance and hides benefits and the
            // referral code.
            if (getBaseActivity().getAppName().equals("Harbor Beauty Studio")) {

                llAmt.setVisibility(View.GONE);
                llMemberBenifits.setVisibility(View.VISIBLE);
                tvMyCard.setVisibility(View.GONE);
                tvPayAmount.setVisibility(View.GONE);
                // The referral-code entry is hidden for one exact stored mobile value and shown
                // for every other value.
                if (userInfoService.getMobile().equals("15555550100")) {
                    tvMyReferralCode.setVisibility(View.GONE);
                } else {
                    tvMyReferralCode.setVisibility(View.VISIBLE);
                }

            } else {
                llMemberBenifits.setVisibility(View.GONE);
                llAmt.setVisibility(View.VISIBLE);
                tvMyCard.setText(resources.getString(R.string.spay));
                tvMyCard.setVisibility(View.VISIBLE);
                tvPayAmount.setVisibility(View.VISIBLE);
                tvMyReferralCode.setVisibility(View.GONE);

            }
            // The background picture path from the balance service is appended to the rewards host
            // and loaded into llPay at a square 100sdp size, with progressBar passed along.
            String image = "https://rewards.example/" + merchantBalanceService.getPicture(AppConstant.MERCHANT_ID);

            getBaseActivity().imageLoaderLinearDrawable(getContext(), image,
                    getResources().getDimensionPixelSize(R.dimen._100sdp), //linear width
                    getResources().getDimensionPixelSize(R.dimen._100sdp), //linear height
                    progressBar, //progressBar variable,
                    llPay);  //linearlayout variable
            // The logo is evicted from Picasso's memory cache first, and both cache policies are
            // set to NO_CACHE, so every load fetches it again instead of reusing a stale image.
            String merchantUrl = "https://rewards.example/public/pictures/905/" + merchantInfoService.getMerchantLogo(AppConstant.MERCHANT_ID);
            picassoSingleton.getPicasso().invalidate(merchantUrl);
            // If the load fails, app_logo is shown; both callbacks hide progressBar, so the
            // spinner never stays up after a load.
            picassoSingleton.getPicasso()
                    .load(merchantUrl) // Url Link
                    .error(R.drawable.app_logo) // Error Image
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
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            });
            // The two-argument formatNumber with a region code is only called from Lollipop on;
            // older devices use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (!userInfoService.getMobile().isEmpty()) {
                    LogHelper.log("success", "num " + PhoneNumberUtils.formatNumber(userInfoService.getMobile().substring(1), "US"));
                }
                // substring(1) drops the first character of the stored number, so an 11-character
                // value is formatted from its last 10 characters; the isEmpty check prevents
                // substring(1) from throwing on an empty string, which shows as blank.
                tvMobileNumber.setText(!userInfoService.getMobile().isEmpty() ? PhoneNumberUtils.formatNumber(userInfoService.getMobile().substring(1), "US") : "");
            } else {
                tvMobileNumber.setText(!userInfoService.getMobile().isEmpty() ? PhoneNumberUtils.formatNumber(userInfoService.getMobile().substring(1)) : "");
            }

            // Compares the fourth stored benefit's reward name with this merchant's reward name
            // and turns the label white on a match; with fewer than four benefits get(3) throws,
            // which is caught and leaves the color unchanged.
            try {
                if (benefitsService.findAll().get(3).getRewardName().equals(merchantBalanceService.getRewardsName(AppConstant.MERCHANT_ID))) {
                    tvPayType.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvPayType.setText(merchantBalanceService.getRewardsName(AppConstant.MERCHANT_ID));
            tvBenefit.setText(resources.getString(R.string.members_benefits));
            tvMerchantName.setText(merchantBalanceService.getMerchantNameDb(AppConstant.MERCHANT_ID));
            try {
                // Empty earned and gift-card strings count as "0.00"; for example "12.50" earned
                // plus "5" gift card shows 17.5 through localeFormat. A value that cannot be
                // parsed is caught, and the amount text is left as it was.
                Double earn = Double.parseDouble(merchantBalanceService.getAmountEarn(AppConstant.MERCHANT_ID).isEmpty() ? "0.00" : merchantBalanceService.getAmountEarn(AppConstant.MERCHANT_ID));
                Double gc = Double.parseDouble(merchantBalanceService.getGitCardAdd(AppConstant.MERCHANT_ID).isEmpty() ? "0.00" : merchantBalanceService.getGitCardAdd(AppConstant.MERCHANT_ID));
                Double result = earn + gc;
                tvPayAmount.setText(getBaseActivity().localeFormat(result));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With no network, a dialog is shown and the QR loader is hidden, because no request
            // will run the callbacks that would hide it.
            if (getBaseActivity().isNetworkAvailable()) {
                // The base URL is switched to the API host before the request, and the success and
                // failure callbacks switch it back to the rewards host.
                retrofitSingleton.changeBaseUrlDistance("https://api.rewards.example/");
                apiServiceHelper.getQrCodeEncryptPay(AppConstant.MERCHANT_ID, userInfoService.getId(), "", "");
            } else {
                getBaseActivity().noConnectionDialog("", color);
                progressBarQrCode.setVisibility(View.GONE);
            }

        }



        try {
            // Pull-to-refresh repeats only the QR request, not the stored-data setup, and uses the
            // same network check and URL switch.
            swipeRefreshLayout.setOnRefreshListener(() -> {
                if (getBaseActivity().isNetworkAvailable()) {
                    retrofitSingleton.changeBaseUrlDistance("https://api.rewards.example/");
                    apiServiceHelper.getQrCodeEncryptPay(AppConstant.MERCHANT_ID,
                            userInfoService.getId(),
                            "",
                            "");
                } else {
                    getBaseActivity().noConnectionDialog("", color);
                    progressBarQrCode.setVisibility(View.GONE);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The view is returned with its data filled in; the QR image appears later, when
        // onApiRequestSuccess runs.
        return rootView;
    }

    /**
     * ButterKnife sends clicks on the benefits text and the referral-code text here; the view id
     * picks the action.
     */
    @OnClick( {R.id.tv_benefits , R.id.tv_my_referral_code} )
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_benefits:
                // Replaces the contents of the frm_pay_new container with a new
                // MemberBenefitsFragment.
                getBaseActivity().navigateToFragment(new MemberBenefitsFragment(),"Member Beneift", R.id.frm_pay_new, "MEMBER BENEFITS");
                break;

            case R.id.tv_my_referral_code:
                // The transaction is handed to the dialog's show call, which adds the dialog under
                // the tag MY_REFERRAL_CODE and commits it.
                FragmentTransaction ft = getBaseActivity().getSupportFragmentManager().beginTransaction();
                MyReferralCodeDialog myReferralCodeDialog = MyReferralCodeDialog.newInstance();
                // The listener receives the dialog's views once they exist and applies the app
                // color to the title, the code text and both buttons.
                myReferralCodeDialog.setOnReferralListener(((tvTitle, editTxt, btnCopy, btnMessage) -> {
                    getBaseActivity().customTextColor(tvTitle, getBaseActivity().getColorApp());
                    editTxt.setTextColor(getBaseActivity().getColorApp());
                    // Replaces the text-selection menu on the code field with menu_refferal, so a
                    // selection offers only that menu's items.
                    editTxt.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                        @Override
                        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                            // Clearing first removes the system's own items before the custom menu
                            // is inflated.
                            menu.clear();

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                menu.removeItem(android.R.id.shareText);

                            }
                            menu.removeItem(android.R.id.cut);
                            mode.getMenuInflater().inflate(R.menu.menu_refferal, menu);

                            return true;
                        }

                        @Override
                        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                            // Returning false tells the framework the menu was not changed after
                            // creation.
                            return false;
                        }

                        @Override
                        public boolean onActionItemClicked(ActionMode mode, MenuItem item)
                        {
                            // The clipboard service is looked up on each menu click, and each use
                            // checks it for null.
                            ClipboardManager clipboard = (ClipboardManager)
                                    getBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            switch (item.getItemId()) {
                                case R.id.action_paste:
                                    if (clipboard != null && clipboard.hasPrimaryClip()) {
                                        clipboard.getPrimaryClip().getItemAt(0).getText();
                                    }
                                    mode.finish();
                                    return true;
                                case R.id.action_copy:

                                    // Copies only the selected range, from selection start to
                                    // selection end, as plain text; with an empty selection the
                                    // clip is an empty string.
                                    ClipData clip = ClipData.newPlainText("rewards text view",
                                            editTxt.getText().subSequence(editTxt.getSelectionStart(), editTxt.getSelectionEnd()));
                                    if (clipboard != null) {
                                        clipboard.setPrimaryClip(clip);
                                    }
                                    getBaseActivity().showToast("You just copied the referral code." );
                                    mode.finish();
                                    return true;
                                // Items this menu does not handle fall through to return false,
                                // leaving them to the framework.
                                default:
                                    break;
                            }
                            return false;
                        }

                        @Override
                        public void onDestroyActionMode(ActionMode mode) {

                        }
                    });
                    getBaseActivity().customButtonColor(btnCopy, getBaseActivity().getColorApp());
                    getBaseActivity().customButtonColor(btnMessage, getBaseActivity().getColorApp());
                }));
                // Shows the referral dialog; the styling listener above was attached before show,
                // so it is in place when the dialog's views are created.
                myReferralCodeDialog.show(ft, "MY_REFERRAL_CODE");
                break;
        }
    }

    /**
     * On a first creation (savedState null), this repeats the whole setup from onCreateView,
     * including a second QR request; after a restore, only the refresh listener is set.
     */
    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedState) {
        super.onViewCreated(v, savedState);
        if (savedState == null) {
            try {

                color = getBaseActivity().getColorApp();
                getBaseActivity().customTextColor(tvMerchantName, color);
                getBaseActivity().customProgressDialogColor(progressBar, color);
                getBaseActivity().customProgressDialogColor(progressBarQrCode, color);
                getBaseActivity().customTextColor(tvMyReferralCode, getBaseActivity().getColorApp());
                getBaseActivity().initCustomActionBar(toolBarLayout,
                        !getBaseActivity().getAppName().equals("Harbor Beauty Studio") ? getString(R.string.pay) : getString(R.string.my_id),
                        true, false, new BaseActivity.OnActionBarListener() {
                            @Override
                            public void leftViewDone(boolean isDrawer, ImageView leftIcon) {
                                leftIcon.setVisibility(View.GONE);
                            }

                            @Override
                            public void centerViewDone(TextView title) {
                                title.setText(
                                        !getBaseActivity().getAppName().equals("Harbor Beauty Studio") ? resources.getString(R.string.spay) : resources.getString(R.string.my_id)

                                );
                                title.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                            }

                            @Override
                            public void rightViewDone(View rightLayout, TextView tvCounter) {

                            }
                        }, color);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (getBaseActivity().getAppName().equals("Harbor Beauty Studio")) {

                llAmt.setVisibility(View.GONE);
                llMemberBenifits.setVisibility(View.VISIBLE);
                tvMyCard.setVisibility(View.GONE);
                tvPayAmount.setVisibility(View.GONE);
                if (userInfoService.getMobile().equals("15555550100")) {
                    tvMyReferralCode.setVisibility(View.GONE);
                } else {
                    tvMyReferralCode.setVisibility(View.VISIBLE);
                }

            } else {
                llMemberBenifits.setVisibility(View.GONE);
                llAmt.setVisibility(View.VISIBLE);
                tvMyCard.setText(resources.getString(R.string.spay));
                tvMyCard.setVisibility(View.VISIBLE);
                tvPayAmount.setVisibility(View.VISIBLE);
                tvMyReferralCode.setVisibility(View.GONE);

            }
            String image = "https://rewards.example/" + merchantBalanceService.getPicture(AppConstant.MERCHANT_ID);

            getBaseActivity().imageLoaderLinearDrawable(getContext(), image,
                    getResources().getDimensionPixelSize(R.dimen._100sdp), //linear width
                    getResources().getDimensionPixelSize(R.dimen._100sdp), //linear height
                    progressBar, //progressBar variable,
                    llPay);  //linearlayout variable
            String merchantUrl = "https://rewards.example/public/pictures/905/" + merchantInfoService.getMerchantLogo(AppConstant.MERCHANT_ID);
            picassoSingleton.getPicasso().invalidate(merchantUrl);
            picassoSingleton.getPicasso()
                    .load(merchantUrl) // Url Link
                    .error(R.drawable.app_logo) // Error Image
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
                            e.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                        }
                    });
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (!userInfoService.getMobile().isEmpty()) {
                    LogHelper.log("success", "num " + PhoneNumberUtils.formatNumber(userInfoService.getMobile().substring(1), "US"));
                }
                tvMobileNumber.setText(!userInfoService.getMobile().isEmpty() ? PhoneNumberUtils.formatNumber(userInfoService.getMobile().substring(1), "US") : "");
            } else {
                tvMobileNumber.setText(!userInfoService.getMobile().isEmpty() ? PhoneNumberUtils.formatNumber(userInfoService.getMobile().substring(1)) : "");
            }
            try {

                if (benefitsService.findAll().get(3).getRewardName().equals(merchantBalanceService.getRewardsName(AppConstant.MERCHANT_ID))) {
                    tvPayType.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            tvPayType.setText(merchantBalanceService.getRewardsName(AppConstant.MERCHANT_ID));
            tvMerchantName.setText(merchantBalanceService.getMerchantNameDb(AppConstant.MERCHANT_ID));

            try {

                Double earn = Double.parseDouble(merchantBalanceService.getAmountEarn(AppConstant.MERCHANT_ID).isEmpty() ? "0.00" : merchantBalanceService.getAmountEarn(AppConstant.MERCHANT_ID));
                Double gc = Double.parseDouble(merchantBalanceService.getGitCardAdd(AppConstant.MERCHANT_ID).isEmpty() ? "0.00" : merchantBalanceService.getGitCardAdd(AppConstant.MERCHANT_ID));
                Double result = earn + gc;
                tvPayAmount.setText(getBaseActivity().localeFormat(result));

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (getBaseActivity().isNetworkAvailable()) {
                retrofitSingleton.changeBaseUrlDistance("https://api.rewards.example/");
                apiServiceHelper.getQrCodeEncryptPay(AppConstant.MERCHANT_ID, userInfoService.getId(), "", "");
            } else {
                getBaseActivity().noConnectionDialog("", color);
                progressBarQrCode.setVisibility(View.GONE);
            }
        }

        // This listener replaces the one set in onCreateView, because SwipeRefreshLayout keeps a
        // single refresh listener.
        try {
            swipeRefreshLayout.setOnRefreshListener(() -> {
                if (getBaseActivity().isNetworkAvailable()) {
                    retrofitSingleton.changeBaseUrlDistance("https://api.rewards.example/");
                    apiServiceHelper.getQrCodeEncryptPay(AppConstant.MERCHANT_ID,
                            userInfoService.getId(),
                            "",
                            "");
                } else {
                    getBaseActivity().noConnectionDialog("", color);
                    progressBarQrCode.setVisibility(View.GONE);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The QR loader is shown when any request starts and hidden in onApiRequestSuccess or
     * onApiRequestFailed.
     */
    @Override
    public void onApiRequestStart(String endPoint) {
        // Any request start shows the QR loader, whatever its endpoint.
        progressBarQrCode.setVisibility(View.VISIBLE);
    }

    /**
     * Logs the error; for the QR endpoint it also stops the loader and refresh spinner and
     * restores the base URL.
     */
    @Override
    public void onApiRequestFailed(String endPoint, Throwable throwable) {
        // Every failure is printed and logged; only the encryptCode endpoint resets the views and
        // the URL.
        throwable.printStackTrace();
        LogHelper.log("err", "error >>" + throwable.toString());
        // This undoes what a QR request set up: it stops the refresh spinner, hides the loader and
        // puts the base URL back to the rewards host.
        if (endPoint.equals("api/encryptCode")) {
            swipeRefreshLayout.setRefreshing(false);
            progressBarQrCode.setVisibility(View.GONE);
            retrofitSingleton.changeBaseUrlDistance("https://rewards.example/");
        }
    }

    /**
     * Only the encryptCode endpoint is handled; responses for any other endpoint are ignored.
     */
    @Override
    public void onApiRequestSuccess(String endPoint, Object serverResponse) {
        if (endPoint.equals("api/encryptCode")) {
            // The cast assumes the helper delivers a QrCode object for this endpoint.
            QrCode respEncryptCode = (QrCode) serverResponse;
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // Draws the returned code string as an image into imgResult, passing the loader along,
            // then hides the loader and restores the base URL for later requests.
            getBaseActivity().generateImage(respEncryptCode.getQrCode(), imgResult, progressBarQrCode);
            progressBarQrCode.setVisibility(View.GONE);
            retrofitSingleton.changeBaseUrlDistance("https://rewards.example/");
        }
    }
}
