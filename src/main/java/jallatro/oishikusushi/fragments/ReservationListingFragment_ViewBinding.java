/*
 * Attaches six views in the inflated layout to the fragment's @BindView fields.
 * findRequiredViewAsType fails with an exception if an id is missing or its view has the wrong
 * type. unbind() clears those fields and the stored target. Calling it a second time throws,
 * because the target is already null. The fragment's @BindView(R.id.tv_title_date) and the other
 * annotated fields rely on this class for their values.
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

public class ReservationListingFragment_ViewBinding implements Unbinder {
  private ReservationListingFragment target;

  @UiThread
  public ReservationListingFragment_ViewBinding(ReservationListingFragment target, View source) {
    this.target = target;

    // Each lookup's description string is what appears in the error if the view is absent.
    target.rvResListing = Utils.findRequiredViewAsType(source, R.id.rv_res_listing, "field 'rvResListing'", RecyclerView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view_res_listing, "field 'rlEmptyView'", RelativeLayout.class);
    target.swipe_refresh_layout_res_listing = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_res_listing, "field 'swipe_refresh_layout_res_listing'", SwipeRefreshLayout.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_res_listing, "field 'tvEmptyTitle'", TextView.class);
    target.tvTitleDate = Utils.findRequiredViewAsType(source, R.id.tv_title_date, "field 'tvTitleDate'", TextView.class);
    target.tvEmptySubtitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_subtitle_res_listing, "field 'tvEmptySubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationListingFragment target = this.target;
    // The null target marks bindings as already cleared, so a repeated unbind fails here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvResListing = null;
    target.rlEmptyView = null;
    target.swipe_refresh_layout_res_listing = null;
    target.tvEmptyTitle = null;
    target.tvTitleDate = null;
    target.tvEmptySubtitle = null;
  }
}
