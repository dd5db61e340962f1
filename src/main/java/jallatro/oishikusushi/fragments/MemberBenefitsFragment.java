/*
 * Shows the current merchant's reward benefits from local storage in a list, and lets the user
 * pull to refresh them from the API. onCreateView creates the storage services, binds views
 * through ButterKnife and loads the merchant records and names keyed by AppConstant.MERCHANT_ID.
 * It then builds the action bar and the adapter, tinting both with the app colour and falling back
 * to colorAccent when reading that colour throws. A pull starts a request through
 * ApiServiceHelper, which reports back to this fragment's OnApiRequestListener methods. A
 * successful response replaces the stored benefits, refreshes the list and switches the empty
 * view.
 */
package jallatro.oishikusushi.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.adapter.BenefitsAdapter;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.RespMerchantInfo;
import jallatro.oishikusushi.models.RespMsgMerchantBal;
import jallatro.oishikusushi.models.RespRewardBenefits;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.realm.BenefitsService;
import jallatro.oishikusushi.models.realm.MerchantBalanceService;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.UserInfoService;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnApiRequestListener so the ApiServiceHelper built with this fragment delivers
 * request start, failure and success callbacks here.
 */
public class MemberBenefitsFragment extends BaseFragment<MainActivity> implements OnApiRequestListener {
    @BindView(R.id.rv_benefits)
    RecyclerView rvBenefits;
    private BenefitsAdapter benefitsAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    private BenefitsService benefitsService;
    private MerchantBalanceService merchantBalanceService;

    @BindView(R.id.rl_empty_view_benefits)
    RelativeLayout rlEmptyView;
    @BindString(R.string.empty_title_benefits)
    String emptyBenefitsTitle;
    @BindView(R.id.tv_empty_benefits)
    TextView tvEmptyTitle;
    @BindString(R.string.empty_subtitle_benefits)
    String emptyBenefitsSub;

    /**
     * Holds the benefits parsed from the latest successful response; it is cleared before each
     * refill, so repeated refreshes do not pile up entries.
     */
    private ArrayList<RespRewardBenefits> arrayList;

    @BindView(R.id.swipe_my_wallet)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Merchant info records passed to the adapter when it is created in onCreateView.
     */
    private ArrayList<RespMerchantInfo> arrMerchInfo;

    private ApiServiceHelper apiServiceHelper;

    @BindView(R.id.tv_empty_subtitle_benefits)
    TextView tvEmptySubtitle;

    private List<RespMsgMerchantBal> respMsgMerchantBalList;

    private MerchantInfoService merchantInfoService;
    private UserInfoService userInfoService;

    @BindString(R.string.members_benefits)
    String memberBenefits;

    @BindView(R.id.toolbar_layout)
    View toolBarLayout;

    /**
     * Read from AppConstant.TAB_NAME in onCreateView and used only to decide toolbar visibility.
     */
    private String tabName;

    /**
     * merchantName and rewardType are looked up once per view creation and handed to the adapter.
     */
    private String merchantName;

    private String rewardType;


    public static MemberBenefitsFragment newInstance() {
        return new MemberBenefitsFragment();
    }

