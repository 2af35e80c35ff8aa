/*
 * Counts started activities through the application lifecycle callbacks. It tells a
 * ForegroundListener when the count leaves zero (foreground) or drops to zero or below
 * (background). The other lifecycle callbacks do nothing.
 */
package com.sankuai.wme.chainmonitor.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ForegroundListener listener;
    /**
     * Number of activities started but not yet stopped. For example: A starts (0→1, onForeground),
     * B starts (1→2), A stops (2→1), B stops (1→0, onBackground).
     */
    public int startedCount;

    static {
        Paladin.record(-4711079232579600903L);
    }

    public ForegroundTracker(ForegroundListener listener) {
        Object[] objArr = {listener};
        ChangeQuickRedirect changeQuickRedirect = ForegroundTracker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "77a3b1a4fd453aa065b8169eec4fbe2c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "77a3b1a4fd453aa065b8169eec4fbe2c");
            return;
        }
        startedCount = 0;
        this.listener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only a start from zero fires onForeground. Android starts the next activity before it
        // stops the previous one, so switching screens keeps the count above zero and fires
        // nothing.
        if (startedCount == 0) {
            listener.onForeground();
        }
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // The check is <= rather than ==, so a count that has fallen below zero still reports
        // background.
        if (startedCount <= 0) {
            listener.onBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
