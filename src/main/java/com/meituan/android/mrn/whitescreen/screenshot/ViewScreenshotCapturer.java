/*
 * Provides a ScreenshotStrategy that renders the content root view into a bitmap on the calling
 * thread and reports it at once. The constructor fixes which ViewSnapshot route is used, a copy of
 * the drawing cache or a fresh draw onto a canvas, and the scale divisor passed to it. capture
 * never reads the window, and release has nothing to free.
 */
package com.meituan.android.mrn.whitescreen.screenshot;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * capture screenshot of the given content root view
 */
public final class ViewScreenshotCapturer implements ScreenshotStrategy {
    public static final int RESULT_OK = 0;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3641092621388342090L);
    }

    // whether using view.getDrawingCache method to snapshot the view
    public boolean useDrawingCache;
    @SuppressWarnings("FieldCanBeLocal")
    public float scale;

    public ViewScreenshotCapturer(boolean useDrawingCache, float scale) {
        Object[] args = {new Byte(useDrawingCache ? (byte) 1 : (byte) 0), new Float(scale)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "33251e04499ef7da05134ebcab57cf59",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "33251e04499ef7da05134ebcab57cf59");
            return;
        }
        this.useDrawingCache = useDrawingCache;
        this.scale = scale;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public final void capture(@NonNull Window window, @NonNull View contentRootView, @NonNull ScreenshotCallback screenshotCallback) {
        Object[] args = {window, contentRootView, screenshotCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A registered patch redirect replaces the whole capture, including the callback call.
        if (PatchProxy.isSupport(args, this, redirect, false, "02fe5c78724ce1818e183e45fd155240",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "02fe5c78724ce1818e183e45fd155240");
            return;
        }
        // TextureView search is off on both routes, so the view tree is drawn as a whole, and
        // either route yields null for a null view or on out-of-memory.
        final Bitmap screenshot = useDrawingCache ?
                ViewSnapshot.snapshotView(contentRootView, false, scale) :
                ViewSnapshot.drawViewToBitmap(contentRootView, false, scale);
        // The callback runs synchronously before capture returns, with RESULT_OK even when the
        // bitmap is null.
        screenshotCallback.onResult(RESULT_OK, screenshot);
    }

    @Override
    public final void release() {
        // do nothing
    }
}
