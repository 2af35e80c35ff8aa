package com.meituan.android.scan.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Viewfinder of ArSupportCaptureActivity (the original class is absent; written from what the
 * activity sets and reads): a scan line that sweeps down the frame while it fades in, holds and
 * fades out. The activity builds and starts the animators; this view keeps them, turns their
 * values into the line's offset and alpha, repeats the sweep while animating, and draws the
 * line. The line's look (a 2 px white line) is a guess.
 */
public class FullScreenAnim extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Rect frame;
    public boolean isAnimating;
    public ValueAnimator scanLineAnimator;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator holdAnimator;
    public ValueAnimator fadeOutAnimator;
    public ValueAnimator endDelayAnimator;
    public AnimatorSet animatorSet;
    /** 0..255. */
    public int scanLineAlpha;
    /** Pixels below the frame's top. */
    public int scanLineOffset;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final ValueAnimator.AnimatorUpdateListener scanLineUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            scanLineOffset = (Integer) animation.getAnimatedValue();
            invalidate();
        }
    };

    public final ValueAnimator.AnimatorUpdateListener alphaUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            scanLineAlpha = (Integer) animation.getAnimatedValue();
            invalidate();
        }
    };

    public FullScreenAnim(Context context) {
        this(context, null);
    }

    public FullScreenAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2f);
    }

    public void setFrame(Rect frame) {
        this.frame = frame;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame == null || !isAnimating) {
            return;
        }
        linePaint.setAlpha(scanLineAlpha);
        float y = frame.top + scanLineOffset;
        canvas.drawLine(frame.left, y, frame.right, y, linePaint);
    }

    /**
     * Starts the next sweep when one ends, for as long as the view is animating.
     */
    public static class AnimSetListener implements Animator.AnimatorListener {
        public final FullScreenAnim view;

        public AnimSetListener(FullScreenAnim view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (view.isAnimating && view.animatorSet != null) {
                view.animatorSet.setStartDelay(0L);
                view.animatorSet.start();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
