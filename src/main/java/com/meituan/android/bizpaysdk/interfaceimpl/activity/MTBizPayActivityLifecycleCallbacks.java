/*
 * Keeps a reference to the biz pay common activity by reacting to application-wide activity
 * lifecycle events, which arrive only after this object is registered with
 * Application.registerActivityLifecycleCallbacks. Every callback that records an activity first
 * passes it through isBizPayActivity, a substring test on the class simple name, so the callbacks
 * only ever store a matching instance. hasBizPayActivity reads that field and, through
 * isActivityValid, reports true only for an instance that is neither finishing nor destroyed, and
 * it logs the outcome.
 */
package com.meituan.android.bizpaysdk.interfaceimpl.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Holds the most recent activity whose class simple name contains commonActivityName, as seen in
 * any lifecycle callback except onActivitySaveInstanceState and onActivityDestroyed. It is a plain
 * strong reference that each match replaces and that is cleared when the held activity is destroyed.
 */
public final class MTBizPayActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed as the first argument of every log call here, filling the {0} placeholder.
     */
    public final String logTag = "MTBizPayActivityLifecycleCallbacks";
    /**
     * Matched with contains, not equals, so a subclass named for example
     * MTBizPayCommonActivityImpl also counts, while a name that differs only in case does not.
     */
    public final String commonActivityName = "MTBizPayCommonActivity";

    /**
     * Starts null, is overwritten by each matching lifecycle event, and returns to null only when
     * that same instance is destroyed.
     */
    public Activity bizPayActivity;

    static {
        Paladin.record(9139193925517842264L);
    }

    public MTBizPayActivityLifecycleCallbacks() {
        bizPayActivity = null;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (isBizPayActivity(activity)) {
            bizPayActivity = activity;
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // If a redirect is installed in changeQuickRedirect and PatchProxy reports support for
        // this method, the call is handed to it and the recording below is skipped; the other
        // PatchProxy checks in this class work the same way.
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "970fda831439860392510c4ad48f329f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "970fda831439860392510c4ad48f329f");
            return;
        }
        if (isBizPayActivity(activity)) {
            bizPayActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (isBizPayActivity(activity)) {
            bizPayActivity = activity;
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (isBizPayActivity(activity)) {
            bizPayActivity = activity;
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (isBizPayActivity(activity)) {
            bizPayActivity = activity;
        }
    }

    /**
     * Leaves the reference untouched, because saving state does not end the activity.
     */
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // The identity check matters when two matching instances overlap: if A is destroyed after
        // B was recorded, the field already points at B and must keep it.
        if (isBizPayActivity(activity) && bizPayActivity == activity) {
            bizPayActivity = null;
        }
    }
    private boolean isBizPayActivity(Activity activity){
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "29d4adbef07ab80e9f478ea4e9cab5ad", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "29d4adbef07ab80e9f478ea4e9cab5ad");
        }
        if (activity != null) {
            // Anonymous classes have an empty simple name, so they never match.
            String simpleName = activity.getClass().getSimpleName();
            return simpleName.contains(commonActivityName);
        }
        return false;
    }
    private boolean hasBizPayActivity(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c968dbe1de0df20549a31bf87bb9a673", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c968dbe1de0df20549a31bf87bb9a673");
        }
        // The null test short-circuits first, and isActivityValid then rules out finishing or
        // destroyed instances that are still held.
        boolean has = bizPayActivity != null && isActivityValid(bizPayActivity);
        MTBizPayLogger.a("{0},hasBizPayActivity, {1}", logTag, has);
        return has;
    }

    private boolean isActivityValid(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "23c6d89b4cb511f3728eb78533e7ef93", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "23c6d89b4cb511f3728eb78533e7ef93");
        }
        if (activity == null) {
            MTBizPayLogger.b("{0}: activityValid ,activity = null", logTag);
            return false;
        }

        // Checked before isDestroyed, so an activity that is both finishing and destroyed logs
        // only the finishing message.
        if (activity.isFinishing()) {
            MTBizPayLogger.b("{0}: activityValid ,activity = isFinishing", logTag);
            return false;
        }

        if (activity.isDestroyed()) {
            MTBizPayLogger.b("{0}: activityValid ,activity = isDestroyed", logTag);
            return false;
        }

        return true;
    }
}
