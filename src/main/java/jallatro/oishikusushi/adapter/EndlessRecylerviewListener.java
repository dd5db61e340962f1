/*
 * Asks for more data as a linear list is scrolled near its end. On each scroll event it reads the
 * visible and total item counts. Once the total grows past the last recorded total, loading is
 * cleared. When the end then comes within visibleThreshold of the first visible item, onLoadMore
 * gets the next page number and loading is set again. The counters are static and shared by every
 * instance, so reset() must run before a new list starts paging.
 */
package jallatro.oishikusushi.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecylerviewListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager mLinearLayoutManager;
    private static int previousTotal = 0, visibleThreshold = 1, firstVisibleItem, visibleItemCount,
            totalItemCount, current_page = 0;

    private static boolean loading = true;

    public EndlessRecylerviewListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // Example: with a total of 20, 5 visible and the first visible at 14, 20 − 5 = 15 ≤ 14 +
        // 1, so page 1 is requested.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            current_page++;
            onLoadMore(current_page);
            loading = true;
        }

    }

    public abstract void onLoadMore(int current_page);

    public void setLoading(boolean isLoading) {
        loading = isLoading;
    }

    public static void reset() {

        previousTotal = 0;
        loading = true;
        visibleThreshold = 1;
        firstVisibleItem = 0;
        visibleItemCount = 0;
        totalItemCount = 0;
        current_page = 0;

    }
}
