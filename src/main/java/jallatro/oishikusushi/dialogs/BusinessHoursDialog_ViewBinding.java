/*
 * Connects BusinessHoursDialog's annotated fields to views in an inflated layout and fills its two
 * string fields from resources. The constructor runs the lookups once. unbind nulls the view
 * fields so the fragment stops holding them, and it may be called only once.
 */
package jallatro.oishikusushi.dialogs;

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

public class BusinessHoursDialog_ViewBinding implements Unbinder {
    private BusinessHoursDialog target;

    @UiThread
    public BusinessHoursDialog_ViewBinding(BusinessHoursDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout
        // or the view is not of the given type, so a layout change fails here at bind time.
        target.rvBusinessHours = Utils.findRequiredViewAsType(source, R.id.rv_business_hours, "field 'rvBusinessHours'", RecyclerView.class);
        target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view_business_hours, "field 'rlEmptyView'", RelativeLayout.class);
        target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_business_hours, "field 'tvEmptyTitle'", TextView.class);
        target.tvEmptySubtitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_subtitle_business_hours, "field 'tvEmptySubtitle'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // Strings are resolved once, in the source view's configuration, and are not refreshed if
        // the locale changes later.
        target.emptyBusinessHoursTitle = res.getString(R.string.empty_title_content_business_hours);
        target.emptyBusinessHoursSub = res.getString(R.string.empty_subtitle_content_business_hours);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessHoursDialog target = this.target;
        // A second unbind throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The string fields are left in place because they do not reference views.
        target.rvBusinessHours = null;
        target.rlEmptyView = null;
        target.tvEmptyTitle = null;
        target.tvEmptySubtitle = null;
    }
}
