/*
 * Builds a pay screen from locally stored merchant, balance, benefit and user records, then asks
 * the server for a QR code and draws it when the reply arrives. onCreateView does all the
 * synchronous work: it binds views, styles the toolbar and progress bars with the app color, and
 * picks one of two layouts by app name. It then loads two images and fills in the reward name,
 * merchant name, phone number and summed balance. The QR request goes through ApiServiceHelper,
 * which reports back to this fragment's three onApiRequest callbacks. Before that request the
 * shared RetrofitSingleton is pointed at the API host, and the encryptCode success and failure
 * callbacks point it back at the rewards host.
 */
package jallatro.oishikusushi.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.base.BaseFragment;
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
 * Shows the user's balance, reward name and a payment QR code. Every lookup and the QR request use
 * the same key, AppConstant.MERCHANT_ID.
 */
public class PayFragment extends BaseFragment<MainActivity> implements OnApiRequestListener{

    @BindView(R.id.toolbar_layout)
    View toolBarLayout;

    /**
     * Record lookups created anew on each onCreateView, before the views are bound, and read only
     * during that call.
     */
    private MerchantInfoService merchantInfoService;
    private UserInfoService userInfoService;
    private MerchantBalanceService merchantBalanceService;
    private BenefitsService benefitsService;

    @BindView(R.id.tv_pay_type)
    TextView tvPayType;

    @BindView(R.id.ll_pay_screen)
    LinearLayout llPay;

    @BindView(R.id.ll_amt)
    LinearLayout llAmt;

    @BindView(R.id.ll_member_benefits)
    LinearLayout llMemberBenifits;

    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;

    @BindView(R.id.iv_company_logo)
    ImageView imageView;
    /**
     * Shows the earned amount plus the gift card amount; hidden for the one app name that shows
     * member benefits instead.
     */
    @BindView(R.id.tv_pay_amt) TextView tvPayAmount;
    @BindView(R.id.tv_my_card)
    TextView tvMyCard;
    /**
     * Passed to the background image loader and hidden by the logo callback when the logo load
     * ends, on success or error.
     */
    @BindView(R.id.progressBar_pay)
    ProgressBar progressBar;

    @BindView(R.id.iv_imgResult)
    ImageView imgResult;

    @BindView(R.id.tv_qr_code_visible)
    TextView tvQrCodeVisible;

    /**
     * Shown when the QR request starts and hidden on its success, on its failure, or at once when
     * there is no network.
     */
    @BindView(R.id.progress_loader_qr)
    ProgressBar progressBarQrCode;

    @BindView(R.id.tv_mobile_number)
    TextView tvMobileNumber;

    private PicassoSingleton picassoSingleton;

    /**
     * Toolbar title for every app name but one, which uses myId instead.
     */
    @BindString(R.string.spay)
    String pay;

    @BindString(R.string.my_card)
    String myCard;

    @BindString(R.string.my_id)
    String myId;

    @BindString(R.string.member)
    String member;

    /**
     * Theme color read once per onCreateView and reused for the toolbar, both progress bars and
     * the no-connection dialog.
     */
    private int color;
    private RetrofitSingleton retrofitSingleton;


    /**
     * Built with this fragment as its listener, so API results arrive in the onApiRequest methods
     * below.
     */
    private ApiServiceHelper  apiServiceHelper;


