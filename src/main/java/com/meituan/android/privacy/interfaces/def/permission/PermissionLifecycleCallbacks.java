/*
 * Follows every activity in the application to keep PermissionGuard's record of the top activity
 * current and to tie DefaultPermissionGuard helpers to each activity's life. One lazily created
 * shared instance is attached to the Application through register. After that, a create refreshes
 * the system permission state, a resume records the activity as top and resumes its helper, a
 * pause removes it, and a destroy drops its helper.
 */
package com.meituan.android.privacy.interfaces.def.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.PermissionGuard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PermissionLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public static PermissionLifecycleCallbacks instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean registered = false;

    static {
        Paladin.record(-4139316684078061605L);
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static PermissionLifecycleCallbacks getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "0f97d82580ff9e6a08ef3c23a9dafe5f",
                4611686018427387904L)) {
            return (PermissionLifecycleCallbacks) PatchProxy.accessDispatch(args, null, redirect, true,
                    "0f97d82580ff9e6a08ef3c23a9dafe5f");
        }
        if (instance == null) {
            synchronized (PermissionLifecycleCallbacks.class) {
                if (instance == null) {
                    instance = new PermissionLifecycleCallbacks();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized together with the registered flag, so repeated or concurrent calls attach the
     * callbacks at most once. If the application context is not an Application, the flag stays
     * false and a later call tries again.
     */
    public final synchronized void register(@NonNull Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "cac4f60823333c9f8a10df97810652f6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "cac4f60823333c9f8a10df97810652f6");
            return;
        }
        if (registered || context.getApplicationContext() == null) {
            return;
        }
        // Hands the context to the guard before any activity callback can reach it; the return
        // value is not used.
        PermissionGuard.Holder.instance.getContext(context);
        // Registered callbacks only see events that happen after registration, so an activity
        // passed in here, which may already be resumed, is recorded as top directly.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            PermissionGuard.Holder.instance.putTaskTopActivity(activity);
        }
        if (context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
            registered = true;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        PermissionGuard.Holder.instance.getSys().refresh();
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        PermissionGuard.Holder.instance.putTaskTopActivity(activity);
        DefaultPermissionGuard.getInstance().resumeHelper(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Android pauses the outgoing activity before resuming the next one, so the removal here
        // runs before the next resume records the new top.
        PermissionGuard.Holder.instance.removeTaskTopActivity(activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        final DefaultPermissionGuard instance = DefaultPermissionGuard.getInstance();
        instance.removeHelper(activity);
    }

}
