package com.meituan.android.recce;

/**
 * Told how a Recce page's load goes: its start, when its resources are ready, when its first
 * render is done, and when its size changes.
 */
public interface RecceRenderCallback {
    void onStart();

    /** The first render has finished; extraData describes it. */
    void onRenderFinished(String extraData);

    void onSizeChanged(int width, int height);

    /** The page's resources are ready, with their version and the time they took. */
    void onResourceReady(String wasmVersion, String resourceTime);
}
