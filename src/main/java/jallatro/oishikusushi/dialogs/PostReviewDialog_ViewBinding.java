/*
 * Wires a PostReviewDialog to its inflated layout: the constructor stores the comment label,
 * rating bar, comment field and both buttons in the dialog. It routes a click on either button to
 * the same onClick, passing the clicked view along. unbind reverses all of this.
 */
package jallatro.oishikusushi.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

/**
 * Binds PostReviewDialog's views and sends both button clicks to its onClick.
 */
public class PostReviewDialog_ViewBinding implements Unbinder {
  private PostReviewDialog target;

  /**
   * Kept only so unbind can remove the listeners it set on the two buttons.
   */
  private View btnDoneClickable;
  private View btnCancelClickable;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, and the
   * quoted text names the field in that error, so the dialog's layout must contain all five ids.
   */
  @UiThread
  public PostReviewDialog_ViewBinding(final PostReviewDialog target, View source) {
    this.target = target;

    View view;
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rb_review, "field 'ratingBar'", RatingBar.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_done_review, "field 'btnDone' and method 'onClick'");
    target.btnDone = Utils.castView(view, R.id.btn_done_review, "field 'btnDone'", Button.class);
    btnDoneClickable = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous
    // debounced click has been handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_review, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel_review, "field 'btnCancel'", Button.class);
    btnCancelClickable = view;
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
    PostReviewDialog target = this.target;
    // With target cleared first, a second unbind throws here rather than touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComment = null;
    target.ratingBar = null;
    target.etComment = null;
    target.btnDone = null;
    target.btnCancel = null;

    // Removing the listeners drops the anonymous classes' reference to the dialog.
    btnDoneClickable.setOnClickListener(null);
    btnDoneClickable = null;
    btnCancelClickable.setOnClickListener(null);
    btnCancelClickable = null;
  }
}
