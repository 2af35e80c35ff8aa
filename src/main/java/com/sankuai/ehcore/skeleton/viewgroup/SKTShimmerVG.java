/*
 * Draws a tilted band of translucent white that sweeps across a FrameLayout's children, as a
 * skeleton-screen placeholder. The view owns a ShimmerDrawable, sizes it to the whole view on each
 * layout and paints it after the children, but only while the shimmering flag is set. The drawable
 * keeps a gradient shader that is rebuilt when its bounds change, and a repeating 0-to-1 animator
 * whose fraction sets the band's horizontal offset; each animator frame invalidates the drawable,
 * and that reaches the view through its callback. The animator is built at construction but runs
 * only after startShimmer, and detaching cancels it. Most methods first ask PatchProxy whether a
 * replacement is registered and, if one is, route the call there and skip their own body.
 */
package com.sankuai.ehcore.skeleton.viewgroup;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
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

/**
 * 骨架屏而已
 */
public class SKTShimmerVG extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("9fef8246e6d17b311931f26acdce37f5");
    }

    /**
     * Created in each constructor; its bounds follow the view's size, and it is painted only while
     * shimmering is true.
     */
    private ShimmerDrawable shimmerDrawable;
    /**
     * Used only as the paint for the hardware layer set up in init.
     */
    private Paint paint;
    /**
     * Starts false, so nothing is drawn until setShimmering(true); this flag gates drawing only
     * and neither starts nor stops the animator.
     */
    private boolean shimmering;

    public SKTShimmerVG(@NonNull Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement, the constructor returns before paint and
        // shimmerDrawable are created, so both fields stay null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d8c6b6eda52aa6102ac44b00065d48ad", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d8c6b6eda52aa6102ac44b00065d48ad");
            return;
        }
        this.paint = new Paint();
        shimmerDrawable = new ShimmerDrawable();
        init();
    }

    public SKTShimmerVG(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fce4ec643c7290866defa12517d3c61f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fce4ec643c7290866defa12517d3c61f");
            return;
        }
        this.paint = new Paint();
        shimmerDrawable = new ShimmerDrawable();
        init();
    }

    public SKTShimmerVG(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] objArr = {context, attrs, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6544ea722ebf7b44fc39f3182e6e4877", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6544ea722ebf7b44fc39f3182e6e4877");
            return;
        }
        this.paint = new Paint();
        shimmerDrawable = new ShimmerDrawable();
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "87021bfafe202328d3d5075f26796405", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "87021bfafe202328d3d5075f26796405");
            return;
        }
        // Clears the will-not-draw flag that ViewGroups carry by default, so this view is treated
        // as one that draws content of its own.
        setWillNotDraw(false);
        // The callback lets invalidateSelf calls from animator frames reach this view, and resume
        // will not start the animator while the callback is null, so this has to happen before any
        // startShimmer.
        shimmerDrawable.setCallback(this);
        // Builds the animator without running it, because no earlier animator was started; the
        // bounds are still empty here, so no shader is built yet and the first onLayout provides
        // one.
        shimmerDrawable.start();
        // The view and its shimmer are rendered into a hardware layer with paint.
        setLayerType(View.LAYER_TYPE_HARDWARE, paint);

        // On API 22 here, and on API 21 just below, the view is marked as a transition group so
        // activity transitions treat it as one unit.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            this.setTransitionGroup(true);
        }

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            this.setTransitionGroup(true);
        }
    }


    /**
     * 开始闪动
     */
    @SuppressWarnings("WeakerAccess") public final void startShimmer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "265e62ae04b979b6e7fee417fafd977f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "265e62ae04b979b6e7fee417fafd977f");
        } else {
            // Starts the animator only when one exists, it is not already started and the drawable
            // has a callback; otherwise the call does nothing.
            this.shimmerDrawable.resume();
        }
    }

    /**
     * 停止闪动
     */
    private void stopShimmer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a2371c066b033f842d2b6568e7313071", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a2371c066b033f842d2b6568e7313071");
        } else {
            // Cancels the animator if it is started; nothing in this class resumes it on reattach.
            this.shimmerDrawable.pause();
        }

    }

    /**
     * 设置是否是刷动状态 true表示骨架屏展示
     */
    public final void setShimmering(boolean shimmering) {
        // Takes effect on the next draw, because this method does not invalidate the view.
        this.shimmering = shimmering;
    }

    /**
     * 设置闪动时长
     */
    public void setShimmerDuration(int duration) {
        Object[] objArr = {Integer.valueOf(duration)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "35a6e2a3518cd81c99cedf286cf8cd4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "35a6e2a3518cd81c99cedf286cf8cd4b");
        } else {
            // Applies to the current animator at once and to any animator built later; negative
            // values are handled in ShimmerDrawable.setDuration.
            shimmerDrawable.setDuration(duration);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        Object[] objArr = {Byte.valueOf(changed ? (byte) 1 : (byte) 0), Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(r), Integer.valueOf(b)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e4f3710afb93824a70bb8f79149b0e70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e4f3710afb93824a70bb8f79149b0e70");
            return;
        }
        super.onLayout(changed, l, t, r, b);
        // Sizes the drawable to the whole view at origin 0,0 on every layout pass; a changed size
        // triggers onBoundsChange, which rebuilds the shader for the new width.
        shimmerDrawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public void onAttachedToWindow() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8eaed8b3db507247a7bf30e341963453", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8eaed8b3db507247a7bf30e341963453");
        } else {
            // Only the base behaviour runs here, so a shimmer cancelled by an earlier detach stays
            // stopped until startShimmer is called again.
            super.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "92185e4bd8189e64505b5ea4b9f169b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "92185e4bd8189e64505b5ea4b9f169b9");
            return;
        }
        super.onDetachedFromWindow();
        // Cancels the animator so its frames stop invalidating a view that is no longer in a
        // window.
        stopShimmer();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        Object[] objArr = {canvas};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "92ace9859035f5eb8dc96039263cb8a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "92ace9859035f5eb8dc96039263cb8a3");
            return;
        }
        // The children are drawn first, so the band is painted on top of them.
        super.dispatchDraw(canvas);
        if (shimmering) {
            shimmerDrawable.draw(canvas);
        }
    }

    @Override
    public boolean verifyDrawable(@NonNull Drawable who) {
        Object[] objArr = {who};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f72b809ca9fa3b56e3a8c16896ce43be", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f72b809ca9fa3b56e3a8c16896ce43be")).booleanValue();
        }
        // Accepting shimmerDrawable here lets the invalidateSelf calls it makes through the
        // callback set in init invalidate this view.
        return super.verifyDrawable(who) || who == shimmerDrawable;
    }

    /**
     * 闪动的块
     */
    static final class ShimmerDrawable extends Drawable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Used only to work out how far the band travels; the band itself is rotated by a separate
         * 30 degrees in draw.
         */
        private static final float DEFAULT_TILT = 20F;

        /**
         * Built once in the constructor, so every animator that createAnimator makes reuses the
         * same listener.
         */
        private ValueAnimator.AnimatorUpdateListener updateListener;
        private Paint paint;
        /**
         * Size copy at origin 0,0, filled in onBoundsChange; draw uses it instead of getBounds, so
         * any offset in the real bounds is ignored.
         */
        private Rect bounds;
        private Matrix matrix;
        /**
         * Fraction of the bounds width that the gradient spans; 0.16 gives a 1000 px wide view a
         * 160 px band.
         */
        private float gradientWidthRatio;

        @Nullable
        private ValueAnimator animator;
        /**
         * Milliseconds per sweep, 1800 by default; stored even when negative, while createAnimator
         * clamps negatives to 0.
         */
        private int duration;

        /**
         * ARGB colors of the band, going from transparent white up to partly opaque white and back
         * to transparent; they must match positions in length or LinearGradient throws, and edits
         * only show once updateShader runs again on start or on a bounds change.
         */
        public int[] colors;
        /**
         * Offsets of the colors across the band, from 0 to 1; the most opaque part lies between
         * 0.6 and 0.75, which for the 160 px example is about 96 to 120 px.
         */
        public float[] positions;

        public ShimmerDrawable() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2116cd9361d04454223038a0f18708c6", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2116cd9361d04454223038a0f18708c6");
                return;
            }
            this.paint = new Paint();
            this.bounds = new Rect();
            this.matrix = new Matrix();
            this.gradientWidthRatio = 0.16F;
            this.duration = 1800;

            this.colors = new int[]{
                    0x00FFFFFF,
                    0x11FFFFFF,
                    0x66FFFFFF,
                    0x66FFFFFF,
                    0x11FFFFFF,
                    0x00FFFFFF,
            };
            this.positions = new float[]{
                    0.0f,
                    0.45f,
                    0.6f,
                    0.75f,
                    0.9f,
                    1.0f,
            };
            this.paint.setAntiAlias(true);
            // On each animator frame this calls invalidateOnUpdate, so draw runs again with the
            // new animated fraction.
            this.updateListener = animation -> invalidateOnUpdate(this, animation);
        }

        /**
         * Note: this should only be used as an UpdateListener for the value animator
         */
        public static void invalidateOnUpdate(ShimmerDrawable shimmerDrawable, ValueAnimator valueAnimator) {
            Object[] objArr = {shimmerDrawable, valueAnimator};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e45f8bcff75d0ff0b81a87d6aeb88eb7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e45f8bcff75d0ff0b81a87d6aeb88eb7");
            } else {
                // Goes through the drawable's callback, the SKTShimmerVG, whose redraw calls draw
                // again.
                shimmerDrawable.invalidateSelf();
            }
        }

        @SuppressWarnings("WeakerAccess") public final void start() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ffe18432a5d846d6df7429bda044bbbc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ffe18432a5d846d6df7429bda044bbbc");
                return;
            }
            // The order matters: the shader is built first, then the animator, then a redraw is
            // requested; while the bounds are empty, updateShader leaves the paint without a
            // shader and draw paints nothing.
            updateShader();
            createAnimator();
            invalidateSelf();
        }

        public final void resume() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0b9873012641695434132563c0856b1e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0b9873012641695434132563c0856b1e");
            } else if (animator != null && !isRunning() && getCallback() != null) {
                animator.start();
            }
        }

        public final void pause() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5ffe96626ee3a06c01c08290d35d118b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5ffe96626ee3a06c01c08290d35d118b");
            } else if (animator != null && isRunning()) {
                animator.cancel();
            }
        }

        @SuppressWarnings("WeakerAccess") public final void setDuration(int duration) {
            Object[] objArr = {Integer.valueOf(duration)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d992f539a6920717bd3874b2a7232749", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d992f539a6920717bd3874b2a7232749");
                return;
            }
            // A negative value is stored as given; ValueAnimator.setDuration on an existing
            // animator rejects it with IllegalArgumentException, while createAnimator clamps it to
            // 0.
            this.duration = duration;
            if (animator != null) {
                animator.setDuration(this.duration);
            }
        }

        private boolean isRunning() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e3927cd792ea2b2771721e80df77bf7c", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e3927cd792ea2b2771721e80df77bf7c")).booleanValue();
            }
            // Returns false while no animator has been built.
            return animator != null && animator.isStarted();
        }

        @Override
        public final void onBoundsChange(Rect bounds) {
            Object[] objArr = {bounds};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c8e5106390cb678aa9cae555191364f7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c8e5106390cb678aa9cae555191364f7");
                return;
            }
            // Width and height are copied into this.bounds at origin 0,0, so draw works in
            // drawable-local coordinates.
            int width = bounds.width();
            int height = bounds.height();
            super.onBoundsChange(bounds);
            this.bounds.set(0, 0, width, height);
            // getBounds already holds the new rect when this runs, so the gradient is sized to the
            // new width; a width of 1000 gives a 160 px gradient.
            updateShader();
        }

        @Override
        public final void draw(@NonNull Canvas canvas) {
            Object[] objArr = {canvas};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1d43d561dc9846336c49bc319cf873f2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1d43d561dc9846336c49bc319cf873f2");
                return;
            }
            // No shader exists until the bounds have first had a non-zero width and height, so
            // nothing is drawn before the first real layout.
            if (paint.getShader() == null) {
                return;
            }

            // tan(20°) ≈ 0.364. For a 1000 x 500 rect, translateWidth ≈ 182 and translateHeight ≈
            // 1182, so dx runs from -1182 to 1182. The band starts off the left edge and leaves
            // past the right.
            float tiltTan = (float) Math.tan(Math.toRadians(DEFAULT_TILT));
            float translateHeight = bounds.width() + tiltTan * bounds.height();
            float translateWidth = tiltTan * bounds.height();
            // Fraction 0 gives -translateHeight, 0.5 gives 0 and 1 gives translateHeight; with
            // translateHeight 1182, fraction 0.25 gives dx = -591, and without an animator the
            // band stays at the start on the left.
            float dx = this.lerp(-translateHeight, translateHeight, animator != null ? animator.getAnimatedFraction() : 0f);

            // reset clears the previous frame's transform; the rotation about the centre comes
            // before the horizontal shift, so the band is tilted in place and then slid along x.
            matrix.reset();
            // 倾斜
            matrix.setRotate(30F, bounds.width() / 2f, bounds.height() / 2f);
            // 移动
            matrix.postTranslate(dx, 0f);

            // Only the shader is moved, not the rect, so the rect always covers the full bounds;
            // CLAMP extends the transparent end colors, leaving everything outside the band clear.
            paint.getShader().setLocalMatrix(matrix);
            canvas.drawRect(bounds, paint);
        }

        private void createAnimator() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "172a12911502a2a9726650221094bfe4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "172a12911502a2a9726650221094bfe4");
                return;
            }
            // Records whether the old animator was running, so a rebuild leaves the shimmer in the
            // same state.
            boolean start = false;
            if (animator != null) {
                start = animator.isStarted();
                // Cancelling and removing its listeners keeps the replaced animator from
                // invalidating the drawable again.
                animator.cancel();
                animator.removeAllUpdateListeners();
            }
            animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            // Sweeps from 0 to 1 and restarts at 0 without end, so the band jumps back to the left
            // after it leaves on the right.
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // Clamps a negative duration to 0, because ValueAnimator rejects negative durations.
            animator.setDuration(duration < 0 ? 0 : duration);
            animator.addUpdateListener(updateListener);
            // On the first call, from init, no earlier animator was running, so the new one stays
            // idle until resume.
            if (start) {
                animator.start();
            }
        }

        /**
         * 更新shader，添加点亩渐显效果
         */
        private void updateShader() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c05869b07cea50a998b1cd3579b44259", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c05869b07cea50a998b1cd3579b44259");
                return;
            }
            Rect bounds = getBounds();
            int boundsWidth = bounds.width();
            int boundsHeight = bounds.height();
            // If either side is 0, any existing shader is kept and no new one is built.
            if (boundsWidth == 0 || boundsHeight == 0) {
                return;
            }
            float gradientWidth = boundsWidth * gradientWidthRatio;
            // The gradient runs horizontally from x 0 to gradientWidth; draw applies the tilt and
            // the shift later through the shader's local matrix.
            LinearGradient linearGradient = new LinearGradient(0f, 0f, gradientWidth, 0, colors, positions, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
        }


        private float lerp(float startValue, float endValue, float fraction) {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            Object[] objArr = {new Float(startValue), new Float(endValue), new Float(fraction)};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c920f72f1091d1f6f9be8630ad4d5e77", 4611686018427387904L)) {
                return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c920f72f1091d1f6f9be8630ad4d5e77")).floatValue();
            }
            // Linear interpolation; for -1182, 1182 and 0.75 it gives -1182 + 2364 * 0.75 = 591.
            return startValue + (endValue - startValue) * fraction;
        }

        /**
         * Alpha and color filter requests are ignored, so the band's look comes only from colors.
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
    }
}
