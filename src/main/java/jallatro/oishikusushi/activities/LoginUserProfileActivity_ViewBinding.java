/*
 * Wires the views of LoginUserProfileActivity's layout into the activity's fields and sends clicks
 * from four of them to its onClick, then undoes both in unbind. The constructor looks each view up
 * by id below a source view, which is the window's decor view when only the activity is given, and
 * the required-view helpers throw if a view is missing or has the wrong type. The four clickable
 * views are also kept in this object's own fields, so unbind can detach their listeners after the
 * activity's fields are cleared. Binding has to happen after the layout is set, and unbind can
 * succeed only once.
 */
package jallatro.oishikusushi.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.customviews.RoundedImageView;

public class LoginUserProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets this to null, and a second unbind detects
   * a repeat call by finding it null.
   */
  private LoginUserProfileActivity target;

  /**
   * The clickable views are kept here rather than read back from the activity, so unbind can still
   * remove their listeners after it has nulled the activity's fields.
   */
  private View etBirthdateClickable;
  private View btnProceedClickable;
  private View rivUserProfileClickable;
  private View tvReferralCodeClickable;

  @UiThread
  public LoginUserProfileActivity_ViewBinding(LoginUserProfileActivity target) {
    // The search starts at the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginUserProfileActivity_ViewBinding(final LoginUserProfileActivity target,
      View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_fname, "field 'etName'", EditText.class);
    target.etLname = Utils.findRequiredViewAsType(source, R.id.et_lname, "field 'etLname'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // The view is looked up once as a plain View and then cast, because the same reference is
    // stored in the activity field and also given a click listener.
    view = Utils.findRequiredView(source, R.id.et_birth, "field 'etBirthdate' and method 'onClick'");
    target.etBirthdate = Utils.castView(view, R.id.et_birth, "field 'etBirthdate'", EditText.class);
    etBirthdateClickable = view;
    // DebouncingOnClickListener ignores a click that follows another in the same main-thread
    // cycle, so a quick double tap produces one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the tapped view to the same onClick, which receives it so it can
        // tell the sources apart.
        target.onClick(p0);
      }
    });
    target.tilFName = Utils.findRequiredViewAsType(source, R.id.til_fname, "field 'tilFName'", TextInputLayout.class);
    target.tilLName = Utils.findRequiredViewAsType(source, R.id.til_lname, "field 'tilLName'", TextInputLayout.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.tilBdate = Utils.findRequiredViewAsType(source, R.id.til_bdate, "field 'tilBdate'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_proceed, "field 'btnProceed' and method 'onClick'");
    target.btnProceed = Utils.castView(view, R.id.btn_proceed, "field 'btnProceed'", Button.class);
    btnProceedClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_user_profile, "field 'roundedImageView' and method 'onClick'");
    target.roundedImageView = Utils.castView(view, R.id.riv_user_profile, "field 'roundedImageView'", RoundedImageView.class);
    rivUserProfileClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_referral_code, "field 'tvReferralCode' and method 'onClick'");
    target.tvReferralCode = Utils.castView(view, R.id.tv_referral_code, "field 'tvReferralCode'", TextView.class);
    tvReferralCodeClickable = view;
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
    LoginUserProfileActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references into the view tree.
    target.etName = null;
    target.etLname = null;
    target.etEmail = null;
    target.etBirthdate = null;
    target.tilFName = null;
    target.tilLName = null;
    target.tilEmail = null;
    target.tilBdate = null;
    target.btnProceed = null;
    target.roundedImageView = null;
    target.progressBar = null;
    target.tvMerchant = null;
    target.tvReferralCode = null;

    // The listener closures capture the activity, so removing them stops the views from keeping
    // the activity reachable.
    etBirthdateClickable.setOnClickListener(null);
    etBirthdateClickable = null;
    btnProceedClickable.setOnClickListener(null);
    btnProceedClickable = null;
    rivUserProfileClickable.setOnClickListener(null);
    rivUserProfileClickable = null;
    tvReferralCodeClickable.setOnClickListener(null);
    tvReferralCodeClickable = null;
  }
}
