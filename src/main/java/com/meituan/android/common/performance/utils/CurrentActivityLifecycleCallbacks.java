/*
 * Follows activity lifecycle events and records them in the shared CurrentActivityUtil instance
 * and in LoadTimeAnalyser. Each event reduces an activity to the part of its toString before '@',
 * which for the default Object.toString is the class name. Creation stores the full string in
 * _currentAcitivity, appends the name to activityStack and starts load timing. Resume removes the
 * last-created name when a different activity comes back and marks the GUI point, and destroy
 * removes the destroyed activity's name and asks for a report. Any exception is caught and
 * dropped, which skips the remaining steps for that event.
 */
package com.meituan.android.common.performance.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meituan.android.common.performance.LoadTimeAnalyser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CurrentActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CurrentActivityLifecycleCallbacks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2de0c8bf509759c36371978dafe5e26e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2de0c8bf509759c36371978dafe5e26e", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, "eacc8d0dee2db9630625195b4b4dfd30", 4611686018427387904L, new Class[]{Activity.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, "eacc8d0dee2db9630625195b4b4dfd30", new Class[]{Activity.class, Bundle.class}, Void.TYPE);
            return;
        }
        try {
            // Only creation updates _currentAcitivity. Resume acts on the most recently
            // created activity, not necessarily the one passed in.
            CurrentActivityUtil.getInstance()._currentAcitivity = activity.toString();

            // With the default toString, "MainActivity@1a2b3c" gives "MainActivity". If toString
            // has no '@', indexOf returns -1, substring throws, and nothing is pushed or timed for
            // this activity.
            int mark = CurrentActivityUtil.getInstance()._currentAcitivity.indexOf('@');
            String subNeed = CurrentActivityUtil.getInstance()._currentAcitivity.substring(0, mark);
            // The name is appended again each time the class is created, so two live instances of
            // one class leave two entries.
            activityStackLogic(subNeed, true);
            LoadTimeAnalyser.loadTimeStart(subNeed, true);
        } catch (Throwable e) {
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "a6750caa74285bee49db331f93245888", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "a6750caa74285bee49db331f93245888", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        try {
            // Right after startWatchingActivities, _currentAcitivity is empty, so indexOf returns
            // -1 and the resulting throw is caught; a resume that comes before any creation is
            // therefore ignored.
            int mark = CurrentActivityUtil.getInstance()._currentAcitivity.indexOf('@');
            String subNeed = CurrentActivityUtil.getInstance()._currentAcitivity.substring(0, mark);
            int mark1 = activity.toString().indexOf('@');
            // Example: A is created, then B. When B finishes and A resumes, subNeed is still B's
            // name, so one B entry is removed here; B's destroy later removes another only if one
            // is left.
            if (!subNeed.equals(activity.toString().substring(0, mark1))) {
                activityStackLogic(subNeed, false);
            }
            // Reached on every resume that gets past the name parsing, including when the resumed
            // activity is the last-created one.
            LoadTimeAnalyser.loadTimeGui(subNeed, true);
        } catch (Throwable e) {

        }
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

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "9af9e3655b7aa9676fb3e113a0c7dca8", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "9af9e3655b7aa9676fb3e113a0c7dca8", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        try {
            int mark = activity.toString().indexOf('@');
            String subNeed = activity.toString().substring(0, mark);
            // Unlike resume, this step uses the destroyed activity's own name and leaves
            // _currentAcitivity unchanged.
            activityStackLogic(subNeed, false);
            LoadTimeAnalyser.loadTimeReport(subNeed, true);
        } catch (Throwable e) {
        }
    }

    /**
     * A push appends at the tail. A pop removes the first equal entry from the head, so with
     * duplicates the oldest goes, and a name that is not in the list leaves it unchanged.
     */
    private void activityStackLogic(String param, boolean isPush) {
        if (PatchProxy.isSupport(new Object[]{param, new Byte(isPush ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "463520f2a8aa2f6f3c2dc8cef0c4c2a6", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{param, new Byte(isPush ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "463520f2a8aa2f6f3c2dc8cef0c4c2a6", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (isPush) {
            CurrentActivityUtil.getInstance().activityStack.add(param);
        } else {
            CurrentActivityUtil.getInstance().activityStack.remove(param);
        }
    }
}
