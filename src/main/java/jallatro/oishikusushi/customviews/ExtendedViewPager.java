package jallatro.oishikusushi.customviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager for zoomable pages. A drag is left to a zoomed CustomTouchImageView while that image
 * can still move in the drag direction, and turns the page only once the image edge is reached.
 */
public class ExtendedViewPager extends ViewPager {

    public ExtendedViewPager(Context context) {
        super(context);
    }

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof CustomTouchImageView) {
            // A positive dx is a drag to the right, which moves the image content to the left edge.
            return ((CustomTouchImageView) v).canScrollHorizontally(-dx);
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
