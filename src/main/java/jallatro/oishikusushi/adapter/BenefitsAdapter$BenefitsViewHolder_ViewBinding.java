/*
 * Connects a BenefitsAdapter.BenefitsViewHolder to the views of its inflated tier card. The
 * constructor looks up each view by id in the source view, casts it to the expected widget type
 * and stores it in the holder, and it also resolves the not-available string. unbind later clears
 * the view references. The constructor must run before any holder field is read, and unbind may
 * run only once.
 */
package jallatro.oishikusushi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class BenefitsAdapter$BenefitsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private BenefitsAdapter.BenefitsViewHolder target;

  @UiThread
  public BenefitsAdapter$BenefitsViewHolder_ViewBinding(
      BenefitsAdapter.BenefitsViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so content_benefits must contain all eight ids.
    target.tvBenefitsLvl = Utils.findRequiredViewAsType(source, R.id.tv_benefits_level, "field 'tvBenefitsLvl'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points_system, "field 'tvPoints'", TextView.class);
    target.tvReqPoints = Utils.findRequiredViewAsType(source, R.id.tv_req_points_system, "field 'tvReqPoints'", TextView.class);
    target.ivBenefitType = Utils.findRequiredViewAsType(source, R.id.iv_benefit_type, "field 'ivBenefitType'", ImageView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name_ben, "field 'tvMerchantName'", TextView.class);
    target.rvBenefits = Utils.findRequiredViewAsType(source, R.id.rv_benefits_content, "field 'rvBenefits'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_company_logo_adapter, "field 'imageView'", ImageView.class);
    // Read once from the source view's resources. unbind does not clear it, because it is a plain
    // string and not a view reference.
    target.notAvailable = source.getContext().getResources().getString(R.string.not_available);
  }

  @Override
  @CallSuper
  public void unbind() {
    BenefitsAdapter.BenefitsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBenefitsLvl = null;
    target.tvPoints = null;
    target.tvReqPoints = null;
    target.ivBenefitType = null;
    target.ll_back = null;
    target.tvMerchantName = null;
    target.rvBenefits = null;
    target.imageView = null;
  }
}
