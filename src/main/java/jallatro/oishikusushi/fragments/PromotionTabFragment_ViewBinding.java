/*
 * Fills PromotionTabFragment's five annotated view fields from an inflated layout and its
 * guest-restriction string from resources. It clears the view fields again on unbind. Each lookup
 * checks that the view exists and has the field's type, and otherwise throws with the field name.
 * unbind works once, a second call throws, and the string field keeps its value.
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

public class PromotionTabFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private PromotionTabFragment target;

  @UiThread
  public PromotionTabFragment_ViewBinding(PromotionTabFragment target, View source) {
    this.target = target;

    target.rvPromotions = Utils.findRequiredViewAsType(source, R.id.rv_promotions, "field 'rvPromotions'", RecyclerView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view_promotions, "field 'rlEmptyView'", RelativeLayout.class);
    target.swipe_refresh_layout_promo = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_promotions, "field 'swipe_refresh_layout_promo'", SwipeRefreshLayout.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_promotions, "field 'tvEmptyTitle'", TextView.class);
    target.tvEmptySubtitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_subtitle_promotions, "field 'tvEmptySubtitle'", TextView.class);

    target.guestRestriction = source.getContext().getResources().getString(R.string.guest_restriction);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeat unbind fails at the check above.
    this.target = null;

    target.rvPromotions = null;
    target.rlEmptyView = null;
    target.swipe_refresh_layout_promo = null;
    target.tvEmptyTitle = null;
    target.tvEmptySubtitle = null;
  }
}
