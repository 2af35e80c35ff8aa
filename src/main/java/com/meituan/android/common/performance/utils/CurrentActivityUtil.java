/*
 * Keeps one process-wide instance that holds the Application, the toString of the most recently
 * created activity, and a list of activity class names, all filled in by its own
 * CurrentActivityLifecycleCallbacks. Callers set the Application with init and then call
 * startWatchingActivities. Without init, nothing is registered and the fields stay at their empty
 * starting values.
 */
package com.meituan.android.common.performance.utils;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;

public class CurrentActivityUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Application application;
    /**
     * Either empty or the full toString of the last created activity; it is reset to empty
     * whenever watching restarts.
     */
    public String _currentAcitivity;
    public LinkedList<String> activityStack;
    /**
     * Each instance has one callbacks object, so the object that gets unregistered is the same one
     * that was registered.
     */
    private CurrentActivityLifecycleCallbacks callbacks;
    //单例模式
    private static volatile CurrentActivityUtil mInstance;

    public CurrentActivityUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b537e0facba76b551694b7df7eb568c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b537e0facba76b551694b7df7eb568c", new Class[0], Void.TYPE);
            return;
        }
        _currentAcitivity = "";
        activityStack = new LinkedList<>();
        callbacks = new CurrentActivityLifecycleCallbacks();
    }

    public static synchronized CurrentActivityUtil getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fe01169cc085d17566f9fa2f971eb835", 4611686018427387904L, new Class[0], CurrentActivityUtil.class)) {
            return (CurrentActivityUtil) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fe01169cc085d17566f9fa2f971eb835", new Class[0], CurrentActivityUtil.class);
        }
        // Because the method is synchronized, concurrent first calls still build only one
        // instance.
        if (mInstance == null) {
            mInstance = new CurrentActivityUtil();
        }
        return mInstance;
    }

    public static void release() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ab39fee669d5c2e0878cf436319d3aca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ab39fee669d5c2e0878cf436319d3aca", new Class[0], Void.TYPE);
            return;
        }
        // Only the reference is cleared; the next getInstance builds a new instance with an empty
        // list and an empty _currentAcitivity.
        mInstance = null;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void startWatchingActivities() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd0da0556aa1815e7a8641ead95f5ab1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd0da0556aa1815e7a8641ead95f5ab1", new Class[0], Void.TYPE);
            return;
        }
        // Unregistering first keeps repeated calls from registering the same callbacks twice,
        // which would push each created activity two times. activityStack is not cleared here, so
        // names recorded before a restart remain.
        stopWatchingActivities();

        if (application != null) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
    }

    private void stopWatchingActivities() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da53912c20949d05c01d02d6cc57f7f6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da53912c20949d05c01d02d6cc57f7f6", new Class[0], Void.TYPE);
            return;
        }
        _currentAcitivity = "";
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
