package com.meituan.msc.mmpviews.shell.background;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.csstypes.BackgroundRepeats;
import com.meituan.msc.mmpviews.csstypes.BackgroundSizes;

/**
 * A url(...) background layer. prepare and start run on the UI thread: start loads the image, and
 * the layer draws nothing until it has arrived.
 */
public class BackgroundWorker extends BackgroundDrawable {
    public final ReactContext context;
    public final String url;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private volatile Bitmap bitmap;
    private boolean started;

    public BackgroundWorker(ReactContext context, String url, BackgroundRepeats.BackgroundRepeat repeat,
                            BackgroundSizes.BackgroundSize size) {
        super(repeat, size);
        this.context = context;
        this.url = url;
    }

    /**
     * Drops a bitmap left from an earlier load.
     */
    public void prepare() {
        bitmap = null;
        started = false;
    }

    public void start() {
        if (started || TextUtils.isEmpty(url)) {
            return;
        }
        started = true;
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                bitmap = resource;
                invalidateSelf();
            }
        });
    }

    @Override
    protected float getImageWidth() {
        Bitmap b = bitmap;
        return b == null ? 0 : b.getWidth();
    }

    @Override
    protected float getImageHeight() {
        Bitmap b = bitmap;
        return b == null ? 0 : b.getHeight();
    }

    @Override
    protected boolean isReady() {
        return bitmap != null;
    }

    @Override
    protected void drawTile(Canvas canvas, RectF tile) {
        paint.setAlpha(alpha);
        canvas.drawBitmap(bitmap, null, tile, paint);
    }
}
