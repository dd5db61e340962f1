/*
 * Fills the view fields of a PromotionsAdapter.PromotionsViewHolder from an inflated promotion row
 * and clears them again on unbind. The constructor looks up each required view by id and expected
 * class. Unbind nulls those same fields so the holder no longer points at the row's views.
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

public class PromotionsAdapter$PromotionsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which marks the binding as released.
   */
  private PromotionsAdapter.PromotionsViewHolder target;

  @UiThread
  public PromotionsAdapter$PromotionsViewHolder_ViewBinding(PromotionsAdapter.PromotionsViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, and the
    // quoted field name goes into that error text.
    target.tvPromoTitle = Utils.findRequiredViewAsType(source, R.id.tv_promo_title, "field 'tvPromoTitle'", TextView.class);
    target.tvPromoDesc = Utils.findRequiredViewAsType(source, R.id.tv_promo_desc, "field 'tvPromoDesc'", TextView.class);
    target.tvPromoDate = Utils.findRequiredViewAsType(source, R.id.tv_promo_date, "field 'tvPromoDate'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view_promo, "field 'cardView'", CardView.class);
    target.llPromotions = Utils.findRequiredViewAsType(source, R.id.ll_promotions, "field 'llPromotions'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionsAdapter.PromotionsViewHolder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPromoTitle = null;
    target.tvPromoDesc = null;
    target.tvPromoDate = null;
    target.cardView = null;
    target.llPromotions = null;
  }
}
