package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

/**
 * Wraps the drawables Glide delivers as r: a still image as p (its bitmap readable through b()),
 * anything else (a GIF) as plain r.
 */
final class GlideDrawables {

    private GlideDrawables() {
    }

    static r wrap(GlideDrawable drawable) {
        if (drawable instanceof GlideBitmapDrawable) {
            return new BitmapResource((GlideBitmapDrawable) drawable);
        }
        return new AnimatedResource(drawable);
    }

    static final class BitmapResource extends p {
        private final GlideBitmapDrawable inner;

        BitmapResource(GlideBitmapDrawable inner) {
            this.inner = inner;
            setBounds(0, 0, inner.getIntrinsicWidth(), inner.getIntrinsicHeight());
        }

        @Override
        public Bitmap b() {
            return inner.getBitmap();
        }

        @Override
        public boolean a() {
            return true;
        }

        @Override
        public void a(int loopCount) {
            inner.setLoopCount(loopCount);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            inner.setBounds(bounds);
        }

        @Override
        public void draw(Canvas canvas) {
            inner.draw(canvas);
        }

        @Override
        public int getIntrinsicWidth() {
            return inner.getIntrinsicWidth();
        }

        @Override
        public int getIntrinsicHeight() {
            return inner.getIntrinsicHeight();
        }

        @Override
        public void setAlpha(int alpha) {
            inner.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            inner.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return inner.getOpacity();
        }

        @Override
        public void start() {
            inner.start();
        }

        @Override
        public void stop() {
            inner.stop();
        }

        @Override
        public boolean isRunning() {
            return inner.isRunning();
        }
    }

    static final class AnimatedResource extends r implements Drawable.Callback {
        private final GlideDrawable inner;

        AnimatedResource(GlideDrawable inner) {
            this.inner = inner;
            inner.setCallback(this);
            setBounds(0, 0, inner.getIntrinsicWidth(), inner.getIntrinsicHeight());
        }

        @Override
        public boolean a() {
            return true;
        }

        @Override
        public void a(int loopCount) {
            inner.setLoopCount(loopCount);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            inner.setBounds(bounds);
        }

        @Override
        public void draw(Canvas canvas) {
            inner.draw(canvas);
        }

        @Override
        public int getIntrinsicWidth() {
            return inner.getIntrinsicWidth();
        }

        @Override
        public int getIntrinsicHeight() {
            return inner.getIntrinsicHeight();
        }

        @Override
        public void setAlpha(int alpha) {
            inner.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            inner.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return inner.getOpacity();
        }

        @Override
        public void start() {
            inner.start();
        }

        @Override
        public void stop() {
            inner.stop();
        }

        @Override
        public boolean isRunning() {
            return inner.isRunning();
        }

        // Frames of the inner drawable redraw this one.
        @Override
        public void invalidateDrawable(Drawable who) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            unscheduleSelf(what);
        }
    }
}
