/*
 * Draws an animated progress stripe. The view is measured at twice the screen width and painted as
 * two identical colour-gradient bands side by side. A repeating animator scrolls its content by
 * one screen width per second, so the bands appear to slide endlessly. initAnimator must run after
 * the view has LinearLayout layout params and before startLoading, because startLoading uses both
 * animators and the params without null checks. stopLoading only raises a flag; the sweep reads it
 * at its next cycle boundary and hands over to a fade-and-shrink animation that ends by hiding the
 * view.
 */
package com.sankuai.xm.imui.common.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.ui.util.UiUtils;

public class LoadingCursorView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shader for the left band, spanning x from the left edge to screenWidth; rebuilt on each
     * measure.
     */
    private LinearGradient gradient1;
    /**
     * Shader for the right band, running from screenWidth to twice screenWidth with the same
     * stops, so both halves look identical.
     */
    private LinearGradient gradient2;
    private Paint paint;
    /**
     * The stops begin and end on the same colour, so no seam shows where one band's right edge
     * meets the next band's left edge during the scroll wrap.
     */
    private int[] colors = new int[]{
            Color.parseColor("#71A7FF"),
            Color.parseColor("#4FE7FF"),
            Color.parseColor("#5BFF91"),
            Color.parseColor("#71A7FF"),
    };
    /**
     * Offsets paired one-to-one with colors; LinearGradient needs both arrays to have the same
     * length.
     */
    private float[] positions = new float[]
            {0f, 0.33f, 0.66f, 1f};
    /**
     * Screen width in pixels. It is both the scroll distance per cycle and half the measured
     * width, and holds -1 only until the constructor fills it.
     */
    private int screenWidth = -1;
    private ValueAnimator animator;
    private ValueAnimator dismissAnimator;
    /**
     * Set by stopLoading, read at each repeat of the sweep, and cleared by startLoading.
     */
    private boolean stop = false;

    /**
     * The other constructors funnel into this one, which reads the screen width and creates the
     * anti-aliased paint used by onDraw.
     */
    public LoadingCursorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "78694ac90a53d09abf20926e3a40e1fa", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "78694ac90a53d09abf20926e3a40e1fa", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        screenWidth = UiUtils.getPhoneWidth(getContext());
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public LoadingCursorView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "023bce647abc1f6ced14817325bc0d64", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "023bce647abc1f6ced14817325bc0d64", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public LoadingCursorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "aee8f5922a1b255e54ef2f73736947a2", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "aee8f5922a1b255e54ef2f73736947a2", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Cancels whichever animators are running. The null checks let it run even if initAnimator was
     * never called. It neither hides the view nor resets its size.
     */
    public void destroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8503b2a512307a1ce566103a6d782eaa", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8503b2a512307a1ce566103a6d782eaa", new Class[0], Void.TYPE);
            return;
        }
        if (dismissAnimator != null && dismissAnimator.isRunning()) {
            dismissAnimator.cancel();
        }
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * Reverses any pending dismissal and restarts the stripe. The flag is cleared first so the
     * next repeat does not dismiss again. A running fade is cancelled so it cannot hide the view
     * afterwards. The sweep is started only if idle, so repeated calls do not jump it back to the
     * start. Height and alpha are then restored, because the fade shrinks and dims the view.
     */
    public void startLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3b745e46679b42eddb10a0457152bdd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3b745e46679b42eddb10a0457152bdd", new Class[0], Void.TYPE);
            return;
        }
        stop = false;
        if (dismissAnimator.isRunning()) {
            dismissAnimator.cancel();
        }
        setVisibility(View.VISIBLE);
        if (!animator.isRunning()) {
            animator.start();
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
        // Full stripe height, the value the fade shrinks from.
        params.height = UiUtils.dp2px(getContext(), 4f);
        setAlpha(1f);
        setLayoutParams(params);
    }

    /**
     * Only hides the view and leaves the animators as they are, which is why the dismissal cancels
     * them before calling this.
     */
    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29135d726ca915d45062ec20ff28856b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29135d726ca915d45062ec20ff28856b", new Class[0], Void.TYPE);
            return;
        }
        setVisibility(View.GONE);
    }

    /**
     * Defers the stop. With the 1000 ms sweep, the fade begins at the next cycle boundary, up to
     * one second later, and the view is hidden 500 ms after that.
     */
    public void stopLoading() {
        stop = true;
    }

    public void initAnimator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8051d87a19fdde38b806d5950caa578", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8051d87a19fdde38b806d5950caa578", new Class[0], Void.TYPE);
            return;
        }
        // The params object is captured once here and changed directly by the fade below.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
        screenWidth = UiUtils.getPhoneWidth(getContext());
        // The animated value runs from 0 to screenWidth every 1000 ms, repeating forever; only a
        // cancel ends it.
        animator = ValueAnimator.ofInt(0, screenWidth);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "5ff139d9944cc328762f4d73ec45b84f", 6917529027641081856L, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "5ff139d9944cc328762f4d73ec45b84f", new Class[]{ValueAnimator.class}, Void.TYPE);
                    return;
                }
                // The scroll offset falls from screenWidth to 0 as the value rises, moving the
                // content rightwards. With screenWidth 1080 and a value of 270, scroll x is 810.
                // Because both bands are identical, the jump from 0 back to screenWidth at each
                // repeat looks continuous.
                scrollTo(screenWidth - (int) animation.getAnimatedValue(), (int) getY());
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "f93df7bfff58e87784014ec5d714b1c5", 6917529027641081856L, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "f93df7bfff58e87784014ec5d714b1c5", new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                // Resets the horizontal scroll at start; the first update then moves it to
                // screenWidth.
                scrollTo(0, (int) getY());
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "ba3090f0edb1966e21b091198fd7c88e", 6917529027641081856L, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "ba3090f0edb1966e21b091198fd7c88e", new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                // A stop request takes effect only here, so the fade always begins at a cycle
                // boundary.
                if (stop) {
                    dismissAnimator.start();
                }
            }
        });

        // The fade runs from 1 to 0 over 500 ms with one repeat, but the repeat callback cancels
        // it, so only the first pass is ever seen.
        dismissAnimator = ValueAnimator.ofFloat(1f, 0f);
        dismissAnimator.setDuration(500);
        dismissAnimator.setRepeatCount(1);
        dismissAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "222bc3210b573e04c371b122bc6eaf9f", 6917529027641081856L, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "222bc3210b573e04c371b122bc6eaf9f", new Class[]{ValueAnimator.class}, Void.TYPE);
                    return;
                }
                float animatedValue = (float) animation.getAnimatedValue();
                // Height is scaled from its already-reduced value on each frame, so the shrink
                // compounds. For example, 12 px times 0.9 gives 10 after truncation, then 10 times
                // 0.8 gives 8, and once it reaches 0 it stays 0. Alpha is computed from the value
                // alone and falls from 1 to 0.5.
                params.height = (int) (params.height * animatedValue);
                setLayoutParams(params);
                setAlpha(0.5f + animatedValue * 0.5f);
            }
        });
        dismissAnimator.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "9c6b76a9875ba27c5d8c079ff9ec1164", 6917529027641081856L, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "9c6b76a9875ba27c5d8c079ff9ec1164", new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                // Cancelling here stops the fade's second pass and the endless sweep before
                // hiding; otherwise the sweep would keep running on a view that is gone.
                dismissAnimator.cancel();
                animator.cancel();
                hideLoading();
            }
        });
    }


    /**
     * Forces the width to twice the screen width whatever the parent offers, so both bands fit,
     * then rebuilds the gradients for the new bounds.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "28c234aac2473ec9a118a774c85ca3c7", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "28c234aac2473ec9a118a774c85ca3c7", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(screenWidth * 2, heightMeasureSpec);
        initGradient();
    }

    /**
     * Paints the left band up to screenWidth and the right band from there to the right edge;
     * scrolling then shifts which part shows on screen.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "36aecc49e546e3594e320c57522ab53d", 6917529027641081856L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "36aecc49e546e3594e320c57522ab53d", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);
        paint.setShader(gradient1);
        canvas.drawRect(getLeft(), getTop(), screenWidth, getBottom(), paint);
        paint.setShader(gradient2);
        canvas.drawRect(screenWidth, getTop(), getRight(), getBottom(), paint);
    }

    /**
     * Builds both shaders from the same colour stops over adjacent ranges, each screenWidth wide.
     * onMeasure calls it, so the gradients exist before the first draw.
     */
    private void initGradient() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08a4eab52c87434a9fe066911965a7f4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08a4eab52c87434a9fe066911965a7f4", new Class[0], Void.TYPE);
            return;
        }
        gradient1 = new LinearGradient(getLeft(), getTop(), screenWidth, getBottom(),
                colors, positions, Shader.TileMode.CLAMP);
        gradient2 = new LinearGradient(screenWidth, getTop(), screenWidth * 2, getBottom(),
                colors, positions, Shader.TileMode.CLAMP);
    }
}
