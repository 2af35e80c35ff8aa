// Stand-in for Edfu previewer's AlgorithmRender (com.meituan.android.edfu.edfupreviewer.api, not in the build): written from the app's calls (not the original).
package com.meituan.android.edfu.edfupreviewer.api;

/** Processing step the previewer runs on each frame's texture before it is shown. */
public interface AlgorithmRender {
    /** Gets the frame's texture and returns the texture to show. */
    int onRender(int textureId);

    void onRelease();

    void onSizeChanged(int width, int height);
}
