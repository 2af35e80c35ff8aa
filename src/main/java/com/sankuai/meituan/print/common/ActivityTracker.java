/*
 * Keeps weak references to the most recently resumed activity and the most recently stopped one,
 * and passes every Application activity lifecycle event to a list of listeners. After
 * registerLifecycleCallbacks is called with the Application, each event goes to each listener in
 * list order. The built-in TrackingListener is added first when the class loads, and it updates
 * the two references. Callers read this shared static state through getCurrentActivity,
 * getForegroundActivity, getStoppedActivity and isNormalActivity, and the second and fourth of
 * these also reject activities whose class name is on the exclusion list. Before registration, or
 * after the tracked activity is collected, the getters return null.
 */
package com.sankuai.meituan.print.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityTracker {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(922775042966845342L);
    }

    /**
     * Set on each resume and cleared when that same activity is destroyed. Because it is a
     * WeakReference, tracking never keeps a finished activity in memory, so get() can return null
     * even while the field itself is non-null.
     */
    public static WeakReference<Activity> currentActivity = null;
    /**
     * The last activity to receive onActivityStopped. It is cleared when that activity resumes
     * again or is destroyed.
     */
    public static WeakReference<Activity> stoppedActivity = null;
    /**
     * Holds fully qualified class names as returned by Class.getName, compared by exact string
     * match.
     */
    public static CopyOnWriteArrayList<String> excludedActivityNames = new CopyOnWriteArrayList<>();
    /**
     * Iterated for every lifecycle event. Each dispatch loop walks a copy-on-write snapshot, so a
     * listener added or removed during dispatch takes effect from the next event, and other
     * threads may change the list while it is being read.
     */
    public static CopyOnWriteArrayList<LifecycleListener> listeners = new CopyOnWriteArrayList<>();

    static {
        // This block must stay below the listeners field initializer, because static initializers
        // run in textual order. Adding TrackingListener here makes it the first listener, so the
        // tracked state is already updated when later listeners see the same event.
        listeners.add(new TrackingListener());
    }

    private static CopyOnWriteArrayList<LifecycleListener> getListeners() {
        return listeners;
    }

    private static void addListener(@NonNull LifecycleListener listener) {
        // When PatchProxy reports support for this method, the call is handed to accessDispatch
        // and the body below does not run.
        if (PatchProxy.isSupport(new Object[]{listener}, null, changeQuickRedirect, true, "5eec73a98b2b18db6609d1f125ae3506", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, null, changeQuickRedirect, true, "5eec73a98b2b18db6609d1f125ae3506");
            return;
        }
        // Null is ignored, so this method never puts a null element into the list that the
        // dispatch loops call on.
        if (listener == null) return;

        listeners.add(listener);
    }

    private static void removeListener(@NonNull LifecycleListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, null, changeQuickRedirect, true, "b78defa30ce5889f0428c325a61eed15", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, null, changeQuickRedirect, true, "b78defa30ce5889f0428c325a61eed15");
            return;
        }
        // Removes the first equal element only: a listener added twice needs two removals, and
        // removing an absent listener does nothing.
        listeners.remove(listener);
    }

    private static void addExcludedActivityName(String activityName) {
        excludedActivityNames.add(activityName);
    }

    /**
     * Unlike getCurrentActivity, this returns null when the tracked activity's class name is in
     * excludedActivityNames, even though that activity is still tracked.
     */
    public static Activity getForegroundActivity() {
        if (currentActivity == null) {
            return null;
        }

        // get() may yield null if the activity was collected; the check below is then skipped and
        // null is returned.
        Activity activity = currentActivity.get();

        // 排除列表中的 activity 不作为前台 activity 返回
        if (activity != null && excludedActivityNames.contains(activity.getClass().getName())) {
            return null;
        }

        return activity;
    }

    public static Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public static Activity getStoppedActivity() {
        return stoppedActivity == null ? null : stoppedActivity.get();
    }

    /**
     * Call this once with the Application before relying on the getters. Each call registers
     * another dispatcher, so a second call would deliver every event to each listener twice.
     */
    public static void registerLifecycleCallbacks(Application application) {



        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Listeners run in list order on the thread that delivers the callback. An
                // exception thrown by one listener ends the loop, so the listeners after it miss
                // that event.
                for (LifecycleListener listener : getListeners()) {
                    listener.onActivityCreated(activity, savedInstanceState);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                for (LifecycleListener listener : getListeners()) {
                    listener.onActivityStarted(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                for (LifecycleListener listener : getListeners()) {
                    listener.onActivityResumed(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                for (LifecycleListener listener : getListeners()) {
                    listener.onActivityPaused(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                for (LifecycleListener listener : getListeners()) {
                    listener.onActivityStopped(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                for (LifecycleListener listener : getListeners()) {
                    listener.onActivitySaveInstanceState(activity, outState);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                for (LifecycleListener listener : getListeners()) {
                    listener.onActivityDestroyed(activity);
                }
            }
        });
    }

    /**
     * A base class whose methods do nothing, so subclasses override only the events they need.
     */
    public static class LifecycleListener implements Application.ActivityLifecycleCallbacks {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    private static final class TrackingListener extends LifecycleListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = new WeakReference<Activity>(activity);
            // Resuming the activity that was last stopped means it is visible again, so the
            // stopped marker is dropped. The check compares identity: if A is stopped and B
            // resumes, the marker stays A; if A itself resumes, the marker becomes null.
            if (getCurrentActivity() == getStoppedActivity()) {
                stoppedActivity = null;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Overwrites any earlier marker, so only the most recent stop is remembered.
            stoppedActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // The stopped marker is cleared only when it is the activity being destroyed.
            if (getStoppedActivity() == activity) {
                stoppedActivity = null;
            }
            // Current is cleared only when it is the activity being destroyed, so destroying a
            // background activity leaves the foreground reference intact.
            if (getCurrentActivity() == activity) {
                currentActivity = null;
            }
        }
    }

    /**
     * True only when a current activity exists, is not the one last stopped, and is not excluded.
     * Example: A resumes and then stops when the app goes to the background; current and stopped
     * are now both A, so this returns false until A resumes again.
     */
    public static boolean isNormalActivity() {
        Activity activity = getCurrentActivity();
        return activity != null && activity != getStoppedActivity()
                && !excludedActivityNames.contains(activity.getClass().getName());
    }

}
