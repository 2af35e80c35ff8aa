/*
 * Keeps an ordered record of activities by listening to application lifecycle callbacks, so other
 * code can ask for the most recently created one that has not been destroyed. Entries are appended
 * on creation and pruned on destruction. The list holds weak references, so it never keeps an
 * activity alive by itself. One instance is shared through a holder class.
 */
package com.meituan.qcs.r.dart_exception_hint.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

public final class TopActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3012705128210014282L);
    }

    /**
     * The JVM initializes this holder on first access, which creates the single instance lazily
     * and thread-safely without locking.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final TopActivityTracker INSTANCE = new TopActivityTracker();

        public static TopActivityTracker getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Oldest creation first, newest last; entries may hold cleared references until the next
     * destroy pass.
     */
    public LinkedList<WeakReference<Activity>> activities = new LinkedList<>();

    public static TopActivityTracker getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "36c07d1c99165f995948e1a0e0cd1a66", 4611686018427387904L)) {
            return (TopActivityTracker) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "36c07d1c99165f995948e1a0e0cd1a66");
        }
        return SingletonHolder.getInstance();
    }

    @Nullable
    public Activity getTopActivity() {
        // If the last entry was already cleared by garbage collection, null is returned even when
        // older activities are still alive.
        WeakReference<Activity> reference = activities.peekLast();
        if (reference != null) {
            return reference.get();
        }

        return null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            final WeakReference<Activity> ele = it.next();
            final Activity theActivity = (ele != null) ? ele.get() : null;

            // Also drops entries whose activity was already collected, so each destroy call tidies
            // the whole list.
            if (theActivity == null || theActivity == activity) {
                it.remove();
            }
        }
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
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
