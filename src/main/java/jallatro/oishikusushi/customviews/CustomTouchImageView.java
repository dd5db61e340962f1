package jallatro.oishikusushi.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Full-screen image that starts fitted and centred, zooms with a pinch (up to 3x) or a double tap
 * (2x at the tapped point, a second double tap fits it again), and can be dragged while zoomed.
 * The image is kept centred on an axis where it is smaller than the view and is never dragged
 * past its edges.
 */
public class CustomTouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private final PointF last = new PointF();

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    /**
     * Zoom relative to the fitted size: 1 is fitted.
     */
    private float saveScale = 1f;
    private float fittedWidth;
    private float fittedHeight;

    public CustomTouchImageView(Context context) {
        this(context, null);
    }

    public CustomTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (saveScale > 1f) {
                    fitImage();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Scales the image to fit the view, centres it and drops any zoom.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // The first call comes from the ImageView constructor, before the matrix exists.
        if (matrix == null || drawable == null || drawable.getIntrinsicWidth() <= 0
                || drawable.getIntrinsicHeight() <= 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                (float) getHeight() / drawable.getIntrinsicHeight());
        fittedWidth = scale * drawable.getIntrinsicWidth();
        fittedHeight = scale * drawable.getIntrinsicHeight();
        saveScale = 1f;

        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - fittedWidth) / 2f, (getHeight() - fittedHeight) / 2f);
        setImageMatrix(matrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float newScale = Math.max(1f, Math.min(MAX_SCALE, saveScale * factor));
        factor = newScale / saveScale;
        saveScale = newScale;
        matrix.postScale(factor, factor, focusX, focusY);
        fixTranslation();
    }

    private void fixTranslation() {
        matrix.getValues(values);
        float fixX = getFixTranslation(values[Matrix.MTRANS_X], getWidth(), fittedWidth * saveScale);
        float fixY = getFixTranslation(values[Matrix.MTRANS_Y], getHeight(), fittedHeight * saveScale);
        matrix.postTranslate(fixX, fixY);
        setImageMatrix(matrix);
    }

    /**
     * The shift that brings the content back in range: centred when it is smaller than the view,
     * else with no gap at either edge.
     */
    private float getFixTranslation(float translation, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return (viewSize - contentSize) / 2f - translation;
        }
        if (translation > 0) {
            return -translation;
        }
        if (translation < viewSize - contentSize) {
            return viewSize - contentSize - translation;
        }
        return 0;
    }

    /**
     * True while the zoomed image can still move in that direction: a negative direction means
     * towards its left edge, a positive one towards its right edge.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        matrix.getValues(values);
        float x = values[Matrix.MTRANS_X];
        float contentWidth = fittedWidth * saveScale;
        if (contentWidth <= getWidth()) {
            return false;
        }
        if (direction < 0) {
            return x < -1f;
        }
        return x + contentWidth > getWidth() + 1f;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts a pinch, which the pager must not take for a page swipe.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && saveScale > 1f) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    fixTranslation();
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen continues the drag from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(remaining), event.getY(remaining));
                break;
            default:
                break;
        }
        return true;
    }
}
