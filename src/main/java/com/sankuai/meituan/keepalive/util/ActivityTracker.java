/*
 * Keeps static weak references to the most recently resumed and the most recently stopped
 * Activity, so other code can ask which page is in front without keeping Activities alive.
 * registerLifecycleCallbacks installs one dispatcher on the Application that forwards each
 * lifecycle event, in list order, to every registered ActivityLifecycleListener. The built-in
 * DefaultLifecycleListener, added first in the static initializer, is the listener that updates
 * the two references. Until registerLifecycleCallbacks has been called, the Activity getters
 * return null. Readers filter the result through excludedActivityNames, which holds fully
 * qualified class names.
 */
package com.sankuai.meituan.keepalive.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @Description: Activity tracker 工具类, 使用 static 缓存当前页面 activity
 */
public final class ActivityTracker {
    /**
     * 排除名单：名单内的 Activity 不作为当前页面返回
     */
    public static CopyOnWriteArrayList<String> excludedActivityNames = new CopyOnWriteArrayList<>();

    /**
     * Only DefaultLifecycleListener writes this field. The reference is weak, so a finished
     * Activity can still be collected, and after that get() returns null even if the field itself
     * was never cleared.
     */
    public static WeakReference<Activity> foregroundActivity = null;
    /**
     * Set on each stop and cleared when that same Activity resumes again or is destroyed. The
     * foreground reference is not cleared on stop, so while the app is in the background both
     * fields can point at the same Activity.
     */
    public static WeakReference<Activity> stoppedActivity = null;

    /**
     * Copy-on-write, so the dispatcher can iterate while a callback adds a listener without a
     * ConcurrentModificationException. Listeners run in insertion order, so the default listener,
     * added first, updates the state before later listeners see the same event.
     */
    public static CopyOnWriteArrayList<ActivityLifecycleListener> listeners =
            new CopyOnWriteArrayList<ActivityLifecycleListener>();

    static {
        // 默认监听器用于处理当前Activity的常规事件.
        listeners.add(new DefaultLifecycleListener());
    }

    /**
     * Returns the live list, not a copy, so changes made through it apply from the next dispatched
     * event.
     */
    public static CopyOnWriteArrayList<ActivityLifecycleListener> getListeners() {
        return listeners;
    }

    public static void addListener(@NonNull ActivityLifecycleListener listener) {
        // A null listener is dropped, so the dispatch loops never call into null.
        if (listener == null) return;

        listeners.add(listener);
    }

    private static void removeListener(@NonNull ActivityLifecycleListener listener) {
        listeners.remove(listener);
    }


    /**
     * Expects the fully qualified name as returned by getClass().getName(). A name added twice is
     * stored twice but has no extra effect.
     */
    public static void addExcludedActivityName(String activityName) {
        excludedActivityNames.add(activityName);
    }

    /**
     * 当前页面的activity
     *
     * 注意，如果当前页面在excludedActivityNames名单内，则不返回
     *
     */
    public static Activity getForegroundActivity() {
        if (foregroundActivity == null) return null;

        Activity activity = foregroundActivity.get();
        // When the referenced Activity was collected, activity is null here, the name check is
        // skipped and null is returned.
        if (activity != null && excludedActivityNames.contains(activity.getClass().getName())) return null;

        return activity;
    }

    /**
     * 当前页面的activity
     *
     * 注意，如果当前页面在excludedActivityNames名单内，也会返回
     *
     * 请慎重使用
     */
    public static Activity getRawForegroundActivity() {
        // Skips the exclusion check. The identity comparisons in DefaultLifecycleListener and
        // isForegroundTrackable use this form.
        return foregroundActivity == null? null : foregroundActivity.get();
    }

    /**
     * 最后停止的Activity
     *
     */
    public static Activity getStoppedActivity() {
        return stoppedActivity == null? null : stoppedActivity.get();
    }

    /**
     * Maintains the two static references; every other lifecycle event is inherited as a no-op.
     */
    private static final class DefaultLifecycleListener extends ActivityLifecycleListener {
        @Override
        public final void onActivityResumed(Activity activity) {
            // In a normal switch from A to B, Android resumes B before it stops A. So this sets B
            // first, the later stop of A sets the stopped reference to A, and the two references
            // stay different.
            foregroundActivity = new WeakReference(activity);

            // If the Activity being resumed is the one last stopped, for example when the user
            // returns to the same page, the stopped reference is dropped so that
            // isForegroundTrackable reports the page as visible again.
            if (getRawForegroundActivity() == getStoppedActivity()) {
                // stoppedActivity == foregroundActivity
                stoppedActivity = null; // 设置完前台不再需要后台
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            stoppedActivity = new WeakReference(activity);
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            // stoppedActivity and foregroundActivity are each cleared only when it is the
            // activity being destroyed.
            if (getStoppedActivity() == activity) {
                stoppedActivity = null;
            }

            if (getRawForegroundActivity() == activity) {
                foregroundActivity = null;
            }
        }
    }

    /**
     * No-op base so a listener overrides only the callbacks it needs. A subclass receives events
     * only after it is passed to addListener.
     */
    public static class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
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
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

    }

    /**
     * 注册生命周期回调用来跟踪相关Activity
     *
     */
    public static void registerLifecycleCallbacks(Application application) {
        // Each call registers another dispatcher, so calling this more than once delivers every
        // event to each listener once per registration.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                for (ActivityLifecycleListener listener : ActivityTracker.getListeners()) {
                    listener.onActivityCreated(activity, bundle);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                for (ActivityLifecycleListener listener : ActivityTracker.getListeners()) {
                    listener.onActivityStarted(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                for (ActivityLifecycleListener listener : ActivityTracker.getListeners()) {
                    listener.onActivityResumed(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                for (ActivityLifecycleListener listener : ActivityTracker.getListeners()) {
                    listener.onActivityPaused(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                for (ActivityLifecycleListener listener : ActivityTracker.getListeners()) {
                    listener.onActivityStopped(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                for (ActivityLifecycleListener listener : ActivityTracker.getListeners()) {
                    listener.onActivitySaveInstanceState(activity, bundle);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                for (ActivityLifecycleListener listener : ActivityTracker.getListeners()) {
                    listener.onActivityDestroyed(activity);
                }
            }

        });
    }

    /**
     * True only when a foreground Activity is still referenced, is not also the last stopped one,
     * and its class is not excluded. Example: A resumes and then stops with nothing else resumed,
     * so both references point at A and this returns false.
     */
    public static boolean isForegroundTrackable() {
        Activity foreground = ActivityTracker.getRawForegroundActivity();
        if (foreground == null || foreground == ActivityTracker.getStoppedActivity()
                || excludedActivityNames.contains(foreground.getClass().getName()))
            return false;

        return true;
    }
}
