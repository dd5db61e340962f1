/*
 * Connects a PunchCardFragment to its inflated layout through ButterKnife's Unbinder contract and
 * later undoes that connection. The constructor finds each required view by id and casts it into
 * the fragment's fields. It then reads three strings from the resources of the source view's
 * context. unbind drops only the view references, so the fragment stops holding the old view
 * hierarchy.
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

public class PunchCardFragment_ViewBinding implements Unbinder {
  private PunchCardFragment target;

  @UiThread
  public PunchCardFragment_ViewBinding(PunchCardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.rvPunchCard = Utils.findRequiredViewAsType(source, R.id.rv_punch_card, "field 'rvPunchCard'", RecyclerView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view_punch_card, "field 'rlEmptyView'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_punch_card, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_punch_card, "field 'tvEmptyTitle'", TextView.class);
    target.tvEmptySubtitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_subtitle_punch_card, "field 'tvEmptySubtitle'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The strings are read once, at bind time, from the view's context, so they use the resources
    // in effect at that moment.
    target.emptyPunchCardTitle = res.getString(R.string.empty_title_punch_card);
    target.emptyPunchCardSub = res.getString(R.string.empty_subtitle_punch_card);
    target.guestRestriction = res.getString(R.string.guest_restriction);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchCardFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the three strings keep their values after unbind.
    target.rvPunchCard = null;
    target.rlEmptyView = null;
    target.swipeRefreshLayout = null;
    target.tvEmptyTitle = null;
    target.tvEmptySubtitle = null;
  }
}
