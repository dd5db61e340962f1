/*
 * Shows this merchant's promotions in a list that is filled from stored records when the view is
 * created and replaced from the server on pull-to-refresh. A swipe sends the get_merchant_deals
 * request. On success all stored promotions are replaced, reloaded for the merchant and handed to
 * setPromo, which refills arrayList, toggles the empty view and redraws the list. Tapping an item
 * opens one reused PromotionsOfferFragment with that promotion's fields as arguments, unless the
 * stored mobile is the guest number. PromotionsAdapter is built with arrayList itself, and the
 * code refills that same list in place.
 */
package jallatro.oishikusushi.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.adapter.EndlessRecylerviewListener;
import jallatro.oishikusushi.adapter.PromotionsAdapter;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.RespPromo;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.PromotionService;
import jallatro.oishikusushi.models.realm.UserInfoService;

import java.util.ArrayList;
import java.util.List;

public class PromotionTabFragment extends BaseFragment<MainActivity> implements OnApiRequestListener{

    @BindView(R.id.rv_promotions)
    RecyclerView rvPromotions;

    @BindView(R.id.rl_empty_view_promotions)
    RelativeLayout rlEmptyView;

    @BindView(R.id.swipe_refresh_layout_promotions)
    SwipeRefreshLayout swipe_refresh_layout_promo;

    @BindView(R.id.tv_empty_promotions)
    TextView tvEmptyTitle;

    @BindView(R.id.tv_empty_subtitle_promotions)
    TextView tvEmptySubtitle;

    @BindString(R.string.guest_restriction)
    String guestRestriction;

    /**
     * Theme color read at view creation and used for the deal-point drawables and the
     * no-connection dialog.
     */
    private int color;
    private PromotionsAdapter promotionsAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Created once per view and reused for every item tap; only its arguments change between taps.
     */
    private PromotionsOfferFragment promotionsOfferFragment;
    private PromotionService promotionService;
    private MerchantInfoService merchantInfoService;
    private UserInfoService userInfoService;
    /**
     * This list object is handed to the adapter and is only ever cleared and refilled, never
     * reassigned.
     */
    private ArrayList<RespPromo> arrayList = new ArrayList<RespPromo>();
    private ApiServiceHelper apiServiceHelper;



    public static PromotionTabFragment newInstance() {
        PromotionTabFragment fragment = new PromotionTabFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        promotionService = new PromotionService();
        merchantInfoService = new MerchantInfoService();
        userInfoService = new UserInfoService();
        getBaseActivity().loadLocale();
        View view = inflater.inflate(R.layout.fragment_promotions, container, false);

        ButterKnife.bind(this, view);

        color = getBaseActivity().getColorApp();
        promotionsOfferFragment = PromotionsOfferFragment.newInstance();
        apiServiceHelper = new ApiServiceHelper(this);
        // Clearing first stops a re-created view from showing promotions twice, since the field
        // outlives the view.
        arrayList.clear();
        arrayList.addAll(promotionService.findAllBYMerchantId(AppConstant.MERCHANT_ID));
        promotionsAdapter = new PromotionsAdapter(getContext(), arrayList);
        //set custom listener in adapter
        promotionsAdapter.setActionItemListener(new PromotionsAdapter.ActionItemListener() {
            @Override
            public void onItemClick(int position) {

                // the guest account may not open promotions
                if (userInfoService.getMobile().equals("15555550100")) {
                    getBaseActivity().showToast(guestRestriction);
                } else {
                    // Before the tapped row is read, the list is refilled from the store; the
                    // arguments below are then read through the adapter at the same position.
                    promotionsAdapter.notifyDataSetChanged();
                    arrayList.clear();
                    arrayList.addAll(promotionService.findAllBYMerchantId(AppConstant.MERCHANT_ID));

                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putString("deal_code", promotionsAdapter.getPromoAt(position).getDealCode());
                    bundle.putString("title", promotionsAdapter.getPromoAt(position).getTitle());
                    bundle.putString("description", promotionsAdapter.getPromoAt(position).getDescription());
                    // Empty required points or amounts are sent as "0.00", so the offer screen
                    // gets no empty number string for these two keys.
                    bundle.putString("points", promotionsAdapter.getPromoAt(position).getRequiredPoints().isEmpty() ?"0.00":promotionsAdapter.getPromoAt(position).getRequiredPoints());
                    bundle.putString("amount", promotionsAdapter.getPromoAt(position).getRequiredAmount().isEmpty() ?"0.00":promotionsAdapter.getPromoAt(position).getRequiredAmount());
                    bundle.putString("start_date", promotionsAdapter.getPromoAt(position).getStartDate());
                    bundle.putString("date", promotionsAdapter.getPromoAt(position).getEndDate());

                    promotionsOfferFragment.setArguments(bundle);
                    // The offer screen opens inside the fl_promotion_main container.
                    getBaseActivity().navigateToFragment(promotionsOfferFragment, "PROMOTIONS", R.id.fl_promotion_main, "PROMOTIONS");
                }
            }

            @Override
            public void onLoad(TextView tvDealPoint) {
                // Tints the drawable of the deal-point text the adapter passes in with the theme
                // color.
                getBaseActivity().setTextViewDrawableColor(tvDealPoint, color);
            }
        });

        // A fixed size lets the list skip re-measuring itself when its items change; rows stack
        // vertically.
        rvPromotions.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPromotions.setLayoutManager(mLinearLayoutManager);
        rvPromotions.setAdapter(promotionsAdapter);

        // Sets the empty-state texts and shows either the list or the empty view for the
        // promotions loaded above.
        initEmptyViews();

        // With a network the spinner keeps turning until a request callback stops it; without one,
        // the dialog is shown and the spinner stops at once.
        swipe_refresh_layout_promo.setOnRefreshListener(() -> {
            if (getBaseActivity().isNetworkAvailable()) {
                apiServiceHelper.getMerchantPromo("get_merchant_deals", AppConstant.MERCHANT_ID, getBaseActivity().getSessionApp());
            } else {
                getBaseActivity().noConnectionDialog("",color);
                swipe_refresh_layout_promo.setRefreshing(false);
            }
            // The endless-scroll state is reset on every swipe, online or not.
            EndlessRecylerviewListener.reset();
        });
        promotionsAdapter.notifyDataSetChanged();
        return view;
    }

