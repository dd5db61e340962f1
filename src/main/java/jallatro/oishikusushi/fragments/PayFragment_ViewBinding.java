/*
 * Connects PayFragment's annotated fields to the views of an inflated layout and to string
 * resources, and clears the view fields again. The constructor looks up each view id in the source
 * view and casts it to the field's type, then reads the four strings from the source's resources.
 * unbind nulls only the view fields and leaves the strings set. It can run once, and a second call
 * throws.
 */
package jallatro.oishikusushi.fragments;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class PayFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private PayFragment target;

  @UiThread
  public PayFragment_ViewBinding(PayFragment target, View source) {
    this.target = target;

    // findRequiredView returns a plain View, so this field needs no cast. Each later lookup also
    // checks the view's type, and a missing id or wrong type throws with the quoted field name in
    // its message.
    target.toolBarLayout = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'toolBarLayout'");
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay_screen, "field 'llPay'", LinearLayout.class);
    target.llAmt = Utils.findRequiredViewAsType(source, R.id.ll_amt, "field 'llAmt'", LinearLayout.class);
    target.llMemberBenifits = Utils.findRequiredViewAsType(source, R.id.ll_member_benefits, "field 'llMemberBenifits'", LinearLayout.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'imageView'", ImageView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amt, "field 'tvPayAmount'", TextView.class);
    target.tvMyCard = Utils.findRequiredViewAsType(source, R.id.tv_my_card, "field 'tvMyCard'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_pay, "field 'progressBar'", ProgressBar.class);
    target.imgResult = Utils.findRequiredViewAsType(source, R.id.iv_imgResult, "field 'imgResult'", ImageView.class);
    target.tvQrCodeVisible = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_visible, "field 'tvQrCodeVisible'", TextView.class);
    target.progressBarQrCode = Utils.findRequiredViewAsType(source, R.id.progress_loader_qr, "field 'progressBarQrCode'", ProgressBar.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", TextView.class);

    // Strings are read from the source view's context, so they follow that context's current
    // configuration, such as its locale.
    Resources res = source.getContext().getResources();
    target.pay = res.getString(R.string.spay);
    target.myCard = res.getString(R.string.my_card);
    target.myId = res.getString(R.string.my_id);
    target.member = res.getString(R.string.member);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any repeat call fail at the check
    // above instead of touching the fragment again.
    this.target = null;

    target.toolBarLayout = null;
    target.tvPayType = null;
    target.llPay = null;
    target.llAmt = null;
    target.llMemberBenifits = null;
    target.tvMerchantName = null;
    target.imageView = null;
    target.tvPayAmount = null;
    target.tvMyCard = null;
    target.progressBar = null;
    target.imgResult = null;
    target.tvQrCodeVisible = null;
    target.progressBarQrCode = null;
    target.tvMobileNumber = null;
  }
}
