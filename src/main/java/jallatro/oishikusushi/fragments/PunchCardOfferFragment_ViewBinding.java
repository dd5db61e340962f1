/*
 * Connects PunchCardOfferFragment to its layout. The constructor binds four text views by id and
 * two strings from resources, and unbind clears the view fields.
 */
package jallatro.oishikusushi.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class PunchCardOfferFragment_ViewBinding implements Unbinder {
  private PunchCardOfferFragment target;

  @UiThread
  public PunchCardOfferFragment_ViewBinding(PunchCardOfferFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_rewards, "field 'tvTitle'", TextView.class);
    target.tvRewardEndDate = Utils.findRequiredViewAsType(source, R.id.tv_reward_end_date, "field 'tvRewardEndDate'", TextView.class);
    target.tvPromoDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_rewards, "field 'tvPromoDesc'", TextView.class);
    target.tvDescHole = Utils.findRequiredViewAsType(source, R.id.tv_desc_hole, "field 'tvDescHole'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Read from the source view's context, so they use the resources in effect at bind time.
    target.processing = res.getString(R.string.processing_data);
    target.notAvailable = res.getString(R.string.not_available);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchCardOfferFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // processing and notAvailable keep their values after unbind.
    target.tvTitle = null;
    target.tvRewardEndDate = null;
    target.tvPromoDesc = null;
    target.tvDescHole = null;
  }
}
