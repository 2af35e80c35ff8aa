/*
 * Keeps a reference to the bitmap the canvas draws into so that a rectangle of it can be erased to
 * full transparency. clearRect copies the bitmap into a scratch bitmap through a clip that leaves
 * out the rectangle, then erases the original and draws the copy back. setBitmap recycles the
 * bitmap it replaces, so the canvas treats the bitmap it holds as its own.
 */
package com.meituan.msi.api.component.canvas.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;

import com.meituan.android.paladin.Paladin;

/**
 *  用于处理canvas clearRect 兼容低版本
 */
public final class ClearableBitmapCanvas extends Canvas {
    static {
        Paladin.record(18769800573136975L);
    }

    /**
     * Set by the bitmap constructor and by setBitmap; while it is null or recycled, clearRect does
     * nothing.
     */
    public Bitmap bitmap;

    public ClearableBitmapCanvas() {
        super();
    }

    public ClearableBitmapCanvas(final Bitmap bitmap) {
        super(bitmap);
        this.bitmap = bitmap;
    }

    public void clearRect(final float left, final float top, final float right, final float bottom) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        // Example: on a 100x100 bitmap, clearRect(10, 10, 20, 20) leaves that 10x10 square
        // transparent in the scratch copy and keeps every other pixel.
        final RectF clearRect = new RectF(left, top, right, bottom);
        final RectF outerRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Applying XOR of the whole-bitmap rectangle to a clip that holds only clearRect leaves
        // everything except clearRect drawable.
        final Region.Op op = Region.Op.XOR;
        final Bitmap subtractBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas subtractBitmapCanvas = new Canvas(subtractBitmap);
        // API 28 and above use clipOutRect, and older versions get the same clip from clipRect
        // followed by the XOR op.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            subtractBitmapCanvas.clipOutRect(clearRect);
        } else {
            subtractBitmapCanvas.clipRect(clearRect);
            subtractBitmapCanvas.clipRect(outerRect, op);
        }

        subtractBitmapCanvas.drawBitmap(bitmap, 0, 0, null);

        if (!subtractBitmap.isRecycled()) {
            // Erasing first is required because drawing the copy alone blends over the old pixels
            // and would not clear the rectangle.
            bitmap.eraseColor(Color.TRANSPARENT);
            drawBitmap(subtractBitmap, 0, 0, null);
            subtractBitmap.recycle();
        }
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        // Setting the same bitmap again returns here so it is not recycled while still in use.
        if (bitmap != null && bitmap.equals(this.bitmap)) {
            return;
        }
        super.setBitmap(bitmap);
        // The old bitmap is recycled only after super.setBitmap has moved the canvas onto the new
        // one.
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            this.bitmap.recycle();
        }
        this.bitmap = bitmap;
    }
}
