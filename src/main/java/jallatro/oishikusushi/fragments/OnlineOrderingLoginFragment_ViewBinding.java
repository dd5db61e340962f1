/*
 * Binds the login fragment's toolbar, input layouts, button and progress bar to their layout ids,
 * hooks the button to onClick, and copies three strings in at bind time; unbind clears the same
 * fields.
 */
package jallatro.oishikusushi.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

/**
 * Binds OnlineOrderingLoginFragment's views and strings and sends the sign-in click to its
 * onClick. unbind may run only once; a second call throws.
 */
public class OnlineOrderingLoginFragment_ViewBinding implements Unbinder {
  private OnlineOrderingLoginFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View btnSignInClickable;

  @UiThread
  public OnlineOrderingLoginFragment_ViewBinding(final OnlineOrderingLoginFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or has another type, so a layout change fails
    // at bind instead of later.
    target.toolBarLayout = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'toolBarLayout'");
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_olo_email, "field 'tilEmail'", TextInputLayout.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_olo_password, "field 'tilPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_olo_sign_in, "field 'btnSignIn' and method 'onClick'");
    target.btnSignIn = Utils.castView(view, R.id.btn_olo_sign_in, "field 'btnSignIn'", Button.class);
    btnSignInClickable = view;
    // Repeated taps in quick succession are debounced, so one sign-in chain starts per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_olo_login, "field 'progressBar'", ProgressBar.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved once from the view's context, so later locale changes do not reach these strings
    // until the next bind.
    target.warnRequired = res.getString(R.string.warn_field_required);
    target.warnEmailInvalid = res.getString(R.string.warn_email_invalid);
    target.processing = res.getString(R.string.processing_auth);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineOrderingLoginFragment target = this.target;
    // Unbinding twice throws, which shows a lifecycle that releases the binding more than once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarLayout = null;
    target.tilEmail = null;
    target.tilPassword = null;
    target.btnSignIn = null;
    target.progressBar = null;

    // Dropping the listener stops the button from keeping the fragment alive after unbind.
    btnSignInClickable.setOnClickListener(null);
    btnSignInClickable = null;
  }
}
