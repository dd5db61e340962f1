/*
 * Looks up each view of MyIdFragment by resource id in the inflated source view and stores it in
 * the fragment's fields. Clicks on the benefits and referral-code text views go to the fragment's
 * single onClick method. The constructor does all the binding at once and runs on the UI thread.
 * unbind reverses it by clearing the fields and detaching both click listeners, and it may be
 * called only once per instance.
 */
package jallatro.oishikusushi.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class MyIdFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where it is set to null so that a second unbind call can be detected and
   * rejected.
   */
  private MyIdFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the same view it was attached to.
   */
  private View tvBenefitsView;

  private View tvMyReferralCodeView;

  @UiThread
  public MyIdFragment_ViewBinding(final MyIdFragment target, View source) {
    this.target = target;

    View view;
    // Found as a plain View with no type check. The other lookups also cast to the field's
    // declared widget class and fail with the quoted field name if the id is missing or the type
    // differs.
    target.toolBarLayout = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'toolBarLayout'");
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay_screen, "field 'llPay'", LinearLayout.class);
    target.llAmt = Utils.findRequiredViewAsType(source, R.id.ll_amt, "field 'llAmt'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llMemberBenifits = Utils.findRequiredViewAsType(source, R.id.ll_member_benefits, "field 'llMemberBenifits'", LinearLayout.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'imageView'", ImageView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amt, "field 'tvPayAmount'", TextView.class);
    target.tvMyCard = Utils.findRequiredViewAsType(source, R.id.tv_my_card, "field 'tvMyCard'", TextView.class);
    // One lookup serves both the field and the click handler, so the error description names both.
    view = Utils.findRequiredView(source, R.id.tv_benefits, "field 'tvBenefit' and method 'onClick'");
    target.tvBenefit = Utils.castView(view, R.id.tv_benefits, "field 'tvBenefit'", TextView.class);
    tvBenefitsView = view;
    // The debouncing listener filters rapid repeat taps before passing the view on to onClick,
    // which tells the two click sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_pay, "field 'progressBar'", ProgressBar.class);
    target.imgResult = Utils.findRequiredViewAsType(source, R.id.iv_imgResult, "field 'imgResult'", ImageView.class);
    target.tvQrCodeVisible = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_visible, "field 'tvQrCodeVisible'", TextView.class);
    target.progressBarQrCode = Utils.findRequiredViewAsType(source, R.id.progress_loader_qr, "field 'progressBarQrCode'", ProgressBar.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_referral_code, "field 'tvMyReferralCode' and method 'onClick'");
    target.tvMyReferralCode = Utils.castView(view, R.id.tv_my_referral_code, "field 'tvMyReferralCode'", TextView.class);
    tvMyReferralCodeView = view;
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
    MyIdFragment target = this.target;
    // A second call finds target already null and throws, instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarLayout = null;
    target.tvPayType = null;
    target.llPay = null;
    target.llAmt = null;
    target.swipeRefreshLayout = null;
    target.llMemberBenifits = null;
    target.tvMerchantName = null;
    target.imageView = null;
    target.tvPayAmount = null;
    target.tvMyCard = null;
    target.tvBenefit = null;
    target.progressBar = null;
    target.imgResult = null;
    target.tvQrCodeVisible = null;
    target.progressBarQrCode = null;
    target.tvMobileNumber = null;
    target.tvMyReferralCode = null;

    // Listeners are removed after the fields are cleared. This still works because these saved
    // view references are separate from the fragment's fields.
    tvBenefitsView.setOnClickListener(null);
    tvBenefitsView = null;
    tvMyReferralCodeView.setOnClickListener(null);
    tvMyReferralCodeView = null;
  }
}
