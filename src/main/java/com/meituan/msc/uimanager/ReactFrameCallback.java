package com.meituan.msc.uimanager;

import android.view.Choreographer;

import com.meituan.msc.jse.bridge.ReactContext;

/**
 * A frame callback of the renderer: onFrame runs on the UI thread, and what it throws goes to the
 * page's runtime as an exception instead of ending the app.
 */
public abstract class ReactFrameCallback implements Choreographer.FrameCallback {
    private final ReactContext reactContext;

    protected ReactFrameCallback(ReactContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        try {
            onFrame(frameTimeNanos);
        } catch (RuntimeException e) {
            reactContext.getRuntimeDelegate().handleException(e);
        }
    }

    public abstract void onFrame(long frameTimeNanos);
}