    /**
     * Reads both texts from the activity's base context resources on each call, then lets
     * checkPromo decide visibility.
     */
    private void initEmptyViews() {

        tvEmptyTitle.setText(getBaseActivity().getBaseContext().getResources().getString(R.string.empty_title_promotions));
        tvEmptySubtitle.setText(getBaseActivity().getBaseContext().getResources().getString(R.string.empty_subtitle_promotions));

        checkPromo();
    }

    /**
     * A non-empty list hides the empty view and redraws the rows; an empty one only shows the
     * empty view.
     */
    private void checkPromo() {
        if (arrayList.size() > 0) {
            rlEmptyView.setVisibility(View.GONE);
            rvPromotions.getAdapter().notifyDataSetChanged();
        } else {
            rlEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After a swipe this stops the spinner; otherwise it scrolls back to the top. Both paths
     * redraw the list.
     */
    public void refreshList() {
        if (swipe_refresh_layout_promo.isRefreshing()) {
            swipe_refresh_layout_promo.setRefreshing(false);
            rvPromotions.getAdapter().notifyDataSetChanged();
        } else {
            rvPromotions.smoothScrollToPosition(0);
            rvPromotions.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Copies the given promotions into the adapter's list, so the caller's list itself is not
     * kept; an empty input leads to the empty view.
     */
    public void setPromo(List<RespPromo> respPromos) {
        this.arrayList.clear();
        this.arrayList.addAll(respPromos);
        initEmptyViews();
        refreshList();
    }

    @Override
    public void onApiRequestStart(String apiName) {

    }

    @Override
    public void onApiRequestFailed(String apiName, Throwable err) {
        // Every failure dismisses any progress dialog and stops the refresh spinner.
        getBaseActivity().dismissProgressDialog();
        swipe_refresh_layout_promo.setRefreshing(false);
        LogHelper.log("err","error >> " + apiName + " >>> " + err.toString());
        // Only a host-resolution failure for rewards.example matches this exact text. Every other
        // failure opens no dialog.
        if (err.toString().contains("java.net.UnknownHostException: Unable to resolve host \"rewards.example\": No address associated with hostname")) {
            getBaseActivity().noConnectionDialog("",color);
        }

    }

    @Override
    public void onApiRequestSuccess(String apiName, Object object) {
        // Replies for other API names are ignored here.
        if (apiName.equals("get_merchant_deals")) {
            UniversalModel universalModel = (UniversalModel) object;
            // On "0000" every stored promotion is deleted before the new deals are saved. Deals
            // missing from the response are therefore dropped. Codes other than "0000" and "911"
            // only stop the refresh spinner.
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                promotionService.deleteAll();
                // After saving, the promotions are reloaded by merchant from the store rather than
                // shown straight from the reply.
                promotionService.saveList(getBaseActivity().merchantDeals(universalModel));
                setPromo(promotionService.findAllBYMerchantId(AppConstant.MERCHANT_ID));
            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                String respmsg = (String) universalModel.getRespmsg();
                getBaseActivity().showToast(respmsg);
            }
            // The spinner stops for every respcode, including after the success path.
            swipe_refresh_layout_promo.setRefreshing(false);
        }
    }
}
