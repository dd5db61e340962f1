/*
 * Binds the seven views of the coupon offer layout into CouponOfferFragment's fields and clears
 * them again. ButterKnife.bind(this, rootView) in the fragment's onCreateView finds this class by
 * its name and runs the constructor. unbind nulls every field and throws if called a second time.
 */
package jallatro.oishikusushi.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class CouponOfferFragment_ViewBinding implements Unbinder {
    private CouponOfferFragment target;

    @UiThread
    public CouponOfferFragment_ViewBinding(CouponOfferFragment target, View source) {
        this.target = target;

        // Each lookup throws if fragment_coupon_offer lacks the id or holds a different view type,
        // so the layout must keep all seven ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_coupon, "field 'tvTitle'", TextView.class);
        target.tvDescRewards = Utils.findRequiredViewAsType(source, R.id.tv_desc_coupon, "field 'tvDescRewards'", TextView.class);
        target.imgResult = Utils.findRequiredViewAsType(source, R.id.iv_imgResult, "field 'imgResult'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_loader, "field 'progressBar'", ProgressBar.class);
        target.tvCouponDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_date, "field 'tvCouponDate'", TextView.class);
        target.tvQrCodeVisible = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_visible, "field 'tvQrCodeVisible'", TextView.class);
        target.tvStateText = Utils.findRequiredViewAsType(source, R.id.tv_state_text, "field 'tvStateText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponOfferFragment target = this.target;
        // Clearing target first means a repeated unbind throws here rather than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the fragment's view fields are null, so callbacks such as
        // onApiRequestStart must not run against this binding.
        target.tvTitle = null;
        target.tvDescRewards = null;
        target.imgResult = null;
        target.progressBar = null;
        target.tvCouponDate = null;
        target.tvQrCodeVisible = null;
        target.tvStateText = null;
    }
}
