/*
 * Binds ReservationFragment's calendar screen to its layout. The constructor stores the required
 * views on target and gives the previous arrow, next arrow and request-reservation button one
 * shared debounced onClick. It also resolves two color ints from the layout's context. unbind
 * nulls the nine view fields and clears the three listeners, throwing if it has already run.
 * Because every lookup fails fast on a missing id or wrong type, the layout and the fragment's
 * fields must stay in step.
 */
package jallatro.oishikusushi.fragments;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.customviews.RoundedImageView;
import jallatro.oishikusushi.customviews.compactCalenderView.domain.CompactCalendarView;

public class ReservationFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a repeated unbind is detected and rejected.
   */
  private ReservationFragment target;

  /**
   * Held only so unbind can clear the previous arrow's listener after target's own field has been
   * nulled.
   */
  private View view2131296520;

  private View view2131296519;

  private View view2131296340;

  @UiThread
  public ReservationFragment_ViewBinding(final ReservationFragment target, View source) {
    this.target = target;

    View view;
    // The arrows are ImageViews, and a click listener attaches to any View, so they need no button
    // type to be tappable.
    view = Utils.findRequiredView(source, R.id.iv_arrow_prev, "field 'imageViewArrowPrev' and method 'onClick'");
    target.imageViewArrowPrev = Utils.castView(view, R.id.iv_arrow_prev, "field 'imageViewArrowPrev'", ImageView.class);
    view2131296520 = view;
    // Prev, next and request all feed target.onClick, so that method must tell them apart from the
    // View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow_next, "field 'imageViewArrowNext' and method 'onClick'");
    target.imageViewArrowNext = Utils.castView(view, R.id.iv_arrow_next, "field 'imageViewArrowNext'", ImageView.class);
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without handlers need only the typed lookup and get no field here, since unbind has no
    // listener to remove from them.
    target.tvDateHeader = Utils.findRequiredViewAsType(source, R.id.tv_date_header, "field 'tvDateHeader'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_reservation, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.compactCalendarView = Utils.findRequiredViewAsType(source, R.id.compactcalendar_view, "field 'compactCalendarView'", CompactCalendarView.class);
    target.rlCalendar = Utils.findRequiredViewAsType(source, R.id.rl_calendar, "field 'rlCalendar'", RelativeLayout.class);
    target.rlEmptyReservation = Utils.findRequiredViewAsType(source, R.id.rl_empty_reservation, "field 'rlEmptyReservation'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_request_reservation, "field 'btnRequestReservation' and method 'onClick'");
    target.btnRequestReservation = Utils.castView(view, R.id.btn_request_reservation, "field 'btnRequestReservation'", Button.class);
    view2131296340 = view;
    // Debouncing keeps a burst of taps on request reservation from reaching onClick more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.riv_reservation_background, "field 'roundedImageView'", RoundedImageView.class);
    Context context = source.getContext();
    // ContextCompat.getColor returns a packed ARGB int, and these ints stay on target after unbind
    // because they reference no view.
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
    target.black = ContextCompat.getColor(context, R.color.black);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewArrowPrev = null;
    target.imageViewArrowNext = null;
    target.tvDateHeader = null;
    target.swipeRefreshLayout = null;
    target.compactCalendarView = null;
    target.rlCalendar = null;
    target.rlEmptyReservation = null;
    target.btnRequestReservation = null;
    target.roundedImageView = null;

    // Each remembered view loses its listener before its reference is dropped, so the handlers
    // holding target are released with it.
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
