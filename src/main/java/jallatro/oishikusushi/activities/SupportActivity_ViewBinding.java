/*
 * Connects a SupportActivity to its views and strings. It finds four views and the done button by
 * id, sets a click listener on the button that calls the activity's onClick, and loads five string
 * resources. The button view is kept in a field so unbind can remove the listener later. unbind
 * nulls the view fields but leaves the strings, and it throws if called a second time.
 */
package jallatro.oishikusushi.activities;

import android.content.Context;
import android.content.res.Resources;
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

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  /**
   * Held only so unbind can detach the click listener from the same view.
   */
  private View btnSupportDoneView;

  @UiThread
  public SupportActivity_ViewBinding(SupportActivity target) {
    // The decor view serves as the root for the lookups, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    this.target = target;

    target.etSupport = Utils.findRequiredViewAsType(source, R.id.et_support_comment, "field 'etSupport'", EditText.class);
    target.tvSupportEmail = Utils.findRequiredViewAsType(source, R.id.tv_support_email, "field 'tvSupportEmail'", TextView.class);
    target.tvSupportNumber = Utils.findRequiredViewAsType(source, R.id.tv_support_number, "field 'tvSupportNumber'", TextView.class);
    target.tvSupportTitle = Utils.findRequiredViewAsType(source, R.id.tv_support_title, "field 'tvSupportTitle'", TextView.class);
    // The view is looked up once as a plain View so the same instance can be cast into the field
    // and given the listener.
    View view = Utils.findRequiredView(source, R.id.btn_support_done, "field 'btnSupport' and method 'onClick'");
    target.btnSupport = Utils.castView(view, R.id.btn_support_done, "field 'btnSupport'", Button.class);
    btnSupportDoneView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.processing = res.getString(R.string.processing_data);
    target.warnField = res.getString(R.string.warn_field_required);
    target.feedbackApp = res.getString(R.string.feedback_from_app);
    target.warnSession = res.getString(R.string.warn_invalid_session);
    target.notAvailable = res.getString(R.string.not_available);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSupport = null;
    target.tvSupportEmail = null;
    target.tvSupportNumber = null;
    target.tvSupportTitle = null;
    target.btnSupport = null;

    // Detaching the listener drops the view's reference to the activity, which it held through the
    // anonymous class.
    btnSupportDoneView.setOnClickListener(null);
    btnSupportDoneView = null;
  }
}
