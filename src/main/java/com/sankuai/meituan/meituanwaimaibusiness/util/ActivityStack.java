/*
 * Keeps a process-wide list of weak references to activities, in the order they were added, and
 * can finish every activity still in it. Entries come either from the lifecycle callbacks that
 * registerLifecycle installs, which call registerActivity on creation and unregisterActivity on
 * destruction, or from direct addActivity and removeActivity calls that do the same work. Weak
 * references let a destroyed activity be collected even when its entry stays in the list. The list
 * is a plain ArrayList in a static field with no locking, and the lifecycle callbacks feeding it
 * arrive on the main thread.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ActivityStack {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created eagerly in the static block; any other instance would share the same static list.
     */
    public static ActivityStack instance;
    public static List<WeakReference<Activity>> activityStack;

    static {
        Paladin.record(-2964173209390464479L);
        instance = new ActivityStack();
        activityStack = new ArrayList<>();
    }

    public static ActivityStack getInstance() {
        return instance;
    }

    /**
     * Activities are tracked automatically only if this runs before they are created. Calling it
     * twice installs two callbacks, so each activity gets two entries and each destruction removes
     * one of them.
     */
    public final void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // ActivityStack.this, the instance registerLifecycle was called on, serves only as
                // the PatchProxy target.
                ActivityStack.registerActivity(ActivityStack.this, activity);
            }

            @Override
            public final void onActivityStarted(Activity activity) {
            }

            @Override
            public final void onActivityResumed(Activity activity) {
            }

            @Override
            public final void onActivityPaused(Activity activity) {
            }

            @Override
            public final void onActivityStopped(Activity activity) {
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                ActivityStack.unregisterActivity(ActivityStack.this, activity);
            }
        });
    }

    /**
     * Appends to the end with no duplicate check; a null activity is ignored.
     */
    public static void registerActivity(ActivityStack stack, Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy.isSupport reports a redirect registered in changeQuickRedirect,
        // accessDispatch handles the call and the local body is skipped.
        if (PatchProxy.isSupport(objArr, stack, changeQuickRedirect2, false, "a9422dd18b8c1e419cbf8b0d014dd5e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, stack, changeQuickRedirect2, false, "a9422dd18b8c1e419cbf8b0d014dd5e2");
        } else if (activity != null) {
            activityStack.add(new WeakReference(activity));
        }
    }

    /**
     * Finds the first entry whose live referent equals activity and removes only that one; entries
     * whose activity was already collected are skipped and left in place.
     */
    public static void unregisterActivity(ActivityStack stack, Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, stack, changeQuickRedirect2, false, "93f26ad722354dbf0cf3d6ee800bc8bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, stack, changeQuickRedirect2, false, "93f26ad722354dbf0cf3d6ee800bc8bc");
        } else if (activity != null) {
            int count = activityStack.size();
            for (int i = 0; i < count; i++) {
                if (activityStack.get(i) != null) {
                    Activity activityFromCache = activityStack.get(i).get();
                    if (activityFromCache != null && activityFromCache.equals(activity)) {
                        // Returning right after the removal matters because count was read before
                        // the loop: with [A, B, C], removing B leaves two entries, and going on to
                        // index 2 would read past the end.
                        activityStack.remove(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Same steps as registerActivity; used together with registerLifecycle, one activity ends up
     * in the list twice.
     */
    public void addActivity(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a9422dd18b8c1e419cbf8b0d014dd5e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a9422dd18b8c1e419cbf8b0d014dd5e2");
        } else if (activity != null) {
            activityStack.add(new WeakReference(activity));
        }
    }

    public void removeActivity(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "93f26ad722354dbf0cf3d6ee800bc8bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "93f26ad722354dbf0cf3d6ee800bc8bc");
        } else if (activity != null) {
            int count = activityStack.size();
            for (int i = 0; i < count; i++) {
                if (activityStack.get(i) != null) {
                    Activity activityFromCache = activityStack.get(i).get();
                    if (activityFromCache != null && activityFromCache.equals(activity)) {
                        activityStack.remove(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * finish() only asks each activity to close; its onActivityDestroyed comes later, after
     * clear() has emptied the list, so that removal finds nothing.
     */
    public final void finishAll() {
        int count = activityStack.size();
        for (int i = 0; i < count; i++) {
            if (activityStack.get(i) != null) {
                Activity activity = activityStack.get(i).get();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
        // Also drops entries whose activity was already collected, which the removal methods never
        // take out.
        activityStack.clear();
    }
}
