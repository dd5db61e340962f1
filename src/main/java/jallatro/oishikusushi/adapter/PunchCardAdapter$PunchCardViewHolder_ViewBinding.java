/*
 * Wires the eight view fields of PunchCardAdapter.PunchCardViewHolder to views found in a
 * punch-card row, and releases them in unbind. Each lookup checks both the id and the expected
 * view class. A layout that lacks one of these ids therefore fails when the holder is built, not
 * on first use of the field.
 */
package jallatro.oishikusushi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class PunchCardAdapter$PunchCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-released marker.
   */
  private PunchCardAdapter.PunchCardViewHolder target;

  @UiThread
  public PunchCardAdapter$PunchCardViewHolder_ViewBinding(PunchCardAdapter.PunchCardViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears in the exception text when the view is absent or has the wrong
    // class.
    target.tvPunchTitle = Utils.findRequiredViewAsType(source, R.id.tv_punch_title, "field 'tvPunchTitle'", TextView.class);
    target.tvPunchCount = Utils.findRequiredViewAsType(source, R.id.tv_punch_count, "field 'tvPunchCount'", TextView.class);
    target.tvPunchPoint = Utils.findRequiredViewAsType(source, R.id.tv_punch_point, "field 'tvPunchPoint'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_punch_card_image, "field 'ivImage'", ImageView.class);
    target.tvStamps = Utils.findRequiredViewAsType(source, R.id.tv_stamps, "field 'tvStamps'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_punch, "field 'progressBar'", ProgressBar.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view_punch, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchCardAdapter.PunchCardViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tvPunchTitle = null;
    target.tvPunchCount = null;
    target.tvPunchPoint = null;
    target.ivImage = null;
    target.tvStamps = null;
    target.tvMore = null;
    target.progressBar = null;
    target.cardView = null;
  }
}
