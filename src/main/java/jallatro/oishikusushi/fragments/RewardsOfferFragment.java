/*
 * Shows one reward offer passed in through the fragment arguments, fetches a QR code for it, and
 * lets the user claim it. onCreateView copies the arguments into fields, requests the QR code when
 * the network is up, and styles the views with the offer's color. The claim button sends a
 * use-reward request. Both requests report back through the OnApiRequestListener callbacks, which
 * tell them apart by request name to choose between the modal progress dialog and the inline
 * spinner. A successful claim passes the same offer fields to SuccessClaimFragment and navigates
 * to it; any other response code shows the server message as a toast.
 */
package jallatro.oishikusushi.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.ClaimIt;
import jallatro.oishikusushi.models.QrCode;
import jallatro.oishikusushi.models.realm.UserInfoService;
import jallatro.oishikusushi.singletons.RetrofitSingleton;

public class RewardsOfferFragment extends BaseFragment<MainActivity> implements OnApiRequestListener {

    @BindView(R.id.tv_title_rewards)
    TextView tvTitle;

    @BindView(R.id.tv_title_desc)
    TextView tvDesc;

    @BindView(R.id.tv_reward_goal_points)
    TextView tvRewardGoalPoints;

    @BindView(R.id.tv_reward_points_head)
    TextView tvRewardHead;

    @BindView(R.id.iv_imgResult)
    ImageView imgResult;

    @BindView(R.id.progress_loader)
    ProgressBar progressBar;

    @BindView(R.id.btn_claim_it)
    Button btnClaimIt;

    @BindString(R.string.processing_data)
    String processing;

    @BindString(R.string.not_available)
    String notAvailable;

    /**
     * Offer fields are filled from the arguments in onCreateView and later passed unchanged to the
     * success screen. When no arguments were set they stay null and color stays 0.
     */
    private String points;
    private Bundle bundle;
    private String title;
    private String desc;
    private String freebie_id;
    private ApiServiceHelper apiServiceHelper;
    /**
     * Created each time the view is created, and shown only after a successful claim.
     */
    private SuccessClaimFragment successClaimFragment;
    private UserInfoService userInfoService;
    private int color = 0;
    private RetrofitSingleton retrofitSingleton;



