/*
 * Connects RewardsOfferFragment to its layout. The constructor looks up each required view by id
 * and casts it into the fragment's fields, hooks the claim button to onClick through a debouncing
 * listener, and loads the two string resources. unbind undoes this exactly once by nulling the
 * view fields and removing the stored button's listener; a second call throws
 * IllegalStateException.
 */
package jallatro.oishikusushi.fragments;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class RewardsOfferFragment_ViewBinding implements Unbinder {
  private RewardsOfferFragment target;

  /**
   * Holds the claim button so that unbind can remove the click listener set on it.
   */
  private View view2131296318;

  @UiThread
  public RewardsOfferFragment_ViewBinding(final RewardsOfferFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has a different type, and the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_rewards, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_title_desc, "field 'tvDesc'", TextView.class);
    target.tvRewardGoalPoints = Utils.findRequiredViewAsType(source, R.id.tv_reward_goal_points, "field 'tvRewardGoalPoints'", TextView.class);
    target.tvRewardHead = Utils.findRequiredViewAsType(source, R.id.tv_reward_points_head, "field 'tvRewardHead'", TextView.class);
    target.imgResult = Utils.findRequiredViewAsType(source, R.id.iv_imgResult, "field 'imgResult'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_loader, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_claim_it, "field 'btnClaimIt' and method 'onClick'");
    target.btnClaimIt = Utils.castView(view, R.id.btn_claim_it, "field 'btnClaimIt'", Button.class);
    view2131296318 = view;
    // The debouncing listener drops rapid repeat taps before calling onClick, so a double tap
    // sends only one claim.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Strings are read through the inflated view's context rather than the fragment.
    Resources res = source.getContext().getResources();
    target.processing = res.getString(R.string.processing_data);
    target.notAvailable = res.getString(R.string.not_available);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsOfferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views and the listener are cleared; the two string fields keep their values.
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvRewardGoalPoints = null;
    target.tvRewardHead = null;
    target.imgResult = null;
    target.progressBar = null;
    target.btnClaimIt = null;

    view2131296318.setOnClickListener(null);
    view2131296318 = null;
  }
}
