/*
 * Watches one Activity through application-wide lifecycle callbacks and turns its transitions into
 * MSI page events: foreground or appear on resume, background or disappear on stop. The
 * wasBackground flag links them: onActivityStopped sets it and dispatches background when the app
 * has left the foreground, and the next resume dispatches foreground and clears it.
 * onActivityPaused also posts a deferred background check that writes the same flag. When the
 * Activity is destroyed the tracker unregisters itself and drops that Activity's entries in
 * MsiEventBridge and RecceMsiBridge.
 */
package com.meituan.android.recce.common.bridge.msi;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.utils.SystemUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 追踪单个 Activity 的生命周期, 区分退到后台和跳转到其他页面
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Weak, so a registered tracker does not keep the Activity alive; callbacks for any other
     * Activity, or after collection, are skipped by identity comparison.
     */
    private final WeakReference<Activity> activityRef;

    /**
     * 是否以后台为上一个状态
     */
    private boolean wasBackground = false;

    public ActivityLifecycleTracker(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Activity trackedActivity = activityRef.get();
        if (trackedActivity == null || trackedActivity != activity) {
            // not tracked
            return;
        }

        // Example: pressing home makes stop see background and set the flag, so the next resume
        // reports foreground; returning from another page leaves it false and reports appear.
        if (wasBackground) {
            // back from background
            MsiEventBridge.dispatchActivityEvent(activity, "foreground");
            wasBackground = false;
        } else {
            // forward from any other activity
            MsiEventBridge.dispatchActivityEvent(activity, "appear");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Activity trackedActivity = activityRef.get();
        if (trackedActivity == null || trackedActivity != activity) {
            // not tracked
            return;
        }

        // new Handler() binds to the calling thread's Looper, so the background check runs in a
        // later message rather than inside the pause callback.
        Handler handler = new Handler();
        handler.post(ActivityPauseTask.create(this, activity));
    }

    /**
     * @see ActivityPauseTask
     */
    public static void checkBackground(ActivityLifecycleTracker tracker, Activity activity) {
        // Called from ActivityPauseTask; its result can be overwritten by onActivityStopped, which
        // uses a different check.
        tracker.wasBackground = SystemUtils.isAppTaskInBackground(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Activity trackedActivity = activityRef.get();
        if (trackedActivity == null || trackedActivity != activity) {
            // not tracked
            return;
        }

        // Stop writes the flag afresh, replacing any value the deferred pause check stored.
        this.wasBackground = SystemUtils.isInBackground(activity);
        if (this.wasBackground) {
            // pause to background
            MsiEventBridge.dispatchActivityEvent(activity, "background");
        } else {
            // pause to other activity
            MsiEventBridge.dispatchActivityEvent(activity, "disappear");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Activity trackedActivity = activityRef.get();
        if (trackedActivity == null || trackedActivity != activity) {
            // not tracked
            return;
        }

        // Unregistering through the application stops this tracker from receiving callbacks for
        // any Activity.
        Application application = (Application) trackedActivity.getApplicationContext();
        application.unregisterActivityLifecycleCallbacks(this);

        // 移除 Lifecycle 追踪, 同时清理 MsiEventBridge 等绑定
        MsiEventBridge.lifecycleCallbacks.remove(trackedActivity);
        // Each RecceContext2 bound to this Activity also loses its session bridge, so a later
        // callMsi from it creates a new one.
        Map<RecceContext2, MsiEventBridge> msiEventBridgeEntries = MsiEventBridge.activityContexts.remove(trackedActivity);
        if (msiEventBridgeEntries != null) {
            for (RecceContext2 recceContext : msiEventBridgeEntries.keySet()) {
                RecceMsiBridge.sessions.remove(recceContext);
            }
        }
    }
}
