/*
 * Looks up each view of a TransactionDetailsStatusFragment in an inflated layout and stores it in
 * the fragment's fields, then loads two strings from resources into the fragment. The constructor
 * does all the binding at once on the UI thread. unbind later drops the view references so the
 * fragment no longer holds the layout, and it may run only once per instance.
 */
package jallatro.oishikusushi.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class TransactionDetailsStatusFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private TransactionDetailsStatusFragment target;

  @UiThread
  public TransactionDetailsStatusFragment_ViewBinding(TransactionDetailsStatusFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from source, or the view is not a TextView,
    // ButterKnife throws an IllegalStateException naming the field given in the quoted
    // description.
    target.tvTransactionId = Utils.findRequiredViewAsType(source, R.id.tv_transaction_id, "field 'tvTransactionId'", TextView.class);
    // The toolbar is bound as a plain View, so no type check is made for it.
    target.toolBarLayout = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'toolBarLayout'");
    target.tvTransactionDate = Utils.findRequiredViewAsType(source, R.id.tv_transaction_date, "field 'tvTransactionDate'", TextView.class);
    target.tvTransactionProcess = Utils.findRequiredViewAsType(source, R.id.tv_transaction_process, "field 'tvTransactionProcess'", TextView.class);
    target.tvTransactionPoints = Utils.findRequiredViewAsType(source, R.id.tv_transaction_points, "field 'tvTransactionPoints'", TextView.class);
    target.tvTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tv_transaction_amount, "field 'tvTransactionAmount'", TextView.class);
    target.tvTransactionTitle = Utils.findRequiredViewAsType(source, R.id.tv_transaction_title, "field 'tvTransactionTitle'", TextView.class);
    target.tvTransactionDescription = Utils.findRequiredViewAsType(source, R.id.tv_transaction_description, "field 'tvTransactionDescription'", TextView.class);
    target.tvTransactionStatus = Utils.findRequiredViewAsType(source, R.id.tv_transaction_status, "field 'tvTransactionStatus'", TextView.class);
    target.tvTransactionDateClaimed = Utils.findRequiredViewAsType(source, R.id.tv_transaction_date_claimed, "field 'tvTransactionDateClaimed'", TextView.class);

    // The strings are resolved through the source view's context, so they follow that context's
    // current resource configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.notAvailable = res.getString(R.string.not_available);
    target.yourTransaction = res.getString(R.string.your_transaction);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailsStatusFragment target = this.target;
    // A second unbind fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; notAvailable and yourTransaction keep their string values
    // after unbind.
    target.tvTransactionId = null;
    target.toolBarLayout = null;
    target.tvTransactionDate = null;
    target.tvTransactionProcess = null;
    target.tvTransactionPoints = null;
    target.tvTransactionAmount = null;
    target.tvTransactionTitle = null;
    target.tvTransactionDescription = null;
    target.tvTransactionStatus = null;
    target.tvTransactionDateClaimed = null;
  }
}
