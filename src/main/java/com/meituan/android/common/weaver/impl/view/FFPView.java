package com.meituan.android.common.weaver.impl.view;

/**
 * A view that knows itself when its content has rendered (video, camera preview ...); the first-screen
 * check waits for it instead of looking at its pixels.
 */
public interface FFPView {

    /** Told once when the view's content has rendered. */
    interface ViewRenderListener {
        void onRenderEnd(FFPView renderView);
    }

    boolean isRenderEnd();

    void registerListener(ViewRenderListener listener);

    void unregisterListener(ViewRenderListener listener);
}
