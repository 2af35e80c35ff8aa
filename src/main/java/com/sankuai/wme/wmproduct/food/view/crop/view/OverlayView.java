package com.sankuai.wme.wmproduct.food.view.crop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.wmproduct.food.view.crop.callback.CropRectListener;

/**
 * Draws the crop rectangle over the picture: the dimmed area outside it, its border, grid and
 * corner marks. Dragging a corner resizes the rectangle (keeping the target aspect ratio when one
 * is set, and staying inside the view and the picture); the listener gets the new rectangle when
 * the drag ends.
 */
public class OverlayView extends View {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int NO_CORNER = -1;

    public int dimmedColor;
    public int dimmedStrokeColor;
    public int dimmedStrokeWidth = 1;
    public final Paint dimmedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dimmedStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cropFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cropFrameCornersPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cropGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean showCropFrame = true;
    public boolean showCropGrid = true;
    public int cropGridRowCount = 2;
    public int cropGridColumnCount = 2;
    public float targetAspectRatio;
    public final RectF cropViewRect = new RectF();
    public RectF fitImageCropRect;
    public GestureCropImageView gestureCropImageView;
    public CropRectListener overlayViewChangeListener;

    public int currentTouchCorner = NO_CORNER;
    public final float touchThreshold;
    public final float minCropSize;
    public final float cornerLength;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        touchThreshold = 30 * density;
        minCropSize = 50 * density;
        cornerLength = 10 * density;
        cropFramePaint.setStyle(Paint.Style.STROKE);
        cropFrameCornersPaint.setStyle(Paint.Style.STROKE);
        cropGridPaint.setStyle(Paint.Style.STROKE);
        dimmedStrokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setDimmedColor(int color) {
        dimmedColor = color;
        invalidate();
    }

    public void setDimmedBorderColor(int color) {
        dimmedStrokeColor = color;
        dimmedStrokePaint.setColor(color);
        invalidate();
    }

