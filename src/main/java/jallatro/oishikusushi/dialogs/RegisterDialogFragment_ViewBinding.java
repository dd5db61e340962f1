/*
 * Binds RegisterDialogFragment's annotated fields. The constructor finds each view in the inflated
 * layout, checks its type, wires both buttons to the fragment's onClick and loads four strings
 * from resources. unbind clears the fields and detaches the listeners, and may run only once per
 * binding.
 */
package jallatro.oishikusushi.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class RegisterDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RegisterDialogFragment target;

  /**
   * Kept so unbind can detach the register button's listener.
   */
  private View view2131296339;

  private View view2131296316;

  @UiThread
  public RegisterDialogFragment_ViewBinding(final RegisterDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or has another type. A
    // layout change therefore fails at bind time, with the field name in the message.
    target.inputLayoutFname = Utils.findRequiredViewAsType(source, R.id.input_layout_fname, "field 'inputLayoutFname'", TextInputLayout.class);
    target.inputLayoutLname = Utils.findRequiredViewAsType(source, R.id.input_layout_lname, "field 'inputLayoutLname'", TextInputLayout.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.inputLayoutConfirmPass = Utils.findRequiredViewAsType(source, R.id.input_layout_conf_password, "field 'inputLayoutConfirmPass'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_register_online_order, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register_online_order, "field 'btnRegister'", Button.class);
    view2131296339 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still pending
    // on the main thread, which damps double taps on register.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_online_order, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel_online_order, "field 'btnCancel'", Button.class);
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Reads the same resources the @BindString annotations name, using the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.warnRequired = res.getString(R.string.warn_field_required);
    target.warnPassword = res.getString(R.string.warn_confirm_password);
    target.warnRequiredPass = res.getString(R.string.warn_required_pass);
    target.updateProcess = res.getString(R.string.update_process);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterDialogFragment target = this.target;
    // A second unbind throws IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLayoutFname = null;
    target.inputLayoutLname = null;
    target.inputLayoutEmail = null;
    target.inputLayoutPassword = null;
    target.inputLayoutConfirmPass = null;
    target.btnRegister = null;
    target.btnCancel = null;

    // Removing the listeners stops the buttons from holding a reference to the fragment after
    // unbind.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
  }
}
