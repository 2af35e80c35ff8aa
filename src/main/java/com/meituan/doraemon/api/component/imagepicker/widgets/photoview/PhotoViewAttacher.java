package com.meituan.doraemon.api.component.imagepicker.widgets.photoview;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Pinch-zoom, drag and double-tap zoom for an ImageView through its image matrix. The picture is
 * first fitted into the view; the user scale stays between the minimum and maximum scale. With a
 * threshold rect set, the picture is kept covering that rect (e.g. a crop frame) instead of the
 * view.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float minimumScale = 1f;
    private float maximumScale = 3f;
    private Rect thresholdRect;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                if ((scale < maximumScale || factor < 1f) && (scale > minimumScale || factor > 1f)) {
                    float target = Math.max(minimumScale, Math.min(maximumScale, scale * factor));
                    suppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!scaleDetector.isInProgress()) {
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                float target = scale < (minimumScale + maximumScale) / 2f ? maximumScale : minimumScale;
                suppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                applyMatrix();
                return true;
            }
        });
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }

    public void setThresholdRect(Rect thresholdRect) {
        this.thresholdRect = thresholdRect;
        applyMatrix();
    }

    /** The user scale on top of the fitted picture. */
    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /**
     * Zooms about the view centre to scale, raising the maximum if needed. animate is accepted for
     * callers; the zoom is applied at once.
     */
    public void setScale(float scale, boolean animate) {
        if (scale > maximumScale) {
            maximumScale = scale;
        }
        suppMatrix.setScale(scale, scale, imageView.getWidth() / 2f, imageView.getHeight() / 2f);
        applyMatrix();
    }

    /** Refits the picture after the drawable or the view size changed; the user zoom is reset. */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && viewWidth > 0 && viewHeight > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        suppMatrix.reset();
        applyMatrix();
    }

    private RectF getDisplayRect(Matrix matrix) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(displayRect);
        return displayRect;
    }

    /** Keeps the picture covering the threshold rect (or centred in the view when smaller). */
    private void checkBounds() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        RectF rect = getDisplayRect(drawMatrix);
        if (rect == null) {
            return;
        }
        RectF bound = thresholdRect != null ? new RectF(thresholdRect)
                : new RectF(0, 0, imageView.getWidth(), imageView.getHeight());
        float dx = 0;
        float dy = 0;
        if (rect.width() <= bound.width()) {
            dx = bound.centerX() - rect.centerX();
        } else if (rect.left > bound.left) {
            dx = bound.left - rect.left;
        } else if (rect.right < bound.right) {
            dx = bound.right - rect.right;
        }
        if (rect.height() <= bound.height()) {
            dy = bound.centerY() - rect.centerY();
        } else if (rect.top > bound.top) {
            dy = bound.top - rect.top;
        } else if (rect.bottom < bound.bottom) {
            dy = bound.bottom - rect.bottom;
        }
        suppMatrix.postTranslate(dx, dy);
    }

    private void applyMatrix() {
        checkBounds();
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imageView.getDrawable() == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
