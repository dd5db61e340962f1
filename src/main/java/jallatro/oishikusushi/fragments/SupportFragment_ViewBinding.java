/*
 * Connects SupportFragment's five view fields, the done-button click and six strings to the
 * inflated layout. unbind clears the views and the listener but leaves the strings, which hold no
 * views. The done button is looked up once and serves both as btnSupport and as the click source.
 */
package jallatro.oishikusushi.fragments;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class SupportFragment_ViewBinding implements Unbinder {
  private SupportFragment target;

  private View view2131296349;

  @UiThread
  public SupportFragment_ViewBinding(final SupportFragment target, View source) {
    this.target = target;

    View view;
    target.etSupport = Utils.findRequiredViewAsType(source, R.id.et_support_comment, "field 'etSupport'", EditText.class);
    target.tvSupportEmail = Utils.findRequiredViewAsType(source, R.id.tv_support_email, "field 'tvSupportEmail'", TextView.class);
    target.tvSupportTitle = Utils.findRequiredViewAsType(source, R.id.tv_support_title, "field 'tvSupportTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_support_done, "field 'btnSupport' and method 'onClick'");
    target.btnSupport = Utils.castView(view, R.id.btn_support_done, "field 'btnSupport'", Button.class);
    view2131296349 = view;
    // DebouncingOnClickListener ignores clicks that come before a re-enable it posts to the main
    // thread has run, so a quick double tap does not post the comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvSupportNumber = Utils.findRequiredViewAsType(source, R.id.tv_support_number, "field 'tvSupportNumber'", TextView.class);
    Context context = source.getContext();
    // Strings are read once, from the layout's context. SupportFragment compares shown text and
    // replies against notAvailable and warnSession, so these must be set before any click or reply
    // arrives.
    target.processing = context.getResources().getString(R.string.processing_data);
    target.warnField = context.getResources().getString(R.string.warn_field_required);
    target.emailSupport = context.getResources().getString(R.string.support_email_add);
    target.feedbackApp = context.getResources().getString(R.string.feedback_from_app);
    target.warnSession = context.getResources().getString(R.string.warn_invalid_session);
    target.notAvailable = context.getResources().getString(R.string.not_available);
  }

  @CallSuper
  @Override
  public void unbind() {
    SupportFragment target = this.target;
    // Nulling target before clearing makes a second unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSupport = null;
    target.tvSupportEmail = null;
    target.tvSupportTitle = null;
    target.btnSupport = null;
    target.tvSupportNumber = null;

    // Dropping the listener ends the done button's hold on the fragment through the anonymous
    // click class.
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
