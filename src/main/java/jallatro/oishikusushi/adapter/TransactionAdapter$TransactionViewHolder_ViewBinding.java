/*
 * Binds the widget fields of a transaction row holder to the views inside its row layout, and
 * releases them again. The constructor looks up each required view by id under the source view as
 * the field's type, and copies two string resources into the holder. unbind sets every view field
 * back to null and clears the stored target, so calling it a second time throws. The two string
 * fields are not touched by unbind.
 */
package jallatro.oishikusushi.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class TransactionAdapter$TransactionViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null once unbind has run, and that is how a repeated unbind is
   * detected.
   */
  private TransactionAdapter.TransactionViewHolder target;

  @UiThread
  public TransactionAdapter$TransactionViewHolder_ViewBinding(
      TransactionAdapter.TransactionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing under source or
    // the view found is not of the given class. The holder therefore never sees a null widget
    // after binding.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.llTransaction = Utils.findRequiredViewAsType(source, R.id.ll_transaction, "field 'llTransaction'", LinearLayout.class);
    target.tvHistoryPoints = Utils.findRequiredViewAsType(source, R.id.tv_history_points, "field 'tvHistoryPoints'", TextView.class);
    target.tvHistoryAmount = Utils.findRequiredViewAsType(source, R.id.tv_history_amount, "field 'tvHistoryAmount'", TextView.class);
    target.tvHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_title, "field 'tvHistoryTitle'", TextView.class);
    target.tvHistoryDesc = Utils.findRequiredViewAsType(source, R.id.tv_history_desc, "field 'tvHistoryDesc'", TextView.class);
    target.tvHistoryDate = Utils.findRequiredViewAsType(source, R.id.tv_history_date, "field 'tvHistoryDate'", TextView.class);
    target.tvHistoryId = Utils.findRequiredViewAsType(source, R.id.tv_history_id, "field 'tvHistoryId'", TextView.class);
    target.tvHistoryIdNum = Utils.findRequiredViewAsType(source, R.id.tv_history_id_num, "field 'tvHistoryIdNum'", TextView.class);
    // Strings are resolved through the row view's own context, so they follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.notAvailable = res.getString(R.string.not_available);
    target.transactionId = res.getString(R.string.transaction_id);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionAdapter.TransactionViewHolder target = this.target;
    // A second unbind on the same binding fails here, because the target was nulled the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the guard above catches any later
    // call.
    this.target = null;

    target.cardView = null;
    target.llTransaction = null;
    target.tvHistoryPoints = null;
    target.tvHistoryAmount = null;
    target.tvHistoryTitle = null;
    target.tvHistoryDesc = null;
    target.tvHistoryDate = null;
    target.tvHistoryId = null;
    target.tvHistoryIdNum = null;
  }
}
