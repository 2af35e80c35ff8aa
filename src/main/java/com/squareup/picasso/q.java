/*
 * Wraps an optional Glide BitmapPool so that each call falls back to a no-op, false, 0 or null
 * when no pool was given.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class q {
    BitmapPool a;

    q(BitmapPool pool) {
        this.a = pool;
    }

    private int b() {
        return a != null ? a.getMaxSize() : 0;
    }

    private void a(float sizeMultiplier) {
        if (a != null) a.setSizeMultiplier(sizeMultiplier);
    }

    /**
     * False means the pool did not take the bitmap, which includes the no-pool case, so the caller
     * still owns it.
     */
    boolean a(Bitmap bitmap) {
        return a != null && a.put(bitmap);
    }

    public final Bitmap a(int width, int height, Bitmap.Config config) {
        return a != null ? a.get(width, height, config) : null;
    }

    private Bitmap b(int width, int height, Bitmap.Config config) {
        return a != null ? a.getDirty(width, height, config) : null;
    }

    public final void a() {
        if (a != null) a.clearMemory();
    }

    private void a(int level) {
        if (a != null) a.trimMemory(level);
    }
}
