/*
 * Performs the view lookups and click wiring that ButterKnife.bind requests for TimeSelectDialog.
 * The constructor finds each view by id, casts it into the dialog's fields, reads two strings from
 * the view's resources and sends clicks on btn_time to submitTime. unbind clears those fields and
 * the click listener and may run only once.
 */
package jallatro.oishikusushi.dialogs.reservation;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class TimeSelectDialog_ViewBinding implements Unbinder {
    private TimeSelectDialog target;

    /**
     * Kept only so unbind can detach the click listener from the button.
     */
    private View view2131296351;

    @UiThread
    public TimeSelectDialog_ViewBinding(final TimeSelectDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, naming the field from the quoted text, if the
        // id is missing from the layout or the view has another type.
        target.tvTitleHeader = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tvTitleHeader'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_time_listing, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_time, "field 'btnSubmitTime' and method 'submitTime'");
        target.btnSubmitTime = Utils.castView(view, R.id.btn_time, "field 'btnSubmitTime'", Button.class);
        view2131296351 = view;
        // The debouncing listener ignores a second tap that arrives before clicks are re-enabled
        // on the main thread, so a quick double tap runs submitTime once and appends one
        // TimeSelected.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitTime();
            }
        });
        target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view_time, "field 'rlEmptyView'", RelativeLayout.class);
        target.swipeTime = Utils.findRequiredViewAsType(source, R.id.swipe_time, "field 'swipeTime'", SwipeRefreshLayout.class);
        target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_time, "field 'tvEmptyTitle'", TextView.class);
        target.tvEmptySubtitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_subtitle_time, "field 'tvEmptySubtitle'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.emptyTitleTime = res.getString(R.string.empty_title_time);
        target.emptySubTitleTime = res.getString(R.string.empty_subtitle_time);
    }

    @CallSuper
    @Override
    public void unbind() {
        TimeSelectDialog target = this.target;
        // A second unbind throws because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleHeader = null;
        target.recyclerView = null;
        target.btnSubmitTime = null;
        target.rlEmptyView = null;
        target.swipeTime = null;
        target.tvEmptyTitle = null;
        target.tvEmptySubtitle = null;

        view2131296351.setOnClickListener(null);
        view2131296351 = null;
    }
}