    /**
     * The lists are created here so they exist before onCreateView, which clears and refills them.
     * Recreating the view therefore does not duplicate entries.
     */
    public MemberBenefitsFragment() {
        arrayList = new ArrayList<>();
        arrMerchInfo = new ArrayList<>();
        respMsgMerchantBalList = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Services are created each time the view is built, before any of them is queried below.
        benefitsService = new BenefitsService();
        merchantBalanceService = new MerchantBalanceService();
        merchantInfoService = new MerchantInfoService();
        userInfoService = new UserInfoService();
        getBaseActivity().loadLocale();
        View view = inflater.inflate(R.layout.fragment_member_beneifts, container, false);
        // Fills the @BindView and @BindString fields through the generated binding, so every view
        // field used after this line is null until it runs.
        ButterKnife.bind(MemberBenefitsFragment.this, view);
        // Passing this fragment makes it the listener for every request this helper starts.
        apiServiceHelper = new ApiServiceHelper(MemberBenefitsFragment.this);

        respMsgMerchantBalList.clear();
        respMsgMerchantBalList.addAll(merchantBalanceService.findAllMerchantId(AppConstant.MERCHANT_ID));
        arrMerchInfo.clear();
        arrMerchInfo.addAll(merchantInfoService.findAllMerchantId(AppConstant.MERCHANT_ID));
        tabName = AppConstant.TAB_NAME;
        merchantName = merchantBalanceService.getMerchantNameDb(AppConstant.MERCHANT_ID);
        rewardType = merchantBalanceService.getRewardsName(AppConstant.MERCHANT_ID);

        LogHelper.log("uu", "tab name " + tabName);

        // If tabName is null, equals throws and the exception is only printed, leaving the toolbar
        // visibility as the layout defines it.
        try {
            if (tabName.equals("Main")) {
                toolBarLayout.setVisibility(View.VISIBLE);
            } else if (tabName.equals("Me")) {
                toolBarLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If getColorApp throws, the catch block builds the same action bar again with
        // colorAccent. The back button then only acts when existBackBtn is true, and the title is
        // set to memberBenefits in white.
        try {
            int color = getBaseActivity().getColorApp();
            getBaseActivity().initCustomActionBar(toolBarLayout,
                    getString(R.string.members_benefits), true, false, new BaseActivity.OnActionBarListener() {
                @Override
                public void leftViewDone(boolean existBackBtn, ImageView button) {
                    button.setOnClickListener(v -> {
                        if (existBackBtn) {
                            getBaseActivity().onBackPressed();
                        }
                    });
                }

                @Override
                public void centerViewDone(TextView textView) {
                    textView.setText(memberBenefits);
                    textView.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                }

                @Override
                public void rightViewDone(View rightLayout, TextView textView) {

                }
            }, color);
        } catch (Exception e) {
            e.printStackTrace();
            int color = ContextCompat.getColor(getBaseActivity(), R.color.colorAccent);
            getBaseActivity().initCustomActionBar(toolBarLayout,
                    getString(R.string.members_benefits), true, false, new BaseActivity.OnActionBarListener() {
                @Override
                public void leftViewDone(boolean existBackBtn, ImageView button) {
                    button.setOnClickListener(v -> {
                        if (existBackBtn) {
                            getBaseActivity().onBackPressed();
                        }
                    });
                }

                @Override
                public void centerViewDone(TextView textView) {
                    textView.setText(memberBenefits);
                    textView.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                }

                @Override
                public void rightViewDone(View rightLayout, TextView textView) {

                }
            }, color);
        }

        // The adapter receives whatever benefitsService.findAll returns at this moment, together
        // with merchantName, rewardType and arrMerchInfo.
        benefitsAdapter = new BenefitsAdapter(getBaseActivity(), benefitsService.findAll(), merchantName, rewardType, arrMerchInfo);
        // Tells the RecyclerView that changes to its items do not change its own size.
        rvBenefits.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBenefits.setLayoutManager(mLinearLayoutManager);
        rvBenefits.setAdapter(benefitsAdapter);

        // The call name string sent here is the same one matched in onApiRequestSuccess, so both
        // must change together. The user id and session are read at pull time, not at setup.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            apiServiceHelper.getMerchantRewardsBenefits("get_merchant_rewards_with_benefits_customers", AppConstant.MERCHANT_ID,
                    userInfoService.getId(), getBaseActivity().getSessionApp());
        });

