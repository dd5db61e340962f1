/*
 * Binds a category row's holder to its views. The constructor finds the category container, name
 * text and description text by id and stores them in the holder. unbind sets all three back to
 * null, and it works once only.
 */
package jallatro.oishikusushi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class SalonServicesAdapter$SalonCategoryViewHolder_ViewBinding implements Unbinder {
  private SalonServicesAdapter.SalonCategoryViewHolder target;

  @UiThread
  public SalonServicesAdapter$SalonCategoryViewHolder_ViewBinding(
      SalonServicesAdapter.SalonCategoryViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, makes this lookup throw with the field name in
    // the message.
    target.llSalonCategory = Utils.findRequiredViewAsType(source, R.id.ll_salon_category, "field 'llSalonCategory'", LinearLayout.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvCategoryDescription = Utils.findRequiredViewAsType(source, R.id.tv_category_description, "field 'tvCategoryDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalonServicesAdapter.SalonCategoryViewHolder target = this.target;
    // The stored holder is cleared before its fields, so calling unbind twice throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSalonCategory = null;
    target.tvCategoryName = null;
    target.tvCategoryDescription = null;
  }
}
