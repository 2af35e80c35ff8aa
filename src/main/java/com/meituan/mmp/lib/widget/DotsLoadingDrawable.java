/*
 * Draws three filled gray circles in a centered horizontal row and makes each one pulse in
 * brightness, one after another. start() builds three repeating alpha animators once, then
 * attaches their stored update listeners and starts them. Each listener writes its dot's entry in
 * alphas and calls invalidateSelf, and draw reads those entries scaled by baseAlpha. stop()
 * detaches every listener and cancels the animators, and the next start() re-attaches listeners
 * from the updateListeners map. isRunning reflects only the first animator.
 */
package com.meituan.mmp.lib.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class DotsLoadingDrawable extends Drawable implements Animatable {
    public static final int DEFAULT_ALPHA = 100;
    public static ChangeQuickRedirect changeQuickRedirect;
    public Paint paint;
    /**
     * Per-dot alpha, indexed left to right; the animators overwrite it and it keeps its last value
     * after stop().
     */
    public int[] alphas = new int[]{DEFAULT_ALPHA, DEFAULT_ALPHA, DEFAULT_ALPHA};
    /**
     * Multiplier from setAlpha, applied in draw on top of the animated alpha.
     */
    public int baseAlpha = 255;
    /**
     * Stays empty until onBoundsChange runs, so an earlier draw sees zero width and height.
     */
    public Rect bounds = new Rect();
    public ArrayList<ValueAnimator> animators;
    /**
     * Gap in pixels between the edges of neighbouring dots, converted from 10 dp.
     */
    public int dotSpacing = DisplayUtils.dpToPx(10);
    /**
     * Listeners are kept here rather than attached at creation, because cancelAnimators removes
     * all listeners and startAnimators must attach them again.
     */
    public Map<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();

    static {
        Paladin.record(2783651782000252103L);
    }

    public DotsLoadingDrawable() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        int width = getBoundsWidth();
        int height = getBoundsHeight();
        // The row is six radii plus two spacings. With a 100 px side and a 20 px spacing the
        // radius is (100 - 40) / 6 = 10. A side below 2 * dotSpacing gives a negative radius.
        float radius = (float) (Math.min(width, height) - 2 * dotSpacing) / 6;
        // the half sizes use integer division
        float centX = width / 2 - 2 * radius - dotSpacing;
        float centY = height / 2;

        for (int i = 0; i < 3; i++) {
            canvas.save();
            // With width 100, radius 10 and spacing 20, centX is 50 - 20 - 20 = 10, so the dot
            // centers are 10, 50 and 90, and the row fills the 100 px exactly.
            canvas.translate(centX + 2 * radius * i + dotSpacing * i, centY);
            // Each dot's alpha is scaled by the value passed to setAlpha.
            paint.setAlpha(alphas[i] * baseAlpha / 255);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        baseAlpha = alpha;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Copied so that later changes to the caller's Rect do not move the dots.
        this.bounds = new Rect(bounds);
    }

    private int getBoundsWidth() {
        return bounds.width();
    }

    private int getBoundsHeight() {
        return bounds.height();
    }

    private ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // Staggered delays make the dots brighten left to right instead of together.
        int[] delays = {300, 600, 900};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            // One cycle rises from 100 to 255 and falls back over 1000 ms, and repeats without
            // end.
            ValueAnimator alphaAnim = ValueAnimator.ofInt(DEFAULT_ALPHA, 255, DEFAULT_ALPHA);
            alphaAnim.setDuration(1000);
            alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnim.setStartDelay(delays[i]);
            updateListeners.put(alphaAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    alphas[index] = (int) animation.getAnimatedValue();
                    invalidateSelf();
                }
            });
            animators.add(alphaAnim);
        }

        return animators;
    }

    private void setDotColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void start() {
        // Animators are created once, on the first start(), and are reused afterwards.
        if (animators == null) {
            animators = createAnimators();
        }

        // Prevents a second start() from restarting animators that are already running.
        if (isAnimating()) {
            return;
        }

        startAnimators();
        invalidateSelf();
    }

    private void startAnimators() {
        for (int i = 0; i < animators.size(); i++) {
            ValueAnimator animator = animators.get(i);
            ValueAnimator.AnimatorUpdateListener updateListener = updateListeners.get(animator);
            if (updateListener != null) {
                animator.addUpdateListener(updateListener);
            }
            animator.start();
        }
    }

    @Override
    public void stop() {
        cancelAnimators();
    }

    private void cancelAnimators() {
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                // Animators that were never started are skipped, and their listeners stay
                // attached.
                if (animator != null && animator.isStarted()) {
                    animator.removeAllUpdateListeners();
                    animator.cancel();
                }
            }
        }
    }

    @Override
    public boolean isRunning() {
        return isAnimating();
    }

    private boolean isAnimating() {
        if (animators != null) {
            // ValueAnimator.isRunning stays false until the 300 ms start delay has passed, so this
            // reports false just after start().
            return animators.get(0).isRunning();
        }
        return false;
    }
}
