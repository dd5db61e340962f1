/*
 * Shows a merchant's customer reviews in a paged list and lets the user post a new one. The list
 * starts from reviews stored locally for the merchant; network results then append pages, replace
 * the list after a post, or replace both the store and the list on pull-to-refresh. Every request
 * goes through ApiServiceHelper, which reports back to the start, failure and success callbacks at
 * the bottom. The flags isPaginate and isSuccess and the field type record which request is in
 * flight, so that the shared response handlers know how to merge the result or what to retry.
 */
package jallatro.oishikusushi.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.adapter.EndlessRecylerviewListener;
import jallatro.oishikusushi.adapter.ReviewAdapter;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.dialogs.PostReviewDialog;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.RespMsgMerchantBal;
import jallatro.oishikusushi.models.RespReviews;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.UniversalModelWithCount;
import jallatro.oishikusushi.models.realm.MerchantBalanceService;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.ReviewsService;
import jallatro.oishikusushi.models.realm.UserInfoService;

import java.util.ArrayList;

/**
 * Passing this to ApiServiceHelper makes the fragment the single receiver for every request it
 * starts, so each callback branches on the api name.
 */
public class ReviewsFragment extends BaseFragment<MainActivity> implements OnApiRequestListener {

    @BindView(R.id.rv_reviews)
    RecyclerView rvReviews;
    @BindView(R.id.rl_empty_view_reviews)
    RelativeLayout rlEmptyView;
    @BindView(R.id.swipe_refresh_layout_reviews)
    SwipeRefreshLayout swipe_refresh_layout_reviewss;
    @BindView(R.id.tv_empty_reviews)
    TextView tvEmptyTitle;
    @BindView(R.id.tv_empty_subtitle_reviews)
    TextView tvEmptySubtitle;

    @BindString(R.string.empty_title_reviews)
    String emptyReviewsTitle;
    @BindString(R.string.empty_subtitle_reviews)
    String emptyReviewsSub;
    @BindString(R.string.hardcode_text)
    String lorem;
    @BindString(R.string.processing_data)
    String processing;
    @BindString(R.string.warn_field_required)
    String warnRequired;
    @BindString(R.string.warn_rating_required)
    String warnRatingRequired;
    @BindString(R.string.guest_restriction)
    String guestRestriction;

    public static ReviewsFragment newInstance() {
        return new ReviewsFragment();
    }

    private ReviewsService reviewsService;
    private MerchantInfoService merchantInfoService;
    private UserInfoService userInfoService;
    private MerchantBalanceService merchantBalanceService;

    /**
     * The adapter is built over arrayList itself, so any change to that list is only seen after a
     * notifyDataSetChanged call.
     */
    private ReviewAdapter reviewsAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Backing list of the adapter, shared by pagination, refresh and post handling.
     */
    private ArrayList<RespReviews> arrayList = new ArrayList<>();
    /**
     * Reused buffer that holds the parsed reviews of the latest get_feedbacks response before
     * setReviews merges them.
     */
    private ArrayList<RespReviews> respArray = new ArrayList<>();
    private ArrayList<RespMsgMerchantBal> arrayListMerch = new ArrayList<>();

    private ApiServiceHelper apiServiceHelper;
    private PostReviewDialog postReviewDialog;

    /**
     * App color cached by the row listener and passed to noConnectionDialog; it stays 0 until a
     * row has been bound.
     */
    private int color;
    /**
     * Set after a successful post so the next get_feedbacks result replaces the list instead of
     * appending to it.
     */
    private boolean isSuccess = false;
    /**
     * Set while a next-page request is in flight so its result is appended; cleared when the
     * result arrives or the request fails.
     */
    private boolean isPaginate = false;
    /**
     * Which request a re-login retries: 0 for fetching reviews (set by refresh), 1 for posting
     * (set by the write-review click).
     */
    private int type;
    /**
     * Rating and text of the last submitted review, kept so a post can be resent after
     * login_custom_integration succeeds.
     */
    private float rates;
    private String comments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before anything else because the cached reviews are read from it a few lines
        // below.
        reviewsService = new ReviewsService();
        getBaseActivity().loadLocale();
        View view = inflater.inflate(R.layout.fragment_reviews, container, false);
        ButterKnife.bind(this, view);

