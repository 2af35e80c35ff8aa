package com.meituan.msc.jse.modules.core;

import android.view.Choreographer;

import com.meituan.msc.common.executor.TaskExecutor;

import java.util.ArrayDeque;

/**
 * The renderer's frame callbacks, run on the next frame of the UI thread's Choreographer in the
 * order of their CallbackType (all of one type before the next). A posted callback runs once.
 */
public final class ReactChoreographer {

    public enum CallbackType {
        PERF_MARKERS,
        DISPATCH_UI,
        NATIVE_ANIMATED_MODULE,
        TIMERS_EVENTS,
        IDLE_EVENT
    }

    private static ReactChoreographer instance;

    private final ArrayDeque<Choreographer.FrameCallback>[] queues;
    private int totalCallbacks;
    private boolean frameCallbackPosted;
    private final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            frameCallbackPosted = false;
            for (ArrayDeque<Choreographer.FrameCallback> queue : queues) {
                int count = queue.size();
                for (int i = 0; i < count; i++) {
                    Choreographer.FrameCallback callback = queue.pollFirst();
                    totalCallbacks--;
                    callback.doFrame(frameTimeNanos);
                }
            }
            postFrameIfNeeded();
        }
    };

    public static synchronized ReactChoreographer getInstance() {
        if (instance == null) {
            instance = new ReactChoreographer();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    private ReactChoreographer() {
        queues = new ArrayDeque[CallbackType.values().length];
        for (int i = 0; i < queues.length; i++) {
            queues[i] = new ArrayDeque<>();
        }
    }

    public void postFrameCallback(final CallbackType type, final Choreographer.FrameCallback callback) {
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                queues[type.ordinal()].addLast(callback);
                totalCallbacks++;
                postFrameIfNeeded();
            }
        });
    }

    public void removeFrameCallback(final CallbackType type, final Choreographer.FrameCallback callback) {
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (queues[type.ordinal()].removeFirstOccurrence(callback)) {
                    totalCallbacks--;
                }
            }
        });
    }

    private void postFrameIfNeeded() {
        if (totalCallbacks > 0 && !frameCallbackPosted) {
            Choreographer.getInstance().postFrameCallback(frameCallback);
            frameCallbackPosted = true;
        }
    }
}
