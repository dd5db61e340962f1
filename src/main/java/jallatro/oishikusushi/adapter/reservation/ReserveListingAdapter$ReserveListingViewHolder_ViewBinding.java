/*
 * Binds the four widgets of a reservation row holder and nulls them on unbind. A missing or
 * wrongly typed view throws while binding.
 */
package jallatro.oishikusushi.adapter.reservation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class ReserveListingAdapter$ReserveListingViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here means the bindings are already released.
   */
  private ReserveListingAdapter.ReserveListingViewHolder target;

  @UiThread
  public ReserveListingAdapter$ReserveListingViewHolder_ViewBinding(
      ReserveListingAdapter.ReserveListingViewHolder target, View source) {
    this.target = target;

    // The row container is the view that ReserveListingAdapter later gives its click handler.
    target.llReserveListing = Utils.findRequiredViewAsType(source, R.id.ll_reserve_listing, "field 'llReserveListing'", LinearLayout.class);
    target.tvResvTime = Utils.findRequiredViewAsType(source, R.id.tv_resv_time, "field 'tvResvTime'", TextView.class);
    target.tvResvProduct = Utils.findRequiredViewAsType(source, R.id.tv_resv_product, "field 'tvResvProduct'", TextView.class);
    target.tvResvStatus = Utils.findRequiredViewAsType(source, R.id.tv_resv_status, "field 'tvResvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveListingAdapter.ReserveListingViewHolder target = this.target;
    // Throws on a second unbind, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llReserveListing = null;
    target.tvResvTime = null;
    target.tvResvProduct = null;
    target.tvResvStatus = null;
  }
}
