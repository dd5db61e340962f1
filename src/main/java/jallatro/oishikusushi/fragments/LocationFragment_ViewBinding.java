/*
 * Wires LocationFragment's views, its click handler and two string resources to the inflated
 * layout, and undoes the wiring on unbind. Each required lookup fails with a message naming the
 * field if the id is missing or the view has the wrong type. The hours text, the website text and
 * the navigate button each get a DebouncingOnClickListener that calls target.onClicked. Those
 * three views are also kept here, so that unbind can remove their listeners after clearing the
 * target's references.
 */
package jallatro.oishikusushi.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import jallatro.oishikusushi.R;

public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  /**
   * Held only so unbind can detach the listener, because the target's own field is set to null
   * separately.
   */
  private View tvAppTimeView;

  private View tvWebsiteUrlView;

  private View btnNavigateView;

  @UiThread
  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    View view;
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.tvAppAddress = Utils.findRequiredViewAsType(source, R.id.tv_app_address, "field 'tvAppAddress'", TextView.class);
    target.tvAppMobile = Utils.findRequiredViewAsType(source, R.id.tv_app_mobile, "field 'tvAppMobile'", TextView.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // untyped view is also needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_app_time, "field 'tvAppTime' and method 'onClicked'");
    target.tvAppTime = Utils.castView(view, R.id.tv_app_time, "field 'tvAppTime'", TextView.class);
    tvAppTimeView = view;
    // The debouncing listener drops repeated clicks until it re-enables itself, so a quick double
    // tap reaches onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_website_url, "field 'tvWebsiteUrl' and method 'onClicked'");
    target.tvWebsiteUrl = Utils.castView(view, R.id.tv_app_website_url, "field 'tvWebsiteUrl'", TextView.class);
    tvWebsiteUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    target.tvCustomerPosition = Utils.findRequiredViewAsType(source, R.id.tv_app_customer_position, "field 'tvCustomerPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_navigate, "field 'btnNavigate' and method 'onClicked'");
    target.btnNavigate = Utils.castView(view, R.id.btn_navigate, "field 'btnNavigate'", Button.class);
    btnNavigateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    // Both strings are resolved through the source view's context, so they follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.notAvailable = res.getString(R.string.not_available);
    target.processing = res.getString(R.string.processing_data);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationFragment target = this.target;
    // Setting target to null before clearing anything makes a second unbind call throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppName = null;
    target.mapView = null;
    target.tvAppAddress = null;
    target.tvAppMobile = null;
    target.tvAppTime = null;
    target.tvWebsiteUrl = null;
    target.tvCustomerPosition = null;
    target.btnNavigate = null;

    // Removing the listeners stops the views from calling into a fragment whose views have already
    // been cleared.
    tvAppTimeView.setOnClickListener(null);
    tvAppTimeView = null;
    tvWebsiteUrlView.setOnClickListener(null);
    tvWebsiteUrlView = null;
    btnNavigateView.setOnClickListener(null);
    btnNavigateView = null;
  }
}
