// Stand-in for Edfu previewer's PreviewRenderer (com.meituan.android.edfu.edfupreviewer.surface, not in the build): written from the app's calls (not the original).
package com.meituan.android.edfu.edfupreviewer.surface;

import android.opengl.EGLContext;

import com.meituan.android.edfu.edfupreviewer.api.PreviewProduct;
import com.meituan.android.edfu.edfupreviewer.api.RenderListener;

/** Renderer a previewer drives on its GL thread: surface created, size changed, one call per frame. */
public interface PreviewRenderer {

    /** What the renderer reports back to its previewer. */
    interface Callback {
        void onEglContextCreated(EGLContext eglContext);

        void onFrameRendered(int textureId);

        /** Asks the previewer for another frame. */
        default void requestRender() {
        }
    }

    EGLContext getEglContext();

    int getOutputTexture();

    float[] getTransformMatrix();

    void onSurfaceCreated(EGLContext eglContext);

    void onSurfaceChanged(int width, int height);

    void onDrawFrame(int inputTexture, float[] transformMatrix);

    void setRotation(int rotation);

    void setPreviewSize(boolean fitCenter, int previewWidth, int previewHeight, int frameHeight, int frameWidth);

    void setRenderListener(RenderListener listener);

    void onPause();

    void onResume();

    void setCallback(Callback callback);

    void setRenderEnabled(boolean enabled);

    /** The product the preview is shown for; a renderer that does not vary by product ignores it. */
    default void setProduct(PreviewProduct product) {
    }
}
