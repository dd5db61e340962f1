/*
 * Binds the five view fields of a PunchCardHolesAdapter.PunchCardViewHolder, one cell of a punch
 * card, to views in the inflated cell. Unbind clears those fields again. Every lookup is required
 * and typed, so a missing or mismatched view throws while the binding is being built.
 */
package jallatro.oishikusushi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class PunchCardHolesAdapter$PunchCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private PunchCardHolesAdapter.PunchCardViewHolder target;

  @UiThread
  public PunchCardHolesAdapter$PunchCardViewHolder_ViewBinding(
      PunchCardHolesAdapter.PunchCardViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image_punch, "field 'ivImage'", ImageView.class);
    target.ivImagePunch = Utils.findRequiredViewAsType(source, R.id.iv_punch_freebie, "field 'ivImagePunch'", ImageView.class);
    // tvCount is looked up under the title id, which is the same id the holder's @BindView
    // declares for it.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_title_punch, "field 'tvCount'", TextView.class);
    target.tvDescPunch = Utils.findRequiredViewAsType(source, R.id.tv_desc_punch, "field 'tvDescPunch'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_punch, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchCardHolesAdapter.PunchCardViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder no longer keeps the cell's views.
    target.ivImage = null;
    target.ivImagePunch = null;
    target.tvCount = null;
    target.tvDescPunch = null;
    target.progressBar = null;
  }
}
