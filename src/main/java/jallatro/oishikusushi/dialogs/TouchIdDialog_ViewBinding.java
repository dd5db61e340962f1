/*
 * Connects a TouchIdDialog to its inflated view. Both buttons are stored in the dialog and routed
 * to its onClick through debounced listeners, and the two fingerprint texts are stored for the
 * dialog to update.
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
 * Binds TouchIdDialog's views and sends both button clicks to its onClick. unbind may run only
 * once; a second call throws.
 */
public class TouchIdDialog_ViewBinding implements Unbinder {
  private TouchIdDialog target;

  /**
   * The clickable views are held here rather than read back from the dialog, because unbind nulls
   * the dialog's fields before it clears the listeners.
   */
  private View btnCancelClickable;
  private View btnUsePasswordClickable;

  /**
   * A view missing from source, or of the wrong class, makes its lookup throw, so the layout must
   * contain all four ids.
   */
  @UiThread
  public TouchIdDialog_ViewBinding(final TouchIdDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel_touch_id, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel_touch_id, "field 'btnCancel'", Button.class);
    btnCancelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use_password, "field 'btnUsePassword' and method 'onClick'");
    target.btnUsePassword = Utils.castView(view, R.id.btn_use_password, "field 'btnUsePassword'", Button.class);
    btnUsePasswordClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvFingerPrintStatus gets no listener; the dialog writes help messages into it while a
    // fingerprint is being read.
    target.tvFingerPrintAuth = Utils.findRequiredViewAsType(source, R.id.tv_fingerprint_auth, "field 'tvFingerPrintAuth'", TextView.class);
    target.tvFingerPrintStatus = Utils.findRequiredViewAsType(source, R.id.tv_fingerprint_status, "field 'tvFingerPrintStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouchIdDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnUsePassword = null;
    target.tvFingerPrintAuth = null;
    target.tvFingerPrintStatus = null;

    // Detaching both listeners means the buttons no longer reach the dialog through the anonymous
    // classes.
    btnCancelClickable.setOnClickListener(null);
    btnCancelClickable = null;
    btnUsePasswordClickable.setOnClickListener(null);
    btnUsePasswordClickable = null;
  }
}
