/*
 * Binds a reward row's holder to its views. The constructor finds five child views by id and
 * stores them in the holder's fields. unbind clears those fields and the stored holder reference,
 * so it can run only once.
 */
package jallatro.oishikusushi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class RewardsAdapter$RewardsViewHolder_ViewBinding implements Unbinder {
  private RewardsAdapter.RewardsViewHolder target;

  @UiThread
  public RewardsAdapter$RewardsViewHolder_ViewBinding(RewardsAdapter.RewardsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another class. The
    // reward row layout must contain all five.
    target.tvRewardType = Utils.findRequiredViewAsType(source, R.id.tv_reward_type, "field 'tvRewardType'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressReward, "field 'progressBar'", ProgressBar.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_total_point, "field 'tvPoint'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view_rewards, "field 'cardView'", CardView.class);
    target.llRewards = Utils.findRequiredViewAsType(source, R.id.ll_rewards, "field 'llRewards'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsAdapter.RewardsViewHolder target = this.target;
    // The target is nulled first, so a repeated unbind fails here before it touches the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRewardType = null;
    target.progressBar = null;
    target.tvPoint = null;
    target.cardView = null;
    target.llRewards = null;
  }
}
