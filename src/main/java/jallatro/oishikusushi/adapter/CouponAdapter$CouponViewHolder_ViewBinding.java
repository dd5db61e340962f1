/*
 * Fills the five view fields of a CouponAdapter.CouponViewHolder from its item view, and later
 * clears them. The constructor looks up each required view by id and casts it to the type of its
 * field. unbind() nulls the same fields and can succeed only once for each binding.
 */
package jallatro.oishikusushi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class CouponAdapter$CouponViewHolder_ViewBinding implements Unbinder {
  private CouponAdapter.CouponViewHolder target;

  @UiThread
  public CouponAdapter$CouponViewHolder_ViewBinding(CouponAdapter.CouponViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name is used in that error message.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view_coupon, "field 'cardView'", CardView.class);
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'", TextView.class);
    target.tvCouponDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_date, "field 'tvCouponDate'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.CouponViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.tvCouponTitle = null;
    target.tvCouponDesc = null;
    target.tvCouponDate = null;
    target.llCoupon = null;
  }
}
