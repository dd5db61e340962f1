/*
 * Binds LoginInputVerificationActivity's views, click handlers and strings from a root view, and
 * releases them again. The constructor looks up each required view by id, casting it to the
 * field's type. It attaches debouncing listeners that forward taps on tv_resend and tv_cancel to
 * onClickCorrect and copies five string resources into the activity's fields. unbind clears those
 * view fields and detaches both listeners, and can run only once per instance.
 */
package jallatro.oishikusushi.activities;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class LoginInputVerificationActivity_ViewBinding implements Unbinder {
  private LoginInputVerificationActivity target;

  /**
   * Kept only so unbind can remove the listener from tv_cancel; view2131296966 does the same for
   * tv_resend.
   */
  private View view2131296867;

  private View view2131296966;

  @UiThread
  public LoginInputVerificationActivity_ViewBinding(LoginInputVerificationActivity target) {
    // Binds against the activity window's decor view, so the layout must already be set; each
    // required lookup throws when its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginInputVerificationActivity_ViewBinding(final LoginInputVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.etVerifyOne = Utils.findRequiredViewAsType(source, R.id.et_verify_one, "field 'etVerifyOne'", EditText.class);
    target.etVerifyTwo = Utils.findRequiredViewAsType(source, R.id.et_verify_two, "field 'etVerifyTwo'", EditText.class);
    target.etVerifyThree = Utils.findRequiredViewAsType(source, R.id.et_verify_three, "field 'etVerifyThree'", EditText.class);
    target.etVerifyFour = Utils.findRequiredViewAsType(source, R.id.et_verify_four, "field 'etVerifyFour'", EditText.class);
    // tv_resend is looked up once and used both for the field and for the click listener, so its
    // description names both.
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onClickCorrect'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
    view2131296966 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls onClickCorrect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCorrect(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_web_view, "field 'progressBar'", ProgressBar.class);
    target.progressBarLogin = Utils.findRequiredViewAsType(source, R.id.progressBar_login_input, "field 'progressBarLogin'", ProgressBar.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_label_agreement, "field 'tvAgreement'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_agreement, "field 'webView'", WebView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_logo_login, "field 'imageView'", ImageView.class);
    // tv_cancel has no field in the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickCorrect'");
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCorrect(p0);
      }
    });
    // The strings are resolved once here from the source view's context, so later locale changes
    // do not update these fields.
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
    LoginInputVerificationActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVerifyOne = null;
    target.etVerifyTwo = null;
    target.etVerifyThree = null;
    target.etVerifyFour = null;
    target.tvResend = null;
    target.progressBar = null;
    target.progressBarLogin = null;
    target.tvAgreement = null;
    target.webView = null;
    target.imageView = null;

    // Detaching the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
  }
}