    /**
     * Takes no arguments; the screen reads everything it needs from stored records and the hosting
     * activity.
     */
    public static PayFragment newInstance() {
        PayFragment fragment = new PayFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * All views are bound and filled on every creation, including a restored instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        merchantInfoService = new MerchantInfoService();
        userInfoService = new UserInfoService();
        merchantBalanceService = new MerchantBalanceService();
        benefitsService = new BenefitsService();
        retrofitSingleton = RetrofitSingleton.getInstance();
        picassoSingleton = PicassoSingleton.getInstance();
        // Called before inflating, so any locale it sets is in place when the layout and its
        // strings are read.
        getBaseActivity().loadLocale();
        View mView = inflater.inflate(R.layout.fragment_pay, container, false);
        {
            // Binding must come before every view access below; it also fills pay, myCard, myId
            // and member from string resources.
            ButterKnife.bind(this,mView);
            apiServiceHelper = new ApiServiceHelper(this);
            // Any exception while styling or building the toolbar is printed and skipped, so the
            // rest of the screen is still filled.
            try {
                color = getBaseActivity().getColorApp();

                getBaseActivity().customTextColor(tvMerchantName, color);

                getBaseActivity().customProgressDialogColor(progressBar, color);
                getBaseActivity().customProgressDialogColor(progressBarQrCode, color);

                // The title depends on the app name: one specific name gets the my-id string and
                // all others get the pay string. centerViewDone repeats the same choice with the
                // bound strings and forces white text.
                getBaseActivity().initCustomActionBar(toolBarLayout, !getBaseActivity().getAppName().equals("Example Beauty Lounge") ? getString(R.string.pay):getString(R.string.my_id), true, false, new BaseActivity.OnActionBarListener() {
                    @Override
                    public void leftViewDone(boolean isShowing, ImageView iconSidebar) {
                        // The back icon only navigates back when leftViewDone was told it is
                        // showing; otherwise clicks do nothing.
                        iconSidebar.setOnClickListener(view -> {
                            if (isShowing) {
                                getBaseActivity().onBackPressed();
                            }
                        });
                    }

                    @Override
                    public void centerViewDone(TextView toolbarTitle) {
                        toolbarTitle.setText(!getBaseActivity().getAppName().equals("Example Beauty Lounge") ? pay:myId);
                        toolbarTitle.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                    }

                    @Override
                    public void rightViewDone(View iconNotification, TextView countNotification) {

                    }
                },color);
            }catch (Exception e){
                e.printStackTrace();
            }

            // For that app name the balance block, card label and amount are hidden and the
            // member-benefits block is shown; every other name gets the reverse.
            if (getBaseActivity().getAppName().equals("Example Beauty Lounge")) {
                llAmt.setVisibility(View.GONE);
                llMemberBenifits.setVisibility(View.VISIBLE);
                tvMyCard.setVisibility(View.GONE);
                tvPayAmount.setVisibility(View.GONE);
            }else {
                llMemberBenifits.setVisibility(View.GONE);
                llAmt.setVisibility(View.VISIBLE);
                tvMyCard.setText(myCard);
                tvMyCard.setVisibility(View.VISIBLE);
                tvPayAmount.setVisibility(View.VISIBLE);
            }

            // The background path comes from this merchant's balance record and is drawn into
            // llPay at a square 100sdp size.
            String urlS = "https://rewards.example/" + merchantBalanceService.getPicture(AppConstant.MERCHANT_ID);
            getBaseActivity().imageLoaderLinearDrawable(getContext(),urlS,getResources().getDimensionPixelSize(R.dimen._100sdp),getResources().getDimensionPixelSize(R.dimen._100sdp),progressBar,llPay);
            String urlSlogo = "https://rewards.example/public/pictures/905/" + merchantInfoService.getMerchantLogo(AppConstant.MERCHANT_ID);
            // Invalidating first and skipping both the memory and the network cache makes the logo
            // refetch on every view creation; on failure the app logo drawable is shown instead.
            picassoSingleton.getPicasso().invalidate(urlSlogo);
            picassoSingleton.getPicasso().load(urlSlogo).error(R.drawable.app_logo).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).noFade().into(imageView, new Callback() {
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
            // The region-aware formatNumber needs Lollipop or later; older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (!userInfoService.getMobile().isEmpty()) {
                    LogHelper.log("success","num " + PhoneNumberUtils.formatNumber(userInfoService.getMobile().substring(1), "US"));
                }
                // The first character of the stored mobile is dropped before formatting; an empty
                // mobile leaves the field blank.
                tvMobileNumber.setText(!userInfoService.getMobile().isEmpty() ?PhoneNumberUtils.formatNumber(userInfoService.getMobile().substring(1), "US"):"");
            }else {
                tvMobileNumber.setText(!userInfoService.getMobile().isEmpty() ?PhoneNumberUtils.formatNumber(userInfoService.getMobile().substring(1)):"");
            }


            // Turns the reward-name text white only when the fourth stored benefit's name equals
            // this merchant's reward name. With fewer than four benefits, get(3) throws, the catch
            // prints it, and the text keeps its default color.
            try {
                if (benefitsService.findAll().get(3).getRewardName().equals(merchantBalanceService.getRewardsName(AppConstant.MERCHANT_ID))) {
                    tvPayType.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                }
            }catch (Exception e) {
                e.printStackTrace();
            }

            tvPayType.setText(merchantBalanceService.getRewardsName(AppConstant.MERCHANT_ID));
            tvMerchantName.setText(merchantBalanceService.getMerchantNameDb(AppConstant.MERCHANT_ID));
            // Empty stored strings count as 0.00. Example: earned "12.50" and gift card "" give
            // 12.50 + 0.00 = 12.50, which localeFormat turns into the shown amount.
            Double amountEarn = Double.parseDouble(merchantBalanceService.getAmountEarn(AppConstant.MERCHANT_ID).isEmpty() ? "0.00" :merchantBalanceService.getAmountEarn(AppConstant.MERCHANT_ID) );
            Double gitCardAdd= Double.parseDouble(merchantBalanceService.getGitCardAdd(AppConstant.MERCHANT_ID).isEmpty() ? "0.00" :merchantBalanceService.getGitCardAdd(AppConstant.MERCHANT_ID) );
            Double total = amountEarn + gitCardAdd;
            tvPayAmount.setText(getBaseActivity().localeFormat(total.doubleValue()));
            // Online, the shared base URL is switched to the API host just before the QR request,
            // and the callbacks below switch it back. Offline, no request is made.
            if (getBaseActivity().isNetworkAvailable()) {
                retrofitSingleton.changeBaseUrlDistance("https://api.rewards.example/");
                apiServiceHelper.getQrCodeEncryptPay(AppConstant.MERCHANT_ID,userInfoService.getId(),"","");
            }else {
                getBaseActivity().noConnectionDialog("",color);
                progressBarQrCode.setVisibility(View.GONE);
            }


        }
        return mView;
    }

    @Override
    public void onApiRequestStart(String apiName) {
        // Runs as any request begins, whatever its API name.
        progressBarQrCode.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiRequestFailed(String apiName, Throwable err) {
        // The base URL is restored only for the encryptCode call; failures of other calls leave it
        // unchanged.
        err.printStackTrace();
        LogHelper.log("err","error >>" + err.toString());
        progressBarQrCode.setVisibility(View.GONE);
        if (apiName.equals("api/encryptCode")) {
            retrofitSingleton.changeBaseUrlDistance("https://rewards.example/");
        }
    }

    @Override
    public void onApiRequestSuccess(String apiName, Object object) {
        // Only the encryptCode reply is handled: its object is read as a QrCode, drawn into
        // imgResult, and then the spinner is hidden and the base URL restored for later calls.
        if (apiName.equals("api/encryptCode")) {
            QrCode qrCode = (QrCode) object;
            getBaseActivity().generateImage(qrCode.getQrCode(), imgResult,progressBarQrCode);
            progressBarQrCode.setVisibility(View.GONE);
            retrofitSingleton.changeBaseUrlDistance("https://rewards.example/");
        }
    }

}
