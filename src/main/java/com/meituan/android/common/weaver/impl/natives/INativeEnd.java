package com.meituan.android.common.weaver.impl.natives;

/**
 * Told by the view matchers when content that renders on its own has finished, so the native
 * first-screen check can run again.
 */
public interface INativeEnd {

    /** A map view has loaded. */
    void onMapLoaded();

    /** An FFPView has finished rendering. */
    void onViewRender();
}
