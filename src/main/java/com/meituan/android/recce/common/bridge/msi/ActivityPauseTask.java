package com.meituan.android.recce.common.bridge.msi;

import android.app.Activity;

/**
 * 挂到具体 Activity 的 onActivityPaused 上的 Runnable,
 * 延后检查应用是否已退到后台
 */
public final class ActivityPauseTask implements Runnable {
    private final ActivityLifecycleTracker tracker;
    private final Activity activity;


    private ActivityPauseTask(ActivityLifecycleTracker tracker, Activity activity) {
        this.tracker = tracker;
        this.activity = activity;
    }

    /**
     * 创建 Task, 运行时更新 tracker 的后台状态
     *
     * @param tracker  the tracker
     * @param activity the activity
     * @return the runnable
     */
    public static Runnable create(ActivityLifecycleTracker tracker, Activity activity) {
        return new ActivityPauseTask(tracker, activity);
    }

    @Override
    public void run() {
        // Runs after the onActivityPaused dispatch has returned, so the check sees the state that
        // follows the pause; onActivityStopped may later overwrite it.
        ActivityLifecycleTracker.checkBackground(tracker, activity);
    }
}