        // The adapter calls back so this fragment can colour its views. Each method retries with
        // colorAccent if getColorApp throws, and onLoadBackground leaves the background untouched.
        benefitsAdapter.setOnItemListener(new BenefitsAdapter.OnItemListener() {
            @Override
            public void onLoad(TextView tvRewardStatus, TextView tvRewardStatus1, TextView tvRewardStatus2) {
                try {
                    int color = getBaseActivity().getColorApp();

                    getBaseActivity().customTextColor(tvRewardStatus, color);
                    getBaseActivity().customTextColor(tvRewardStatus1, color);
                    getBaseActivity().customTextColor(tvRewardStatus2, color);
                } catch (Exception e) {
                    e.printStackTrace();
                    int color = ContextCompat.getColor(getBaseActivity(), R.color.colorAccent);
                    getBaseActivity().customTextColor(tvRewardStatus, color);
                    getBaseActivity().customTextColor(tvRewardStatus1, color);
                    getBaseActivity().customTextColor(tvRewardStatus2, color);
                }

            }

            @Override
            public void onLoadBackground(String url, LinearLayout llRewardsBg) {
            }
            @Override
            public void onLoadImageView(ImageView imageView) {
                try {
                    int color = getBaseActivity().getColorApp();
                    getBaseActivity().customImageViewTint(imageView, color);
                } catch (Exception e) {
                    e.printStackTrace();
                    int color = ContextCompat.getColor(getBaseActivity(), R.color.colorAccent);
                    getBaseActivity().customImageViewTint(imageView, color);
                }

            }

        });


        // checkReviews runs here and after each successful refresh, so the empty view reflects the
        // stored benefits.
        initEmptyViews();
        // Refreshes the list once after the adapter and listeners are in place.
        rvBenefits.getAdapter().notifyDataSetChanged();

        return view;
    }

    /**
     * Sets the empty-view texts before checkReviews decides whether that view is shown.
     */
    private void initEmptyViews() {
        tvEmptyTitle.setText(emptyBenefitsTitle);
        tvEmptySubtitle.setText(emptyBenefitsSub);
        checkReviews();
    }

    /**
     * Queries storage again rather than using arrayList. A count above zero hides the empty
     * overlay and refreshes the adapter, while zero shows it; the RecyclerView's own visibility is
     * never changed here.
     */
    private void checkReviews() {
        if (benefitsService.findAll().size() > 0) {
            rlEmptyView.setVisibility(View.GONE);
            rvBenefits.getAdapter().notifyDataSetChanged();

        } else {
            rlEmptyView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onApiRequestStart(String callName) {
        // Shows the refresh spinner for any request this helper starts.
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * On failure only the spinner is stopped and the error logged; the stored benefits and the
     * shown list stay as they were.
     */
    @Override
    public void onApiRequestFailed(String callName, Throwable throwable) {
        throwable.printStackTrace();
        swipeRefreshLayout.setRefreshing(false);
        LogHelper.log("err", "error >> " + callName + " >> " + throwable.toString());
    }

    @Override
    public void onApiRequestSuccess(String callName, Object response) {
        // Responses for other call names are ignored, so the spinner is not stopped for them here.
        if (callName.equals("get_merchant_rewards_with_benefits_customers")) {
            UniversalModel universalModel = (UniversalModel) response;
            // The spinner is turned off whatever the respcode.
            swipeRefreshLayout.setRefreshing(false);
            // deleteAll runs before saveList, so storage ends up holding exactly the new list. For
            // example, with 5 stored and 3 returned, 3 remain and checkReviews hides the empty
            // view; with 0 returned, the empty view is shown.
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                arrayList.clear();
                arrayList.addAll(getBaseActivity().benefitsJson(universalModel));
                // This local instance shadows the field; checkReviews below still queries through
                // the field's instance.
                BenefitsService benefitsService = new BenefitsService();
                benefitsService.deleteAll();
                benefitsService.saveList(arrayList);
                rvBenefits.getAdapter().notifyDataSetChanged();
                checkReviews();

            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                String temp = (String) universalModel.getRespmsg();
                getBaseActivity().dismissProgressDialog();
                getBaseActivity().showToast(callName + " " + temp);
            }
        }
    }
}
