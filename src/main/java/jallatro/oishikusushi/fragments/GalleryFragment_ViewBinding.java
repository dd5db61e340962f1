/*
 * Fills a GalleryFragment's four views and two empty-state strings from its inflated layout;
 * unbind clears the views again.
 */
package jallatro.oishikusushi.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

/**
 * Binds the grid and empty-state views of a GalleryFragment and reads its two empty-state strings.
 */
public class GalleryFragment_ViewBinding implements Unbinder {
    private GalleryFragment target;

    /**
     * Any of the four ids missing from source, or bound to another view class, makes its lookup
     * throw.
     */
    @UiThread
    public GalleryFragment_ViewBinding(GalleryFragment target, View source) {
        this.target = target;

        target.rvGallery = Utils.findRequiredViewAsType(source, R.id.rv_gallery, "field 'rvGallery'", RecyclerView.class);
        target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view_gallery, "field 'rlEmptyView'", RelativeLayout.class);
        target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_gallery, "field 'tvEmptyTitle'", TextView.class);
        target.tvEmptySubtitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_subtitle_gallery, "field 'tvEmptySubtitle'", TextView.class);

        // The strings are read from the layout's context at bind time, so they follow that
        // context's configuration at that moment.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.emptyGalleryTitle = res.getString(R.string.h2_empty_title_gallery);
        target.emptyGallerySub = res.getString(R.string.h2_empty_subtitle_gallery);
    }

    @Override
    @CallSuper
    public void unbind() {
        GalleryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Only the views are nulled; the two strings stay set in the fragment. A second unbind
        // throws because target is already null.
        this.target = null;

        target.rvGallery = null;
        target.rlEmptyView = null;
        target.tvEmptyTitle = null;
        target.tvEmptySubtitle = null;
    }
}
