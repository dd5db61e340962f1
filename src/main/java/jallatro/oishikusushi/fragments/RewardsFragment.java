/*
 * Shows the merchant's rewards list and membership level, reading rewards from the local
 * RewardsService store and refreshing them from the server. onCreateView loads the stored rewards
 * into arrayList, which RewardsAdapter renders. Pull-to-refresh calls the rewards API, and
 * onApiRequestSuccess handles each response by its request name: a rewards result replaces the
 * store through setRewards and then requests the merchant profile. Tapping a reward opens
 * RewardsOfferFragment with that reward's details. A back-stack listener watches the shared
 * AppConstant.CLAIM_REWARDS flag to load transactions and open TransactionDetailsFragment; it is
 * added in onCreateView and removed in onDestroyView.
 */
package jallatro.oishikusushi.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.adapter.EndlessRecylerviewListener;
import jallatro.oishikusushi.adapter.RewardsAdapter;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.RespRewards;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.UniversalModelWithCount;
import jallatro.oishikusushi.models.realm.MerchantBalanceService;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.MyTransactionService;
import jallatro.oishikusushi.models.realm.RewardsService;
import jallatro.oishikusushi.models.realm.UserInfoService;

import java.util.ArrayList;

/**
 * Acts as the listener for its own ApiServiceHelper, so every API call made here reports start,
 * failure and success to the three callbacks below, which tell calls apart by the request name
 * string.
 */
public class RewardsFragment extends BaseFragment<MainActivity> implements OnApiRequestListener {


    @BindView(R.id.rv_rewards)
    RecyclerView rvRewards;
    @BindView(R.id.rl_empty_view_rewards)
    RelativeLayout rlEmptyView;
    @BindView(R.id.swipe_refresh_layout_rewards)
    SwipeRefreshLayout swipe_refresh_layout_rewards;
    @BindView(R.id.tv_empty_rewards)
    TextView tvEmptyTitle;
    @BindView(R.id.tv_empty_subtitle_rewards)
    TextView tvEmptySubtitle;

