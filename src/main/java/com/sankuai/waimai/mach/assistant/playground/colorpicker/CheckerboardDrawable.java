package com.sankuai.waimai.mach.assistant.playground.colorpicker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** The white and grey checkerboard drawn behind a translucent color; cells are size pixels wide. */
public class CheckerboardDrawable extends Drawable {
    private final int size;
    private final Paint lightPaint = new Paint();
    private final Paint darkPaint = new Paint();

    public CheckerboardDrawable(int size) {
        this.size = Math.max(1, size);
        lightPaint.setColor(Color.WHITE);
        darkPaint.setColor(0xFFCBCBCB);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        for (int top = bounds.top, row = 0; top < bounds.bottom; top += size, row++) {
            for (int left = bounds.left, col = 0; left < bounds.right; left += size, col++) {
                Paint paint = (row + col) % 2 == 0 ? lightPaint : darkPaint;
                canvas.drawRect(left, top, Math.min(left + size, bounds.right), Math.min(top + size, bounds.bottom), paint);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        lightPaint.setAlpha(alpha);
        darkPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        lightPaint.setColorFilter(colorFilter);
        darkPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
