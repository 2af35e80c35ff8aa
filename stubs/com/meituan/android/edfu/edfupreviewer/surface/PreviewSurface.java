// Stand-in for Edfu previewer's PreviewSurface (com.meituan.android.edfu.edfupreviewer.surface, not in the build): written from the app's calls (not the original).
package com.meituan.android.edfu.edfupreviewer.surface;

/** Receiver of the preview surface's events: the render EGL context and each frame drawn. */
public interface PreviewSurface {
    void onEglContextCreated(android.opengl.EGLContext eglContext);

    void onFrameRendered(int textureId, long timestamp);
}