        merchantBalanceService = new MerchantBalanceService();
        merchantInfoService = new MerchantInfoService();
        userInfoService = new UserInfoService();

        apiServiceHelper = new ApiServiceHelper(this);

        arrayList.clear();
        // Fills the list from reviews stored for the merchant's name, so something can show before
        // any network call returns.
        arrayList.addAll(reviewsService.findAllByMerchantName(merchantInfoService.getMerchantName(AppConstant.MERCHANT_ID)));
        LogHelper.log("ke", "size review fragment >> " + arrayList.size());
        reviewsAdapter = new ReviewAdapter(getContext(), arrayList);
        rvReviews.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvReviews.setLayoutManager(mLinearLayoutManager);
        rvReviews.setAdapter(reviewsAdapter);
        LogHelper.log("ke", "size review adapter count >> " + rvReviews.getAdapter().getItemCount());

        // Colors each row's rounded image border with the app color; if getting it throws, the
        // accent color is used instead.
        reviewsAdapter.setCustomViewListener(view1 -> {
            try {
                color = getBaseActivity().getColorApp();
                getBaseActivity().customRoundedImageBorderColor(view1, color);
            } catch (Exception e) {
                e.printStackTrace();
                int accentColor = ContextCompat.getColor(getContext(), R.color.colorAccent);
                getBaseActivity().customRoundedImageBorderColor(view1, accentColor);
            }
        });

        // Pull-to-refresh reloads the first page (offset "0", limit "10") and resets the endless
        // listener's paging state; the swipe spinner being active is what later sends the result
        // down setReviews' replace path.
        swipe_refresh_layout_reviewss.setOnRefreshListener(() -> {
            if (getBaseActivity().isNetworkAvailable()) {
                apiServiceHelper.getReviews("get_feedbacks", getBaseActivity().getSessionApp(), AppConstant.MERCHANT_ID, "0", "10");
                EndlessRecylerviewListener.reset();
                type = 0;
            } else {
                // Offline, the spinner is stopped at once because no response will arrive to stop
                // it.
                getBaseActivity().noConnectionDialog("", color);
                swipe_refresh_layout_reviewss.setRefreshing(false);
            }
        });

