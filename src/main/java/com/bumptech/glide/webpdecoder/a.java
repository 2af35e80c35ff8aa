/*
 * Wraps an AnimatedWebpDecoder so that its frame bitmaps are taken from, and handed back to, a
 * bitmap pool fetched lazily from s.c(). The byte array is read once through a(byte[]), and the
 * other methods pass frame, size, delay, loop and status calls straight to the decoder.
 */
package com.bumptech.glide.webpdecoder;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.c;
import com.bumptech.glide.s;
import com.dianping.animated.base.BitmapProvider;
import com.dianping.animated.webp.AnimatedWebpDecoder;
import com.meituan.android.paladin.Paladin;

public final class a {

    static {
        Paladin.record(-1226163376419015872L);
    }

    private static final String a_4 = "WebpDecoder";
    private AnimatedWebpDecoder b;
    private c d;
    private byte[] c;

    public a() {
        b = new AnimatedWebpDecoder(new BitmapProvider() {
            @Override
            public Bitmap obtain(int width, int height, Bitmap.Config config) {
                // The pool is fetched on first use by either callback, not when the object is
                // built.
                if (d == null) {
                    d = s.c();
                }
                return d.b(width, height, config);
            }

            @Override
            public void release(Bitmap bitmap) {
                if (d == null) {
                    d = s.c();
                }
                // Recycle directly when the pool does not take the bitmap back
                if (!d.a(bitmap)) {
                    bitmap.recycle();
                }
            }
        });
    }

    // Only the first data passed in is read; later calls are ignored
    public void a(byte[] data) {
        // Field c also serves as the read-once flag, so passing null leaves it null and lets a
        // later call still read.
        if (this.c == null) {
            this.c = data;
            b.read(data);
        }
    }

    public int a() {
        return b.getFrameCount();
    }

    /**
     * This is the only synchronized method, so concurrent frame fetches take turns on this
     * instance.
     */
    public synchronized Bitmap b() {
        return b.getNextFrame();
    }

    public int c() {
        return b.getCurrentFrameIndex();
    }

    public void d() {
        b.advance();
    }

    public int e() {
        return b.getWidth();
    }

    public int f() {
        return b.getHeight();
    }

    public int a(int n) {
        return b.getDelay(n);
    }

    public int g() {
        return b.getNextDelay();
    }

    public void h() {
        b.resetFrameIndex();
    }

    public int i() {
        return b.getLoopCount();
    }

    public int j() {
        return b.getStatus();
    }

    public void k() {
        // Field c is not reset here, so any later a(byte[]) call is still ignored.
        b.clear();
    }
}
