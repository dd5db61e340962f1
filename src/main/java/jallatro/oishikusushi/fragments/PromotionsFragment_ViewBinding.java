/*
 * Assigns PromotionsFragment's tabLayout and viewPager fields from views found by id under the
 * given root. findRequiredViewAsType fails when a view is missing or has another type. unbind
 * nulls both fields and the target reference. A second call to unbind throws IllegalStateException
 * because the target is already null.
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

public class PromotionsFragment_ViewBinding implements Unbinder {
  private PromotionsFragment target;

  @UiThread
  public PromotionsFragment_ViewBinding(PromotionsFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_promo, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_promo, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
