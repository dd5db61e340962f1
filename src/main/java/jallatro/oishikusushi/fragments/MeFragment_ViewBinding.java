/*
 * Connects a MeFragment to its inflated layout by finding each view by ID and assigning it to the
 * matching fragment field. Buttons and the referral text also receive click listeners that forward
 * to MeFragment.onClick, and the member_since string is copied into the fragment. The five
 * clickable views are kept in fields so that unbind can detach their listeners, and after unbind
 * the fragment fields are null again.
 */
package jallatro.oishikusushi.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.customviews.RoundedImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private MeFragment target;

  /**
   * Holds the transaction button so that unbind can remove its listener; the four fields that
   * follow do the same for settings, wallet, sign-out and the referral text.
   */
  private View view2131296354;

  private View view2131296345;

  private View view2131296331;

  private View view2131296347;

  private View view2131296942;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.rivUserMe = Utils.findRequiredViewAsType(source, R.id.riv_me_user, "field 'rivUserMe'", RoundedImageView.class);
    target.tvMeName = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'tvMeName'", TextView.class);
    target.swipeMe = Utils.findRequiredViewAsType(source, R.id.swipe_me, "field 'swipeMe'", SwipeRefreshLayout.class);
    target.tvMemberSince = Utils.findRequiredViewAsType(source, R.id.tv_me_member_since, "field 'tvMemberSince'", TextView.class);
    target.tvMeEmail = Utils.findRequiredViewAsType(source, R.id.tv_me_email, "field 'tvMeEmail'", TextView.class);
    // Clickable views are found first and then cast, so a single lookup serves both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_transaction, "field 'btnTransaction' and method 'onClick'");
    target.btnTransaction = Utils.castView(view, R.id.btn_transaction, "field 'btnTransaction'", Button.class);
    view2131296354 = view;
    // The debouncing listener suppresses a second tap that arrives before the first has been
    // handled, so rapid taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onClick'");
    target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", Button.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_wallet, "field 'btnMyWallet' and method 'onClick'");
    target.btnMyWallet = Utils.castView(view, R.id.btn_my_wallet, "field 'btnMyWallet'", Button.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_out, "field 'btnSignOut' and method 'onClick'");
    target.btnSignOut = Utils.castView(view, R.id.btn_sign_out, "field 'btnSignOut'", Button.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarMe, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_my_referral_code, "field 'tvMyReferralCode' and method 'onClick'");
    target.tvMyReferralCode = Utils.castView(view, R.id.tv_my_referral_code, "field 'tvMyReferralCode'", TextView.class);
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The string comes from the resources of the inflated view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.memberSince = res.getString(R.string.member_since);
  }

  @CallSuper
  @Override
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivUserMe = null;
    target.tvMeName = null;
    target.swipeMe = null;
    target.tvMemberSince = null;
    target.tvMeEmail = null;
    target.btnTransaction = null;
    target.btnSetting = null;
    target.btnMyWallet = null;
    target.btnSignOut = null;
    target.progressBar = null;
    target.tvMyReferralCode = null;

    // Listeners are cleared before the fields are nulled, so that the views stop calling into the
    // fragment.
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
  }
}
