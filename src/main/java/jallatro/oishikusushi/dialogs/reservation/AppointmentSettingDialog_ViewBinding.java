/*
 * Copies the three menu buttons from the inflated view into an AppointmentSettingDialog and clears
 * them again on unbind; it sets no listeners.
 */
package jallatro.oishikusushi.dialogs.reservation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

/**
 * Binds the three buttons of AppointmentSettingDialog; the caller wires their clicks.
 */
public class AppointmentSettingDialog_ViewBinding implements Unbinder {
  private AppointmentSettingDialog target;

  /**
   * A missing id, or a view that is not a Button, makes the lookup throw.
   */
  @UiThread
  public AppointmentSettingDialog_ViewBinding(AppointmentSettingDialog target, View source) {
    this.target = target;

    target.btnAppointment = Utils.findRequiredViewAsType(source, R.id.btn_make_appointment, "field 'btnAppointment'", Button.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close_setting, "field 'btnClose'", Button.class);
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_view_reservations, "field 'btnRefresh'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentSettingDialog target = this.target;
    // Once target is cleared, a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAppointment = null;
    target.btnClose = null;
    target.btnRefresh = null;
  }
}
