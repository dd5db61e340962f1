/*
 * Lists the coupons stored by CouponService in a vertical RecyclerView, with an empty-state panel
 * when there are none. A tap copies that coupon's code, title, description and dates into a bundle
 * and navigates to a CouponOfferFragment created with the view. Callers can replace the list
 * through setPromo, which refills arrayList, re-evaluates the empty panel and refreshes the
 * display. The adapter's onLoad hook tints each row's calendar icon with the app colour.
 */
package jallatro.oishikusushi.fragments;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.adapter.CouponAdapter;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.models.Coupon;
import jallatro.oishikusushi.models.realm.CouponService;
import jallatro.oishikusushi.models.realm.MerchantInfoService;

import java.util.ArrayList;
import java.util.List;

public class CouponsFragment extends BaseFragment<MainActivity> {
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.rl_empty_view_coupon)
    RelativeLayout rlEmptyView;
    @BindView(R.id.swipe_refresh_layout_coupon)
    SwipeRefreshLayout swipeRefreshLayoutCoupon;
    @BindView(R.id.tv_empty_coupon)
    TextView tvEmptyTitle;
    @BindView(R.id.tv_empty_subtitle_coupon)
    TextView tvEmptySubtitle;

    private MerchantInfoService merchantInfoService;
    private CouponOfferFragment couponOfferFragment;
    private int color;
    private CouponService couponService;
    private LinearLayoutManager mLinearLayoutManager;

    private CouponAdapter couponAdapter;
    /**
     * The list passed to the adapter is always refilled with clear and addAll, never reassigned,
     * so the reference given to CouponAdapter stays the same object.
     */
    private ArrayList<Coupon> arrayList = new ArrayList<>();

    public static CouponsFragment newInstance() {
        return new CouponsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        merchantInfoService = new MerchantInfoService();
        couponService = new CouponService();
        getBaseActivity().loadLocale();
        View rootView = inflater.inflate(R.layout.fragment_coupon, container, false);
        ButterKnife.bind(this, rootView);

        // arrayList is a field that outlives the view, so clearing first stops a recreated view
        // from listing every coupon twice.
        arrayList.clear();
        arrayList.addAll(couponService.findAll());

        // A single detail fragment is made per view creation and reused for every tap, with its
        // arguments replaced each time.
        couponOfferFragment = new CouponOfferFragment();

        couponAdapter = new CouponAdapter(getContext(), arrayList);
        couponAdapter.setActionItemListener(new CouponAdapter.ActionItemListener() {
            @Override
            public void onItemClick(int position) {
                couponAdapter.notifyDataSetChanged();
                // The list is reloaded from storage before the tapped coupon is read through
                // getCouponAt(position).
                arrayList.clear();
                arrayList.addAll(couponService.findAll());
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putString("coupon_code", couponAdapter.getCouponAt(position).getCouponCode());
                bundle.putString("title", couponAdapter.getCouponAt(position).getTitle());
                bundle.putString("description", couponAdapter.getCouponAt(position).getDescription());
                bundle.putString("start_date", couponAdapter.getCouponAt(position).getStartDate());
                // The end date travels under key "date", which is the key CouponOfferFragment
                // reads it from.
                bundle.putString("date", couponAdapter.getCouponAt(position).getEndDate());
                couponOfferFragment.setArguments(bundle);
                getBaseActivity().navigateToFragment(couponOfferFragment, "COUPON", R.id.fl_coupons, "COUPON");
            }

            @Override
            public void onLoad(TextView tvDate) {
                // mutate gives this drawable its own state, so the colour filter does not tint
                // other users of the same calendar icon.
                Drawable drawable = ContextCompat.getDrawable(getBaseActivity(), R.drawable.ic_action_calendar_month).mutate();
                drawable.setColorFilter(new PorterDuffColorFilter(getBaseActivity().getColorApp(), PorterDuff.Mode.SRC_IN));
                // setCompoundDrawables uses the bounds as set, so without this the icon would have
                // empty bounds and not show.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvDate.setCompoundDrawables(drawable, null, null, null);
            }
        });

        rvCoupon.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvCoupon.setLayoutManager(mLinearLayoutManager);
        rvCoupon.setAdapter(couponAdapter);

        initEmptyViews();

        // An invalid or missing theme colour string makes parseColor throw. The catch leaves color
        // unchanged, which is 0 on first creation.
        try {
            color = Color.parseColor(merchantInfoService.getThColor(AppConstant.MERCHANT_ID));
        } catch (Exception e) {
            e.printStackTrace();
        }

        couponAdapter.notifyDataSetChanged();

        return rootView;
    }

    /**
     * Called on every view creation and from setPromo, so the empty-state texts and visibility
     * always follow the current list.
     */
    private void initEmptyViews() {
        tvEmptyTitle.setText(getBaseActivity().getBaseContext().getResources().getString(R.string.empty_title_coupon));
        tvEmptySubtitle.setText(getBaseActivity().getBaseContext().getResources().getString(R.string.empty_subtitle_coupon));
        checkPromo();
    }

    /**
     * Only the empty panel is toggled: it shows for an empty list and hides otherwise. The
     * RecyclerView itself is never hidden.
     */
    private void checkPromo() {
        if (arrayList.size() > 0) {
            rlEmptyView.setVisibility(View.GONE);
            rvCoupon.getAdapter().notifyDataSetChanged();
        } else {
            rlEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * If a pull-to-refresh is in progress, the spinner is stopped. Otherwise the list scrolls back
     * to the top. Both paths tell the adapter the data changed.
     */
    public void refreshList() {
        if (swipeRefreshLayoutCoupon.isRefreshing()) {
            swipeRefreshLayoutCoupon.setRefreshing(false);
            rvCoupon.getAdapter().notifyDataSetChanged();
        } else {
            rvCoupon.smoothScrollToPosition(0);
            rvCoupon.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Touches bound views, so it must only be called after onCreateView has bound them. With an
     * empty newItems the empty panel is shown.
     */
    public void setPromo(List<Coupon> newItems) {
        arrayList.clear();
        arrayList.addAll(newItems);
        initEmptyViews();
        refreshList();
    }
}
