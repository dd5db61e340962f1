/*
 * Assigns PromotionsOfferFragment's five view fields by id from the given root. It also reads the
 * processing string from the root's context resources. Each findRequiredViewAsType call fails when
 * its view is absent or has another type. unbind nulls the five view fields and the target
 * reference, but leaves the processing string as it is. Calling unbind a second time throws
 * IllegalStateException.
 */
package jallatro.oishikusushi.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class PromotionsOfferFragment_ViewBinding implements Unbinder {
  private PromotionsOfferFragment target;

  @UiThread
  public PromotionsOfferFragment_ViewBinding(PromotionsOfferFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_rewards, "field 'tvTitle'", TextView.class);
    target.tvDescRewards = Utils.findRequiredViewAsType(source, R.id.tv_desc_rewards, "field 'tvDescRewards'", TextView.class);
    target.imgResult = Utils.findRequiredViewAsType(source, R.id.iv_imgResult, "field 'imgResult'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_loader, "field 'progressBar'", ProgressBar.class);
    target.tvRewardDate = Utils.findRequiredViewAsType(source, R.id.tv_reward_date, "field 'tvRewardDate'", TextView.class);
    // Resolved through the source view's context, so the text follows that context's resources and
    // locale.
    target.processing = source.getContext().getResources().getString(R.string.processing_data);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionsOfferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescRewards = null;
    target.imgResult = null;
    target.progressBar = null;
    target.tvRewardDate = null;
  }
}
