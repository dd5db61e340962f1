/*
 * Connects LoginVerificationActivity's fields to its layout: twelve views found by id, three
 * buttons whose clicks go to onClicks, and five strings read from resources. Views are searched
 * below the given source view, which is the activity window's decor view by default, and a missing
 * or wrongly typed view throws. unbind clears the view fields, detaches the three listeners and
 * refuses to run twice; the string fields stay set.
 */
package jallatro.oishikusushi.activities;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class LoginVerificationActivity_ViewBinding implements Unbinder {
  private LoginVerificationActivity target;

  /**
   * Kept apart from the activity's fields so unbind can detach the click listeners after the
   * button fields are nulled.
   */
  private View btnCodeClickable;
  private View btnCallClickable;
  private View btnChangeClickable;

  @UiThread
  public LoginVerificationActivity_ViewBinding(LoginVerificationActivity target) {
    // The content view must be set beforehand, because lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginVerificationActivity_ViewBinding(final LoginVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvNumOne = Utils.findRequiredViewAsType(source, R.id.tv_num_one, "field 'tvNumOne'", TextView.class);
    target.tvNumTwo = Utils.findRequiredViewAsType(source, R.id.tv_num_two, "field 'tvNumTwo'", TextView.class);
    target.tvNumThree = Utils.findRequiredViewAsType(source, R.id.tv_num_three, "field 'tvNumThree'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_label_agreement, "field 'tvAgreement'", TextView.class);
    // All three buttons share onClicks, which switches on the view id to choose the action.
    view = Utils.findRequiredView(source, R.id.btn_text_code, "field 'btnCode' and method 'onClicks'");
    target.btnCode = Utils.castView(view, R.id.btn_text_code, "field 'btnCode'", Button.class);
    btnCodeClickable = view;
    // The debouncing listener ignores a second click in the same main-thread cycle, so a double
    // tap sends one request instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call_me, "field 'btnCall' and method 'onClicks'");
    target.btnCall = Utils.castView(view, R.id.btn_call_me, "field 'btnCall'", Button.class);
    btnCallClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_number, "field 'btnChange' and method 'onClicks'");
    target.btnChange = Utils.castView(view, R.id.btn_change_number, "field 'btnChange'", Button.class);
    btnChangeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_agreement, "field 'webView'", WebView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_logo_login_verify, "field 'imageView'", ImageView.class);
    target.progressBarWebView = Utils.findRequiredViewAsType(source, R.id.progressBar_web_view, "field 'progressBarWebView'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_verify, "field 'progressBar'", ProgressBar.class);

    // Strings are read through the source view's context, so they reflect that context's
    // configuration at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.processing = res.getString(R.string.processing_auth);
    target.textCodeExist = res.getString(R.string.text_code_exist);
    target.textCodeNonExist = res.getString(R.string.text_code_non_exist);
    target.callCodeExist = res.getString(R.string.call_code_exist);
    target.callCodeNonExist = res.getString(R.string.call_code_non_exist);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginVerificationActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views are cleared here; the five strings stay on the activity because they hold no view
    // references.
    target.tvDefault = null;
    target.tvNumOne = null;
    target.tvNumTwo = null;
    target.tvNumThree = null;
    target.tvAgreement = null;
    target.btnCode = null;
    target.btnCall = null;
    target.btnChange = null;
    target.webView = null;
    target.imageView = null;
    target.progressBarWebView = null;
    target.progressBar = null;

    // The listeners capture the activity, so detaching them stops the buttons from keeping it
    // reachable.
    btnCodeClickable.setOnClickListener(null);
    btnCodeClickable = null;
    btnCallClickable.setOnClickListener(null);
    btnCallClickable = null;
    btnChangeClickable.setOnClickListener(null);
    btnChangeClickable = null;
  }
}
