// Stand-in for Edfu previewer's camera control callback (com.meituan.android.edfu.edfupreviewer.api.Callback2, not in the build): written from the app's calls (not the original).
package com.meituan.android.edfu.edfupreviewer.api;

/** Camera control callback: the preview surface's life as the previewer reports it. */
public interface Callback2 {
    void onSurfaceCreated(Object surface);

    void onSurfaceChanged(Object surface, int width, int height);

    void onSurfaceDestroyed(Object surface);
}
