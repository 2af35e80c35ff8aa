/*
 * Shows a single loading frame and spins it in 45-degree jumps, so it reads as a ticking spinner
 * rather than a smooth turn. Visibility changes drive the private start and stop pair. The running
 * flag keeps repeated calls from restarting or re-pausing the animator. Attaching to a window
 * re-wires the rotation listener, and detaching strips it and cancels the animator, so a
 * re-attached view still spins once it becomes visible again.
 */
package com.meituan.msc.modules.page.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FlowerLoadingIndicator extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String tag = "FlowerLoadingIndicator";
    public ValueAnimator animator;
    public boolean running;
    private ValueAnimator.AnimatorUpdateListener rotationListener;

    static {
        Paladin.record(4916169947750799384L);
    }

    public FlowerLoadingIndicator(Context context, boolean isTransparent) {
        super(context);
        setup(context, isTransparent);
    }

    private void setup(Context context, boolean isTransparent) {
        // When isTransparent is true the frame is tinted white; otherwise the drawable keeps its
        // own colours.
        Drawable drawable = context.getResources().getDrawable(Paladin.trace(R.drawable.icon_loading_frame_0));
        if (isTransparent) {
            drawable.setTint(Color.WHITE);
        }
        setImageDrawable(drawable);
        // The animated value runs from 0 to 8 and is multiplied by 45, so 8 lands on 360 degrees,
        // which looks the same as 0. With a linear interpolator over 496 ms, each whole value
        // holds for about 496 / 8 = 62 ms; for example, value 3 sets a rotation of 135 degrees.
        animator = ValueAnimator.ofInt(0, 8);
        rotationListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Rotate in 45-degree steps
                setRotation(((int) animation.getAnimatedValue()) * 45);
            }
        };
        animator.addUpdateListener(rotationListener);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setDuration(496);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null) {
            // Removing before adding leaves exactly one copy of the listener even when the
            // animator still holds it from an earlier attach.
            animator.removeUpdateListener(rotationListener);
            animator.addUpdateListener(rotationListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // The rotation listener is added again in onAttachedToWindow.
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        // Clearing running lets the next VISIBLE change start the animator again after a detach.
        running = false;
    }

    private void start() {
        if (running) {
            return;
        }
        ReporterLogger.d(tag, "FlowerLoadingIndicator[" + hashCode() + "]: FlowerLoadingView show");
        if (animator != null) {
            animator.start();
        }
        running = true;
    }

    private void stop() {
        if (!running) {
            return;
        }
        ReporterLogger.d(tag, "FlowerLoadingIndicator[" + hashCode() + "]: FlowerLoadingView hide");
        if (animator != null) {
            // Pausing holds the current angle; only onDetachedFromWindow cancels the animator.
            animator.pause();
        }
        running = false;
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // Any value other than VISIBLE, such as INVISIBLE or GONE, stops the spin. changedView may
        // be this view or an ancestor and is not inspected.
        if (visibility == VISIBLE) {
            start();
        } else {
            stop();
        }
    }
}