        LogHelper.log("ke", "AppConstant.IS_REVIEW_CLICK >> " + AppConstant.IS_REVIEW_CLICK);
        pagination();
        rvReviews.getAdapter().notifyDataSetChanged();
        initEmptyViews();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs the same setup again only on a fresh start, not when restoring state.
        if (savedInstanceState == null) {
            arrayList.clear();
            arrayList.addAll(reviewsService.findAllByMerchantName(merchantInfoService.getMerchantName(AppConstant.MERCHANT_ID)));
            LogHelper.log("ke", "size review fragment >> " + arrayList.size());
            reviewsAdapter = new ReviewAdapter(getContext(), arrayList);
            rvReviews.setHasFixedSize(true);
            mLinearLayoutManager = new LinearLayoutManager(getActivity());
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvReviews.setLayoutManager(mLinearLayoutManager);
            rvReviews.setAdapter(reviewsAdapter);
            LogHelper.log("ke", "size review adapter count >> " + rvReviews.getAdapter().getItemCount());

            reviewsAdapter.setCustomViewListener(view1 -> {
                try {
                    color = getBaseActivity().getColorApp();
                    getBaseActivity().customRoundedImageBorderColor(view1, color);
                } catch (Exception e) {
                    e.printStackTrace();
                    int accentColor = ContextCompat.getColor(getContext(), R.color.colorAccent);
                    getBaseActivity().customRoundedImageBorderColor(view1, accentColor);
                }
            });

            swipe_refresh_layout_reviewss.setOnRefreshListener(() -> {
                if (getBaseActivity().isNetworkAvailable()) {
                    apiServiceHelper.getReviews("get_feedbacks", getBaseActivity().getSessionApp(), AppConstant.MERCHANT_ID, "0", "10");
                    EndlessRecylerviewListener.reset();
                    type = 0;
                } else {
                    getBaseActivity().noConnectionDialog("", color);
                    swipe_refresh_layout_reviewss.setRefreshing(false);
                }
            });

            LogHelper.log("ke", "AppConstant.IS_REVIEW_CLICK >> " + AppConstant.IS_REVIEW_CLICK);
            // Removes the scroll listener added in onCreateView so that only one endless listener
            // exists and each page is requested once.
            rvReviews.clearOnScrollListeners();
            pagination();
            rvReviews.getAdapter().notifyDataSetChanged();
            initEmptyViews();
        }
    }

    /**
     * Attaches the endless-scroll listener that requests further pages of 10. The page number maps
     * to an offset: page 2 gives offset 10 * 2 = "20" with limit "10". Page 0 never triggers a
     * request.
     */
    public void pagination() {
        rvReviews.addOnScrollListener(new EndlessRecylerviewListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                LogHelper.log("ke", "current page >> " + current_page);
                if (current_page != 0) {
                    int curr_page = 10 * current_page;
                    LogHelper.log("ke", "curr page now >> " + curr_page);
                    LogHelper.log("page", "page count total " + AppConstant.PAGE_COUNT_REVIEWS);
                    // Stops requesting once the loaded count equals the total in
                    // AppConstant.PAGE_COUNT_REVIEWS.
                    if (arrayList.size() != AppConstant.PAGE_COUNT_REVIEWS) {
                        // Marks the request as a page fetch so setReviews appends its result.
                        isPaginate = true;
                        AppConstant.IS_REVIEW_CLICK = false;
                        LogHelper.log("ke", "dumaan>> ");
                        apiServiceHelper.getReviews("get_feedbacks", getBaseActivity().getSessionApp(), AppConstant.MERCHANT_ID, String.valueOf(curr_page), "10");
                    }
                }
            }
        });
    }

    private void initEmptyViews() {
        tvEmptyTitle.setText(emptyReviewsTitle);
        tvEmptySubtitle.setText(emptyReviewsSub);
        // Shows the empty view when the list has no reviews, otherwise hides it.
        checkReviews();
    }

    private void checkReviews() {
        if (arrayList.size() > 0) {
            rlEmptyView.setVisibility(View.GONE);
            rvReviews.getAdapter().notifyDataSetChanged();
        } else {
            rlEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes the adapter after rows were appended; does nothing before the layout manager
     * exists.
     */
    public void paginate() {
        LogHelper.log("ke", "paginate >> + " + mLinearLayoutManager);
        if (mLinearLayoutManager != null) {
            rvReviews.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * After a refresh the spinner is stopped; otherwise the list scrolls back to the top, as after
     * a post that replaced the list.
     */
    public void refreshList() {
        if (swipe_refresh_layout_reviewss.isRefreshing()) {
            swipe_refresh_layout_reviewss.setRefreshing(false);
            rvReviews.getAdapter().notifyDataSetChanged();
        } else {
            rvReviews.smoothScrollToPosition(0);
            rvReviews.getAdapter().notifyDataSetChanged();
        }
    }

    @OnClick({R.id.ll_write_review, R.id.btn_write_review})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_write_review:
            case R.id.btn_write_review:
                // Any retry after a re-login must resend this post rather than refetch.
                type = 1;
                arrayListMerch.clear();
                arrayListMerch.addAll(merchantBalanceService.findAllMerchantId(AppConstant.MERCHANT_ID));

                FragmentTransaction fragmentTransaction = getBaseActivity().getSupportFragmentManager().beginTransaction();
                postReviewDialog = PostReviewDialog.newInstance();
                postReviewDialog.setSetDoneListener(new PostReviewDialog.SetDoneListener() {
                    @Override
                    public void onClickDone(String review, TextView tvWarn, Float rating, RatingBar rates) {
                        // the guest account may not post reviews
                        if (userInfoService.getMobile().equals("15555550100")) {
                            getBaseActivity().showToast(guestRestriction);
                        } else if (getBaseActivity().isNetworkAvailable()) {
                            if (review.isEmpty()) {
                                getBaseActivity().setError(tvWarn, warnRequired);
                            } else if (rating == 0F) {
                                LogHelper.log("eee", "userInfoService.getId() " + userInfoService.getId());
                                getBaseActivity().showToast(warnRatingRequired);
                            } else {
                                getBaseActivity().removeSetError(tvWarn);
                                // Kept so the login_custom_integration handler can resend the same
                                // post.
                                comments = review;
                                ReviewsFragment.this.rates = rating;
                                // The rating is sent as String.valueOf of a float, so 4 stars
                                // becomes "4.0".
                                apiServiceHelper.postReviews("create_feedbacks", getBaseActivity().getSessionApp(),
                                        AppConstant.MERCHANT_ID, userInfoService.getId(), review, String.valueOf(rating));
                                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                            }
                        } else {
                            // Offline, the dialog is closed instead of being left open with the
                            // text typed.
                            getBaseActivity().noConnectionDialog("", color);
                            postReviewDialog.dismiss();
                        }
                    }

                    @Override
                    public void onLoad(TextView tvComment, EditText etComment, Button btnDone, Button btnCancel) {
                        // Themes the dialog's label, input and both buttons with the app color,
                        // falling back to the accent color if that lookup throws.
                        try {
                            int loadColor = getBaseActivity().getColorApp();
                            getBaseActivity().customTextColor(tvComment, loadColor);
                            getBaseActivity().customEditColor(etComment, loadColor);
                            getBaseActivity().customButtonTextColor(btnDone, loadColor);
                            getBaseActivity().customButtonTextColor(btnCancel, loadColor);
                        } catch (Exception e) {
                            e.printStackTrace();
                            int errorColor = ContextCompat.getColor(getContext(), R.color.colorAccent);
                            getBaseActivity().customTextColor(tvComment, errorColor);
                            getBaseActivity().customEditColor(etComment, errorColor);
                            getBaseActivity().customButtonTextColor(btnDone, errorColor);
                            getBaseActivity().customButtonTextColor(btnCancel, errorColor);
                        }
                    }
                });
                postReviewDialog.show(fragmentTransaction, "REVIEWS");
                break;
        }
    }

    /**
     * Merges a page of reviews. After a post (isSuccess) the list is cleared and replaced; after a
     * page fetch (isPaginate) the data is appended; in both cases the data is also saved to the
     * store. If both flags are set, isSuccess wins and isPaginate stays set for the next call.
     */
    public void setReviews(ArrayList<RespReviews> data) {
        ReviewsService service = new ReviewsService();
        LogHelper.log("size", "isPaginate fragment Review >> " + isPaginate);
        if (isPaginate || isSuccess) {
            if (isSuccess) {
                isSuccess = false;
                arrayList.clear();
            } else if (isPaginate) {
                isPaginate = false;
            }
            arrayList.addAll(data);
            service.saveAll(data);
            paginate();
        }
        // On pull-to-refresh the store is emptied and refilled with this page, and the list is
        // reloaded from the store by merchant name rather than taken from data directly.
        if (swipe_refresh_layout_reviewss.isRefreshing()) {
            LogHelper.log("size", "refresh");
            service.deleteAll();
            service.saveAll(data);
            arrayList.clear();
            arrayList.addAll(service.findAllByMerchantName(merchantBalanceService.getMerchantNameDb(AppConstant.MERCHANT_ID)));
            refreshList();
            swipe_refresh_layout_reviewss.setRefreshing(false);
        }
        LogHelper.log("size", "array list size >> " + arrayList.size());
        LogHelper.log("size", "array list size 1>> " + service.findAll().size());
        // Runs on every path so the empty view tracks the final list size.
        initEmptyViews();
    }

    @Override
    public void onApiRequestStart(String apiName) {
        getBaseActivity().showProgressDialog("", processing);

    }

    /**
     * Clears the spinner and the page flag so that a later scroll or swipe can start a new
     * request.
     */
    @Override
    public void onApiRequestFailed(String apiName, Throwable t) {
        getBaseActivity().dismissProgressDialog();
        LogHelper.log("err", "error >> " + apiName + " >> " + t.toString());
        swipe_refresh_layout_reviewss.setRefreshing(false);
        isPaginate = false;

        // Only a failed host lookup, matched by the text of the exception, opens the no-connection
        // dialog. Every other failure opens no dialog.
        if (t.toString().contains("java.net.UnknownHostException: Unable to resolve host \"perks.example\": No address associated with hostname")) {
            getBaseActivity().noConnectionDialog("", color);
        }
    }

    @Override
    public void onApiRequestSuccess(String apiName, Object response) {
        // On a successful post, the progress dialog stays up because the first-page reload started
        // here dismisses it when it succeeds; isSuccess makes that reload replace the list.
        if (apiName.equals("create_feedbacks")) {
            UniversalModel respMsg = (UniversalModel) response;
            if (respMsg.getRespcode().equals(AppConstant.API_SUCCESS)) {
                String msg = (String) respMsg.getRespmsg();
                isSuccess = true;
                postReviewDialog.dismiss();
                apiServiceHelper.getReviews("get_feedbacks", getBaseActivity().getSessionApp(), AppConstant.MERCHANT_ID, "0", "10");
                getBaseActivity().showToast(msg);
            } else {
                getBaseActivity().dismissProgressDialog();
                getBaseActivity().showToast((String) respMsg.getRespmsg());
            }
        } else if (apiName.equals("get_feedbacks")) {
            // Only API_SUCCESS and API_ERROR codes are handled; any other code leaves the progress
            // dialog showing.
            UniversalModelWithCount universalModel = (UniversalModelWithCount) response;
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                getBaseActivity().dismissProgressDialog();
                respArray.clear();
                // reviewJson turns the response into review objects; respArray is reused, so
                // setReviews receives this same list each time.
                respArray.addAll(getBaseActivity().reviewJson(universalModel));
                LogHelper.log("ke", "array >. " + respArray.size());
                setReviews(respArray);
            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                String msg = (String) universalModel.getRespmsg();
                getBaseActivity().dismissProgressDialog();
                getBaseActivity().showToast(msg);
            }
        } else if (apiName.equals("api_get_merchant_customer_balance")) {
            UniversalModel universalModel = (UniversalModel) response;
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                getBaseActivity().merchantBalanceJson(universalModel, "UniversalModelWithCount");
                getBaseActivity().refreshTotalPointsRewards();
                getBaseActivity().dismissProgressDialog();
            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                String msg = (String) universalModel.getRespmsg();
                getBaseActivity().dismissProgressDialog();
                getBaseActivity().showToast(msg);
            }
        } else if (apiName.equals("login_custom_integration")) {
            UniversalModel respMsg = (UniversalModel) response;
            if (respMsg.getRespcode().equals(AppConstant.API_SUCCESS)) {
                getBaseActivity().dismissProgressDialog();
                getBaseActivity().loginSession(respMsg,"");
                if (type == 0) {
                    apiServiceHelper.getReviews("get_feedbacks", getBaseActivity().getSessionApp(), AppConstant.MERCHANT_ID, "0", "10");
                } else {
                    apiServiceHelper.postReviews("create_feedbacks", getBaseActivity().getSessionApp(),
                            AppConstant.MERCHANT_ID, userInfoService.getId(), comments, String.valueOf(rates));
                }
            } else if (respMsg.getRespcode().equals(AppConstant.API_ERROR)) {
                String msg = (String) respMsg.getRespmsg();
                getBaseActivity().dismissProgressDialog();
                getBaseActivity().showToast(msg);
            }
        }
    }
}
