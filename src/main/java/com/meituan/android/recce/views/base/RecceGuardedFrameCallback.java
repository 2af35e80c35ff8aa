/*
 * Wraps each frame callback so that a RuntimeException thrown by the subclass's doFrameGuarded is
 * caught and handed to the RecceContext2 given at construction, instead of escaping doFrame.
 * doFrame is final, so subclasses put their per-frame work in doFrameGuarded.
 */
package com.meituan.android.recce.views.base;

import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.views.base.core.RecceChoreographerCompat;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * A {@link RecceChoreographerCompat.FrameCallback} that dispatches
 * Recce exceptions.
 */
public abstract class RecceGuardedFrameCallback extends RecceChoreographerCompat.FrameCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final RecceContext2 mRecceContext;

    public RecceGuardedFrameCallback(RecceContext2 recceContext) {
        mRecceContext = recceContext;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        try {
            doFrameGuarded(frameTimeNanos);
        } catch (RuntimeException e) {
            mRecceContext.handleException(e);
        }
    }

    public abstract void doFrameGuarded(long frameTimeNanos);
}
