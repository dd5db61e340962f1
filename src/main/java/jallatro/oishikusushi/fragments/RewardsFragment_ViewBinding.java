/*
 * Connects RewardsFragment to its inflated layout. The constructor looks up each required view by
 * id and assigns it to the fragment's fields, wires btn_details to the fragment's onClick, and
 * loads the bound strings from resources. unbind undoes the view fields and the click listener,
 * and can run only once.
 */
package jallatro.oishikusushi.fragments;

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

public class RewardsFragment_ViewBinding implements Unbinder {
    private RewardsFragment target;

    private View btnDetailsView;

    @UiThread
    public RewardsFragment_ViewBinding(final RewardsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.rvRewards = Utils.findRequiredViewAsType(source, R.id.rv_rewards, "field 'rvRewards'", RecyclerView.class);
        target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view_rewards, "field 'rlEmptyView'", RelativeLayout.class);
        target.swipe_refresh_layout_rewards = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_rewards, "field 'swipe_refresh_layout_rewards'", SwipeRefreshLayout.class);
        target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_rewards, "field 'tvEmptyTitle'", TextView.class);
        target.tvEmptySubtitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_subtitle_rewards, "field 'tvEmptySubtitle'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);

        //add click event
        view = Utils.findRequiredView(source, R.id.btn_details, "field 'btnDetails' and method 'onClick'");
        target.btnDetails = Utils.castView(view, R.id.btn_details, "field 'btnDetails'", Button.class);
        btnDetailsView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has
        // been handled, so a burst of taps calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });


        // Strings are read once from the source view's context, so they use the locale in effect
        // when binding happens.
        Resources res = source.getContext().getResources();
        target.emptyRewardsTitle = res.getString(R.string.empty_title_rewards);
        target.emptyRewardsSub = res.getString(R.string.empty_subtitle_rewards);
        target.available = res.getString(R.string.reward_available);
        target.point = res.getString(R.string.point_);
        target.notAvailable = res.getString(R.string.not_available);
        target.processing = res.getString(R.string.processing_data);
        target.guestRestriction = res.getString(R.string.guest_restriction);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardsFragment target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are cleared; the string fields keep their values.
        target.rvRewards = null;
        target.rlEmptyView = null;
        target.swipe_refresh_layout_rewards = null;
        target.tvEmptyTitle = null;
        target.tvEmptySubtitle = null;

        target.tvLevel = null;
        target.tvPoints = null;

        target.btnDetails = null;

        // Removing the listener means the button no longer refers to this binding or the fragment.
        btnDetailsView.setOnClickListener(null);
        btnDetailsView = null;
    }
}
