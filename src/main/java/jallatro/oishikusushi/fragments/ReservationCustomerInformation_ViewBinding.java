/*
 * Wires the ReservationCustomerInformation screen to its inflated layout. The constructor finds
 * each required view in source and stores it on target. It gives the reserve and back buttons
 * debounced click handlers and copies a set of string resources onto target. unbind reverses only
 * the view part of that work: it nulls the view fields and detaches both listeners, and it may run
 * once per binding. The constructor must run on the UI thread after source is inflated and before
 * target reads any of these fields.
 */
package jallatro.oishikusushi.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class ReservationCustomerInformation_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes the null check there the marker that bindings are gone.
   */
  private ReservationCustomerInformation target;

  /**
   * Kept so unbind can detach the reserve button's listener without depending on
   * target.btnReserve, which unbind nulls as well.
   */
  private View view2131296341;

  private View view2131296312;

  @UiThread
  public ReservationCustomerInformation_ViewBinding(final ReservationCustomerInformation target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type,
    // and the quoted text names the field in that error.
    target.tvAppointmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_appointment_title, "field 'tvAppointmentTitle'", TextView.class);
    target.tilFname = Utils.findRequiredViewAsType(source, R.id.til_fname, "field 'tilFname'", TextInputLayout.class);
    target.etFname = Utils.findRequiredViewAsType(source, R.id.et_fname, "field 'etFname'", EditText.class);
    target.tilLname = Utils.findRequiredViewAsType(source, R.id.til_lname, "field 'tilLname'", TextInputLayout.class);
    target.etLname = Utils.findRequiredViewAsType(source, R.id.et_lname, "field 'etLname'", EditText.class);
    target.tilContactNumber = Utils.findRequiredViewAsType(source, R.id.til_contact_number, "field 'tilContactNumber'", TextInputLayout.class);
    target.etContactNumber = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'etContactNumber'", EditText.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etReserveNote = Utils.findRequiredViewAsType(source, R.id.et_reserve_note, "field 'etReserveNote'", EditText.class);
    // Found untyped first because one view both fills btnReserve and receives the click handler.
    view = Utils.findRequiredView(source, R.id.btn_reserve, "field 'btnReserve' and method 'onClick'");
    target.btnReserve = Utils.castView(view, R.id.btn_reserve, "field 'btnReserve'", Button.class);
    view2131296341 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on reserve reaches
    // onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back goes to the same onClick as reserve, so target can tell the two apart only by the View
    // it receives.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Strings are read once from the layout's context, and unbind leaves them set because they
    // hold no view references.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.createReservationProcess = res.getString(R.string.create_reservation_process);
    target.updateReservationProcess = res.getString(R.string.update_reservation_process);
    target.createReservationDialog = res.getString(R.string.create_reservation_dialog);
    target.updateReservationDialog = res.getString(R.string.update_reservation_dialog);
    target.confirmDetails = res.getString(R.string.confirmation_details);
    target.cancelText = res.getString(R.string.cancel_text);
    target.confirmReservation = res.getString(R.string.confirm_reservation);
    target.confirmText = res.getString(R.string.confirm_text);
    target.hintOk = res.getString(R.string.hint_ok);
    target.cancel = res.getString(R.string.cancel);
    target.updateConfirmText = res.getString(R.string.update_confirm_text);
    target.guestRestriction = res.getString(R.string.guest_restriction);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationCustomerInformation target = this.target;
    // A second unbind finds target already null and fails here instead of calling
    // setOnClickListener on the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppointmentTitle = null;
    target.tilFname = null;
    target.etFname = null;
    target.tilLname = null;
    target.etLname = null;
    target.tilContactNumber = null;
    target.etContactNumber = null;
    target.tilEmail = null;
    target.etEmail = null;
    target.etReserveNote = null;
    target.btnReserve = null;
    target.btnBack = null;

    // Detaching the anonymous handlers, which capture target, means the views no longer keep the
    // screen object reachable through their listeners.
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
  }
}
