/*
 * Connects MyWalletFragment's fields to views found by id in the inflated layout. Taps on Pay,
 * add-gift-card and benefits all go to the one onClick. The constructor does all the binding on
 * the UI thread, and unbind undoes it once.
 */
package jallatro.oishikusushi.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

/**
 * Binds MyWalletFragment's views, three click targets and four strings. unbind clears the views and
 * listeners but leaves the strings set.
 */
public class MyWalletFragment_ViewBinding implements Unbinder {
  private MyWalletFragment target;

  /**
   * Saved views let unbind detach the same listeners the constructor attached. The gift-card and
   * benefits views have no fragment field, so these are the only references kept to them.
   */
  private View btnPayView;

  private View tvBenefitsView;

  private View btnAddGiftCardView;

  @UiThread
  public MyWalletFragment_ViewBinding(final MyWalletFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name when the id is absent from the layout.
    // For the typed forms, it also fails when the view is not of the declared class.
    target.toolBarLayout = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'toolBarLayout'");
    target.tvMyWalletPoints = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_points, "field 'tvMyWalletPoints'", TextView.class);
    target.tvMyWalletValue = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_value, "field 'tvMyWalletValue'", TextView.class);
    target.getTvMyWalletType = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_type, "field 'getTvMyWalletType'", TextView.class);
    target.llMyWalletType = Utils.findRequiredViewAsType(source, R.id.ll_my_wallet_type, "field 'llMyWalletType'", LinearLayout.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'imageView'", ImageView.class);
    target.tvRewardPointHead = Utils.findRequiredViewAsType(source, R.id.tv_reward_point_head, "field 'tvRewardPointHead'", TextView.class);
    target.tvEValueHead = Utils.findRequiredViewAsType(source, R.id.tv_e_value_head, "field 'tvEValueHead'", TextView.class);
    // The Pay button is both a field and a click source, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_my_wallet, "field 'progressBar'", ProgressBar.class);
    target.tvQrCodeVisible = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_visible, "field 'tvQrCodeVisible'", TextView.class);
    target.imgResult = Utils.findRequiredViewAsType(source, R.id.iv_imgResult, "field 'imgResult'", ImageView.class);
    target.progressBarQrCode = Utils.findRequiredViewAsType(source, R.id.progress_loader_qr, "field 'progressBarQrCode'", ProgressBar.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_qr, "field 'relativeLayout'", RelativeLayout.class);
    // Only a click source: the fragment has no field for this view, so the description mentions
    // just the method.
    view = Utils.findRequiredView(source, R.id.btn_add_gift_card, "method 'onClick'");
    btnAddGiftCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_benefits, "method 'onClick'");
    tvBenefitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The strings are read from the resources of the source view's context at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.myWallet = res.getString(R.string.my_wallet);
    target.member = res.getString(R.string.member);
    target.warnPay = res.getString(R.string.warn_pay);
    target.warnReload = res.getString(R.string.warn_reload);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletFragment target = this.target;
    // Throws on a second call. target is nulled before the fields are cleared, so the check
    // catches any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarLayout = null;
    target.tvMyWalletPoints = null;
    target.tvMyWalletValue = null;
    target.getTvMyWalletType = null;
    target.llMyWalletType = null;
    target.tvMerchantName = null;
    target.imageView = null;
    target.tvRewardPointHead = null;
    target.tvEValueHead = null;
    target.btnPay = null;
    target.progressBar = null;
    target.tvQrCodeVisible = null;
    target.imgResult = null;
    target.progressBarQrCode = null;
    target.tvMobileNumber = null;
    target.relativeLayout = null;

    // Listeners come off after the fields are cleared. These saved views are kept apart from the
    // fragment's fields, so they are still available here.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    tvBenefitsView.setOnClickListener(null);
    tvBenefitsView = null;
    btnAddGiftCardView.setOnClickListener(null);
    btnAddGiftCardView = null;
  }
}
