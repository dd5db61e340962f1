/*
 * Binds MainActivity's fields to its layout: sixteen views found by id below a source view, one
 * click handler on the top area, and two strings from resources. rl_top is the only clickable
 * view, and its listener calls the activity's no-argument onClick, so the handler never receives
 * the tapped view. unbind nulls the view fields and detaches that listener, and throws if it is
 * called again.
 */
package jallatro.oishikusushi.activities;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.customviews.CustomViewPager;
import jallatro.oishikusushi.customviews.RoundedImageView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Holds rl_top apart from the activity field, so its listener can still be removed after that
   * field is nulled.
   */
  private View relativeLayoutClickable;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is used as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'viewPager'", CustomViewPager.class);
    target.tvRewardLevel = Utils.findRequiredViewAsType(source, R.id.tv_reward_level, "field 'tvRewardLevel'", TextView.class);
    target.tvPointsTitle = Utils.findRequiredViewAsType(source, R.id.tv_point_title, "field 'tvPointsTitle'", TextView.class);
    target.tvTotalPoints = Utils.findRequiredViewAsType(source, R.id.tv_total_points, "field 'tvTotalPoints'", TextView.class);
    target.tvEValue = Utils.findRequiredViewAsType(source, R.id.tv_e_value, "field 'tvEValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'relativeLayout' and method 'onClick'");
    target.relativeLayout = Utils.castView(view, R.id.rl_top, "field 'relativeLayout'", RelativeLayout.class);
    relativeLayoutClickable = view;
    // Debouncing drops a repeat tap in the same main-thread cycle, so onClick runs once for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no arguments because only one view is routed to it.
        target.onClick();
      }
    });
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.riv_logo, "field 'ivLogo'", RoundedImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_foreground, "field 'progressBar'", ProgressBar.class);
    target.progressBarBackground = Utils.findRequiredViewAsType(source, R.id.progressbar_background, "field 'progressBarBackground'", ProgressBar.class);
    target.llConnection = Utils.findRequiredViewAsType(source, R.id.ll_connection, "field 'llConnection'", LinearLayout.class);
    target.tvConnection = Utils.findRequiredViewAsType(source, R.id.tv_connection, "field 'tvConnection'", TextView.class);
    target.progressBarImg = Utils.findRequiredViewAsType(source, R.id.progressbar_img, "field 'progressBarImg'", ProgressBar.class);
    // Bound as a plain View with no type check, unlike the other fields.
    target.viewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
    target.tvRewardTitle = Utils.findRequiredViewAsType(source, R.id.tv_reward_title, "field 'tvRewardTitle'", TextView.class);

    // Both strings are read through the source view's context when binding runs and are left in
    // place by unbind.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.processing = res.getString(R.string.processing_data);
    target.notAvailable = res.getString(R.string.not_available);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A repeat call fails here, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvRewardLevel = null;
    target.tvPointsTitle = null;
    target.tvTotalPoints = null;
    target.tvEValue = null;
    target.relativeLayout = null;
    target.ivBanner = null;
    target.ivLogo = null;
    target.progressBar = null;
    target.progressBarBackground = null;
    target.llConnection = null;
    target.tvConnection = null;
    target.progressBarImg = null;
    target.viewSpace = null;
    target.tvRewardTitle = null;

    // The listener closure captures the activity, so it is removed before the reference is
    // dropped.
    relativeLayoutClickable.setOnClickListener(null);
    relativeLayoutClickable = null;
  }
}