    @BindString(R.string.empty_title_rewards)
    String emptyRewardsTitle;
    @BindString(R.string.empty_subtitle_rewards)
    String emptyRewardsSub;
    @BindString(R.string.reward_available)
    String available;
    @BindString(R.string.point_)
    String point;
    @BindString(R.string.not_available)
    String notAvailable;
    @BindView(R.id.btn_details)
    Button btnDetails;
    @BindString(R.string.processing_data)
    String processing;
    @BindString(R.string.guest_restriction)
    String guestRestriction;

    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_points)
    TextView tvPoints;


    /**
     * Created once per view and reused for every reward tap; its arguments are overwritten before
     * each navigation.
     */
    private RewardsOfferFragment rewardsOfferFragment;
    private RewardsAdapter rewardsAdapter;
    private MerchantInfoService merchantInfoService;
    private RewardsService rewardsService;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Handed to RewardsAdapter by reference, so the adapter shows changes only after this list is
     * refilled and a notifyDataSetChanged follows.
     */
    private ArrayList<RespRewards> arrayList = new ArrayList<>();
    private MerchantBalanceService merchantBalanceService;
    private ArrayList<RespRewards> tempRewards = new ArrayList<>();
    private ApiServiceHelper apiServiceHelper;
    /**
     * Written by the progress callback for the row being bound; points holds the merchant total
     * with its fraction dropped.
     */
    private double points, pointsNeeded;
    private UserInfoService userInfoService;
    /**
     * Theme color from getColorApp, left at 0 if that call throws; it is passed on to buttons,
     * progress bars, dialogs and child fragments.
     */
    private int color;
    /**
     * Kept in a field so onDestroyView removes the same instance that was registered.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener;


    public static RewardsFragment newInstance() {
        return new RewardsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The services are created on every view creation, before rewardsService.findAll() fills
        // the list below.
        rewardsService = new RewardsService();
        merchantBalanceService = new MerchantBalanceService();
        merchantInfoService = new MerchantInfoService();
        userInfoService = new UserInfoService();
        getBaseActivity().loadLocale();

        View view = inflater.inflate(R.layout.fragment_rewards, container, false);

        // Binding must come before any use of the view fields and bound strings below.
        ButterKnife.bind(this, view);
        rewardsOfferFragment = RewardsOfferFragment.newInstance();
        apiServiceHelper = new ApiServiceHelper(this);

        LogHelper.log("rewards", "size >> " + arrayList.size());

        // Clearing first stops rows from doubling when the view is recreated while this fragment
        // instance, and so arrayList, is kept.
        arrayList.clear();
        arrayList.addAll(rewardsService.findAll());
        rewardsAdapter = new RewardsAdapter(getContext(), arrayList, merchantInfoService);
        rvRewards.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRewards.setLayoutManager(mLinearLayoutManager);

        rvRewards.setAdapter(rewardsAdapter);
        // A failure while setting colors is only logged, so the rest of the view still builds.
        try {
            color = getBaseActivity().getColorApp();
            getBaseActivity().customButtonColor(btnDetails, ContextCompat.getColor(getContext(), R.color.white));
            getBaseActivity().customButtonTextColor(btnDetails, color);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //set initial mechant memberships per merchant
        try {
            // Shows the notAvailable string when the stored reward name is empty.
            tvLevel.setText(merchantBalanceService.getRewardsName(AppConstant.MERCHANT_ID).isEmpty() ? notAvailable : merchantBalanceService.getRewardsName(AppConstant.MERCHANT_ID));
            LogHelper.log("pts", "points >> " + merchantBalanceService.getRequiredAmount(AppConstant.MERCHANT_ID));
            // Both values are stored as strings. An empty or non-numeric value throws
            // NumberFormatException, which the catch swallows, leaving tvPoints with its layout
            // text. Otherwise the text reads "$<amount> to <points> pt(s)".
            double requiredAmount = Double.parseDouble(merchantBalanceService.getRequiredAmount(AppConstant.MERCHANT_ID));
            double requiredPoints = Double.parseDouble(merchantBalanceService.getRequiredPoints(AppConstant.MERCHANT_ID));
            tvPoints.setText("$" + getBaseActivity().getRoundOffValue(requiredAmount) + " to " + getBaseActivity().getRoundOffValue(requiredPoints) + " pt(s)");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter calls back once for each bound row's progress bar and once for each row tap.
        rewardsAdapter.setProgressBarListener(new RewardsAdapter.ProgressBarListener() {
            @Override
            public void itemOnPosition(int position, ProgressBar progressBar, TextView tvPointer) {
                try {

                    // An empty total counts as 0.00, and intValue drops the fraction, so 45.9
                    // points becomes 45 before the progress math.
                    points = Double.valueOf(merchantBalanceService.getTotalPoints(AppConstant.MERCHANT_ID).isEmpty() ? "0.00" : merchantBalanceService.getTotalPoints(AppConstant.MERCHANT_ID)).intValue();
                    getBaseActivity().customProgressDialogColor(progressBar, color);
                    // An empty goal becomes 0, which the check below turns into zero progress
                    // instead of a division by zero.
                    pointsNeeded = Double.valueOf(rewardsAdapter.getRewardsAt(position).getGoalPoints().isEmpty() ? "0.00" : rewardsAdapter.getRewardsAt(position).getGoalPoints());
                    tvPointer.setTextColor(color);

                    // The cast applies to points alone before multiplying, so this is integer
                    // math: 45 points against a goal of 150 gives 4500 / 150 = 30. A goal of 0
                    // gives a progress of 0;
                    // ProgressBar clamps values over its max.
                    int progressInt = (int) pointsNeeded == 0 ? 0 : (int) points * 100 / (int) pointsNeeded;
                    LogHelper.log("ss", "progressInt >> " + progressInt);
                    progressBar.setProgress(progressInt);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void itemOnClick(int position) {
                LogHelper.log("ss", "click");

                // When the stored mobile equals this fixed number, only the guestRestriction toast
                // is shown and no offer screen opens.
                if (userInfoService.getMobile().equals("15555550100")) {
                    getBaseActivity().showToast(guestRestriction);

                } else {
                    rewardsAdapter.notifyDataSetChanged();
                    arrayList.clear();
                    arrayList.addAll(rewardsService.findAll());

                    // Every value is read from the adapter's row at the tapped position; an empty
                    // goal is sent as "0.00", as in the progress math.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", rewardsAdapter.getRewardsAt(position).getTitle());
                    bundle.putString("description", rewardsAdapter.getRewardsAt(position).getDescription());
                    bundle.putString("level", rewardsAdapter.getRewardsAt(position).getRewardName());
                    bundle.putString("points", rewardsAdapter.getRewardsAt(position).getGoalPoints().isEmpty() ? "0.00" : rewardsAdapter.getRewardsAt(position).getGoalPoints());
                    bundle.putString("freebie_id", rewardsAdapter.getRewardsAt(position).getMerchantRewardFreebiesId());
                    bundle.putInt("color", color);

                    rewardsOfferFragment.setArguments(bundle);

                    // Opens the offer screen in the fl_rewards_main container under the REWARDS
                    // tag.
                    getBaseActivity().navigateToFragment(rewardsOfferFragment, "REWARDS", R.id.fl_rewards_main, "REWARDS");
                }

            }
        });

        // With a network, this starts the rewards request and leaves the spinner running until a
        // success or failure callback stops it. Without a network, the dialog is shown and the
        // spinner is stopped at once. The endless-scroll state is reset either way.
        swipe_refresh_layout_rewards.setOnRefreshListener(() -> {

            if (getBaseActivity().isNetworkAvailable()) {
                rvRewards.getAdapter().notifyDataSetChanged();
                // onApiRequestSuccess and onApiRequestFailed match on this request name.
                apiServiceHelper.getAvailableRewardsFreebiesV2("get_available_reward_freebies_v2", getBaseActivity().getSessionApp(), AppConstant.MERCHANT_ID, userInfoService.getId());
                tempRewards.clear();

            } else {
                getBaseActivity().noConnectionDialog("", color);
                swipe_refresh_layout_rewards.setRefreshing(false);
            }

            //reset it
            EndlessRecylerviewListener.reset();
        });


        initEmptyViews();

        // Runs on every back-stack change of the activity. The flag is cleared first, so one claim
        // triggers at most one transactions request.
        backStackListener = () -> {
            if (AppConstant.CLAIM_REWARDS) {
                AppConstant.CLAIM_REWARDS = false;

                LogHelper.log("debug_claim", "claim rewards, loading transactions");
                // The success branch for this request name saves the transactions and opens the
                // transaction details.
                if (getBaseActivity().isNetworkAvailable())
                    apiServiceHelper.getMyTransaction("my_transactions_per_merchant", getBaseActivity().getSessionApp(), "0", "10", AppConstant.MERCHANT_ID);
                else getBaseActivity().noConnectionDialog("", color);

            }
        };
        getBaseActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the listener here stops it from running against a destroyed view and keeps the
        // activity from holding on to this fragment.
        getBaseActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
        super.onDestroyView();
    }

    /**
     * Sets the empty-state texts and then decides whether the empty view shows.
     */
    private void initEmptyViews() {

        tvEmptyTitle.setText(emptyRewardsTitle);
        tvEmptySubtitle.setText(emptyRewardsSub);
        checkReviews();
    }


    /**
     * Visibility follows the stored rewards, not arrayList: any saved row hides the empty view.
     */
    private void checkReviews() {
        if (rewardsService.findAll().size() > 0) {
            rlEmptyView.setVisibility(View.GONE);
            rvRewards.getAdapter().notifyDataSetChanged();

        } else {

            rlEmptyView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * An update made during a pull-to-refresh stops the spinner. Any other update scrolls back to
     * the top. Both redraw the list.
     */
    public void refreshList() {
        if (swipe_refresh_layout_rewards.isRefreshing()) {
            swipe_refresh_layout_rewards.setRefreshing(false);
            rvRewards.getAdapter().notifyDataSetChanged();
        } else {
            rvRewards.smoothScrollToPosition(0);
            rvRewards.getAdapter().notifyDataSetChanged();

        }
    }

    /**
     * Deletes before saving so no old reward remains, then reloads arrayList from the store so the
     * adapter shows what was saved. An empty server list leaves the empty view visible.
     */
    public void setRewards(ArrayList<RespRewards> reviewsArrayList) {
        rewardsService.deleteAll();
        arrayList.clear();

        rewardsService.saveAll(reviewsArrayList);
        arrayList.addAll(rewardsService.findAll());

        initEmptyViews();
        refreshList();
    }

    @OnClick(R.id.btn_details)
    public void onClick() {

        // Both branches open MemberBenefitsFragment with the same arguments and differ only in the
        // container: frm_pay_new for one specific app name, frm_me otherwise. Each adds the change
        // to the back stack and calls tabChange.
        if (getBaseActivity().getAppName().equals("Example Beauty Studio")) {
            Bundle bundle = new Bundle();
            MemberBenefitsFragment memberBenefitsFragment;
            memberBenefitsFragment = new MemberBenefitsFragment();
            bundle.putString(AppConstant.TAB_NAME, "Main");
            bundle.putString("merchant_name", merchantInfoService.getMerchantName(AppConstant.MERCHANT_ID));

            memberBenefitsFragment.setArguments(bundle);
            FragmentTransaction fragmentManager1 = getBaseActivity().getSupportFragmentManager().beginTransaction();
            fragmentManager1.replace(R.id.frm_pay_new, memberBenefitsFragment);
            fragmentManager1.addToBackStack(null);
            fragmentManager1.commit();
            ((MainActivity) getActivity()).tabChange();

        } else {
            Bundle bundle = new Bundle();
            MemberBenefitsFragment memberBenefitsFragment;
            memberBenefitsFragment = new MemberBenefitsFragment();
            bundle.putString(AppConstant.TAB_NAME, "Main");
            bundle.putString("merchant_name", merchantInfoService.getMerchantName(AppConstant.MERCHANT_ID));

            memberBenefitsFragment.setArguments(bundle);
            FragmentTransaction fragmentManager1 = getBaseActivity().getSupportFragmentManager().beginTransaction();
            fragmentManager1.replace(R.id.frm_me, memberBenefitsFragment);
            fragmentManager1.addToBackStack(null);
            fragmentManager1.commit();
            ((MainActivity) getActivity()).tabChange();
        }


    }

    @Override
    public void onApiRequestStart(String requestName) {
        // Only the transactions request shows a progress dialog; the refresh spinner covers the
        // rewards request.
        if (requestName.equals("my_transactions_per_merchant")) {
            getBaseActivity().showProgressDialog("", processing);
        }
    }

    @Override
    public void onApiRequestFailed(String requestName, Throwable t) {

        LogHelper.log("err", "error rewards >> " + requestName + " >>> " + t.toString());
        // Stops the spinner on every failed request, whichever call started it.
        swipe_refresh_layout_rewards.setRefreshing(false);
        if (requestName.equals("my_transactions_per_merchant")) {
            getBaseActivity().dismissProgressDialog();
        }

        // Only this exact host-resolution message shows the no-connection dialog; every other
        // failure is just logged after the spinner and dialog are stopped.
        if (t.toString().contains("java.net.UnknownHostException: Unable to resolve host \"loyalty.example\": No address associated with hostname")) {
            getBaseActivity().noConnectionDialog("", color);

        }

    }

    @Override
    public void onApiRequestSuccess(String requestName, Object data) {

        // Each branch is chosen by the request name passed when the call was made.
        if (requestName.equals("get_available_reward_freebies_v2")) {
            UniversalModel response = (UniversalModel) data;
            LogHelper.log("rew", "result >> " + data);
            // "0000" saves the rewards, "911" shows the server message, and any other code only
            // stops the refresh spinner.
            if (response.getRespcode().equals(AppConstant.API_SUCCESS)) {

                // A successful rewards load goes on to fetch the merchant profile, whose branch
                // below refreshes points and closes the progress dialog.
                setRewards(getBaseActivity().freebiesJson(response));

                apiServiceHelper.getMerchantProfile("get_profile_with_merchant_for_mobile", AppConstant.MERCHANT_ID);

            } else if (response.getRespcode().equals(AppConstant.API_ERROR)) {
                // The cast assumes respmsg holds a String when the error code is returned.
                String message = (String) response.getRespmsg();
                swipe_refresh_layout_rewards.setRefreshing(false);
                getBaseActivity().showToast(message);
            } else {
                swipe_refresh_layout_rewards.setRefreshing(false);
            }

        } else if (requestName.equals("get_profile_with_merchant_for_mobile")) {
            UniversalModel response = (UniversalModel) data;
            if (response.getRespcode().equals(AppConstant.API_SUCCESS)) {
                // Stores the merchant profile and has the activity refresh the total points and
                // rewards; this ends the chain started by a refresh.
                getBaseActivity().merchantInfoUniversal(response);

                getBaseActivity().refreshTotalPointsRewards();
                getBaseActivity().dismissProgressDialog();

            } else if (response.getRespcode().equals(AppConstant.API_ERROR)) {
                String message = (String) response.getRespmsg();
                getBaseActivity().dismissProgressDialog();
                getBaseActivity().showToast(message);
            }

        } else if (requestName.equals("my_transactions_per_merchant")) {

            // This response type differs from the other two and matches the request made in the
            // back-stack listener.
            UniversalModelWithCount response = (UniversalModelWithCount) data;
            if (response.getRespcode().equals(AppConstant.API_SUCCESS)) {

                LogHelper.log("response", "result trans fragment>> " + response.getRespmsg());
                //get all data fom transaction and save it to transactionservice

                getBaseActivity().transactionJson(response);

                MyTransactionService myTransactionService = new MyTransactionService();

                // Old transactions are deleted before the new ones are saved, so the store holds
                // only this response's data.
                myTransactionService.deleteAll();
                myTransactionService.saveAll(getBaseActivity().transactionJson(response));

                Bundle bundle = new Bundle();
                // FREEBIE_ID is read from shared AppConstant state, like the claim flag that
                // started this request.
                bundle.putString("freebie_id", AppConstant.FREEBIE_ID);
                bundle.putInt("color", color);
                bundle.putString("tab", "Claim It");

                TransactionDetailsFragment transactionDetailsFragment = new TransactionDetailsFragment();
                transactionDetailsFragment.setArguments(bundle);
                FragmentTransaction fragmentManager = getBaseActivity().getSupportFragmentManager().beginTransaction();
                // Shows the details in the frm_me container and adds the change to the back stack.
                fragmentManager.replace(R.id.frm_me, transactionDetailsFragment);
                fragmentManager.addToBackStack(null);
                fragmentManager.commit();
                getBaseActivity().dismissProgressDialog();
                getBaseActivity().tabChangeClaim();

                ((MainActivity) getActivity()).tabChangeClaim();


            } else if (response.getRespcode().equals(AppConstant.API_ERROR)) {
                String message = (String) response.getRespmsg();
                getBaseActivity().dismissProgressDialog();
                getBaseActivity().showToast(message);
            }
        }
    }

}
