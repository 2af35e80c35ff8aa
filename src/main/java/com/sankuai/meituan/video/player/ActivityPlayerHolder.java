package com.sankuai.meituan.video.player;

import java.util.ArrayList;
import java.util.List;

/**
 * The players bound to one activity (keyed by its hashCode), told of that activity's lifecycle by
 * ActivityLifecycleMonitor.
 */
public final class ActivityPlayerHolder {
    public final Integer key;
    public final List<LifecycleListener> listeners = new ArrayList<>();

    public ActivityPlayerHolder(Integer key) {
        this.key = key;
    }

    public void onActivityStart() {
        for (LifecycleListener listener : new ArrayList<>(listeners)) {
            listener.onStart();
        }
    }

    public void onActivityResume() {
        for (LifecycleListener listener : new ArrayList<>(listeners)) {
            listener.onResume();
        }
    }

    public void onActivityPause() {
        for (LifecycleListener listener : new ArrayList<>(listeners)) {
            listener.onPause();
        }
    }

    public void onActivityStop() {
    }

    /**
     * The activity is gone, so its players are dropped.
     */
    public void onActivityDestroy() {
        listeners.clear();
    }
}