    public static RewardsOfferFragment newInstance() {
        return new RewardsOfferFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before the network branch below because the QR request needs the user id.
        userInfoService = new UserInfoService();
        retrofitSingleton = RetrofitSingleton.getInstance();
        getBaseActivity().loadLocale();
        View view = inflater.inflate(R.layout.fragment_rewards_mark_offer, container, false);
        ButterKnife.bind(this, view);

        bundle = getArguments();

        if (bundle != null) {
            title = bundle.getString("title");
            desc = bundle.getString("description");
            points = bundle.getString("points");
            // getInt returns 0 when the key is absent, which matches the field's default.
            color = bundle.getInt("color");
            freebie_id = bundle.getString("freebie_id");
        }

        // This fragment is the listener, so both requests come back through the three onApiRequest
        // callbacks below.
        apiServiceHelper = new ApiServiceHelper(this);
        successClaimFragment = new SuccessClaimFragment();

        if (getBaseActivity().isNetworkAvailable()) {
            // The QR code request goes to the API host, then the base URL is switched back
            retrofitSingleton.changeBaseUrlDistance("https://api.loyalty.example/");
            apiServiceHelper.getQrCodeEncryptApi2(AppConstant.MERCHANT_ID, userInfoService.getId(), "USE REWARD", freebie_id);
            retrofitSingleton.changeBaseUrlDistance("https://loyalty.example/");
        } else {
            // The spinner is hidden here because no request was sent, so no callback will arrive
            // to hide it.
            getBaseActivity().noConnectionDialog("",color);
            progressBar.setVisibility(View.GONE);
        }


        // Styling errors are only printed; the view is still returned, possibly only partly
        // styled.
        try {

            getBaseActivity().customTextColor(tvTitle, color);
            tvTitle.setText(title);
            tvDesc.setText(desc);
            // No space is added, so points "50" shows as "50point(s)", and null points shows as
            // "nullpoint(s)".
            tvRewardGoalPoints.setText(points + "point(s)");

            getBaseActivity().customTextColor(tvRewardHead, color);
            getBaseActivity().customTextColor(tvRewardGoalPoints, color);
            getBaseActivity().customButtonColor(btnClaimIt, color);
            getBaseActivity().customButtonTextColor(btnClaimIt, ContextCompat.getColor(getBaseActivity(), R.color.white));
            getBaseActivity().customProgressDialogColor(progressBar, color);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @OnClick(R.id.btn_claim_it)
    public void onClick() {
        // Connectivity is checked on every click, so a connection lost after the screen opened
        // shows the dialog instead of sending the request.
        if (getBaseActivity().isNetworkAvailable()) {
            LogHelper.log("code", "freebie_id " + freebie_id);
            LogHelper.log("code", "userInfoService.getId() " + userInfoService.getId());
            LogHelper.log("code", "points " + points);
            // The first argument is the request name that the callbacks match to pick the progress
            // dialog and the claim-result branch.
            apiServiceHelper.useRewardFreebies("use_reward_freebie", getBaseActivity().getSessionApp(), freebie_id, AppConstant.MERCHANT_ID, userInfoService.getId(), points);
        } else {
            getBaseActivity().noConnectionDialog("",color);
        }
    }

    @Override
    public void onApiRequestStart(String requestName) {
        // The claim blocks the screen with a progress dialog showing the processing text. Any
        // other request name, here the QR request, uses the inline spinner instead.
        if (requestName.equals("use_reward_freebie")) {
            getBaseActivity().showProgressDialog(null, processing);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onApiRequestFailed(String requestName, Throwable t) {
        // Failures are logged, and the dialog or spinner shown for the request is hidden.
        t.printStackTrace();
        LogHelper.log("err", "string >> " + requestName + " >>> " + t.toString());
        if (requestName.equals("use_reward_freebie")) {
            getBaseActivity().dismissProgressDialog();
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onApiRequestSuccess(String requestName, Object result) {


        // The result is cast according to the request name, so each name must stay paired with its
        // model type: QrCode here and ClaimIt below.
        if (requestName.equals("api/encryptCode")) {
            QrCode qrCode = (QrCode) result;
            LogHelper.log("qr", "qrCode >> " + qrCode.getQrCode());
            // generateImage also receives the spinner, and the spinner is hidden right after the
            // call returns.
            getBaseActivity().generateImage(qrCode.getQrCode(), imgResult, progressBar);
            progressBar.setVisibility(View.GONE);
        } else if (requestName.equals("use_reward_freebie")) {
            ClaimIt claim = (ClaimIt) result;
            LogHelper.log("str", "string >>> " + claim.getRespmsg());

            // Only API_SUCCESS navigates away. Every branch dismisses the dialog opened in
            // onApiRequestStart.
            if (claim.getRespcode().equals(AppConstant.API_SUCCESS)) {
                getBaseActivity().dismissProgressDialog();
                LogHelper.log("str", "str >>> " + claim.getRespmsg());
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", title);
                bundle2.putString("description", desc);
                bundle2.putString("points", points);
                bundle2.putString("freebie_id", freebie_id);
                bundle2.putInt("color", color);
                // The success screen gets the same keys as the incoming arguments plus a tab
                // marker, so it can read the offer the same way.
                bundle2.putString("tab", "Claim It");
                successClaimFragment.setArguments(bundle2);
                getBaseActivity().navigateToFragment(successClaimFragment, "REWARDS OFFER", R.id.fl_rewards_main, "REWARDS OFFER");
            } else if (claim.getRespcode().equals(AppConstant.API_ERROR)) {

                String str = claim.getRespmsg();
                getBaseActivity().dismissProgressDialog();
                getBaseActivity().showToast(str);

            } else {
                getBaseActivity().dismissProgressDialog();
                getBaseActivity().showToast(claim.getRespmsg());
            }

        }

    }
}
