package com.meituan.msc.mmpviews.shell.background;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.csstypes.BackgroundImages;
import com.meituan.msc.mmpviews.csstypes.BackgroundRepeats;
import com.meituan.msc.mmpviews.csstypes.BackgroundSizes;

/**
 * A linear-gradient background layer.
 */
public class GradientBackgroundDrawable extends BackgroundDrawable {
    public final ReactContext context;
    public final BackgroundImages.BackgroundGradientImage image;
    /**
     * Position of the list item the background belongs to.
     */
    public final int position;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GradientBackgroundDrawable(ReactContext context, BackgroundImages.BackgroundGradientImage image,
                                      BackgroundRepeats.BackgroundRepeat repeat, BackgroundSizes.BackgroundSize size,
                                      int position) {
        super(repeat, size);
        this.context = context;
        this.image = image;
        this.position = position;
    }

    @Override
    protected float getImageWidth() {
        return 0;
    }

    @Override
    protected float getImageHeight() {
        return 0;
    }

    @Override
    protected boolean isReady() {
        return image != null && image.colors.length > 0;
    }

    @Override
    protected void drawTile(Canvas canvas, RectF tile) {
        if (image.colors.length == 1) {
            paint.setShader(null);
            paint.setColor(image.colors[0]);
        } else {
            // The gradient line runs through the centre at the CSS angle (0 = upwards), long
            // enough that its ends touch the tile's corners.
            double rad = Math.toRadians(image.angle);
            float dx = (float) Math.sin(rad);
            float dy = (float) -Math.cos(rad);
            float half = (Math.abs(tile.width() * dx) + Math.abs(tile.height() * dy)) / 2;
            float cx = tile.centerX();
            float cy = tile.centerY();
            paint.setShader(new LinearGradient(cx - dx * half, cy - dy * half, cx + dx * half, cy + dy * half,
                    image.colors, image.positions, Shader.TileMode.CLAMP));
        }
        paint.setAlpha(image.colors.length == 1 ? Color.alpha(image.colors[0]) * alpha / 255 : alpha);
        canvas.drawRect(tile, paint);
    }
}
