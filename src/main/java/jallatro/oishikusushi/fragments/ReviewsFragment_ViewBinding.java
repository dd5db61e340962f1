/*
 * Connects a ReviewsFragment to its layout. The constructor looks up the fragment's five views by
 * id, wires the two write-review views to the fragment's onClick, and loads its seven strings from
 * resources. unbind then nulls those view fields and detaches the click listeners, and it may run
 * only once.
 */
package jallatro.oishikusushi.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class ReviewsFragment_ViewBinding implements Unbinder {
  private ReviewsFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f090153;

  private View view7f090069;

  @UiThread
  public ReviewsFragment_ViewBinding(final ReviewsFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType lookup fails with an exception if the layout has no view with
    // that id or the view is of another type.
    target.rvReviews = Utils.findRequiredViewAsType(source, R.id.rv_reviews, "field 'rvReviews'", RecyclerView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view_reviews, "field 'rlEmptyView'", RelativeLayout.class);
    target.swipe_refresh_layout_reviewss = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_reviews, "field 'swipe_refresh_layout_reviewss'", SwipeRefreshLayout.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_reviews, "field 'tvEmptyTitle'", TextView.class);
    target.tvEmptySubtitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_subtitle_reviews, "field 'tvEmptySubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_write_review, "method 'onClick'");
    view7f090153 = view;
    // Both the row and the button call the same onClick; the debouncing listener ignores clicks
    // that come too quickly after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_write_review, "method 'onClick'");
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Strings come from the view's context, so they follow that context's resources and locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.emptyReviewsTitle = res.getString(R.string.empty_title_reviews);
    target.emptyReviewsSub = res.getString(R.string.empty_subtitle_reviews);
    target.lorem = res.getString(R.string.hardcode_text);
    target.processing = res.getString(R.string.processing_data);
    target.warnRequired = res.getString(R.string.warn_field_required);
    target.warnRatingRequired = res.getString(R.string.warn_rating_required);
    target.guestRestriction = res.getString(R.string.guest_restriction);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewsFragment target = this.target;
    // A second unbind throws because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReviews = null;
    target.rlEmptyView = null;
    target.swipe_refresh_layout_reviewss = null;
    target.tvEmptyTitle = null;
    target.tvEmptySubtitle = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // fragment.
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
  }
}
