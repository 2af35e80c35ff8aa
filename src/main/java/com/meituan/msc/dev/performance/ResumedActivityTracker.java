/*
 * Tracks which activity most recently resumed, so code without an activity reference can look it
 * up statically. register must run before any lookup can return non-null; it attaches the shared
 * instance to the Application. Only the resumed and destroyed callbacks change state, and every
 * other callback is empty.
 */
package com.meituan.msc.dev.performance;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.container.MSCActivity;

/**
 * Singleton lifecycle listener that remembers the last resumed activity. The reference is kept
 * across pause and is cleared when that activity is destroyed, so it does not outlive its
 * activity.
 */
public final class ResumedActivityTracker implements Application.ActivityLifecycleCallbacks {
    static {
        Paladin.record(8832431658951056568L);
    }

    public static final ResumedActivityTracker INSTANCE = new ResumedActivityTracker();

    /**
     * Casts the application context to Application; calling register again adds the same instance
     * a second time, so each event would then reach it repeatedly.
     */
    public static void register(@NonNull Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(INSTANCE);
    }

    /**
     * Returns null before the first resume after register, and after the tracked activity is
     * destroyed without another one resuming.
     */
    public static @Nullable
    Activity getCurrentActivity() {
        return INSTANCE.currentActivity;
    }

    /**
     * Returns null both when nothing is tracked and when the tracked activity is not an
     * MSCActivity; instanceof is false for null, so no separate null check is needed.
     */
    public static @Nullable
    MSCActivity getCurrentMSCActivity() {
        final Activity currentActivity = INSTANCE.currentActivity;
        return currentActivity instanceof MSCActivity ? (MSCActivity) currentActivity : null;
    }

    public Activity currentActivity;

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        // Identity check: if an older activity is destroyed after a newer one resumed, the
        // reference to the newer one is left untouched.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
