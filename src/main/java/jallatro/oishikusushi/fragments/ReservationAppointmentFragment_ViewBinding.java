/*
 * Connects ReservationAppointmentFragment to its layout. Nine required views are found by id and
 * the minutes string is read from resources. Four of the views, the appointment date, services and
 * time texts and the next button, also get a click listener that forwards to the fragment's
 * onClick. These four views are also kept in this class's own fields, so unbind can remove their
 * listeners after it has cleared the fragment's view fields.
 */
package jallatro.oishikusushi.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class ReservationAppointmentFragment_ViewBinding implements Unbinder {
  private ReservationAppointmentFragment target;

  /**
   * These are kept apart from the target's fields because unbind nulls the target's fields first
   * and still needs these views to detach the listeners.
   */
  private View appointmentDateClick;
  private View tvSelectServicesClick;
  private View tvSelectTimeClick;
  private View btnNextClick;

  @UiThread
  public ReservationAppointmentFragment_ViewBinding(final ReservationAppointmentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView keeps the untyped view for setOnClickListener;
    // castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_appointment_date, "field 'appointmentDate' and method 'onClick'");
    target.appointmentDate = Utils.castView(view, R.id.tv_appointment_date, "field 'appointmentDate'", TextView.class);
    appointmentDateClick = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread has
    // run again, so a quick double tap reaches onClick once. target is final so this anonymous
    // class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onClick and pass the clicked view as its
        // argument.
        target.onClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_appointment, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_services, "field 'tvSelectServices' and method 'onClick'");
    target.tvSelectServices = Utils.castView(view, R.id.tv_select_services, "field 'tvSelectServices'", TextView.class);
    tvSelectServicesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onClick'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    tvSelectTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spinnerSpecialist = Utils.findRequiredViewAsType(source, R.id.spinner_specialist, "field 'spinnerSpecialist'", Spinner.class);
    target.tvApproxTime = Utils.findRequiredViewAsType(source, R.id.tv_approx_time, "field 'tvApproxTime'", TextView.class);
    target.tvServicesListed = Utils.findRequiredViewAsType(source, R.id.tv_services_list, "field 'tvServicesListed'", TextView.class);
    target.tvServicesTime = Utils.findRequiredViewAsType(source, R.id.tv_services_time, "field 'tvServicesTime'", TextView.class);
    // Bound the same way as the three text views above, but cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // minutes is the only string bound for this fragment.
    target.minutes = res.getString(R.string.minutes);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationAppointmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // View fields are nulled before the listeners are removed. Listener removal uses this class's
    // own click fields, so the order of the two groups does not matter.
    target.appointmentDate = null;
    target.swipeRefreshLayout = null;
    target.tvSelectServices = null;
    target.tvSelectTime = null;
    target.spinnerSpecialist = null;
    target.tvApproxTime = null;
    target.tvServicesListed = null;
    target.tvServicesTime = null;
    target.btnNext = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer call into the fragment.
    appointmentDateClick.setOnClickListener(null);
    appointmentDateClick = null;
    tvSelectServicesClick.setOnClickListener(null);
    tvSelectServicesClick = null;
    tvSelectTimeClick.setOnClickListener(null);
    tvSelectTimeClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
  }
}
