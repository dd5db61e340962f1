/*
 * Binds the five views of the coupon list layout into CouponsFragment's fields and nulls them on
 * unbind. The fragment's ButterKnife.bind call in onCreateView reaches this constructor. A second
 * unbind throws.
 */
package jallatro.oishikusushi.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class CouponsFragment_ViewBinding implements Unbinder {
    private CouponsFragment target;

    @UiThread
    public CouponsFragment_ViewBinding(CouponsFragment target, View source) {
        this.target = target;

        // Each lookup throws if fragment_coupon lacks the id or the view has another type, so the
        // layout must keep all five ids.
        target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
        target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view_coupon, "field 'rlEmptyView'", RelativeLayout.class);
        target.swipeRefreshLayoutCoupon = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_coupon, "field 'swipeRefreshLayoutCoupon'", SwipeRefreshLayout.class);
        target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_coupon, "field 'tvEmptyTitle'", TextView.class);
        target.tvEmptySubtitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_subtitle_coupon, "field 'tvEmptySubtitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponsFragment target = this.target;
        // target is cleared before the fields, so calling unbind again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once cleared, the fragment's refreshList and setPromo would throw if called, since they
        // use these views.
        target.rvCoupon = null;
        target.rlEmptyView = null;
        target.swipeRefreshLayoutCoupon = null;
        target.tvEmptyTitle = null;
        target.tvEmptySubtitle = null;
    }
}
