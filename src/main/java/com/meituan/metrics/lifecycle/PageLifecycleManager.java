package com.meituan.metrics.lifecycle;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the page now in front (name and id of the last resumed activity) for the metrics samplers,
 * and passes activity resume and pause on to the registered listeners.
 */
public final class PageLifecycleManager {

    private static final PageLifecycleManager INSTANCE = new PageLifecycleManager();

    public final List<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<>();

    public volatile String pageName;
    public volatile String pageId;

    public static PageLifecycleManager getInstance() {
        return INSTANCE;
    }

    public void register(ActivityLifecycleListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void onActivityResumed(Activity activity) {
        if (activity != null) {
            pageName = activity.getClass().getName();
            pageId = String.valueOf(System.identityHashCode(activity));
        }
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityResumed(activity);
        }
    }

    public void onActivityPaused(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityPaused(activity);
        }
    }

    /**
     * The last visible, resumed support fragment of the activity, or null.
     */
    public Object getCurrentFragment(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        Object current = null;
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isResumed() && fragment.isVisible()) {
                current = fragment;
            }
        }
        return current;
    }
}
