/*
 * Listens to activity lifecycle events so that, whenever a tracked page is paused, a
 * caller-supplied Runnable runs. A page is tracked when its class name is in the list from
 * TunnelConfig2.getLvcHomePageList() or equals the fixed MainActivity class name. The class also
 * remembers, in a static field readable from any thread, the class name of the first activity it
 * sees created. The callbacks fire only once an instance is registered with an Application.
 */
package com.sankuai.meituan.kernel.net.controller;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.tunnel.TunnelConfig2;

import java.util.List;

public final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Written only while still empty, so after the first onActivityCreated it keeps that first
     * activity's class name and later creations do not replace it. It is null until then.
     */
    public static volatile String currentActivityName;
    static {
        Paladin.record(2773640052304169004L);
    }

    /**
     * May be null; runCallback checks for that before running it.
     */
    public Runnable onPauseCallback;

    public ActivityWatcher(Runnable onPauseCallback) {
        this.onPauseCallback = onPauseCallback;
    }


    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (TextUtils.isEmpty(currentActivityName)) {
            currentActivityName = activity.getClass().getName();
        }
        isTrackedActivity(activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }


    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Only pause events act here. For example, pausing MainActivity runs the callback, while
        // pausing any untracked activity does nothing.
        if (isTrackedActivity(activity)) {
            runCallback();
        }
    }

    private void runCallback() {
        if (onPauseCallback != null) {
            onPauseCallback.run();
        }
    }

    private void noop() {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }


    public static String getCurrentActivityName() {
        return currentActivityName;
    }

    /**
     * 判断该 activity 是否为需要监听的页面
     *
     * @param activity
     */
    private boolean isTrackedActivity(Activity activity) {
        // When PatchProxy reports a replacement for this method, its boolean result is returned
        // and the lookup below is skipped.
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "6aa6171eb741c4e8952f198b20abaf63", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "6aa6171eb741c4e8952f198b20abaf63");
        }
        String className = activity.getClass().getName();
        return isTrackedActivityName(className);
    }

    public static boolean isTrackedActivityName(String className) {
        if (PatchProxy.isSupport(new Object[]{className}, null, changeQuickRedirect, true, "1196a4e6b101180dd6485f88e4bb9e49", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{className}, null, changeQuickRedirect, true, "1196a4e6b101180dd6485f88e4bb9e49");
        }
        // Null or empty names are never tracked.
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        // Any exception while reading or searching the configured list is swallowed and the name
        // counts as untracked. A null list, or a list without the name, falls through to the fixed
        // class-name check.
        try {
            List<String> list = TunnelConfig2.getLvcHomePageList();
            if (list != null && list.contains(className)) {
                return true;
            } else if ("com.meituan.android.pt.homepage.activity.MainActivity".equals(className)) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

}
