package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view for the retail product image crop screen. A clip frame of the chosen width:height
 * ratio (1:1 until setClipRatio is called) spans the content width, centered vertically; the area
 * around it is dimmed. getClipBitmap returns the pixels inside the frame, taken from the drawing
 * cache the same way ClipImageView does.
 */
public class RetailClipView extends AppCompatImageView {

    private int clipWidthRatio = 1;
    private int clipHeightRatio = 1;
    private final RectF clipRect = new RectF();
    private final RectF viewBounds = new RectF();
    private final Path maskPath = new Path();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RetailClipView(Context context) {
        this(context, null);
    }

    public RetailClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RetailClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(0x99000000);
    }

    /**
     * Sets the frame ratio, e.g. (1, 1) or (4, 3), and lays the frame out again.
     */
    public void setClipRatio(int widthRatio, int heightRatio) {
        clipWidthRatio = widthRatio;
        clipHeightRatio = heightRatio;
        updateClipRect();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClipRect();
    }

    private void updateClipRect() {
        viewBounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        int clipHeight = (getWidth() - getPaddingLeft() - getPaddingRight()) * clipHeightRatio / clipWidthRatio;
        clipRect.set(getPaddingLeft(), (getHeight() - clipHeight) / 2,
                getWidth() - getPaddingRight(), (getHeight() + clipHeight) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        maskPath.reset();
        maskPath.addRect(viewBounds, Path.Direction.CW);
        maskPath.addRect(clipRect, Path.Direction.CCW);
        canvas.drawPath(maskPath, maskPaint);
    }

    /**
     * The part of the image inside the clip frame, or null when nothing is shown yet.
     */
    public final Bitmap getClipBitmap() {
        if (getDrawable() == null || clipRect.width() <= 0 || clipRect.height() <= 0) {
            return null;
        }
        // The mask is drawn by onDraw too, so the cache is built with it; only the frame's inside
        // is cut out, which the mask does not cover.
        setDrawingCacheEnabled(true);
        Bitmap cache = getDrawingCache(true);
        if (cache == null) {
            setDrawingCacheEnabled(false);
            return null;
        }
        Bitmap fit = Bitmap.createBitmap(cache);
        setDrawingCacheEnabled(false);
        return Bitmap.createBitmap(fit, (int) clipRect.left, (int) clipRect.top, (int) clipRect.width(), (int) clipRect.height());
    }
}
