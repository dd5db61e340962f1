/*
 * Connects an AppointmentDetailsDialog to its inflated view by copying fifteen views into the
 * dialog's package-visible fields. It installs no listeners, so unbind only has to clear those
 * fields. ButterKnife.bind in the dialog creates this binding, and unbind undoes it once.
 */
package jallatro.oishikusushi.dialogs.reservation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

/**
 * Binds the views of AppointmentDetailsDialog; the buttons are wired by the dialog's caller.
 */
public class AppointmentDetailsDialog_ViewBinding implements Unbinder {
  private AppointmentDetailsDialog target;

  /**
   * Each lookup throws if its id is absent from source or the view is not of the named class. A
   * layout change that drops or retypes one of these views therefore fails here, not later in the
   * caller's onLoad.
   */
  @UiThread
  public AppointmentDetailsDialog_ViewBinding(AppointmentDetailsDialog target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_appointment_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvTime'", TextView.class);
    target.tvSpecialist = Utils.findRequiredViewAsType(source, R.id.tv_appointment_specialist, "field 'tvSpecialist'", TextView.class);
    target.tvServices = Utils.findRequiredViewAsType(source, R.id.tv_appointment_services, "field 'tvServices'", TextView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_appointment_notes, "field 'tvNotes'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit_reservation, "field 'tvEdit'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reservation, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm_reservation, "field 'tvConfirm'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_reserve_details_label, "field 'tvTitle'", TextView.class);
    target.llCancelReservation = Utils.findRequiredViewAsType(source, R.id.ll_cancel_reservation, "field 'llCancelReservation'", LinearLayout.class);
    target.llReservationAction = Utils.findRequiredViewAsType(source, R.id.ll_reservation_action, "field 'llReservationAction'", LinearLayout.class);
    // Both buttons are bound as plain fields; their clicks are wired by the onLoad listener, so
    // unbind has no listener to detach.
    target.btnMain = Utils.findRequiredViewAsType(source, R.id.btn_reservation_main, "field 'btnMain'", Button.class);
    target.btnCancelReservation = Utils.findRequiredViewAsType(source, R.id.btn_cancel_reservation, "field 'btnCancelReservation'", Button.class);
    target.rlNote = Utils.findRequiredViewAsType(source, R.id.rl_appointment_note, "field 'rlNote'", RelativeLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close_reserve, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDetailsDialog target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog fragment outlive its views without keeping them alive.
    target.tvDate = null;
    target.tvTime = null;
    target.tvSpecialist = null;
    target.tvServices = null;
    target.tvNotes = null;
    target.tvEdit = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.tvTitle = null;
    target.llCancelReservation = null;
    target.llReservationAction = null;
    target.btnMain = null;
    target.btnCancelReservation = null;
    target.rlNote = null;
    target.ivClose = null;
  }
}
