/*
 * Draws a blurred snapshot of a view over a canvas. When draw() finds no cached bitmap, it posts
 * captureTask. That task runs updateBlur(), which draws the target view into an ARGB bitmap, blurs
 * it with a RenderScript blur intrinsic, and invalidates the view so the next draw() paints the
 * result. setRadius() and setBlurMode() drop the cached bitmap through clearCache(), which forces
 * a new capture on the next draw. destroy() frees RenderScript and the bitmap and sets destroyed,
 * which stops later capture tasks and RenderScript re-creation.
 */
package com.sankuai.waimai.machpro.component.view.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BlurHelper {
    static {
        Paladin.record(-5396046642741800975L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final float MIN_RADIUS = 1e-6f;
    public static final float RADIUS_SCALE = 1.7f;
    public static final float DEFAULT_RADIUS = 9;
    public static final int DEFAULT_MODE = 0;
    public View targetView;
    public Context context;
    public boolean destroyed;
    // Set while the target view draws itself into the bitmap, so draw() does not recurse
    public boolean capturing;
    public Bitmap blurredBitmap;
    public int blurMode;
    public Runnable captureTask;
    public RenderScript renderScript;
    public ScriptIntrinsicBlur blurScript;

    /**
     * initRenderScript() must run before setRadius(9), because setRadius() needs blurScript.
     * targetView must be set first too, because setRadius() ends in clearCache(), which calls
     * targetView.postInvalidate().
     */
    public BlurHelper(Context context, View currentView) {
        Object[] objArr = {context, currentView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6ca6b7c9b650faa2ea0985659dbdf88a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6ca6b7c9b650faa2ea0985659dbdf88a");
            return;
        }
        this.capturing = false;
        this.blurredBitmap = null;
        // The task runs later on the view's queue, so it can fire after destroy(); the destroyed
        // check stops it there. The invalidate makes the fresh bitmap appear on the next frame.
        this.captureTask = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (BlurHelper.this.destroyed) {
                    return;
                }
                BlurHelper.this.updateBlur();
                BlurHelper.this.targetView.invalidate();
            }
        };
        this.targetView = currentView;
        this.context = context;
        initRenderScript(this.context);
        setRadius(9);
    }

    public final void draw(Canvas canvas) {
        Object[] objArr = {canvas};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "62dac890870bc50ebc8249721256ccd7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "62dac890870bc50ebc8249721256ccd7");
            return;
        }
        // Runs on every draw, but does nothing once RenderScript exists or after destroy().
        initRenderScript(this.context);
        // The target view's own content still draws into the snapshot; only this blurred layer is
        // left out.
        if (this.capturing) {
            return;
        }
        // With no cached bitmap yet, the capture is posted rather than done in the middle of
        // drawing, so this frame shows no blur.
        if (this.blurredBitmap == null) {
            this.targetView.post(this.captureTask);
            return;
        }
        // The bitmap is drawn unscaled at the origin, at the view size it had when captured.
        canvas.save();
        canvas.drawBitmap(this.blurredBitmap, 0.0f, 0.0f, null);
        canvas.restore();
    }

    public final void setRadius(float radius) {
        Object[] objArr = {new Float(radius)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c84dc81bcd2da5ef85f03dde4dfebb34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c84dc81bcd2da5ef85f03dde4dfebb34");
            return;
        }
        // For example, the default 9 becomes 15.3. The blur intrinsic accepts only radii above 0
        // and up to 25, so larger results are capped at 25.
        float f = radius * RADIUS_SCALE;
        // A radius of 0 or below gives f <= 0 here, for example 0 × 1.7 = 0, and is replaced by
        // MIN_RADIUS.
        if (f <= 0.0f) {
            f = MIN_RADIUS;
        }
        if (f > 25.0f) {
            f = 25.0f;
        }
        this.blurScript.setRadius(f);
        // The cached bitmap was blurred with the old radius, so it is dropped and the next draw()
        // recaptures it.
        clearCache();
    }

    private void setBlurMode(int mode) {
        Object[] objArr = {new Integer(mode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "260088c640e5864bf74919953faaa69d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "260088c640e5864bf74919953faaa69d");
        } else if (this.blurMode != mode) {
            this.blurMode = mode;
            clearCache();
        }
    }

    private void initRenderScript(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "117216bd2cfb9fe62c7d12c7f62114f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "117216bd2cfb9fe62c7d12c7f62114f5");
        } else if (this.renderScript == null && !this.destroyed) {
            this.renderScript = RenderScript.create(context);
            this.blurScript = ScriptIntrinsicBlur.create(this.renderScript, Element.U8_4(this.renderScript));
        }
    }

    public final void clearCache() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d831cbb4c05bb6b4030768aaf61b4565", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d831cbb4c05bb6b4030768aaf61b4565");
            return;
        }
        // After this, draw() sees no bitmap and posts a new capture. postInvalidate can be called
        // off the UI thread.
        if (this.blurredBitmap != null) {
            this.blurredBitmap.recycle();
            this.blurredBitmap = null;
        }
        this.targetView.postInvalidate();
    }

    /**
     * Captures targetView into blurredBitmap and blurs it in place. Called from captureTask, which
     * draw() posts.
     */
    private void updateBlur() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c438e8ec5b04f46ff55fceead517e761", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c438e8ec5b04f46ff55fceead517e761");
        } else if (this.renderScript != null && this.targetView != null) {
            int width = this.targetView.getWidth();
            int height = this.targetView.getHeight();
            // Before layout the view has no size. The method returns with no bitmap, so the next
            // draw() posts the task again.
            if (width <= 0 || height <= 0) {
                return;
            }
            // The old bitmap is recycled before a new one is allocated, so only one is held at a
            // time.
            if (this.blurredBitmap != null) {
                this.blurredBitmap.recycle();
                this.blurredBitmap = null;
            }
            this.blurredBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (this.blurredBitmap == null) {
                return;
            }
            Canvas canvas = new Canvas(this.blurredBitmap);
            Allocation createFromBitmap = Allocation.createFromBitmap(this.renderScript, this.blurredBitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            // The intrinsic writes into a separate output allocation of the same type.
            Allocation createTyped = Allocation.createTyped(this.renderScript, createFromBitmap.getType());
            // The flag makes draw(), when called again during targetView.draw, return at once.
            this.capturing = true;
            this.targetView.draw(canvas);
            this.capturing = false;
            // The input allocation was made before the view was drawn, so the drawn pixels are
            // copied into it here.
            createFromBitmap.copyFrom(this.blurredBitmap);
            this.blurScript.setInput(createFromBitmap);
            this.blurScript.forEach(createTyped);
            // The result is written back into the same bitmap, so blurredBitmap ends up blurred in
            // place. Both allocations are freed after each pass.
            createTyped.copyTo(this.blurredBitmap);
            createFromBitmap.destroy();
            createTyped.destroy();
        }
    }

    /**
     * Calling this again has no effect.
     */
    public final void destroy() {
        if (this.destroyed) {
            return;
        }
        // The flag is set first, so a captureTask still queued and any later draw() create nothing
        // new.
        this.destroyed = true;
        if (this.renderScript != null) {
            this.renderScript.destroy();
            this.renderScript = null;
        }
        if (this.blurredBitmap != null) {
            this.blurredBitmap.recycle();
            this.blurredBitmap = null;
        }
    }
}
