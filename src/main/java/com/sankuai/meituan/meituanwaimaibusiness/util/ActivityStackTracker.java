/*
 * Keeps a process-wide record of the app's activities by listening to Application lifecycle
 * events. registerLifecycleDispatcher installs one Application.ActivityLifecycleCallbacks that
 * logs each event and forwards it, in list order, to every LifecycleCallbackAdapter in
 * lifecycleCallbacks. The first of these, StackLifecycleCallback, is added when the class loads
 * and keeps activityStack, currentActivityRef and stoppedActivityRef up to date. The static query
 * methods read that shared state to report the current, stopped or MainActivity instance, stack
 * positions and whether the app is in the foreground. Activities are held only through
 * WeakReference, so a lookup can meet a cleared reference and treats it as absent.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.Logger2;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityStackTracker {
    /**
     * Passed to PatchProxy.isSupport and accessDispatch by each method that begins with a
     * PatchProxy check. When isSupport returns true, the method returns what accessDispatch gives
     * instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set on every resume and cleared only when that same activity is destroyed. After the app
     * goes to the background it therefore still points at the last resumed activity.
     */
    public static WeakReference<Activity> currentActivityRef = null;

    /**
     * Set on every stop. It is cleared when the stopped activity resumes again, or when any
     * activity at all is destroyed; hasForegroundActivity compares it with the current activity.
     */
    public static WeakReference<Activity> stoppedActivityRef = null;

    /**
     * Fully qualified class names (Class.getName), not simple names, that
     * getCurrentActivityIfIncluded and hasForegroundActivity treat as not counting. Duplicates are
     * allowed and do not change the contains checks.
     */
    public static CopyOnWriteArrayList<String> excludedActivityNames = new CopyOnWriteArrayList<>();
    /**
     * Activities in creation order, with the oldest at index 0. An entry is removed only in
     * onActivityDestroyed.
     */
    public static CopyOnWriteArrayList<WeakReference<Activity>> activityStack = new CopyOnWriteArrayList<>();
    /**
     * Receivers of forwarded lifecycle events. Because the list is copy-on-write, the dispatcher
     * iterates a snapshot, so adding or removing a callback during an event neither throws nor
     * changes who receives that event.
     */
    public static CopyOnWriteArrayList<LifecycleCallbackAdapter> lifecycleCallbacks = new CopyOnWriteArrayList<>();

    static {
        Paladin.record(2146927081436812074L);
        // Added when the class loads, before any addLifecycleCallback call can run, so it sits at
        // index 0 and updates the shared state before other callbacks see the same event. For
        // example, another callback's onActivityResumed already gets the resumed activity from
        // getCurrentActivity.
        lifecycleCallbacks.add(new StackLifecycleCallback());
    }

    /**
     * Replaces the current reference or clears it when given null, and returns its argument
     * unchanged.
     */
    public static WeakReference setCurrentActivityRef(WeakReference weakReference) {
        currentActivityRef = weakReference;
        return weakReference;
    }

    public static WeakReference setStoppedActivityRef(WeakReference weakReference) {
        stoppedActivityRef = weakReference;
        return weakReference;
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect dispatch directly.
     */
    public static CopyOnWriteArrayList getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }

    /**
     * Returns the live list; StackLifecycleCallback removes destroyed entries through it.
     */
    public static CopyOnWriteArrayList getActivityStack() {
        return activityStack;
    }

    public static void addLifecycleCallback(@NonNull LifecycleCallbackAdapter callback) {
        Object[] objArr = {callback};
        ChangeQuickRedirect changeQuickRedirect = ActivityStackTracker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "7b9dd891a309351afa35c62b5ebb9f9f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "7b9dd891a309351afa35c62b5ebb9f9f");
        } else if (callback != null) {
            lifecycleCallbacks.add(callback);
        }
    }

    private static void removeLifecycleCallback(@NonNull LifecycleCallbackAdapter callback) {
        Object[] objArr = {callback};
        ChangeQuickRedirect changeQuickRedirect = ActivityStackTracker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "82733ab40bc53bc312dbeeee2434f348", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "82733ab40bc53bc312dbeeee2434f348");
        } else {
            // Removes only the first equal occurrence, so a callback added twice needs two
            // removals.
            lifecycleCallbacks.remove(callback);
        }
    }

    public static void addExcludedActivityName(String activityName) {
        Object[] objArr = {activityName};
        ChangeQuickRedirect changeQuickRedirect = ActivityStackTracker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "679fd7769591124fcb628da3aa123a06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "679fd7769591124fcb628da3aa123a06");
        } else {
            // Expects a fully qualified class name, because the exclusion checks compare against
            // Class.getName.
            excludedActivityNames.add(activityName);
        }
    }

    /**
     * Scans the stack from the oldest entry, logging each live activity's simple name, and returns
     * the first live instance whose simple class name is exactly MainActivity. If there is none,
     * it falls back to getCurrentActivityIfIncluded. Example: with stack [cleared, MainActivity,
     * Detail] it returns MainActivity even though Detail is newer; with [Login, Detail], where
     * Detail is current and not excluded, it returns Detail.
     */
    public static Activity getTopActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ActivityStackTracker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "806eba17bb8c1a83f7801c56798a64e9", 4611686018427387904L)) {
            return (Activity) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "806eba17bb8c1a83f7801c56798a64e9");
        }
        for (int i = 0; i < activityStack.size(); i++) {
            WeakReference<Activity> weakReference = activityStack.get(i);
            if (weakReference != null) {
                Activity activity = weakReference.get();
                if (activity != null) {
                    String simpleName = activity.getClass().getSimpleName();
                    Logger2.logInfo("TopAppUtil activity name = " + simpleName);
                    // Matches the simple name, so a class named MainActivity in any package
                    // qualifies.
                    if ("MainActivity".equals(simpleName)) {
                        return activity;
                    }
                }
            }
        }

        return getCurrentActivityIfIncluded();
    }

    /**
     * Finds the position of this exact instance, compared by reference. Returns -1 when the
     * instance is absent or its reference is cleared, for example for an activity created before
     * registerLifecycleDispatcher ran.
     */
    public static int indexOfActivity(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect = ActivityStackTracker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f4be3ab7ab7da165a587894e09d39c90", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f4be3ab7ab7da165a587894e09d39c90")).intValue();
        }
        int i = 0;
        while (true) {
            if (i >= activityStack.size()) {
                break;
            }
            WeakReference<Activity> weakReference = activityStack.get(i);
            if (weakReference != null) {
                Activity activity2 = weakReference.get();
                if (activity2 != null && activity2 == activity) {
                    return i;
                }
            }
            i++;
        }
        return -1;
    }

    /**
     * Returns the current activity unless its fully qualified class name is excluded. Gives null
     * when nothing has resumed yet, when the reference was cleared, or after the current activity
     * was destroyed.
     */
    public static Activity getCurrentActivityIfIncluded() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ActivityStackTracker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "05415e46f1b8a3a5371f06fb305d9089", 4611686018427387904L)) {
            return (Activity) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "05415e46f1b8a3a5371f06fb305d9089");
        } else if (currentActivityRef == null) {
            return null;
        } else {
            Activity activity = currentActivityRef.get();
            return (activity == null || !excludedActivityNames.contains(activity.getClass().getName())) ? activity : null;
        }
    }

    /**
     * Unlike getCurrentActivityIfIncluded, this ignores the exclusion list, and it can return an
     * activity that has already stopped.
     */
    public static Activity getCurrentActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ActivityStackTracker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "8e8e3008a18dafdf81c0881dc72ead2e", 4611686018427387904L)) {
            return (Activity) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "8e8e3008a18dafdf81c0881dc72ead2e");
        } else if (currentActivityRef == null) {
            return null;
        } else {
            return currentActivityRef.get();
        }
    }

    public static Activity getStoppedActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ActivityStackTracker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d89ff406c368fbc78f49ab517d09497d", 4611686018427387904L)) {
            return (Activity) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d89ff406c368fbc78f49ab517d09497d");
        } else if (stoppedActivityRef == null) {
            return null;
        } else {
            return stoppedActivityRef.get();
        }
    }

    /**
     * Counts raw entries without checking whether their references are still live.
     */
    public static int getActivityStackSize() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ActivityStackTracker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "82c43c7f4dbe5995c961c22b845bd9e4", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "82c43c7f4dbe5995c961c22b845bd9e4")).intValue();
        } else if (activityStack != null) {
            return activityStack.size();
        } else {
            return 0;
        }
    }

    /**
     * Compares fully qualified class names and skips cleared references. Several live instances of
     * one class still give true, and a null name never matches.
     */
    public static boolean isActivityInStack(String activityName) {
        Object[] objArr = {activityName};
        ChangeQuickRedirect changeQuickRedirect = ActivityStackTracker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "124ad57548f6a96c026e66f3b4c2a149", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "124ad57548f6a96c026e66f3b4c2a149")).booleanValue();
        } else if (activityStack == null) {
            return false;
        } else {
            for (int i = 0; i < activityStack.size(); i++) {
                WeakReference<Activity> weakReference = activityStack.get(i);
                if (weakReference != null) {
                    Activity activity = weakReference.get();
                    if (activity != null && activity.getClass().getName().equals(activityName)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Nothing is tracked or forwarded until this runs, and activities created before it never
     * enter the stack. A second call registers another dispatcher, so every callback would get
     * each event twice and the stack would hold each activity twice.
     */
    public static void registerLifecycleDispatcher(Application application) {
        Object[] objArr = {application};
        ChangeQuickRedirect changeQuickRedirect = ActivityStackTracker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "bc4e38962840001116a0939f4d0f685a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "bc4e38962840001116a0939f4d0f685a");
        } else {
            // The dispatcher keeps no state of its own; each override logs the event and relays it
            // to the callbacks in list order.
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onActivityCreated(Activity activity, Bundle bundle) {
                    Logger2.logInfo("onActivityCreated, activity: " + activity);
                    // getLifecycleCallbacks returns the copy-on-write list, so this iterator walks
                    // the callbacks as they were when the event started.
                    Iterator it = ActivityStackTracker.getLifecycleCallbacks().iterator();
                    while (it.hasNext()) {
                        ((LifecycleCallbackAdapter) it.next()).onActivityCreated(activity, bundle);
                    }
                }

                @Override
                public final void onActivityStarted(Activity activity) {
                    Logger2.logInfo("onActivityStarted, activity: " + activity);
                    Iterator it = ActivityStackTracker.getLifecycleCallbacks().iterator();
                    while (it.hasNext()) {
                        ((LifecycleCallbackAdapter) it.next()).onActivityStarted(activity);
                    }
                }

                @Override
                public final void onActivityResumed(Activity activity) {
                    Logger2.logInfo("onActivityResumed, activity: " + activity);
                    Iterator it = ActivityStackTracker.getLifecycleCallbacks().iterator();
                    while (it.hasNext()) {
                        ((LifecycleCallbackAdapter) it.next()).onActivityResumed(activity);
                    }
                }

                @Override
                public final void onActivityPaused(Activity activity) {
                    Logger2.logInfo("onActivityPaused, activity: " + activity);
                    Iterator it = ActivityStackTracker.getLifecycleCallbacks().iterator();
                    while (it.hasNext()) {
                        ((LifecycleCallbackAdapter) it.next()).onActivityPaused(activity);
                    }
                }

                @Override
                public final void onActivityStopped(Activity activity) {
                    Logger2.logInfo("onActivityStopped, activity: " + activity);
                    Iterator it = ActivityStackTracker.getLifecycleCallbacks().iterator();
                    while (it.hasNext()) {
                        ((LifecycleCallbackAdapter) it.next()).onActivityStopped(activity);
                    }
                }

                @Override
                public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                    Logger2.logInfo("onActivitySaveInstanceState, activity: " + activity);
                    Iterator it = ActivityStackTracker.getLifecycleCallbacks().iterator();
                    while (it.hasNext()) {
                        ((LifecycleCallbackAdapter) it.next()).onActivitySaveInstanceState(activity, bundle);
                    }
                }

                @Override
                public final void onActivityDestroyed(Activity activity) {
                    Logger2.logInfo("onActivityDestroyed, activity: " + activity);
                    Iterator it = ActivityStackTracker.getLifecycleCallbacks().iterator();
                    while (it.hasNext()) {
                        ((LifecycleCallbackAdapter) it.next()).onActivityDestroyed(activity);
                    }
                }
            });
        }
    }

    /**
     * Maintains the shared tracking state. It overrides only the created, resumed, stopped and
     * destroyed events and leaves the others as the adapter's no-ops.
     */
    private static final class StackLifecycleCallback extends LifecycleCallbackAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        private StackLifecycleCallback() {
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            Logger2.logDebug("Activity created, activity: " + activity);
            // Appends at the end, so index 0 is the oldest activity that has not yet been
            // destroyed.
            activityStack.add(new WeakReference<>(activity));
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            Logger2.logDebug("Activity resumed, activity: " + activity);
            ActivityStackTracker.setCurrentActivityRef(new WeakReference(activity));
            // Clears the stopped reference only when the activity coming back is the one that
            // stopped. Example: A stops and then resumes, so stopped is cleared. Going from A to
            // B, B resumes before A stops, so stopped keeps its old value and then becomes A.
            if (ActivityStackTracker.getCurrentActivity() == ActivityStackTracker.getStoppedActivity()) {
                ActivityStackTracker.setStoppedActivityRef(null);
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            // Set before logging, so the logged foreground flag already reflects this stop: if the
            // stopped activity is also current, it logs false.
            ActivityStackTracker.setStoppedActivityRef(new WeakReference(activity));
            Logger2.logDebug("Activity stopped, activity: " + activity + ", isForeground: " + ActivityStackTracker.hasForegroundActivity());
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            // Cleared on every destroy, even when the destroyed activity is not the stopped one.
            ActivityStackTracker.setStoppedActivityRef(null);
            // Reference comparison; destroying a background activity leaves the current reference
            // alone.
            if (ActivityStackTracker.getCurrentActivity() == activity) {
                ActivityStackTracker.setCurrentActivityRef(null);
            }
            int indexOfActivity = ActivityStackTracker.indexOfActivity(activity);
            // The check skips removal when the index is -1, which happens for activities never
            // added or whose reference is cleared. The size test also covers the list shrinking
            // between the lookup and the removal.
            if (ActivityStackTracker.getActivityStack().size() > indexOfActivity && indexOfActivity >= 0) {
                ActivityStackTracker.getActivityStack().remove(indexOfActivity);
            }
            Logger2.logDebug("Activity destroyed, activity: " + activity + " ; stack index = " + indexOfActivity);
        }
    }

    /**
     * Implements every lifecycle event as a no-op, so subclasses override only what they need.
     * Instances registered with addLifecycleCallback receive events from the dispatcher.
     */
    public static class LifecycleCallbackAdapter implements Application.ActivityLifecycleCallbacks {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityDestroyed(Activity activity) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityPaused(Activity activity) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityResumed(Activity activity) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityStarted(Activity activity) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityStopped(Activity activity) {
        }
    }

    /**
     * True only when some activity is current, it has not been recorded as stopped since its last
     * resume, and its class name is not excluded. Example: with A current, sending the app to the
     * background stops A, so current equals stopped and the result is false. Going from A to B
     * leaves B current and A stopped, so the result is true.
     */
    public static boolean hasForegroundActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ActivityStackTracker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "171f148f0072d929a5e0d67a7e0e107d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "171f148f0072d929a5e0d67a7e0e107d")).booleanValue();
        }
        Activity currentActivity = getCurrentActivity();
        return (currentActivity == null || currentActivity == getStoppedActivity() || excludedActivityNames.contains(currentActivity.getClass().getName())) ? false : true;
    }

    /**
     * Reads the secure setting mock_location through the application's ContentResolver. A missing
     * setting defaults to 0, which gives false; any positive value gives true.
     */
    private static boolean isMockLocationEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ActivityStackTracker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "283eacf1fae773d16a33a980fc05fad0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "283eacf1fae773d16a33a980fc05fad0")).booleanValue();
        } else if (Settings.Secure.getInt(AppEnv.getApplication().getContentResolver(), "mock_location", 0) > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Takes the class monitor twice, once through the synchronized modifier and once through the
     * block; Java monitors are reentrant, so this does not deadlock. A package counts as installed
     * when PackageManager returns info for it, and NameNotFoundException gives false.
     */
    public static synchronized boolean isPackageInstalled(String str) {
        PackageInfo packageInfo;
        synchronized (ActivityStackTracker.class) {
            Object[] objArr = {str};
            ChangeQuickRedirect changeQuickRedirect = ActivityStackTracker.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "67b7dd0aafd69b13c1a68500ce05e3d8", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "67b7dd0aafd69b13c1a68500ce05e3d8")).booleanValue();
            }
            try {
                packageInfo = AppEnv.getApplication().getPackageManager().getPackageInfo(str, 1);
            } catch (PackageManager.NameNotFoundException e) {
                packageInfo = null;
            }
            return packageInfo != null;
        }
    }
}
