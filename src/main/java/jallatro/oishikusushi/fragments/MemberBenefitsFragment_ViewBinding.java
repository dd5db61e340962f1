/*
 * Binds MemberBenefitsFragment's view and string fields for ButterKnife. The constructor looks up
 * six views in the inflated layout by id and reads three strings from resources. unbind clears the
 * view fields and can run only once per binding.
 */
package jallatro.oishikusushi.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class MemberBenefitsFragment_ViewBinding implements Unbinder {
  private MemberBenefitsFragment target;

  @UiThread
  public MemberBenefitsFragment_ViewBinding(MemberBenefitsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, so a
    // layout change surfaces at bind time.
    target.rvBenefits = Utils.findRequiredViewAsType(source, R.id.rv_benefits, "field 'rvBenefits'", RecyclerView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view_benefits, "field 'rlEmptyView'", RelativeLayout.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_benefits, "field 'tvEmptyTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_my_wallet, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvEmptySubtitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_subtitle_benefits, "field 'tvEmptySubtitle'", TextView.class);
    // Bound as a plain View, so any view type with this id is accepted.
    target.toolBarLayout = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'toolBarLayout'");

    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved from the source view's resources at bind time, in the locale active when binding
    // runs.
    target.emptyBenefitsTitle = res.getString(R.string.empty_title_benefits);
    target.emptyBenefitsSub = res.getString(R.string.empty_subtitle_benefits);
    target.memberBenefits = res.getString(R.string.members_benefits);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberBenefitsFragment target = this.target;
    // The target is nulled before the fields are cleared, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the string fields keep their values.
    target.rvBenefits = null;
    target.rlEmptyView = null;
    target.tvEmptyTitle = null;
    target.swipeRefreshLayout = null;
    target.tvEmptySubtitle = null;
    target.toolBarLayout = null;
  }
}
