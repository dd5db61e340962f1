/*
 * Binds the views and strings of a user profile fragment's layout onto that fragment's fields, in
 * the generated style of ButterKnife. The constructor looks each id up in `source`, casts it to
 * the field's type and assigns it to `target`. It gives three of those views debounced click
 * listeners that all forward to the fragment's single `onClick`, and it reads seven strings from
 * resources. `unbind` undoes the view fields and listeners. It must run at most once after
 * construction, since `target` doubles as the "still bound" marker.
 */
package jallatro.oishikusushi.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.customviews.RoundedImageView;

public class UserProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`. `unbind` tests it for null to detect a second call.
   */
  private UserProfileFragment target;

  /**
   * Only these three views carry listeners, so only they are kept, letting `unbind` detach their
   * listeners later.
   */
  private View viewRoundedImage;
  private View viewBirthDate;
  private View viewUpdateProfile;

  @UiThread
  public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws with this description when the id is absent instead of returning
    // null. `castView` then throws if the view is not a `RoundedImageView`, so a layout mismatch
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.riv_user_profile_image, "field 'roundedImageView' and method 'onClick'");
    target.roundedImageView = Utils.castView(view, R.id.riv_user_profile_image, "field 'roundedImageView'", RoundedImageView.class);
    viewRoundedImage = view;
    // `DebouncingOnClickListener` ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches `onClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same `onClick`, so the fragment has to tell the image,
        // birth date field and update button apart by the view passed in.
        target.onClick(p0);
      }
    });
    // Fields with no click handler use `findRequiredViewAsType`, which does the lookup and the
    // cast in one call with the same failure rules.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.etFname = Utils.findRequiredViewAsType(source, R.id.et_user_fname, "field 'etFname'", EditText.class);
    target.etLname = Utils.findRequiredViewAsType(source, R.id.et_user_lname, "field 'etLname'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_user_address, "field 'etAddress'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_user_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_user_birth_date, "field 'etBirthDate' and method 'onClick'");
    target.etBirthDate = Utils.castView(view, R.id.et_user_birth_date, "field 'etBirthDate'", EditText.class);
    viewBirthDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_user_mobile, "field 'etMobile'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_user_city, "field 'etCity'", EditText.class);
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'spinnerState'", Spinner.class);
    target.etZipCode = Utils.findRequiredViewAsType(source, R.id.et_user_zip_code, "field 'etZipCode'", EditText.class);
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinner_country, "field 'spinnerCountry'", Spinner.class);
    // Bound as a plain `View` with no cast, so any view type with this id is accepted.
    target.toolBarLayout = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'toolBarLayout'");
    view = Utils.findRequiredView(source, R.id.btn_update_profile, "field 'btnUpdate' and method 'onClick'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update_profile, "field 'btnUpdate'", Button.class);
    viewUpdateProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_user_profile, "field 'progressBar'", ProgressBar.class);
    target.tilFName = Utils.findRequiredViewAsType(source, R.id.til_edit_fname, "field 'tilFName'", TextInputLayout.class);
    target.tilLName = Utils.findRequiredViewAsType(source, R.id.til_edit_lname, "field 'tilLName'", TextInputLayout.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_edit_email, "field 'tilEmail'", TextInputLayout.class);
    target.tilBdate = Utils.findRequiredViewAsType(source, R.id.til_edit_bdate, "field 'tilBdate'", TextInputLayout.class);
    target.tilMobile = Utils.findRequiredViewAsType(source, R.id.til_edit_mobile, "field 'tilMobile'", TextInputLayout.class);
    target.tilAddress = Utils.findRequiredViewAsType(source, R.id.til_edit_address, "field 'tilAddress'", TextInputLayout.class);
    target.tilCity = Utils.findRequiredViewAsType(source, R.id.til_edit_city, "field 'tilCity'", TextInputLayout.class);
    target.tilZip = Utils.findRequiredViewAsType(source, R.id.til_edit_zip, "field 'tilZip'", TextInputLayout.class);

    // The strings are resolved once, with the resources of `source`'s context at bind time.
    // `unbind` leaves them set on the fragment.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.notAvailable = res.getString(R.string.not_available);
    target.editProfile = res.getString(R.string.edit_profile);
    target.processing = res.getString(R.string.processing_data);
    target.successUpdateProfile = res.getString(R.string.success_update_profile);
    target.warnSession = res.getString(R.string.warn_invalid_session);
    target.warnZip = res.getString(R.string.warn_zip_code);
    target.guestRestriction = res.getString(R.string.guest_restriction);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be cleared before the fragment's fields are nulled.
    UserProfileFragment target = this.target;
    // A second call finds `target` already null and throws instead of nulling listeners on views
    // that are no longer stored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding the old view tree once its view is
    // gone.
    target.roundedImageView = null;
    target.nestedScrollView = null;
    target.etFname = null;
    target.etLname = null;
    target.etAddress = null;
    target.etEmail = null;
    target.etBirthDate = null;
    target.etMobile = null;
    target.etCity = null;
    target.spinnerState = null;
    target.etZipCode = null;
    target.spinnerCountry = null;
    target.toolBarLayout = null;
    target.btnUpdate = null;
    target.progressBar = null;
    target.tilFName = null;
    target.tilLName = null;
    target.tilEmail = null;
    target.tilBdate = null;
    target.tilMobile = null;
    target.tilAddress = null;
    target.tilCity = null;
    target.tilZip = null;

    // Each anonymous listener captured `target`, so clearing the listener breaks the link from the
    // view back to the fragment. The stored field is then released.
    viewRoundedImage.setOnClickListener(null);
    viewRoundedImage = null;
    viewBirthDate.setOnClickListener(null);
    viewBirthDate = null;
    viewUpdateProfile.setOnClickListener(null);
    viewUpdateProfile = null;
  }
}
