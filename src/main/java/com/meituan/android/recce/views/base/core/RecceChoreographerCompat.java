package com.meituan.android.recce.views.base.core;

import android.view.Choreographer;

/**
 * Frame callbacks of the Recce UI layer, run by the Android Choreographer.
 */
public final class RecceChoreographerCompat {

    private RecceChoreographerCompat() {
    }

    public abstract static class FrameCallback implements Choreographer.FrameCallback {
        @Override
        public abstract void doFrame(long frameTimeNanos);
    }
}
