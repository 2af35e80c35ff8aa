package com.sankuai.mtflutter.mt_flutter_route.container;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

/**
 * Observes the whole process (ProcessLifecycleOwner) and tells Flutter when the app comes to the
 * foreground, loses focus or goes to the background. Subclasses replace the reactions.
 */
public class RouteLifecycleObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAppForeground() {
        RouteManager.getInstance().notifyAppLifecycle("resumed");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onAppInactive() {
        RouteManager.getInstance().notifyAppLifecycle("inactive");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackground() {
        RouteManager.getInstance().notifyAppLifecycle("paused");
    }
}
