/*
 * Binds SlideshowDialogFragment's annotated fields. Five views are found and type-checked in the
 * inflated layout, and the close and download buttons get debouncing listeners that call the
 * fragment's onClick. Two strings come from resources, and unbind undoes all of this once.
 */
package jallatro.oishikusushi.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.customviews.ExtendedViewPager;

public class SlideshowDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private SlideshowDialogFragment target;

  /**
   * The close and download buttons are not stored on the fragment, so these fields are the only
   * references unbind can use to detach their listeners.
   */
  private View view2131296320;

  private View view2131296326;

  @UiThread
  public SlideshowDialogFragment_ViewBinding(final SlideshowDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id or the view is not an ExtendedViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ExtendedViewPager.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPrev = Utils.findRequiredViewAsType(source, R.id.iv_arrow_prev, "field 'ivPrev'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_arrow_next, "field 'ivNext'", ImageView.class);
    // Only the listener is attached here; the button itself is kept in the field above rather than
    // on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_close_slide, "method 'onClick'");
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_slide, "method 'onClick'");
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.notAvailable = res.getString(R.string.not_available);
    target.process = res.getString(R.string.processing_data);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideshowDialogFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvCount = null;
    target.tvTitle = null;
    target.ivPrev = null;
    target.ivNext = null;

    // Detaching the listeners drops the buttons' references to the fragment.
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
  }
}