    public void setDimmedStrokeWidth(int width) {
        dimmedStrokeWidth = width;
        dimmedStrokePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setShowCropFrame(boolean show) {
        showCropFrame = show;
        invalidate();
    }

    public void setCropFrameColor(int color) {
        cropFramePaint.setColor(color);
        cropFrameCornersPaint.setColor(color);
        invalidate();
    }

    public void setCropFrameStrokeWidth(int width) {
        cropFramePaint.setStrokeWidth(width);
        cropFrameCornersPaint.setStrokeWidth(width * 3);
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        showCropGrid = show;
        invalidate();
    }

    public void setCropGridRowCount(int count) {
        cropGridRowCount = count;
        invalidate();
    }

    public void setCropGridColumnCount(int count) {
        cropGridColumnCount = count;
        invalidate();
    }

    public void setCropGridColor(int color) {
        cropGridPaint.setColor(color);
        invalidate();
    }

    public void setCropGridStrokeWidth(int width) {
        cropGridPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setGestureCropImageView(GestureCropImageView view) {
        this.gestureCropImageView = view;
    }

    public void setOverlayViewChangeListener(CropRectListener listener) {
        this.overlayViewChangeListener = listener;
    }

    /** The picture's bounds in view coordinates; the crop rectangle is kept inside them. */
    public void setFitImageCropRect(RectF rect) {
        fitImageCropRect = rect == null ? null : new RectF(rect);
    }

    public RectF getCropViewRect() {
        return cropViewRect;
    }

    public void setCropViewRect(RectF rect) {
        if (rect != null) {
            cropViewRect.set(rect);
            invalidate();
        }
    }

    /** Sets the ratio and lays out a centred crop rectangle of that ratio (0: the whole view). */
    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        if (getWidth() > 0) {
            setupCropBounds();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && cropViewRect.isEmpty()) {
            setupCropBounds();
        }
    }

    public void setupCropBounds() {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        if (targetAspectRatio > 0) {
            float h = width / targetAspectRatio;
            if (h <= height) {
                cropViewRect.set(left, top + (height - h) / 2f, left + width, top + (height + h) / 2f);
            } else {
                float w = height * targetAspectRatio;
                cropViewRect.set(left + (width - w) / 2f, top, left + (width + w) / 2f, top + height);
            }
        } else {
            cropViewRect.set(left, top, left + width, top + height);
        }
        if (overlayViewChangeListener != null) {
            overlayViewChangeListener.onCropRectUpdated(cropViewRect);
        }
        invalidate();
    }

    /** Returns true when the press is on a corner, i.e. this view takes the drag. */
    public boolean handleTouchEvent(MotionEvent event) {
        if (cropViewRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentTouchCorner = findCorner(x, y);
                return currentTouchCorner != NO_CORNER;
            case MotionEvent.ACTION_MOVE:
                if (currentTouchCorner == NO_CORNER) {
                    return false;
                }
                moveCorner(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentTouchCorner != NO_CORNER) {
                    currentTouchCorner = NO_CORNER;
                    if (overlayViewChangeListener != null) {
                        overlayViewChangeListener.onCropRectUpdated(cropViewRect);
                    }
                    return true;
                }
                return false;
            default:
                return currentTouchCorner != NO_CORNER;
        }
    }

    /** 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left. */
    private int findCorner(float x, float y) {
        float[] xs = {cropViewRect.left, cropViewRect.right, cropViewRect.right, cropViewRect.left};
        float[] ys = {cropViewRect.top, cropViewRect.top, cropViewRect.bottom, cropViewRect.bottom};
        for (int i = 0; i < 4; i++) {
            if (Math.hypot(x - xs[i], y - ys[i]) <= touchThreshold) {
                return i;
            }
        }
        return NO_CORNER;
    }

    private void moveCorner(float x, float y) {
        RectF bounds = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        if (fitImageCropRect != null && !bounds.intersect(fitImageCropRect)) {
            return;
        }
        x = Math.max(bounds.left, Math.min(bounds.right, x));
        y = Math.max(bounds.top, Math.min(bounds.bottom, y));
        RectF r = new RectF(cropViewRect);
        boolean left = currentTouchCorner == 0 || currentTouchCorner == 3;
        boolean top = currentTouchCorner == 0 || currentTouchCorner == 1;
        if (left) {
            r.left = Math.min(x, r.right - minCropSize);
        } else {
            r.right = Math.max(x, r.left + minCropSize);
        }
        if (top) {
            r.top = Math.min(y, r.bottom - minCropSize);
        } else {
            r.bottom = Math.max(y, r.top + minCropSize);
        }
        if (targetAspectRatio > 0) {
            float height = r.width() / targetAspectRatio;
            if (top) {
                r.top = r.bottom - height;
            } else {
                r.bottom = r.top + height;
            }
        }
        if (bounds.contains(r)) {
            cropViewRect.set(r);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropViewRect.isEmpty()) {
            return;
        }
        dimmedPaint.setColor(dimmedColor);
        float w = getWidth();
        float h = getHeight();
        RectF r = cropViewRect;
        canvas.drawRect(0, 0, w, r.top, dimmedPaint);
        canvas.drawRect(0, r.bottom, w, h, dimmedPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, dimmedPaint);
        canvas.drawRect(r.right, r.top, w, r.bottom, dimmedPaint);
        if (dimmedStrokeWidth > 0) {
            canvas.drawRect(r, dimmedStrokePaint);
        }
        if (showCropGrid) {
            for (int i = 1; i <= cropGridRowCount; i++) {
                float y = r.top + r.height() * i / (cropGridRowCount + 1);
                canvas.drawLine(r.left, y, r.right, y, cropGridPaint);
            }
            for (int i = 1; i <= cropGridColumnCount; i++) {
                float x = r.left + r.width() * i / (cropGridColumnCount + 1);
                canvas.drawLine(x, r.top, x, r.bottom, cropGridPaint);
            }
        }
        if (showCropFrame) {
            canvas.drawRect(r, cropFramePaint);
            float c = cornerLength;
            canvas.drawLine(r.left, r.top, r.left + c, r.top, cropFrameCornersPaint);
            canvas.drawLine(r.left, r.top, r.left, r.top + c, cropFrameCornersPaint);
            canvas.drawLine(r.right, r.top, r.right - c, r.top, cropFrameCornersPaint);
            canvas.drawLine(r.right, r.top, r.right, r.top + c, cropFrameCornersPaint);
            canvas.drawLine(r.right, r.bottom, r.right - c, r.bottom, cropFrameCornersPaint);
            canvas.drawLine(r.right, r.bottom, r.right, r.bottom - c, cropFrameCornersPaint);
            canvas.drawLine(r.left, r.bottom, r.left + c, r.bottom, cropFrameCornersPaint);
            canvas.drawLine(r.left, r.bottom, r.left, r.bottom - c, cropFrameCornersPaint);
        }
    }
}
