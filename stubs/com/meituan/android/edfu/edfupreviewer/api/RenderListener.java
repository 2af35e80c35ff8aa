// Stand-in for Edfu previewer's RenderListener (com.meituan.android.edfu.edfupreviewer.api, not in the build): written from the app's calls (not the original).
package com.meituan.android.edfu.edfupreviewer.api;

/** Frame processing hooked into a renderer: gets each frame's texture and returns the one to draw. */
public interface RenderListener {
    void onSurfaceCreated();

    void onSurfaceChanged(int width, int height);

    int processTexture(int textureId);
}
