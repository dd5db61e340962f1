/*
 * Binds the single CheckedTextView of a checkable service row holder, and clears it on unbind. A
 * second unbind throws.
 */
package jallatro.oishikusushi.adapter.reservation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class MultiCheckServicesAdapter$SubCategoryServicesViewHolder_ViewBinding implements Unbinder {
  private MultiCheckServicesAdapter.SubCategoryServicesViewHolder target;

  @UiThread
  public MultiCheckServicesAdapter$SubCategoryServicesViewHolder_ViewBinding(
      MultiCheckServicesAdapter.SubCategoryServicesViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the checked_text_item view is missing or is not a
    // CheckedTextView.
    target.checkedTextView = Utils.findRequiredViewAsType(source, R.id.checked_text_item, "field 'checkedTextView'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiCheckServicesAdapter.SubCategoryServicesViewHolder target = this.target;
    // The target was nulled by the first unbind, so a repeat lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedTextView = null;
  }
}
