/*
 * Connects SuccessReloadFragment's three view fields, its close-button click and its reload string
 * to the inflated layout; unbind clears the views and the listener. The fragment has no field for
 * the close button, so the button is kept here only so its listener can be removed later.
 */
package jallatro.oishikusushi.fragments;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class SuccessReloadFragment_ViewBinding implements Unbinder {
  private SuccessReloadFragment target;

  private View view2131296319;

  @UiThread
  public SuccessReloadFragment_ViewBinding(final SuccessReloadFragment target, View source) {
    this.target = target;

    View view;
    target.tvReloadAmount = Utils.findRequiredViewAsType(source, R.id.tv_reload_amount, "field 'tvReloadAmount'", TextView.class);
    target.toolBarLayout = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'toolBarLayout'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'imageView'", ImageView.class);
    // The close button is required as well: a layout without btn_close throws here, naming method
    // 'onClick'.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The reload string is copied once, at bind time. unbind leaves it in place because it holds
    // no view.
    Context context = source.getContext();
    target.reload = context.getResources().getString(R.string.reload);
  }

  @CallSuper
  @Override
  public void unbind() {
    SuccessReloadFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReloadAmount = null;
    target.toolBarLayout = null;
    target.imageView = null;

    // Clearing the listener breaks the link from the close button to the fragment that the
    // anonymous click class holds.
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}
