/*
 * Extends a linear layout manager so that expanding a row scrolls it to the top when its new rows
 * would not fit on screen. onItemsAdded waits 120 ms so the inserted rows can be laid out. It then
 * adds the height of the row above the insertion to the heights of the new rows. If any new row is
 * still missing, or the total passes the manager's height, it calls the RecyclerView's
 * smoothScrollToPosition. RecyclerView routes that call back to the override here, which uses
 * TopSnappedSmoothScroller.
 */
package jallatro.oishikusushi.customviews.expandableRecyclerView;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class ExpandableLayoutManager extends LinearLayoutManager {
    /**
     * Handler() binds to the Looper of the thread that constructs the manager, so the delayed
     * check runs on that thread.
     */
    private Handler mHandler;

    public ExpandableLayoutManager(Context context) {
        super(context);
        init();
    }

    public ExpandableLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        init();
    }

    public ExpandableLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mHandler = new Handler();
    }

    @Override
    public void onItemsAdded(final RecyclerView recyclerView, final int positionStart, final int itemCount) {
        super.onItemsAdded(recyclerView, positionStart, itemCount);

        // An insertion at position 0 has no row above it to scroll to.
        if (positionStart == 0)
            return;

        final ExpandableLayoutManager manager = this;
        // The delay gives the RecyclerView time to attach the inserted rows. findViewByPosition
        // returns null for rows that are not laid out yet.
        mHandler.postDelayed(() -> {

            int firstItemPositionToExpand = positionStart - 1;
            View firstItemPositionView = manager.findViewByPosition(firstItemPositionToExpand);
            if (firstItemPositionView == null)
                return;

            // Starts the sum at the parent's bottom edge in the manager's coordinates. Example: a
            // parent with top 300 and height 100 gives 400. Two children of 200 each raise it to
            // 800, which would overflow a 750 px tall list.
            int totalHeight = firstItemPositionView.getTop() + firstItemPositionView.getHeight();
            manager.setSmoothScrollbarEnabled(true);
            for (int i = positionStart; i < itemCount + positionStart; i++) {
                View view = manager.findViewByPosition(i);

                // A child with no view lies off screen, so the expansion already overflows and the
                // code scrolls without checking the rest.
                if (view == null) {
                    recyclerView.smoothScrollToPosition(firstItemPositionToExpand);
                    return;
                } else
                    totalHeight += view.getHeight();
            }

            if (totalHeight > manager.getHeight())
                recyclerView.smoothScrollToPosition(firstItemPositionToExpand);
        }, 120);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is created for each request because a SmoothScroller cannot be reused
        // once it has been started.
        RecyclerView.SmoothScroller topSnappedSmoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        topSnappedSmoothScroller.setTargetPosition(position);
        startSmoothScroll(topSnappedSmoothScroller);
    }

    private class TopSnappedSmoothScroller extends LinearSmoothScroller {

        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Gives the scroller a direction toward a target that is not laid out yet, using
            // LinearLayoutManager's orientation-aware vector.
            return ExpandableLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int calculateDyToMakeVisible(View view, int snapPreference) {
            // The value is in raw pixels and is not scaled for screen density. Adding it to the
            // SNAP_TO_START offset leaves that many pixels between the list's top and the row.
            return super.calculateDyToMakeVisible(view, snapPreference) + 24; // top margin
        }

        @Override
        protected int calculateTimeForScrolling(int dx) {
            int time = super.calculateTimeForScrolling(dx);
            // Sets a 120 ms floor, so a short scroll that would take 40 ms still takes 120 ms.
            return (time < 120 ? 120 : time);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }
}
