/*
 * Binds a service row's holder to its views and one string resource. The constructor finds the
 * name text, description text and price button by id. It also reads the not-available text from
 * the row's resources. unbind nulls the three views and can run only once.
 */
package jallatro.oishikusushi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class SalonServicesAdapter$SalonServicesViewHolder_ViewBinding implements Unbinder {
  private SalonServicesAdapter.SalonServicesViewHolder target;

  @UiThread
  public SalonServicesAdapter$SalonServicesViewHolder_ViewBinding(
      SalonServicesAdapter.SalonServicesViewHolder target, View source) {
    this.target = target;

    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_subcategory_name, "field 'tvSubCategoryName'", TextView.class);
    target.tvSubCategoryDesc = Utils.findRequiredViewAsType(source, R.id.tv_subcategory_description, "field 'tvSubCategoryDesc'", TextView.class);
    target.btnCost = Utils.findRequiredViewAsType(source, R.id.btn_cost, "field 'btnCost'", Button.class);
    // The not-available string is read from resources once per holder and is a plain value, not a
    // view.
    target.notAvailable = source.getContext().getResources().getString(R.string.not_available);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalonServicesAdapter.SalonServicesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared here. The string field keeps its value.
    target.tvSubCategoryName = null;
    target.tvSubCategoryDesc = null;
    target.btnCost = null;
  }
}
