/*
 * Abstract preview target for the camera: a subclass supplies the View and surface object, records
 * the view size through setSize, and reports lifecycle changes through onSurfaceAvailable,
 * onSurfaceReady and onSurfaceDestroyed, which forward to the SurfaceCallback in callback. These
 * forwarders call callback without a null check, so it must be set before the subclass fires any
 * of them.
 */
package com.meituan.msi.api.component.camera.cameralmode.view;

import android.view.SurfaceHolder;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class PreviewSurface {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SurfaceCallback callback;
    public int viewHeight;
    public int viewWidth;

    interface SurfaceCallback {
        void onReady();

        void onAvailable();

        void onDestroy();
    }

    /**
     * Tells a consumer which type getSurface returns; TextureViewPreview answers
     * SurfaceTexture.class.
     */
    public abstract Class getSurfaceClass();

    /**
     * The default of null means no surface; subclasses that own one override this.
     */
    public Object getSurface() {
        return null;
    }

    public abstract View getView();

    public abstract boolean isSurfaceReady();

    private void setCallback(SurfaceCallback surfaceCallback) {
        this.callback = surfaceCallback;
    }

    private int getWidth() {
        return this.viewWidth;
    }

    private int getHeight() {
        return this.viewHeight;
    }

    private SurfaceHolder getSurfaceHolder() {
        return null;
    }

    /**
     * The only public notifier; the other two are private, so a subclass has to repeat their patch
     * check and callback call itself.
     */
    public final void onSurfaceAvailable() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2cbb0745f3cdb379f10319b1cd344ab9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2cbb0745f3cdb379f10319b1cd344ab9");
            return;
        }
        this.callback.onAvailable();
    }

    private void onSurfaceReady() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c48e3a0cf8d02cc7fa34642ab420c1e8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c48e3a0cf8d02cc7fa34642ab420c1e8");
            return;
        }
        this.callback.onReady();
    }

    private void onSurfaceDestroyed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "522a5c5de5845cb603af45903dfa4e49",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "522a5c5de5845cb603af45903dfa4e49");
            return;
        }
        this.callback.onDestroy();
    }

    /**
     * A size of 0 by 0 is what TextureViewPreview records when its surface is destroyed.
     */
    public final void setSize(int i, int i2) {
        this.viewWidth = i;
        this.viewHeight = i2;
    }
}
