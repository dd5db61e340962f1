/*
 * Fills the three view fields of a GalleryAdapter.GalleryViewHolder from its item view, and clears
 * them on unbind. Each view is looked up by id and checked against the type of its field. unbind()
 * nulls the fields and drops the holder.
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

public class GalleryAdapter$GalleryViewHolder_ViewBinding implements Unbinder {
  private GalleryAdapter.GalleryViewHolder target;

  @UiThread
  public GalleryAdapter$GalleryViewHolder_ViewBinding(GalleryAdapter.GalleryViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_gallery, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryAdapter.GalleryViewHolder target = this.target;
    // Unbinding twice throws, because the first call already dropped the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.progressBar = null;
  }
}
