/*
 * Looks up each view of a TransactionFragment in an inflated layout and assigns it to the
 * fragment's fields, then fills six string fields from resources. The constructor binds everything
 * on the UI thread. unbind releases the view references once, and a second call throws.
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

public class TransactionFragment_ViewBinding implements Unbinder {
  /**
   * Target fragment. unbind nulls it, and that null marks the bindings as cleared.
   */
  private TransactionFragment target;

  @UiThread
  public TransactionFragment_ViewBinding(TransactionFragment target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException, quoting the field description, if the
    // id is absent from source or the view has the wrong type.
    target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rv_transaction, "field 'rvTransaction'", RecyclerView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view_transaction, "field 'rlEmptyView'", RelativeLayout.class);
    target.swipe_refresh_layout_transaction = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_transaction, "field 'swipe_refresh_layout_transaction'", SwipeRefreshLayout.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_transaction, "field 'tvEmptyTitle'", TextView.class);
    // toolbar_layout is bound as a plain View with no type check.
    target.toolBarLayout = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'toolBarLayout'");
    target.tvEmptySubtitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_subtitle_transaction, "field 'tvEmptySubtitle'", TextView.class);

    // Strings come from the source view's context resources, so they match that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.yourTransaction = res.getString(R.string.your_transaction);
    target.getEmptyTransactionTitle = res.getString(R.string.empty_title_transactions);
    target.emptyTransactionSub = res.getString(R.string.empty_subtitle_transactions);
    target.processing = res.getString(R.string.processing_data);
    target.warnSession = res.getString(R.string.warn_invalid_session);
    target.notAvailable = res.getString(R.string.not_available);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six view fields are nulled; the string fields stay filled.
    target.rvTransaction = null;
    target.rlEmptyView = null;
    target.swipe_refresh_layout_transaction = null;
    target.tvEmptyTitle = null;
    target.toolBarLayout = null;
    target.tvEmptySubtitle = null;
  }
}
