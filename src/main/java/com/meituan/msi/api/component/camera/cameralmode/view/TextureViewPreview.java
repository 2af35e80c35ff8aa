/*
 * Wraps an inflated TextureView as a PreviewSurface. Its SurfaceTexture listener records the
 * texture size in viewWidth and viewHeight, reapplies the rotation transform through
 * onPreviewStarted, then notifies the base callback: onReady or onAvailable on first availability
 * depending on a CameraUtils flag, onAvailable on resize, and onDestroy on teardown. getSurface
 * and getSurfaceTexture hand the texture to the camera side, and isSurfaceReady reports whether it
 * exists.
 */
package com.meituan.msi.api.component.camera.cameralmode.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.component.camera.CameraUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class TextureViewPreview extends PreviewSurface {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read only by onPreviewStarted; the default of 0 leaves the preview with an identity
     * transform.
     */
    public int rotation;
    public final TextureView textureView;

    static {
        Paladin.record(5497567717680057647L);
    }

    public TextureViewPreview(Context context, ViewGroup viewGroup) {
        CameraUtils.log("CameraView: create TextureViewPreview");
        // View.inflate with a non-null root attaches the layout to viewGroup and returns the root,
        // so the TextureView is then looked up by its id.
        this.textureView = (TextureView) View.inflate(context, Paladin.trace(R.layout.texture_view), viewGroup).findViewById(R.id.texture_view);
        this.textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }

            @Override
            public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                CameraUtils.log("CameraView: onSurfaceTextureDestroyed");
                // Zeroing the size before notifying means the recorded size never describes a
                // texture that is already gone.
                TextureViewPreview.this.setSize(0, 0);
                // same work as the base class's private onSurfaceDestroyed()
                PreviewSurface surface = TextureViewPreview.this;
                // onSurfaceDestroyed is private to the base, so its patch check is repeated with
                // the base class's redirect field and the same key, routing exactly as the base
                // method would.
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = PreviewSurface.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, surface, changeQuickRedirect2, false, "522a5c5de5845cb603af45903dfa4e49",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, surface, changeQuickRedirect2, false, "522a5c5de5845cb603af45903dfa4e49");
                } else {
                    surface.callback.onDestroy();
                }
                // Returning true lets the TextureView release the SurfaceTexture itself, so
                // nothing may render into it after this returns.
                return true;
            }

            @Override
            public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
                CameraUtils.log("CameraView: onSurfaceTextureAvailable width " + i + " height " + i2);
                TextureViewPreview.this.setSize(i, i2);
                // The transform is applied before the callback fires, so the camera starts drawing
                // into a view already set up for the new size.
                TextureViewPreview.this.onPreviewStarted();
                // With the flag on, first availability is reported as onReady instead of
                // onAvailable.
                if (CameraUtils.isOptimizeStartWhiteScreenEnabled()) {
                    // same work as the base class's private onSurfaceReady()
                    PreviewSurface surface = TextureViewPreview.this;
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect2 = PreviewSurface.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, surface, changeQuickRedirect2, false, "c48e3a0cf8d02cc7fa34642ab420c1e8",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, surface, changeQuickRedirect2, false,
                                "c48e3a0cf8d02cc7fa34642ab420c1e8");
                    } else {
                        surface.callback.onReady();
                    }
                } else {
                    TextureViewPreview.this.onSurfaceAvailable();
                }
            }

            @Override
            public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
                // With the flag on, a size equal to the recorded one is ignored; after becoming
                // available at 1080 by 1920, a change to 1080 by 1920 is skipped but 1080 by 1600
                // is applied.
                if (CameraUtils.isOptimizeStartWhiteScreenEnabled() && TextureViewPreview.this.viewWidth == i && TextureViewPreview.this.viewHeight == i2) {
                    return;
                }
                CameraUtils.log("CameraView: onSurfaceTextureSizeChanged width " + i + " height " + i2);
                TextureViewPreview.this.setSize(i, i2);
                TextureViewPreview.this.onPreviewStarted();
                // A real resize always reports onAvailable, whichever way the flag is set.
                TextureViewPreview.this.onSurfaceAvailable();
            }
        });
    }

    private SurfaceTexture getSurfaceTexture() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dd2903cf41cf1b66facd3f3e51f047a9", 4611686018427387904L)) {
            return (SurfaceTexture) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dd2903cf41cf1b66facd3f3e51f047a9");
        }
        return this.textureView.getSurfaceTexture();
    }

    @Override
    public final View getView() {
        return this.textureView;
    }

    @Override
    public final Class getSurfaceClass() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "03b72c2be6c90530b7d938d7805568f9", 4611686018427387904L)) {
            return (Class) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "03b72c2be6c90530b7d938d7805568f9");
        }
        return SurfaceTexture.class;
    }

    @Override
    public final boolean isSurfaceReady() {
        // True once the TextureView holds a SurfaceTexture, that is from availability until it is
        // released after destruction.
        return this.textureView.getSurfaceTexture() != null;
    }

    @Override
    public final Object getSurface() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dd2903cf41cf1b66facd3f3e51f047a9", 4611686018427387904L)) {
            return (SurfaceTexture) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dd2903cf41cf1b66facd3f3e51f047a9");
        }
        return this.textureView.getSurfaceTexture();
    }

    public final void onPreviewStarted() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aa89c08e025e185ab17fe3c0507a8c8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aa89c08e025e185ab17fe3c0507a8c8f");
            return;
        }
        Matrix matrix = new Matrix();
        // For 90 or 270 degrees the four corners are remapped, which also rescales so the rotated
        // image fills the view; with width 1080 and height 1920 at 90, (0,0) goes to (0,1920) and
        // (1080,0) goes to (0,0), so the top edge lands on the left edge.
        if (this.rotation % 180 == 90) {
            float f2 = (float) this.viewWidth;
            float f3 = (float) this.viewHeight;
            float[] fArr = new float[8];
            fArr[0] = 0.0f;
            fArr[1] = 0.0f;
            fArr[2] = f2;
            fArr[3] = 0.0f;
            fArr[4] = 0.0f;
            fArr[5] = f3;
            fArr[6] = f2;
            fArr[7] = f3;
            // For 270 the mapping is mirrored: (0,0) goes to (width,0) and (width,0) goes to
            // (width,height), so the top edge lands on the right edge.
            float[] fArr2 = this.rotation == 90 ? new float[]{0.0f, f3, 0.0f, 0.0f, f2, f3, f2, 0.0f} : new float[]{f2, 0.0f, f2, f3, 0.0f, 0.0f, 0.0f, f3};
            matrix.setPolyToPoly(fArr, 0, fArr2, 0, 4);
        } else if (this.rotation == 180) {
            // The centre is found by integer division before the cast, so an odd width of 1081
            // pivots at 540.
            matrix.postRotate(180.0f, (float) (this.viewWidth / 2), (float) (this.viewHeight / 2));
        }
        // The matrix is always applied, so a rotation of 0 resets any earlier transform to
        // identity.
        this.textureView.setTransform(matrix);
    }
}
