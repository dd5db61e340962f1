/*
 * Looks up the dialog's four views in the inflated layout, stores them in its fields, and routes
 * both button clicks to the dialog's onClick through debouncing listeners. ButterKnife.bind
 * creates it. Unbind clears those fields and listeners, dropping the references to the dialog and
 * its views.
 */
package jallatro.oishikusushi.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

/**
 * Binds MyReferralCodeDialog's views and sends both button clicks to its onClick. unbind may run
 * only once; a second call throws.
 */
public class MyReferralCodeDialog_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, and the check there depends on it.
   */
  private MyReferralCodeDialog target;

  /**
   * Held so that unbind can remove the click listeners after the dialog's button fields are
   * cleared.
   */
  private View btnCopyClickable;
  private View btnShareClickable;

  @UiThread
  public MyReferralCodeDialog_ViewBinding(final MyReferralCodeDialog target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout, and the message names the
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_referral_code_title, "field 'tvTitle'", TextView.class);
    target.tvReferralCode = Utils.findRequiredViewAsType(source, R.id.tv_my_referral_code_text, "field 'tvReferralCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_copy_referral_code, "field 'btnCopy' and method 'onClick'");
    target.btnCopy = Utils.castView(view, R.id.btn_copy_referral_code, "field 'btnCopy'", Button.class);
    btnCopyClickable = view;
    // The debouncing listener ignores a click that arrives right after another debounced click, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_referral_code, "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share_referral_code, "field 'btnShare'", Button.class);
    btnShareClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReferralCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvReferralCode = null;
    target.btnCopy = null;
    target.btnShare = null;

    btnCopyClickable.setOnClickListener(null);
    btnCopyClickable = null;
    btnShareClickable.setOnClickListener(null);
    btnShareClickable = null;
  }
}
