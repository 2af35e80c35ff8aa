/*
 * Frame layout that can paint a moving translucent white band over its children. The nested
 * drawable owns a looping 0-to-1 animator. Each tick invalidates the drawable, which redraws this
 * layout through its callback, and dispatchDraw then paints the band after the children, offset by
 * the current fraction. The drawable builds its gradient only once layout gives it a non-zero
 * size, and it paints nothing before that. startShimmer runs the animation, setShimmering
 * separately decides whether the band is painted at all, and detaching from the window cancels the
 * animation.
 */
package com.sankuai.ehcore.skeleton.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EHShimmerLayout extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * This flag only gates painting in dispatchDraw and neither starts nor stops the animator, so
     * a moving band needs both setShimmering(true) and startShimmer().
     */
    private boolean shimmering;
    private Paint paint;
    private ShimmerDrawable shimmerDrawable;

    public EHShimmerLayout(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "5ea96db4db52d3ddb253b4e38d78dea6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "5ea96db4db52d3ddb253b4e38d78dea6");
            return;
        }
        this.paint = new Paint();
        this.shimmerDrawable = new ShimmerDrawable();
        this.init();
    }

    public EHShimmerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "b4146673db2a5fb29ddf48f8061b7e3e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "b4146673db2a5fb29ddf48f8061b7e3e");
            return;
        }
        this.paint = new Paint();
        this.shimmerDrawable = new ShimmerDrawable();
        this.init();
    }

    public EHShimmerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false, "bd0433db300085f46bc4757b185a5b2b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false, "bd0433db300085f46bc4757b185a5b2b");
            return;
        }
        this.paint = new Paint();
        this.shimmerDrawable = new ShimmerDrawable();
        this.init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "645ad9b675c27fa9d8509d6e63e7177b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "645ad9b675c27fa9d8509d6e63e7177b");
            return;
        }
        // Clears the ViewGroup default of not drawing itself, so the layout takes the full draw
        // pass.
        this.setWillNotDraw(false);
        // The callback must be set before setup and startShimmer. invalidateSelf reaches this view
        // only through it, and ShimmerDrawable.start refuses to run while it is null.
        this.shimmerDrawable.setCallback(this);
        // The bounds are still empty at construction, so setup creates the animator but no shader;
        // the shader is built on the first onLayout.
        this.shimmerDrawable.setup();

        // Renders the layout into its own hardware layer, composited with this Paint.
        setLayerType(View.LAYER_TYPE_HARDWARE, paint);

        // Lollipop & Lollipop MR1 are marked as a transition group
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            setTransitionGroup(true);
        }

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            setTransitionGroup(true);
        }
    }

    /**
     * Starts the shimmering animation.
     */
    public final void startShimmer() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "93da7a4f0c4610dff4d7c0f5df3bc1d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "93da7a4f0c4610dff4d7c0f5df3bc1d9");
            return;
        }
        // Has no effect while the animator is already started. After a detach has cancelled it,
        // this must be called again, because onAttachedToWindow does not restart it.
        this.shimmerDrawable.start();
    }

    /**
     * Stops the shimmering animation.
     */
    private void stopShimmer() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2c97f61f38627c16154c992f3ac0cbcc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2c97f61f38627c16154c992f3ac0cbcc");
            return;
        }
        this.shimmerDrawable.stop();
    }

    public final void setShimmering(boolean shimmering) {
        this.shimmering = shimmering;
    }

    /**
     * Set the shimmer animation duration for this view.
     *
     * @param duration A positive integer
     */
    public void setShimmerDuration(int duration) {
        if (PatchProxy.isSupport(new Object[]{new Integer(duration)}, this, patchRedirect, false, "488680e82f6b383c38be42a45c2927dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(duration)}, this, patchRedirect, false, "488680e82f6b383c38be42a45c2927dd");
            return;
        }
        // Rebuilds the animator. A running shimmer keeps running with the new duration, and a
        // negative value is clamped to 0.
        this.shimmerDrawable.setDuration(duration);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, patchRedirect, false, "233b8f38bb1a3404f7d73f6675c208ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, patchRedirect, false, "233b8f38bb1a3404f7d73f6675c208ae");
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // When the size differs, setBounds makes the drawable run onBoundsChange, which rebuilds
        // the gradient for the new width. The drawable always covers the whole layout from its own
        // origin.
        shimmerDrawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "dc3127d2ec34b62b09688e916cf553fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "dc3127d2ec34b62b09688e916cf553fb");
            return;
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9d1286ca7f26d30ad200276fdfe790d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9d1286ca7f26d30ad200276fdfe790d8");
            return;
        }
        super.onDetachedFromWindow();
        // Cancels the animator so it stops invalidating a view that is off screen. The shimmering
        // flag keeps its value.
        stopShimmer();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, patchRedirect, false, "de0833fa10dd7ae1a5a70ef142d8abc2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, patchRedirect, false, "de0833fa10dd7ae1a5a70ef142d8abc2");
            return;
        }
        super.dispatchDraw(canvas);
        // Painted after super, so the band lies over the children rather than under them.
        if (shimmering) {
            shimmerDrawable.draw(canvas);
        }
    }

    @Override
    public boolean verifyDrawable(@NonNull Drawable who) {
        if (PatchProxy.isSupport(new Object[]{who}, this, patchRedirect, false, "6ef8d31f8f2a0b68417390ee2fc59c86", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{who}, this, patchRedirect, false, "6ef8d31f8f2a0b68417390ee2fc59c86");
        }
        // View.invalidateDrawable only acts on drawables that pass this check. Without the extra
        // clause, the per-frame invalidateSelf calls from the shimmer would not redraw the layout.
        return super.verifyDrawable(who) || who == shimmerDrawable;
    }

    /**
     * The Drawable that renders the Shimmer effect.
     */
    static final class ShimmerDrawable extends Drawable {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * A {@link ValueAnimator} that drives the shimmer drawable's animation.
         */
        @Nullable
        private ValueAnimator animator;
        /**
         * Ratio of Shimmer's width to View's width.
         */
        private float gradientWidthRatio;
        /**
         * These are the gradient stops read by updateShader, and both arrays must keep the same
         * length. Edits show only after the next bounds change or setup rebuilds the shader.
         */
        public int[] colors;
        public float[] positions;
        private ValueAnimator.AnimatorUpdateListener updateListener;
        private Paint paint;
        /**
         * Bounds of the drawable (which is just the View's bounds).
         */
        private Rect rect;
        /**
         * Shimmer animation duration in millis.
         */
        private int duration;
        /**
         * The transformation matrix that controls the shader's position.
         */
        private Matrix matrix;

        public ShimmerDrawable() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c1d4e821c3b9141a580c67844e4e1413", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c1d4e821c3b9141a580c67844e4e1413");
                return;
            }
            // Stored once, so createAnimator can attach the same listener to each new animator it
            // builds.
            this.updateListener = this::onAnimationUpdate;
            this.paint = new Paint();
            this.rect = new Rect();
            this.matrix = new Matrix();

            // By default the band is 16% of the width, and one sweep lasts 1800 ms.
            this.gradientWidthRatio = 0.16f;
            this.duration = 1800;

            this.colors = new int[]{0x00FFFFFF, 0x11FFFFFF, 0x66FFFFFF, 0x66FFFFFF, 0x11FFFFFF, 0x00FFFFFF};

            this.positions = new float[]{0.0F, 0.45F, 0.6F, 0.75F, 0.9F, 1.0F};
            this.paint.setAntiAlias(true);
        }

        private void onAnimationUpdate(ValueAnimator animation) {
            if (PatchProxy.isSupport(new Object[]{animation}, this, patchRedirect, false, "ed59d6f3eb2213157738649f80be7ed0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{animation}, this, patchRedirect, false, "ed59d6f3eb2213157738649f80be7ed0");
                return;
            }
            // Each animation frame asks the callback, the layout, to redraw, and draw then reads
            // the new animated fraction.
            invalidateSelf();
        }

        public final void setup() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "119fb52022e00584024b9827aff65acb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "119fb52022e00584024b9827aff65acb");
                return;
            }
            // SRC_OVER blends the translucent band over what the children have already drawn.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            updateShader();
            createAnimator();
            invalidateSelf();
        }

        /**
         * Starts the animation for the Drawable.
         */
        public final void start() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7cf421d4a3a8854d14e23d5167dd09bc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7cf421d4a3a8854d14e23d5167dd09bc");
                return;
            }
            // A drawable without a callback cannot invalidate anything, so starting without one is
            // refused. An animator that has already started is left alone rather than restarted
            // from fraction 0.
            if (animator != null && !isAnimating() && getCallback() != null) {
                animator.start();
            }
        }

        /**
         * Stops the animation for the Drawable.
         */
        public final void stop() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "81cd873fcb826e2841c72eebbe2d86f4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "81cd873fcb826e2841c72eebbe2d86f4");
                return;
            }
            if (animator != null && isAnimating()) {
                animator.cancel();
            }
        }

        /**
         * Set the shimmer animation duration for this drawable.
         *
         * @param duration A positive integer
         */
        public final void setDuration(int duration) {
            if (PatchProxy.isSupport(new Object[]{new Integer(duration)}, this, patchRedirect, false, "90badc03dcf8c6bb67ab788466de7a59", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(duration)}, this, patchRedirect, false, "90badc03dcf8c6bb67ab788466de7a59");
                return;
            }
            this.duration = duration;
            createAnimator();
        }

        /**
         * @return <code>true</code> if the animation is running
         */
        private boolean isAnimating() {
            // Uses isStarted, which holds from start() until the animator ends or is cancelled.
            return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c38adc825c5285fb54fd037572f0507c", 4611686018427387904L) ? (boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c38adc825c5285fb54fd037572f0507c") : animator != null && animator.isStarted();
        }

        @Override
        public final void onBoundsChange(Rect bounds) {
            if (PatchProxy.isSupport(new Object[]{bounds}, this, patchRedirect, false, "16077c06bddd4c5d6f8de8a77478b637", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{bounds}, this, patchRedirect, false, "16077c06bddd4c5d6f8de8a77478b637");
                return;
            }
            super.onBoundsChange(bounds);

            int width = bounds.width();
            int height = bounds.height();
            // Only the size is kept, and draw uses this rect both as the fill area and as the
            // rotation pivot.
            rect.set(0, 0, width, height);
            updateShader();
        }

        /**
         * Draws the Drawable.
         */
        @Override
        public final void draw(@NonNull Canvas canvas) {
            if (PatchProxy.isSupport(new Object[]{canvas}, this, patchRedirect, false, "f6870b243a49fa0690a67cba38665c2a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{canvas}, this, patchRedirect, false, "f6870b243a49fa0690a67cba38665c2a");
                return;
            }
            // There is no shader until the first layout with a non-zero width and height, so
            // nothing is painted before then.
            if (paint.getShader() == null) {
                return;
            }
            // tan(20°) ≈ 0.364. For a 1000×200 view, dy ≈ 72.8 and translateWidth ≈ 1072.8, so dx
            // sweeps from about -1072.8 to 1072.8 over one cycle.
            float tilt = (float) Math.tan(Math.toRadians(20.0));
            float translateWidth = rect.width() + tilt * rect.height();
            float dx;
            float dy = tilt * rect.height();

            // dx moves linearly across the range. With translateWidth 1072.8, a fraction of 0.25
            // gives -1072.8 + 2145.6 × 0.25 = -536.4, and a fraction of 0.5 gives 0.
            dx = lerp(-translateWidth, translateWidth, animator != null ? animator.getAnimatedFraction() : 0.0f);

            matrix.reset();
            // The matrix rotates first, about the centre, and postTranslate applies afterwards, so
            // the slide runs along the screen's x axis rather than along the tilted gradient.
            matrix.setRotate(30.0F, rect.width() / 2.0F, rect.height() / 2.0F);
            matrix.postTranslate(dx, 0.0f);
            paint.getShader().setLocalMatrix(matrix);
            // With CLAMP tiling, everything beyond the gradient's ends takes the alpha-0 end
            // colours. Filling the whole rect therefore leaves only the band visible.
            canvas.drawRect(rect, paint);
        }

        private void createAnimator() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "69753d50c9031424996a482820d197c3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "69753d50c9031424996a482820d197c3");
                return;
            }
            // Remembers whether the old animator was running, so replacing it (as setDuration
            // does) does not silently stop a visible shimmer.
            boolean started = false;

            if (animator != null) {
                started = animator.isStarted();
                // The old animator is cancelled and loses its listener, so it cannot keep
                // invalidating alongside the new one.
                animator.cancel();
                animator.removeAllUpdateListeners();
            }

            animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            animator.setRepeatMode(ValueAnimator.RESTART);      // 重复，不会倒转
            animator.setRepeatCount(ValueAnimator.INFINITE);    // 无限重复
            // ValueAnimator rejects negative durations, so they are clamped to 0.
            animator.setDuration(duration < 0 ? 0 : duration);
            animator.addUpdateListener(updateListener);

            if (started) {
                animator.start();
            }
        }

        private void updateShader() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "94aee620ae62ffce920a291719165c11", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "94aee620ae62ffce920a291719165c11");
                return;
            }
            Rect bounds = getBounds();
            int boundsWidth = bounds.width();
            int boundsHeight = bounds.height();

            // With no size there is nothing to span, so whatever shader is already set, or none,
            // is kept.
            if (boundsWidth == 0 || boundsHeight == 0) {
                return;
            }

            // For a 1000 px wide view the band is 160 px. Its stops fall at 0, 72, 96, 120, 144
            // and 160 px, with the most opaque colour between 96 and 120 px.
            float gradientWidth = boundsWidth * gradientWidthRatio;

            // The gradient runs along x in the drawable's own space. draw moves it each frame with
            // the shader's local matrix instead of rebuilding it.
            LinearGradient shader = new LinearGradient(0.0f, 0.0f, gradientWidth, 0.0f, colors, positions, Shader.TileMode.CLAMP);

            paint.setShader(shader);
        }

        /**
         * Alpha and colour filters are ignored, and the band always uses the gradient's own
         * colours.
         */
        @Override
        public final void setAlpha(int alpha) {
        }

        @Override
        public final void setColorFilter(@Nullable ColorFilter cf) {
        }

        @Override
        public final int getOpacity() {
            return PixelFormat.OPAQUE;
        }

        private float lerp(float startValue, float endValue, float fraction) {
            if (PatchProxy.isSupport(new Object[]{new Float(startValue), new Float(endValue), new Float(fraction)}, this, patchRedirect, false, "59aa53a8dc6cbd4ebb379b285fb87806", 4611686018427387904L)) {
                return (float) PatchProxy.accessDispatch(new Object[]{new Float(startValue), new Float(endValue), new Float(fraction)}, this, patchRedirect, false, "59aa53a8dc6cbd4ebb379b285fb87806");
            }
            // Linear interpolation: a fraction of 0 gives startValue and 1 gives endValue. For
            // example, lerp(-10, 10, 0.75) = -10 + 20 × 0.75 = 5.
            return startValue + (endValue - startValue) * fraction;
        }
    }
}
