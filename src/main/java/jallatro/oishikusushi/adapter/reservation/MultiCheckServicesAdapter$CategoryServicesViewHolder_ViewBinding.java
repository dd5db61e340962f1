/*
 * Binds the three header widgets of a service category group holder and nulls them again on
 * unbind. A required view that is missing or of the wrong type throws when the binding is built.
 */
package jallatro.oishikusushi.adapter.reservation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class MultiCheckServicesAdapter$CategoryServicesViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  private MultiCheckServicesAdapter.CategoryServicesViewHolder target;

  @UiThread
  public MultiCheckServicesAdapter$CategoryServicesViewHolder_ViewBinding(
      MultiCheckServicesAdapter.CategoryServicesViewHolder target, View source) {
    this.target = target;

    // The holder names this field llSalonCategory, but it is looked up under the ll_category id.
    target.llSalonCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llSalonCategory'", LinearLayout.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiCheckServicesAdapter.CategoryServicesViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSalonCategory = null;
    target.tvCategoryName = null;
    target.ivArrow = null;
  }
}
