package com.sankuai.waimai.mach.lifecycle;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ProcessLifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the app's foreground/background changes (process start/stop) to the registered
 * callbacks. Register on the main thread.
 */
public final class LifecycleDispatcher implements LifecycleObserver {
    private static final LifecycleDispatcher INSTANCE = new LifecycleDispatcher();

    private final CopyOnWriteArrayList<LifecycleCallback> callbacks = new CopyOnWriteArrayList<>();
    private boolean observing;

    public static LifecycleDispatcher getInstance() {
        return INSTANCE;
    }

    public void addCallback(LifecycleCallback callback) {
        if (callback == null) {
            return;
        }
        callbacks.addIfAbsent(callback);
        if (!observing) {
            observing = true;
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }
    }

    public void removeCallback(LifecycleCallback callback) {
        callbacks.remove(callback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onAppStart() {
        for (LifecycleCallback callback : callbacks) {
            callback.onForeground();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onAppStop() {
        for (LifecycleCallback callback : callbacks) {
            callback.onBackground();
        }
    }
}
