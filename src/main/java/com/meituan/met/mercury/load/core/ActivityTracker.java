/*
 * Records in LoadContext which activity brought the app to the foreground, and marks the app as
 * background once nothing is started. A counter rises on every onActivityStarted and falls on
 * every onActivityStopped. On its 0→1 step, the starting activity's class name and intent data
 * string are stored in LoadContext.currentPage and currentPageData. On its return to 0, those
 * fields become "background" and "". The other lifecycle callbacks do nothing.
 */
package com.meituan.met.mercury.load.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8345679681130998603L);
    }

    /**
     * Activities started but not yet stopped; 0 means none of them is visible.
     */
    public int startedCount = 0;

    public ActivityTracker() {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        //do nothing
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        startedCount++;
        // Only the first start is recorded: if A starts (count 1) and then B starts over it, B's
        // onStart comes before A's onStop, so the count goes 1→2→1 and the page stays A.
        if (startedCount == 1){
            recordPage(activity);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        //do nothing
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        //do nothing
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        startedCount--;
        // Back to 0 means the last started activity stopped, so the app is treated as in the
        // background.
        if (startedCount == 0) {
            LoadContext.currentPage = "background";
            LoadContext.currentPageData = "";
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        //do nothing
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        //do nothing
    }

    private void recordPage(Activity activity) {
        // When PatchProxy reports a redirect for this method, the call goes through accessDispatch
        // and the local body is skipped.
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "9442deda4578c907fa1fb7ef5b4d8ebf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false,
                    "9442deda4578c907fa1fb7ef5b4d8ebf");
            return;
        }
        if (activity == null) {
            return;
        }
        // Exceptions are swallowed; if getIntentData throws, currentPage is already updated while
        // currentPageData keeps its old value.
        try {
            LoadContext.currentPage = activity.getClass().getName();
            LoadContext.currentPageData = getIntentData(activity);
        } catch (Exception e) {
        }
    }

    private String getIntentData(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "03131beaff2d056eae04e477289f6a5b",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false,
                    "03131beaff2d056eae04e477289f6a5b");
        }
        if (activity == null) {
            return "";
        }
        // getDataString gives null when the intent carries no data URI, which is mapped to ""
        // here.
        String tmpData = activity.getIntent().getDataString();
        return tmpData == null ? "" : tmpData;
    }
}
