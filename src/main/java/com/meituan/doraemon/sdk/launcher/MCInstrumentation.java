/*
 * Tracks the activities of the given application from creation to destruction. When an exception
 * passed to onException has "android.os.DeadSystemException" in its string form, it logs it,
 * finishes the tracked activities and kills the current process. Any other exception, or a null
 * one, goes to the MTInstrumentation superclass. The constructor registers the lifecycle callbacks
 * that fill the list, so only activities created after construction are ever tracked.
 */
package com.meituan.doraemon.sdk.launcher;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.arbiter.hook.MTInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class MCInstrumentation extends MTInstrumentation {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activities created but not yet destroyed, in creation order. Adding does not check for
     * duplicates.
     */
    private List<Activity> allActivities;

    static {
        Paladin.record("59b4b8e1d47cdc29e6fd36c5ece089e2");
    }

    public MCInstrumentation(Application application) {
        if (PatchProxy.isSupport(new Object[] {application}, this, changeQuickRedirect, false, "4b0aafdb10cbc98f1f40ef51ef4b046c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[] {application}, this, changeQuickRedirect, false, "4b0aafdb10cbc98f1f40ef51ef4b046c");
            return;
        }

        // This must be assigned before the callbacks are registered, because onActivityCreated
        // adds to it.
        allActivities = new ArrayList<>();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                if (PatchProxy.isSupport(new Object[] {activity, bundle}, this, changeQuickRedirect, false, "3afb5d7cb3052e6242f0eeaa750a60a8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[] {activity, bundle}, this, changeQuickRedirect, false, "3afb5d7cb3052e6242f0eeaa750a60a8");
                    return;
                }

                // Each created activity is appended. The other lifecycle events are ignored, apart
                // from destruction.
                allActivities.add(activity);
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
                if (PatchProxy.isSupport(new Object[] {activity}, this, changeQuickRedirect, false, "9c0d1ef7b3a568f040853b8e4db6e6a8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[] {activity}, this, changeQuickRedirect, false, "9c0d1ef7b3a568f040853b8e4db6e6a8");
                    return;
                }
                // List.remove(Object) drops the first equal entry. An activity that was never
                // added, such as one created before registration, leaves the list unchanged.
                allActivities.remove(activity);
            }
        });
    }

    @Override
    public boolean onException(Object target, Throwable th) {
        if (PatchProxy.isSupport(new Object[] {target, th}, this, changeQuickRedirect, false, "34a38487c2614f1971d7d2a4d05672d3", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[] {target, th}, this, changeQuickRedirect, false, "34a38487c2614f1971d7d2a4d05672d3");
        }

        // A null throwable has no string form to inspect, so it goes straight to the superclass.
        if (th == null) {
            return super.onException(target, th);
        }

        // A dead system service cannot be recovered from: finish all activities and kill the process
        boolean handleDeadSystemException = th.toString().contains("android.os.DeadSystemException");
        if (handleDeadSystemException) {
            // Logs the cause when one exists. Otherwise it logs a new Throwable that carries only
            // the message, so that record has a fresh stack trace rather than the original one.
            MCLog.codeLog("MCInstrumentation", th.getCause() == null ? new Throwable(th.getMessage()) : th.getCause());
            // Destroyed activities have already been removed, so only live ones are finished. Null
            // entries are skipped.
            for (Activity activity : allActivities) {
                if (activity != null) {
                    activity.finish();
                }
            }
            // Uses this process's own pid, so only the current process is targeted.
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            return super.onException(target, th);
        }
        // This can only be true here, because every false case already returned through the
        // superclass.
        return handleDeadSystemException;
    }
}
