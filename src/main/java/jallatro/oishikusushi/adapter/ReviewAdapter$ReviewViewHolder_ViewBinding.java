/*
 * Binds a review row's holder to its views. The constructor looks up six child views of the row by
 * id and stores them in the holder's fields. unbind later sets those same fields to null. The
 * object keeps a reference to the holder it filled, which lets unbind run once only.
 */
package jallatro.oishikusushi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.customviews.RoundedImageView;

public class ReviewAdapter$ReviewViewHolder_ViewBinding implements Unbinder {
  private ReviewAdapter.ReviewViewHolder target;

  @UiThread
  public ReviewAdapter$ReviewViewHolder_ViewBinding(ReviewAdapter.ReviewViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type. The
    // row layout must therefore hold all six ids with matching view classes.
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.riv_review_user, "field 'roundedImageView'", RoundedImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarReview, "field 'progressBar'", ProgressBar.class);
    target.tvReviewName = Utils.findRequiredViewAsType(source, R.id.tv_review_name, "field 'tvReviewName'", TextView.class);
    target.tvReviewDesc = Utils.findRequiredViewAsType(source, R.id.tv_review_desc, "field 'tvReviewDesc'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rbRate, "field 'ratingBar'", RatingBar.class);
    target.tvReviewDate = Utils.findRequiredViewAsType(source, R.id.tv_review_date, "field 'tvReviewDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewAdapter.ReviewViewHolder target = this.target;
    // The reference is cleared before the fields are nulled, so a second unbind throws here and
    // never touches the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundedImageView = null;
    target.progressBar = null;
    target.tvReviewName = null;
    target.tvReviewDesc = null;
    target.ratingBar = null;
    target.tvReviewDate = null;
  }
}
