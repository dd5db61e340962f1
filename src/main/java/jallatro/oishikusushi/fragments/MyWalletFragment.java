/*
 * Shows the user's wallet for one merchant: reward points, an e-value total, the merchant name and
 * logo, and either a Pay button or a QR code with the user's mobile number, depending on the app
 * name. onCreateView creates the local data services, binds the views, picks which sections to
 * show, fills them through headerText and styles the toolbar in the app colour. If any of that
 * throws, a fallback does the styling with the accent colour instead. The QR path sends an API
 * request with this fragment as the listener, so the onApiRequest callbacks update the QR spinner
 * and image and switch the shared Retrofit base URL back. Taps go to onClick, which swaps in
 * another fragment.
 */
package jallatro.oishikusushi.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import java.util.List;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.QrCode;
import jallatro.oishikusushi.models.RespRewardBenefits;
import jallatro.oishikusushi.models.realm.BenefitsService;
import jallatro.oishikusushi.models.realm.MerchantBalanceService;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.UserInfoService;
import jallatro.oishikusushi.singletons.PicassoSingleton;
import jallatro.oishikusushi.singletons.RetrofitSingleton;

public class MyWalletFragment extends BaseFragment<MainActivity> implements OnApiRequestListener {
    @BindView(R.id.toolbar_layout)
    View toolBarLayout;
    @BindView(R.id.tv_my_wallet_points)
    TextView tvMyWalletPoints;
    @BindView(R.id.tv_my_wallet_value)
    TextView tvMyWalletValue;
    @BindView(R.id.tv_my_wallet_type)
    TextView getTvMyWalletType;
    @BindView(R.id.ll_my_wallet_type)
    LinearLayout llMyWalletType;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.iv_company_logo)
    ImageView imageView;
    @BindView(R.id.tv_reward_point_head)
    TextView tvRewardPointHead;
    @BindView(R.id.tv_e_value_head)
    TextView tvEValueHead;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.progressBar_my_wallet)
    ProgressBar progressBar;
    @BindView(R.id.tv_qr_code_visible)
    TextView tvQrCodeVisible;
    @BindView(R.id.iv_imgResult)
    ImageView imgResult;
    @BindView(R.id.progress_loader_qr)
    ProgressBar progressBarQrCode;
    @BindView(R.id.tv_mobile_number)
    TextView tvMobileNumber;
    @BindView(R.id.rl_qr)
    RelativeLayout relativeLayout;
    @BindString(R.string.my_wallet)
    String myWallet;
    @BindString(R.string.member)
    String member;
    @BindString(R.string.warn_pay)
    String warnPay;
    @BindString(R.string.warn_reload)
    String warnReload;
    /**
     * These helpers are created in onCreateView, so they are null until the first view is built.
     * headerText and the API callbacks rely on them being set by then.
     */
    private MerchantBalanceService merchantBalanceService;
    private MerchantInfoService merchantInfoService;
    private PicassoSingleton picassoSingleton;
    private BenefitsService benefitsService;
    private ApiServiceHelper apiServiceHelper;
    private UserInfoService userInfoService;
    /**
     * Shared instance whose base URL this fragment changes for the QR request and then restores in
     * the failure and success callbacks.
     */
    private RetrofitSingleton retrofitSingleton;

    public static MyWalletFragment newInstance() {
        return new MyWalletFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogHelper.log("save", "bundlesd >> " + savedInstanceState);
        merchantBalanceService = new MerchantBalanceService();
        merchantInfoService = new MerchantInfoService();
        picassoSingleton = PicassoSingleton.getInstance();
        benefitsService = new BenefitsService();
        retrofitSingleton = RetrofitSingleton.getInstance();
        userInfoService = new UserInfoService();
        getBaseActivity().loadLocale();
        // Inflated with no parent; the fragment system attaches the returned view to the container
        // afterwards.
        View rootView = inflater.inflate(R.layout.fragment_my_wallet, null, false);
        // Passing this makes the fragment the listener for requests the helper sends, which is how
        // the QR response reaches onApiRequestSuccess.
        apiServiceHelper = new ApiServiceHelper(this);
        // Binding must come before the block below, which touches the bound views; before this
        // call they are null.
        ButterKnife.bind(this, rootView);
        try {
            // If this throws, for example on a null app type, control goes to the catch below.
            // That skips the visibility choices, the QR request and headerText.
            if (getBaseActivity().getAppType().equals("Car Wash")) {
                tvRewardPointHead.setVisibility(View.INVISIBLE);
                tvMyWalletPoints.setVisibility(View.INVISIBLE);
            } else {
                tvRewardPointHead.setVisibility(View.VISIBLE);
                tvMyWalletPoints.setVisibility(View.VISIBLE);
            }

            // Only for this one app name is the Pay button hidden and the QR section with the
            // mobile number shown. Every other app name gets the button and no QR section.
            if (getBaseActivity().getAppName().equals("Crystal Nails & Spa")) {
                btnPay.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.VISIBLE);
                // The two-argument formatNumber, which takes a country code, exists from API 21
                // on. Older devices use the single-argument form instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // substring(1) drops the first character of the stored number before
                    // formatting. An empty number skips formatting and shows an empty string.
                    if (!userInfoService.getMobile().isEmpty()) {
                        LogHelper.log("success", "num " + PhoneNumberUtils.formatNumber(userInfoService.getMobile().substring(1), "US"));
                    }
                    tvMobileNumber.setText(!userInfoService.getMobile().isEmpty() ? PhoneNumberUtils.formatNumber(userInfoService.getMobile().substring(1), "US") : "");
                } else {
                    tvMobileNumber.setText(!userInfoService.getMobile().isEmpty() ? PhoneNumberUtils.formatNumber(userInfoService.getMobile().substring(1)) : "");
                }

                // Without a network the request is skipped, a no-connection dialog is shown and
                // the QR spinner is hidden, so the base URL is never switched in that case.
                if (getBaseActivity().isNetworkAvailable()) {
                    // the QR code is requested from a separate API host; the base URL is restored on success or failure
                    retrofitSingleton.changeBaseUrlDistance("https://api.loyalty.example/");
                    apiServiceHelper.getQrCodeEncryptPay(AppConstant.MERCHANT_ID, userInfoService.getId(), "", "");
                } else {
                    getBaseActivity().noConnectionDialog("", getBaseActivity().getColorApp());
                    progressBarQrCode.setVisibility(View.GONE);
                }
            } else {
                btnPay.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.GONE);
            }

            // Runs after the visibility choices. It has its own try-catch, so a failure inside it
            // does not reach the fallback below.
            headerText();
            int colorApp = getBaseActivity().getColorApp();
            getBaseActivity().customButtonColor(btnPay, colorApp);
            getBaseActivity().customTextColor(tvEValueHead, colorApp);
            getBaseActivity().customTextColor(tvRewardPointHead, colorApp);
            getBaseActivity().customTextColor(tvMerchantName, colorApp);
            getBaseActivity().initCustomActionBar(toolBarLayout, getString(R.string.my_wallet), true, false, new BaseActivity.OnActionBarListener() {
                @Override
                public void leftViewDone(boolean isTracking, ImageView imageViewLeft) {
                    // The left view acts only when isTracking is true. It then opens MeFragment in
                    // the frm_me container and pops every back-stack entry.
                    imageViewLeft.setOnClickListener(v -> {
                        if (isTracking) {
                            try {
                                getBaseActivity().navigateToFragment(new MeFragment(), "BackProfile", R.id.frm_me, null);
                                getBaseActivity().getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    });
                }

                @Override
                public void centerViewDone(TextView textView) {
                    textView.setText(myWallet);
                    textView.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                }

                @Override
                public void rightViewDone(View v, TextView textViewRight) {

                }
            }, colorApp);
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback for when any step above threw. It does the same button, text and toolbar
            // styling as the try path, but with the fixed accent colour instead of getColorApp.
            int colorApp = ContextCompat.getColor(getBaseActivity(), R.color.colorAccent);
            getBaseActivity().customButtonColor(btnPay, colorApp);
            getBaseActivity().customTextColor(tvEValueHead, colorApp);
            getBaseActivity().customTextColor(tvRewardPointHead, colorApp);
            getBaseActivity().customTextColor(tvMerchantName, colorApp);
            getBaseActivity().initCustomActionBar(toolBarLayout, getString(R.string.my_wallet), true, false, new BaseActivity.OnActionBarListener() {
                @Override
                public void leftViewDone(boolean isTracking, ImageView imageViewLeft) {
                    imageViewLeft.setOnClickListener(v -> {
                        if (isTracking) {
                            try {
                                getBaseActivity().navigateToFragment(new MeFragment(), "BackProfile", R.id.frm_me, null);
                                getBaseActivity().getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                            } catch (Exception x) {
                                x.printStackTrace();
                            }

                        }

                    });
                }

                @Override
                public void centerViewDone(TextView textView) {
                    textView.setText(myWallet);
                    textView.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                }

                @Override
                public void rightViewDone(View v, TextView textViewRight) {

                }
            }, colorApp);

        }
        // Overwrites the name that headerText set from the balance store with the one from the
        // merchant info store, so this value is the one shown.
        tvMerchantName.setText(merchantInfoService.getMerchantName(AppConstant.MERCHANT_ID));
        return rootView;
    }

    /**
     * Fills the header and balance views from stored merchant data. Any exception inside is
     * printed and the remaining steps are skipped, so later views keep whatever they held before.
     */
    private void headerText() {

        try {

            String imgUrl = "https://loyalty.example/public/pictures/905/" + merchantInfoService.getMerchantLogo(AppConstant.MERCHANT_ID);
            // The logo is dropped from Picasso's cache and loaded with memory and network caching
            // off, so every call fetches it again. It is resized to a square of the _100sdp
            // dimension and falls back to app_logo on error.
            picassoSingleton.getPicasso().invalidate(imgUrl);
            picassoSingleton.getPicasso().load(imgUrl).error(R.drawable.app_logo).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).noFade().resize(getResources().getDimensionPixelSize(R.dimen._100sdp), getResources().getDimensionPixelSize(R.dimen._100sdp)).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    // The shared progressBar is hidden on success and on error alike, so the logo
                    // attempt never leaves it spinning.
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            });

            String imgumage = "https://loyalty.example/" + merchantBalanceService.getPicture(AppConstant.MERCHANT_ID);
            // Passes the same progressBar that the logo load above hides.
            getBaseActivity().imageLoaderLinearDrawable(getContext(), imgumage, getResources().getDimensionPixelSize(R.dimen._80sdp), getResources().getDimensionPixelSize(R.dimen._80sdp), progressBar, llMyWalletType);

            getTvMyWalletType.setText(merchantBalanceService.getRewardsName(AppConstant.MERCHANT_ID));
            tvMerchantName.setText(merchantBalanceService.getMerchantNameDb(AppConstant.MERCHANT_ID));
            // An empty stored value becomes "0.00" before parsing, so "" gives 0.0 and "12.5"
            // gives 12.5; getRoundOffValue then turns the number into text and "pts" is appended.
            // A non-numeric value makes parseDouble throw into the catch below.
            String getTotalPoints = merchantBalanceService.getTotalPoints(AppConstant.MERCHANT_ID).isEmpty() ? "0.00" : merchantBalanceService.getTotalPoints(AppConstant.MERCHANT_ID);
            tvMyWalletPoints.setText(getBaseActivity().getRoundOffValue(Double.parseDouble(getTotalPoints)) + "pts");

            // Empty values count as zero here too. With an earned amount of "10.00" and an empty
            // gift-card value, eValueTotal is 10.0 + 0.0 = 10.0 before localeFormat.
            Double amountEarn = Double.parseDouble(merchantBalanceService.getAmountEarn(AppConstant.MERCHANT_ID).isEmpty() ? "0.00" : merchantBalanceService.getAmountEarn(AppConstant.MERCHANT_ID));
            Double giftCardAdd = Double.parseDouble(merchantBalanceService.getGitCardAdd(AppConstant.MERCHANT_ID).isEmpty() ? "0.00" : merchantBalanceService.getGitCardAdd(AppConstant.MERCHANT_ID));

            Double eValueTotal = amountEarn + giftCardAdd;

            tvMyWalletValue.setText(getBaseActivity().localeFormat(eValueTotal));
            List<RespRewardBenefits> benefitsList = benefitsService.findAll();

            // Reads the fourth stored benefit. With fewer than four entries, get(3) throws and the
            // catch ends the method, leaving the wallet-type colour unchanged.
            String rewardName = benefitsList.get(3).getRewardName();

            // When the current reward name equals that fourth benefit's name, the wallet-type text
            // turns white; otherwise its colour is left as it was.
            if (rewardName.equals(merchantBalanceService.getRewardsName(AppConstant.MERCHANT_ID))) {
                getTvMyWalletType.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Only these three ids are handled, and any other view is ignored.
     */
    @OnClick({R.id.tv_benefits, R.id.btn_pay, R.id.btn_add_gift_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_benefits:
                // The benefits and gift-card screens get a title string as the last argument,
                // while Pay passes null.
                getBaseActivity().navigateToFragment(new MemberBenefitsFragment(), "Member Beneift", R.id.frm_me, "MEMBER BENEFITS");
                break;
            case R.id.btn_pay:
                getBaseActivity().navigateToFragment(new PayFragment(), "Pay", R.id.frm_me, null);
                break;
            case R.id.btn_add_gift_card:
                getBaseActivity().navigateToFragment(new AddGiftCardFragment(), "ADD GIFT CARD", R.id.frm_me, "ADD GIFT CARD");
                break;
        }

    }

    @Override
    public void onApiRequestStart(String apiEndPoint) {
        // Shows the QR spinner for any endpoint; the QR code is the only request this fragment
        // sends.
        progressBarQrCode.setVisibility(View.VISIBLE);

    }

    @Override
    public void onApiRequestFailed(String apiEndPoint, Throwable t) {
        t.printStackTrace();
        LogHelper.log("err", "error >>" + t.toString());
        progressBarQrCode.setVisibility(View.GONE);
        // Restores the default host whichever endpoint failed, undoing the switch made before the
        // QR request.
        retrofitSingleton.changeBaseUrlDistance("https://loyalty.example/");
    }

    @Override
    public void onApiRequestSuccess(String apiEndPoint, Object response) {
        // Only the QR endpoint is handled. A success from any other endpoint leaves the spinner
        // and the base URL as they are.
        if (apiEndPoint.equals("api/encryptCode")) {
            QrCode qrCode = (QrCode) response;
            // The encoded string from the response goes to generateImage together with the image
            // view and spinner, and the spinner is then hidden here as well.
            getBaseActivity().generateImage(qrCode.getQrCode(), imgResult, progressBarQrCode);
            progressBarQrCode.setVisibility(View.GONE);
            retrofitSingleton.changeBaseUrlDistance("https://loyalty.example/");
        }
    }
}
