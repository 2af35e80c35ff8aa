/*
 * Forwards activity lifecycle events to an FpsMonitor. A resumed activity becomes the monitored
 * one and starts sampling. A pause stops sampling and clears what was collected. All other
 * callbacks are left empty.
 */
package com.meituan.msc.dev.performance;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FpsMonitor monitor;

    public ActivityLifecycleListener(FpsMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        // Must run before startMonitoring, which only schedules sampling while the stored activity
        // is alive. On the first resume, that reference is set here.
        this.monitor.onActivityChanged(activity);
        this.monitor.startMonitoring();
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        // The report that stopMonitoring returns is not used here, so each pause drops that
        // session's samples.
        this.monitor.stopMonitoring();
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
    }
}
