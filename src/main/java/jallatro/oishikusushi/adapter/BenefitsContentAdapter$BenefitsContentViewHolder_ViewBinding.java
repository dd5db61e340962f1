/*
 * Fills a BenefitsContentAdapter.BenefitsContentViewHolder from its row view. The constructor
 * finds the required text and icon views by id, casts them, stores them and resolves the
 * not-available string. unbind clears the two view fields and rejects a second call.
 */
package jallatro.oishikusushi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class BenefitsContentAdapter$BenefitsContentViewHolder_ViewBinding implements Unbinder {
  private BenefitsContentAdapter.BenefitsContentViewHolder target;

  @UiThread
  public BenefitsContentAdapter$BenefitsContentViewHolder_ViewBinding(
      BenefitsContentAdapter.BenefitsContentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if content_benefits_adapter lacks the id or the view has another type.
    target.tvBenefit = Utils.findRequiredViewAsType(source, R.id.tv_benefit_adapter, "field 'tvBenefit'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'imageView'", ImageView.class);
    target.notAvailable = source.getContext().getResources().getString(R.string.not_available);
  }

  @Override
  @CallSuper
  public void unbind() {
    BenefitsContentAdapter.BenefitsContentViewHolder target = this.target;
    // Throws on a second unbind, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBenefit = null;
    target.imageView = null;
  }
}
