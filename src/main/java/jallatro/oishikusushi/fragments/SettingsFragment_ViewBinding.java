/*
 * Connects SettingsFragment to its inflated layout. The constructor looks up each required view by
 * id, assigns the fragment's nine view fields, and reads three string resources into its string
 * fields. Ten views, four switches and six rows, get a DebouncingOnClickListener that forwards to
 * the fragment's onClick. Each of those views is kept in its own field so unbind can detach it.
 * unbind clears the fragment's view fields and the listeners, and it can run only once.
 */
package jallatro.oishikusushi.fragments;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind finds null and throws.
   */
  private SettingsFragment target;

  /**
   * Each held view below has a click listener and is kept only so that unbind can remove it.
   */
  private View view7f090223;

  private View view7f090222;

  private View view7f090220;

  private View view7f090221;

  private View view7f090137;

  private View view7f09019e;

  private View view7f0901ba;

  private View view7f0901c3;

  private View view7f090144;

  private View view7f0901b9;

  /**
   * Must run on the UI thread. findRequiredView throws IllegalStateException when an id is missing
   * from source, naming the quoted field or method in the message, and castView throws when the
   * view has the wrong type.
   */
  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    target.toolBarLayout = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'toolBarLayout'");
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast into the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.switch_text, "field 'aSwitchText' and method 'onClick'");
    target.aSwitchText = Utils.castView(view, R.id.switch_text, "field 'aSwitchText'", Switch.class);
    view7f090223 = view;
    // The debouncing listener ignores further clicks on any bound view until its posted reset runs
    // on the main thread, so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlOnlineOrder = Utils.findRequiredViewAsType(source, R.id.rl_online_order, "field 'rlOnlineOrder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_notification, "field 'aSwitchNotif' and method 'onClick'");
    target.aSwitchNotif = Utils.castView(view, R.id.switch_notification, "field 'aSwitchNotif'", Switch.class);
    view7f090222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_email, "field 'aSwitchEmail' and method 'onClick'");
    target.aSwitchEmail = Utils.castView(view, R.id.switch_email, "field 'aSwitchEmail'", Switch.class);
    view7f090220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_fingerprint, "field 'aSwitchFingerPrint' and method 'onClick'");
    target.aSwitchFingerPrint = Utils.castView(view, R.id.switch_fingerprint, "field 'aSwitchFingerPrint'", Switch.class);
    view7f090221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlFingerPrint = Utils.findRequiredViewAsType(source, R.id.rl_finger_print, "field 'rlFingerPrint'", RelativeLayout.class);
    target.tvSetLanguage = Utils.findRequiredViewAsType(source, R.id.tv_set_language, "field 'tvSetLanguage'", TextView.class);
    // Rows that are only click targets have no field in the fragment, so their view is kept here
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.ll_edit_profile, "method 'onClick'");
    view7f090137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    view7f09019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_legal, "method 'onClick'");
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_support, "method 'onClick'");
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online_order, "method 'onClick'");
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_language, "method 'onClick'");
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Strings are read from the source view's context resources, so they follow that context's
    // current configuration.
    Resources res = source.getContext().getResources();
    target.version = res.getString(R.string.version);
    target.settings = res.getString(R.string.setting);
    target.processing = res.getString(R.string.processing_data);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarLayout = null;
    target.tvVersion = null;
    target.aSwitchText = null;
    target.rlOnlineOrder = null;
    target.aSwitchNotif = null;
    target.aSwitchEmail = null;
    target.aSwitchFingerPrint = null;
    target.rlFingerPrint = null;
    target.tvSetLanguage = null;

    // Removing the listeners stops later taps from reaching a fragment whose view fields are now
    // null.
    view7f090223.setOnClickListener(null);
    view7f090223 = null;
    view7f090222.setOnClickListener(null);
    view7f090222 = null;
    view7f090220.setOnClickListener(null);
    view7f090220 = null;
    view7f090221.setOnClickListener(null);
    view7f090221 = null;
    view7f090137.setOnClickListener(null);
    view7f090137 = null;
    view7f09019e.setOnClickListener(null);
    view7f09019e = null;
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
  }
}
