/*
 * Connects SuccessClaimFragment's four view fields to its inflated layout and routes clicks on the
 * view-receipt button to onClick; unbind undoes both. Each lookup is required, so a missing id
 * throws, with the quoted field name in the message.
 */
package jallatro.oishikusushi.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.customviews.RoundedImageView;

public class SuccessClaimFragment_ViewBinding implements Unbinder {
  private SuccessClaimFragment target;

  private View view2131296360;

  @UiThread
  public SuccessClaimFragment_ViewBinding(final SuccessClaimFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the button field and the click handler: the view is cast to
    // Button and also kept in view2131296360 for unbind.
    view = Utils.findRequiredView(source, R.id.btn_view_receipt, "field 'buttonView' and method 'onClick'");
    target.buttonView = Utils.castView(view, R.id.btn_view_receipt, "field 'buttonView'", Button.class);
    view2131296360 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.riv_check_background, "field 'roundedImageView'", RoundedImageView.class);
    target.tvSuccessClaim = Utils.findRequiredViewAsType(source, R.id.tv_success_claim, "field 'tvSuccessClaim'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SuccessClaimFragment target = this.target;
    // unbind may run only once. Nulling target first makes a second call throw instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonView = null;
    target.tvTitle = null;
    target.roundedImageView = null;
    target.tvSuccessClaim = null;

    // Removing the listener drops the anonymous click class, which holds a reference to the
    // fragment.
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
