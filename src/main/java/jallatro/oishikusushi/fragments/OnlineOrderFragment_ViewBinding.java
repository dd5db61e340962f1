/*
 * Connects an OnlineOrderFragment to the views of one inflated layout and later releases them. The
 * constructor fills the fragment's view fields through Butter Knife's required lookups, attaches
 * the click listener to the request button and copies four strings into the fragment. unbind then
 * clears the view fields and the listener. One binding serves one view: build it after the layout
 * exists and call unbind once, before that view is dropped.
 */
package jallatro.oishikusushi.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.customviews.RoundedImageView;

/**
 * Butter Knife binding for OnlineOrderFragment: it finds the web view, request and service panel
 * views, routes the request button to OnlineOrderFragment.onClick, and reads four strings.
 */
public class OnlineOrderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to tell that it has already
   * run.
   */
  private OnlineOrderFragment target;

  /**
   * The request button is kept so unbind can detach its listener.
   */
  private View view2131427611;

  @UiThread
  public OnlineOrderFragment_ViewBinding(final OnlineOrderFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source or the view has another type,
    // so a layout lacking one of these ids fails here rather than later on first use.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_olo, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_web_order, "field 'progressBar'", ProgressBar.class);
    // The button is looked up untyped first because the same view serves both as the field and as
    // the click source; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_olo_request, "field 'btnOloRequest' and method 'onClick'");
    target.btnOloRequest = Utils.castView(view, R.id.btn_olo_request, "field 'btnOloRequest'", Button.class);
    view2131427611 = view;
    // The debouncing listener drops a rapid repeat click, so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the fragment's no-argument onClick, so the clicked view itself is not passed on.
        target.onClick();
      }
    });
    target.rivOloBackground = Utils.findRequiredViewAsType(source, R.id.riv_olo_background, "field 'rivOloBackground'", RoundedImageView.class);
    target.rlWebViewOlo = Utils.findRequiredViewAsType(source, R.id.rl_webview_olo, "field 'rlWebViewOlo'", RelativeLayout.class);
    target.rlEmptyOlo = Utils.findRequiredViewAsType(source, R.id.rl_empty_olo, "field 'rlEmptyOlo'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_online_order, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTextNa = Utils.findRequiredViewAsType(source, R.id.tv_text_na, "field 'tvTextNa'", TextView.class);
    target.tvTextDesc = Utils.findRequiredViewAsType(source, R.id.tv_text_desc, "field 'tvTextDesc'", TextView.class);
    target.rlSalonServices = Utils.findRequiredViewAsType(source, R.id.rl_salon_services, "field 'rlSalonServices'", RelativeLayout.class);
    target.tvServices = Utils.findRequiredViewAsType(source, R.id.tv_services, "field 'tvServices'", TextView.class);
    target.rvSalonServices = Utils.findRequiredViewAsType(source, R.id.rv_salon_services, "field 'rvSalonServices'", RecyclerView.class);
    target.rlEmptySalonServices = Utils.findRequiredViewAsType(source, R.id.rl_empty_view_services, "field 'rlEmptySalonServices'", RelativeLayout.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_services, "field 'tvEmptyTitle'", TextView.class);
    target.tvEmptySubtitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_subtitle_services, "field 'tvEmptySubtitle'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved once at bind time from the view's context, so they are in the locale active then.
    target.notAvailable = res.getString(R.string.not_available);
    target.getEmptyServicesTitle = res.getString(R.string.empty_title_services);
    target.emptyServicesSub = res.getString(R.string.empty_subtitle_services);
    target.serviceNotAvailable = res.getString(R.string.service_not_available);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineOrderFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to this layout's views, so they can be
    // collected while the fragment lives on; the strings read in the constructor are left in
    // place.
    target.webView = null;
    target.progressBar = null;
    target.btnOloRequest = null;
    target.rivOloBackground = null;
    target.rlWebViewOlo = null;
    target.rlEmptyOlo = null;
    target.swipeRefreshLayout = null;
    target.tvTextNa = null;
    target.tvTextDesc = null;
    target.rlSalonServices = null;
    target.tvServices = null;
    target.rvSalonServices = null;
    target.rlEmptySalonServices = null;
    target.tvEmptyTitle = null;
    target.tvEmptySubtitle = null;

    // The listener is removed so the button no longer holds the fragment after unbind.
    view2131427611.setOnClickListener(null);
    // Dropping this reference too leaves the binding holding no view at all after unbind.
    view2131427611 = null;
  }
}
