/*
 * Binds the fragment's view fields to views found by id in the inflated layout and routes clicks
 * on the request button to the fragment's onClick. The constructor does all of the binding. unbind
 * clears every field and the click listener, and it may be called only once.
 */
package jallatro.oishikusushi.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.customviews.RoundedImageView;
import jallatro.oishikusushi.customviews.TouchyWebView;

public class ReservationWebFragment_ViewBinding implements Unbinder {
    private ReservationWebFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's own button field has been
     * cleared.
     */
    private View btnRequestReservationView;

    @UiThread
    public ReservationWebFragment_ViewBinding(final ReservationWebFragment target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type throws at once, naming the field in the
        // message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", TouchyWebView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_reservation, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_web_view, "field 'progressBar'", ProgressBar.class);
        target.rlWebViewReservation = Utils.findRequiredViewAsType(source, R.id.rl_webview_reservation, "field 'rlWebViewReservation'", RelativeLayout.class);
        target.rlEmptyReservation = Utils.findRequiredViewAsType(source, R.id.rl_empty_reservation, "field 'rlEmptyReservation'", RelativeLayout.class);
        View view;
        // The button is looked up as a plain View first because it serves both the field and the
        // click handler.
        view = Utils.findRequiredView(source, R.id.btn_request_reservation, "field 'btnRequestReservation' and method 'onClick'");
        target.btnRequestReservation = Utils.castView(view, R.id.btn_request_reservation, "field 'btnRequestReservation'", Button.class);
        btnRequestReservationView = view;
        // The debouncing listener turns a rapid burst of taps into a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.riv_reservation_background, "field 'roundedImageView'", RoundedImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReservationWebFragment target = this.target;
        // A second unbind call fails here, because the first call has already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webView = null;
        target.swipeRefreshLayout = null;
        target.progressBar = null;
        target.rlWebViewReservation = null;
        target.rlEmptyReservation = null;
        target.btnRequestReservation = null;
        target.roundedImageView = null;

        btnRequestReservationView.setOnClickListener(null);
        btnRequestReservationView = null;
    }
}
