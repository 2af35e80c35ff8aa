// Stand-in for metricx's AppBus (outside code no registry serves; not the original): tells foreground/background changes and the current page, and relays activity lifecycle events.
package com.meituan.android.common.metricx.helpers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app counts as foreground while at least one activity is started. Until init is called no
 * lifecycle event arrives, so the app counts as background and the current page is empty.
 */
public final class AppBus implements Application.ActivityLifecycleCallbacks {

    public interface OnForegroundListener {
        void onForeground();
    }

    public interface OnBackgroundListener {
        void onBackground();
    }

    private static final AppBus INSTANCE = new AppBus();

    private final CopyOnWriteArrayList<OnForegroundListener> foregroundListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<OnBackgroundListener> backgroundListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<Application.ActivityLifecycleCallbacks> lifecycleCallbacks = new CopyOnWriteArrayList<>();
    private volatile boolean initialized;
    private volatile int startedCount;
    private volatile String currentPageName = "";

    public static AppBus getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application) {
        if (initialized || application == null) {
            return;
        }
        initialized = true;
        application.registerActivityLifecycleCallbacks(this);
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    public String getCurrentPageName() {
        return currentPageName;
    }

    public void register(OnForegroundListener listener) {
        register(listener, false);
    }

    /**
     * With notifyNow the listener is also told at once when the app is already in the foreground.
     */
    public void register(OnForegroundListener listener, boolean notifyNow) {
        if (listener == null) {
            return;
        }
        foregroundListeners.addIfAbsent(listener);
        if (notifyNow && isForeground()) {
            listener.onForeground();
        }
    }

    public void register(OnBackgroundListener listener) {
        register(listener, false);
    }

    /**
     * With notifyNow the listener is also told at once when the app is already in the background.
     */
    public void register(OnBackgroundListener listener, boolean notifyNow) {
        if (listener == null) {
            return;
        }
        backgroundListeners.addIfAbsent(listener);
        if (notifyNow && !isForeground()) {
            listener.onBackground();
        }
    }

    public void register(Application.ActivityLifecycleCallbacks callbacks) {
        if (callbacks != null) {
            lifecycleCallbacks.addIfAbsent(callbacks);
        }
    }

    /**
     * Removes the object from every list it was registered in.
     */
    public void unregister(Object listener) {
        foregroundListeners.remove(listener);
        backgroundListeners.remove(listener);
        lifecycleCallbacks.remove(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (Application.ActivityLifecycleCallbacks callbacks : lifecycleCallbacks) {
            callbacks.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            for (OnForegroundListener listener : foregroundListeners) {
                listener.onForeground();
            }
        }
        for (Application.ActivityLifecycleCallbacks callbacks : lifecycleCallbacks) {
            callbacks.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentPageName = activity.getClass().getName();
        for (Application.ActivityLifecycleCallbacks callbacks : lifecycleCallbacks) {
            callbacks.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (Application.ActivityLifecycleCallbacks callbacks : lifecycleCallbacks) {
            callbacks.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
        for (Application.ActivityLifecycleCallbacks callbacks : lifecycleCallbacks) {
            callbacks.onActivityStopped(activity);
        }
        if (startedCount == 0) {
            for (OnBackgroundListener listener : backgroundListeners) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (Application.ActivityLifecycleCallbacks callbacks : lifecycleCallbacks) {
            callbacks.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (Application.ActivityLifecycleCallbacks callbacks : lifecycleCallbacks) {
            callbacks.onActivityDestroyed(activity);
        }
    }
}
