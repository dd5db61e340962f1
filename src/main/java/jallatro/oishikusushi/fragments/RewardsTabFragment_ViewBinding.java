/*
 * Binds RewardsTabFragment's tab layout and custom pager by id, failing at bind time if either
 * view is missing or has a different type. unbind nulls both fields and clears its target, so a
 * second call throws IllegalStateException; RewardsTabFragment avoids this by nulling its Unbinder
 * after use.
 */
package jallatro.oishikusushi.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.customviews.CustomViewPager;

public class RewardsTabFragment_ViewBinding implements Unbinder {
  private RewardsTabFragment target;

  @UiThread
  public RewardsTabFragment_ViewBinding(RewardsTabFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_rewards, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_rewards, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
