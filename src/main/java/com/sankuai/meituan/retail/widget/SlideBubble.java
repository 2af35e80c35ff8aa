/*
 * Slides a bubble view sideways by animating its left margin between 0 and a fixed offset. slideIn
 * moves the bubble out to the offset, or snaps it there if the slide back is running.
 * scheduleSlide posts slideRunnable, which after a delay animates the margin from the offset back
 * to 0, first cutting short any unfinished slide-in. The two AnimatorSets, the Handler and the
 * runnable are shared state, created once and reused. targetView needs MarginLayoutParams, since
 * every step casts its layout params to that type.
 */
package com.sankuai.meituan.retail.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.AppLogger;

public final class SlideBubble {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * context and targetView are set by the constructor; slideIn and the runnable do nothing while
     * either one is null.
     */
    public Context context;
    /**
     * slideAnimator runs from offset to 0 and showAnimator from 0 to offset; each is created on
     * first use and restarted later with the same end points.
     */
    public AnimatorSet slideAnimator;
    public AnimatorSet showAnimator;
    public int offset;
    public View targetView;
    /**
     * Records the left margin seen when slideIn starts; here it is read only for the comparison
     * with offset.
     */
    public int savedMargin;
    public Handler handler;
    public Runnable slideRunnable;

    static {
        Paladin.record(8415228269480330673L);
    }

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so slideRunnable
     * runs on that thread.
     */
    private SlideBubble(View targetView, Context context) {
        Object[] objArr = {targetView, context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b41c76e4df2ff313901ef129b5206945", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b41c76e4df2ff313901ef129b5206945");
            return;
        }
        this.handler = new Handler();
        this.slideRunnable = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (SlideBubble.this.context == null || SlideBubble.this.targetView == null) {
                    return;
                }
                // A slide-in still in progress is cancelled and the margin snapped to offset, so
                // the slide back starts where its animator begins.
                if (SlideBubble.this.showAnimator != null && SlideBubble.this.showAnimator.isRunning()) {
                    SlideBubble.this.showAnimator.cancel();
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) SlideBubble.this.targetView.getLayoutParams();
                    params.leftMargin = SlideBubble.this.offset;
                    SlideBubble.this.targetView.setLayoutParams(params);
                }
                if (SlideBubble.this.slideAnimator == null) {
                    SlideBubble.this.slideAnimator = createSlideAnimator(
                            SlideBubble.this.targetView, SlideBubble.this.offset, 0, 0.5f, 1);
                }
                // Restarting the same AnimatorSet replays the move from offset to 0 from its
                // beginning.
                SlideBubble.this.slideAnimator.start();
            }
        };
        this.targetView = targetView;
        // offset = 2 * bubble width / 3 - padding, in pixels, with integer division after the
        // multiply; for example, width 100 and padding 6 give 200 / 3 = 66, then 66 - 6 = 60.
        this.offset = 2 * context.getResources().getDimensionPixelSize(R.dimen.retail_msg_bubble_width) / 3 - context.getResources().getDimensionPixelSize(R.dimen.retail_msg_bubble_padding);
        this.context = context;
    }

    private void slideIn() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d404abd2c9478fcfdd57bc11a6b4100", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d404abd2c9478fcfdd57bc11a6b4100");
            return;
        }
        if (this.context == null || this.targetView == null) {
            return;
        }
        if (this.handler != null) {
            // Drops a queued slide-back, so an earlier scheduleSlide cannot pull the bubble back
            // right after this call.
            this.handler.removeCallbacks(this.slideRunnable);
        }
        // Interrupting a running slide-back jumps straight to offset without animating, then
        // returns.
        if (this.slideAnimator != null && this.slideAnimator.isRunning()) {
            this.slideAnimator.cancel();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.targetView.getLayoutParams();
            params.leftMargin = this.offset;
            this.targetView.setLayoutParams(params);
            return;
        }
        // A slide-in that is already running is left alone; calling slideIn again does not restart
        // it.
        if (this.showAnimator == null || !this.showAnimator.isRunning()) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.targetView.getLayoutParams();
            this.savedMargin = params.leftMargin;
            // The bubble already sits at offset, so there is nothing to animate.
            if (this.savedMargin == this.offset) {
                return;
            }
            if (this.showAnimator == null) {
                // This animator always starts from margin 0, not from savedMargin, so a bubble
                // resting between 0 and offset first jumps to 0.
                this.showAnimator = createSlideAnimator(this.targetView, 0, this.offset, 1, 0.5f);
            }
            // Logs the offset through AppLogger's error channel on each animated slide-in.
            AppLogger.logError("distance", "---" + this.offset + "----", new Object[0]);
            this.showAnimator.start();
        }
    }

    private void scheduleSlide() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fc54167d9702bf5668d6094c97636d28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fc54167d9702bf5668d6094c97636d28");
        } else if (this.handler != null) {
            // Waits 750 ms; calling again before it fires queues another run, because postDelayed
            // does not replace earlier posts.
            this.handler.postDelayed(this.slideRunnable, 750);
        }
    }

    // Animates the view's left margin from startValue to endValue; the alpha values are not applied.
    private AnimatorSet createSlideAnimator(final View view, int startValue, int endValue, float startAlpha, float endAlpha) {
        Object[] objArr = {view, Integer.valueOf(startValue), Integer.valueOf(endValue), Float.valueOf(startAlpha), Float.valueOf(endAlpha)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6eb2b2b0e7c6d667cc1d3a058e428a36", 4611686018427387904L)) {
            return (AnimatorSet) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6eb2b2b0e7c6d667cc1d3a058e428a36");
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // ofInt yields whole-pixel margins, using the default interpolator and duration.
        ValueAnimator marginAnimator = ValueAnimator.ofInt(startValue, endValue);
        marginAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                // Each frame rewrites leftMargin and calls setLayoutParams, which requests a new
                // layout of the view.
                int margin = (Integer) animation.getAnimatedValue();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                params.leftMargin = margin;
                view.setLayoutParams(params);
            }
        });
        // The set holds only the margin animator, so starting the set starts just that one
        // animation.
        animatorSet.play(marginAnimator);
        return animatorSet;
    }
}
