/*
 * Connects PunchCardHolesFragment to its layout through ButterKnife's Unbinder contract. The
 * constructor finds nine required views by id and casts them into the fragment's fields. It then
 * reads four strings from the resources of the source view's context. unbind later clears the nine
 * view fields and leaves the strings set.
 */
package jallatro.oishikusushi.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class PunchCardHolesFragment_ViewBinding implements Unbinder {
  private PunchCardHolesFragment target;

  @UiThread
  public PunchCardHolesFragment_ViewBinding(PunchCardHolesFragment target, View source) {
    this.target = target;

    // Every id below must exist in source with the stated type, or binding throws with the quoted
    // field name in the message.
    target.rvPunchCard = Utils.findRequiredViewAsType(source, R.id.rv_punch_card_punch, "field 'rvPunchCard'", RecyclerView.class);
    target.imgResult = Utils.findRequiredViewAsType(source, R.id.iv_imgResult, "field 'imgResult'", ImageView.class);
    target.progressBarQRCode = Utils.findRequiredViewAsType(source, R.id.progress_loader, "field 'progressBarQRCode'", ProgressBar.class);
    target.tvTitlePunch = Utils.findRequiredViewAsType(source, R.id.tv_title_punch, "field 'tvTitlePunch'", TextView.class);
    target.tvDescPunch = Utils.findRequiredViewAsType(source, R.id.tv_desc_punch, "field 'tvDescPunch'", TextView.class);
    target.tvQrCodeVisible = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_visible, "field 'tvQrCodeVisible'", TextView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view_punch_card_punch, "field 'rlEmptyView'", RelativeLayout.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_punch_card_punch, "field 'tvEmptyTitle'", TextView.class);
    target.tvEmptySubtitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_subtitle_punch_card_punch, "field 'tvEmptySubtitle'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The empty-state title and subtitle come from the freebies string resources, matching the
    // @BindString ids declared on the fragment.
    target.emptyPunchCardTitle = res.getString(R.string.empty_title_freebies);
    target.emptyPunchCardSub = res.getString(R.string.empty_subtitle_freebies);
    target.processing = res.getString(R.string.processing_data);
    target.punchIn = res.getString(R.string.warn_punch_in);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchCardHolesFragment target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views are cleared, so after unbind the fragment no longer references the old view
    // hierarchy.
    target.rvPunchCard = null;
    target.imgResult = null;
    target.progressBarQRCode = null;
    target.tvTitlePunch = null;
    target.tvDescPunch = null;
    target.tvQrCodeVisible = null;
    target.rlEmptyView = null;
    target.tvEmptyTitle = null;
    target.tvEmptySubtitle = null;
  }
}
