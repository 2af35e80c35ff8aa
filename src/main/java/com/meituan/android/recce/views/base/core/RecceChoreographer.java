package com.meituan.android.recce.views.base.core;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.ArrayDeque;

/**
 * Runs frame callbacks of the Recce UI layer on the next frame, grouped by type: all callbacks
 * of an earlier type run before those of a later one. Callbacks may be posted and removed from
 * any thread; they run on the main thread.
 */
public final class RecceChoreographer {

    public enum CallbackType {
        PERF_MARKERS,
        DISPATCH_UI,
        NATIVE_ANIMATED_MODULE,
        TIMERS_EVENTS,
        IDLE_EVENT
    }

    private static volatile RecceChoreographer sInstance;

    public static RecceChoreographer getInstance() {
        if (sInstance == null) {
            synchronized (RecceChoreographer.class) {
                if (sInstance == null) {
                    sInstance = new RecceChoreographer();
                }
            }
        }
        return sInstance;
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<RecceChoreographerCompat.FrameCallback>[] mCallbackQueues;
    private int mTotalCallbacks = 0;
    private boolean mHasPostedCallback = false;

    private final Choreographer.FrameCallback mFrameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            synchronized (RecceChoreographer.this) {
                mHasPostedCallback = false;
            }
            for (int i = 0; i < mCallbackQueues.length; i++) {
                ArrayDeque<RecceChoreographerCompat.FrameCallback> queue = mCallbackQueues[i];
                int size;
                synchronized (RecceChoreographer.this) {
                    size = queue.size();
                }
                for (int j = 0; j < size; j++) {
                    RecceChoreographerCompat.FrameCallback callback;
                    synchronized (RecceChoreographer.this) {
                        callback = queue.poll();
                        if (callback == null) {
                            break;
                        }
                        mTotalCallbacks--;
                    }
                    callback.doFrame(frameTimeNanos);
                }
            }
        }
    };

    @SuppressWarnings("unchecked")
    private RecceChoreographer() {
        mCallbackQueues = new ArrayDeque[CallbackType.values().length];
        for (int i = 0; i < mCallbackQueues.length; i++) {
            mCallbackQueues[i] = new ArrayDeque<>();
        }
    }

    public synchronized void postFrameCallback(CallbackType type, RecceChoreographerCompat.FrameCallback frameCallback) {
        mCallbackQueues[type.ordinal()].addLast(frameCallback);
        mTotalCallbacks++;
        if (!mHasPostedCallback) {
            mHasPostedCallback = true;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Choreographer.getInstance().postFrameCallback(mFrameCallback);
            } else {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Choreographer.getInstance().postFrameCallback(mFrameCallback);
                    }
                });
            }
        }
    }

    public synchronized void removeFrameCallback(CallbackType type, RecceChoreographerCompat.FrameCallback frameCallback) {
        if (mCallbackQueues[type.ordinal()].removeFirstOccurrence(frameCallback)) {
            mTotalCallbacks--;
        }
    }
}
