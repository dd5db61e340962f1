/*
 * Attaches a BusinessHoursAdapter.BusinessHoursViewHolder to its row by finding the day and hours
 * views by id, casting them to TextView and storing them. unbind nulls both fields and throws
 * IllegalStateException if it is called again.
 */
package jallatro.oishikusushi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class BusinessHoursAdapter$BusinessHoursViewHolder_ViewBinding implements Unbinder {
  private BusinessHoursAdapter.BusinessHoursViewHolder target;

  @UiThread
  public BusinessHoursAdapter$BusinessHoursViewHolder_ViewBinding(
      BusinessHoursAdapter.BusinessHoursViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the row layout lacks the id or the view there is not a TextView.
    target.tvBusinessDays = Utils.findRequiredViewAsType(source, R.id.tv_business_days, "field 'tvBusinessDays'", TextView.class);
    target.tvBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_business_hours, "field 'tvBusinessHours'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessHoursAdapter.BusinessHoursViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBusinessDays = null;
    target.tvBusinessHours = null;
  }
}
