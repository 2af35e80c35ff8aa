package com.meituan.msc.mmpviews.shell.background;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.meituan.msc.mmpviews.csstypes.BackgroundRepeats;
import com.meituan.msc.mmpviews.csstypes.BackgroundSizes;
import com.meituan.msc.mmpviews.csstypes.Length;

/**
 * One background layer of a box: an image sized by background-size and tiled by
 * background-repeat over the bounds, less padding (left, top, right, bottom insets) when set.
 */
public abstract class BackgroundDrawable extends Drawable {
    public RectF padding;
    protected final BackgroundRepeats.BackgroundRepeat repeat;
    protected final BackgroundSizes.BackgroundSize size;
    protected int alpha = 255;
    private final RectF area = new RectF();
    private final RectF tile = new RectF();

    protected BackgroundDrawable(BackgroundRepeats.BackgroundRepeat repeat, BackgroundSizes.BackgroundSize size) {
        this.repeat = repeat == null ? BackgroundRepeats.BackgroundRepeat.REPEAT : repeat;
        this.size = size == null ? BackgroundSizes.BackgroundSize.AUTO : size;
    }

    /**
     * The image's own width and height, or 0 when it has none (a gradient fills the area).
     */
    protected abstract float getImageWidth();

    protected abstract float getImageHeight();

    /**
     * Whether there is anything to draw yet.
     */
    protected abstract boolean isReady();

    protected abstract void drawTile(Canvas canvas, RectF tile);

    @Override
    public void draw(Canvas canvas) {
        if (!isReady()) {
            return;
        }
        Rect bounds = getBounds();
        area.set(bounds);
        if (padding != null) {
            area.left += padding.left;
            area.top += padding.top;
            area.right -= padding.right;
            area.bottom -= padding.bottom;
        }
        if (area.width() <= 0 || area.height() <= 0) {
            return;
        }
        float[] wh = tileSize(area.width(), area.height());
        if (wh[0] <= 0 || wh[1] <= 0) {
            return;
        }
        canvas.save();
        canvas.clipRect(bounds);
        float endX = repeat.repeatX ? area.right : area.left + wh[0];
        float endY = repeat.repeatY ? area.bottom : area.top + wh[1];
        for (float y = area.top; y < endY; y += wh[1]) {
            for (float x = area.left; x < endX; x += wh[0]) {
                tile.set(x, y, x + wh[0], y + wh[1]);
                drawTile(canvas, tile);
            }
        }
        canvas.restore();
    }

    private float[] tileSize(float areaWidth, float areaHeight) {
        float imageWidth = getImageWidth();
        float imageHeight = getImageHeight();
        if (imageWidth <= 0 || imageHeight <= 0) {
            imageWidth = areaWidth;
            imageHeight = areaHeight;
        }
        if (size.cover || size.contain) {
            float scaleX = areaWidth / imageWidth;
            float scaleY = areaHeight / imageHeight;
            float scale = size.cover ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
            return new float[]{imageWidth * scale, imageHeight * scale};
        }
        float width = resolve(size.width, areaWidth);
        float height = resolve(size.height, areaHeight);
        if (width < 0 && height < 0) {
            width = imageWidth;
            height = imageHeight;
        } else if (width < 0) {
            width = imageWidth * height / imageHeight;
        } else if (height < 0) {
            height = imageHeight * width / imageWidth;
        }
        return new float[]{width, height};
    }

    private static float resolve(Length length, float whole) {
        if (length == null || length.type == Length.Type.Auto) {
            return -1;
        }
        return length.type == Length.Type.Percent ? length.value * whole : length.value;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
