package jallatro.oishikusushi.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.customviews.CustomViewPager;

/**
 * Butter Knife binding for HomeFragment: it finds the title, check-in text, tabs, pager and branch
 * spinner, routes the check-in text to HomeFragment.onClick, and reads six strings.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The check-in text is kept so unbind can detach its listener.
   */
  private View view2131427776;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or has another type; the
    // quoted text names the field in that error.
    target.tvApptitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvApptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_points, "field 'tvCheckPoint' and method 'onClick'");
    target.tvCheckPoint = Utils.castView(view, R.id.tv_check_points, "field 'tvCheckPoint'", TextView.class);
    view2131427776 = view;
    // The debouncing listener drops a rapid repeat click, so a double tap starts one check-in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_home, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'viewPager'", CustomViewPager.class);
    target.spinnerBranch = Utils.findRequiredViewAsType(source, R.id.spinner_place, "field 'spinnerBranch'", Spinner.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved once at bind time from the view's context, so they are in the locale active then.
    target.appName = res.getString(R.string.app_name);
    target.checkPoints = res.getString(R.string.check_in_points);
    target.processing = res.getString(R.string.processing_data);
    target.warnCheckIn = res.getString(R.string.warn_check_in);
    target.warnCheckInPoints = res.getString(R.string.warn_check_in_already);
    target.warnSession = res.getString(R.string.warn_invalid_session);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApptitle = null;
    target.tvCheckPoint = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.spinnerBranch = null;

    // The listener is removed so the check-in text no longer holds the fragment after unbind.
    view2131427776.setOnClickListener(null);
    view2131427776 = null;
  }
}
