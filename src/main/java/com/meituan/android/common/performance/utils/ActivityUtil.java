/*
 * Keeps an app-wide trail of activity lifecycle events and feeds performance collectors as
 * activities move through their lifecycle. A single ActivityUtil holds the Application and one
 * callbacks object; startWatchingActivities registers that object, which then records each
 * created, started, resumed, paused, stopped and destroyed event as "SimpleName_event" in a
 * bounded static queue that getActions joins into one string. Resume and pause bracket FPS and
 * traffic sampling per activity, and a started/stopped counter tells registered
 * ApplicationSwitchMonitor listeners when the app enters the foreground or background. init must
 * run before startWatchingActivities, or no callbacks are registered.
 */
package com.meituan.android.common.performance.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.statistics.fps.FpsStatisticsManager;
import com.meituan.android.common.performance.statistics.traffic.TrafficStatisticsManager;
import com.meituan.android.common.performance.sys.SysStatisticsManager;
import com.meituan.android.common.performance.thread.Task;
import com.meituan.android.common.performance.thread.ThreadManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Every method below opens with the same guard: when PatchProxy.isSupport reports a redirect for
 * changeQuickRedirect, the call goes to PatchProxy.accessDispatch and the normal body is skipped.
 */
public class ActivityUtil {
    /**
    * Change Quick Redirect
    */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily created by getInstance and cleared by release; volatile so a write from one thread is
     * seen by readers on others.
     */
    private static volatile ActivityUtil mInstance;
    private Application mApplication;
    /**
     * Created once in the constructor and reused, so registering, unregistering and the monitor
     * list all act on this same object.
     */
    private ActivityLifecycleCallbacksWrapper callbacks;
    /**
     * Simple class name of the most recently resumed activity, or "" before any resume and after
     * stopWatchingActivities.
     */
    public static String _currentAcitivity;
    protected static final int actionTrackMaxCount = 20;
    /**
     * Shared by all threads that log; both logAction and getActions lock on ActivityUtil.class
     * before touching it, and logAction keeps it at 20 entries or fewer.
     */
    protected static LinkedList<String> actionTrack;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bb271df2146c2d8d1409ddd6d4d26dae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bb271df2146c2d8d1409ddd6d4d26dae", new Class[0], Void.TYPE);
        } else {
            _currentAcitivity = "";
            actionTrack = new LinkedList<>();
        }
    }

    /**
     * Returns the shared instance, creating it on first use or after release has cleared it.
     */
    public static ActivityUtil getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a94db131238d1689eb4628cf20766bda", 4611686018427387904L, new Class[0], ActivityUtil.class)) {
            return (ActivityUtil) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a94db131238d1689eb4628cf20766bda", new Class[0], ActivityUtil.class);
        }
        if (mInstance == null) {
            mInstance = new ActivityUtil();
        }
        return mInstance;
    }

    /**
     * Drops only the singleton reference; callbacks already registered stay registered, so call
     * stopWatchingActivities first if they must stop.
     */
    public static void release() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9988b9f336b5596b15ec07461a0c70dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9988b9f336b5596b15ec07461a0c70dd", new Class[0], Void.TYPE);
        } else {
            mInstance = null;
        }
    }

    public ActivityUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bcb7d3b4dd2cc344ce21a49f840c76d4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bcb7d3b4dd2cc344ce21a49f840c76d4", new Class[0], Void.TYPE);
        } else {
            callbacks = new ActivityLifecycleCallbacksWrapper();
        }
    }

    /**
     * Stores the Application used to register and unregister the lifecycle callbacks; until this
     * is called, start and stop do nothing with callbacks.
     */
    public void init(Application application) {
        mApplication = application;
    }

    public void startWatchingActivities() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a494a3bc6a447e0b791003ccec1b4cc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a494a3bc6a447e0b791003ccec1b4cc", new Class[0], Void.TYPE);
            return;
        }
        // Unregistering first keeps the one callbacks object from being registered twice, which
        // would make each lifecycle event log and count twice; it also resets the current activity
        // name to "".
        stopWatchingActivities();
        if (mApplication != null) {
            mApplication.registerActivityLifecycleCallbacks(callbacks);
        }
    }

    public void stopWatchingActivities() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d466cac9d414b451537ff2762d2ab1c0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d466cac9d414b451537ff2762d2ab1c0", new Class[0], Void.TYPE);
            return;
        }
        _currentAcitivity = "";
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }

    /**
     * Null monitors are ignored; duplicates are not checked, so adding the same monitor twice
     * makes it fire twice per switch.
     */
    public void addApplicationSwitchMonitor(ApplicationSwitchMonitor monitor) {
        if (PatchProxy.isSupport(new Object[]{monitor}, this, changeQuickRedirect, false, "d4c3186684825f2bcef5f8cd33511d5a", 4611686018427387904L, new Class[]{ApplicationSwitchMonitor.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{monitor}, this, changeQuickRedirect, false, "d4c3186684825f2bcef5f8cd33511d5a", new Class[]{ApplicationSwitchMonitor.class}, Void.TYPE);
        } else if (monitor != null) {
            callbacks.addApplicationSwitchMonitor(monitor);
        }
    }

    public void removeApplicationSwitchMonitor(ApplicationSwitchMonitor monitor) {
        if (PatchProxy.isSupport(new Object[]{monitor}, this, changeQuickRedirect, false, "21af6f56d816b790d680633d4b1fb12d", 4611686018427387904L, new Class[]{ApplicationSwitchMonitor.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{monitor}, this, changeQuickRedirect, false, "21af6f56d816b790d680633d4b1fb12d", new Class[]{ApplicationSwitchMonitor.class}, Void.TYPE);
        } else if (monitor != null) {
            callbacks.removeApplicationSwitchMonitor(monitor);
        }
    }

    /**
     * Joins the queued actions oldest first, each followed by ";". Example: a queue of
     * MainActivity_create and MainActivity_start gives "MainActivity_create;MainActivity_start;".
     * An empty queue gives "", and any throwable while building also yields "".
     */
    public static String getActions() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d60c9ea11a5206e1e1e5a6851065bbc8", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d60c9ea11a5206e1e1e5a6851065bbc8", new Class[0], String.class);
        }
        String str = "";
        try {
            StringBuilder sb = new StringBuilder("");
            // Iterating under the same lock logAction uses keeps a concurrent append or eviction
            // from changing the list mid-loop.
            synchronized (ActivityUtil.class) {
                for (String action : actionTrack) {
                    sb.append(action).append(";");
                }
            }
            return sb.toString();
        } catch (Throwable th) {
            return str;
        }
    }

    /**
     * Appends one entry, evicting oldest entries first so the queue never grows past 20. Example:
     * with 20 entries queued, the first is polled and the new one becomes the 20th.
     */
    public static void logAction(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "7c0d2d0b2f3c5804d1e8ef88d15f2e81", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "7c0d2d0b2f3c5804d1e8ef88d15f2e81", new Class[]{String.class}, Void.TYPE);
            return;
        }
        synchronized (ActivityUtil.class) {
            while (actionTrack.size() >= 20) {
                actionTrack.poll();
            }
            actionTrack.offer(str);
        }
    }

    /**
     * Closes the FPS period of the activity under its current set of visible fragments and starts
     * a new one, so frames after a fragment switch count toward the new fragment set.
     */
    public void fragmentChanged(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "d2d2c82f976b7bfbba9c64f657da0188", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "d2d2c82f976b7bfbba9c64f657da0188", new Class[]{Activity.class}, Void.TYPE);
        } else if (activity != null && callbacks != null) {
            callbacks.setFpsStatisticsEnd(activity);
            FpsStatisticsManager.getInstance().statisticsStart();
        }
    }

    /**
     * The single lifecycle listener: turns each event into a logged action, brackets FPS and
     * traffic sampling between resume and pause, and counts started activities to detect
     * foreground and background switches.
     */
    private static final class ActivityLifecycleCallbacksWrapper implements android.app.Application.ActivityLifecycleCallbacks {
        /**
         * Change Quick Redirect
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Notified in insertion order; not synchronized, so adds and removes are expected on the
         * thread that delivers lifecycle callbacks.
         */
        private List<ApplicationSwitchMonitor> mApplicationSwitchMonitors;
        /**
         * Number of activities started but not yet stopped; 0 means the app is in the background.
         */
        private short switchCount;

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        public ActivityLifecycleCallbacksWrapper() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2aa156ee7e2444c30e507e7640aa96b0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2aa156ee7e2444c30e507e7640aa96b0", new Class[0], Void.TYPE);
                return;
            }
            mApplicationSwitchMonitors = new ArrayList();
            switchCount = 0;
        }

        public final void addApplicationSwitchMonitor(ApplicationSwitchMonitor monitor) {
            if (PatchProxy.isSupport(new Object[]{monitor}, this, changeQuickRedirect, false, "e7489a53328e08fbced76302e7ba06c5", 4611686018427387904L, new Class[]{ApplicationSwitchMonitor.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{monitor}, this, changeQuickRedirect, false, "e7489a53328e08fbced76302e7ba06c5", new Class[]{ApplicationSwitchMonitor.class}, Void.TYPE);
            } else if (monitor != null) {
                mApplicationSwitchMonitors.add(monitor);
            }
        }

        public final void removeApplicationSwitchMonitor(ApplicationSwitchMonitor monitor) {
            if (PatchProxy.isSupport(new Object[]{monitor}, this, changeQuickRedirect, false, "51b8179b61713888d75e3da89822a60e", 4611686018427387904L, new Class[]{ApplicationSwitchMonitor.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{monitor}, this, changeQuickRedirect, false, "51b8179b61713888d75e3da89822a60e", new Class[]{ApplicationSwitchMonitor.class}, Void.TYPE);
            } else if (monitor != null) {
                mApplicationSwitchMonitors.remove(monitor);
            }
        }

        /**
         * Logs "create" with the launching intent's data and extras. Example: data "D" and one
         * extra id=5 give "create{data=D(extras=id:5,)}"; with extras and no data the braces are
         * left out, giving "create(extras=id:5,)"; with neither, just "create".
         */
        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            String str;
            if (PatchProxy.isSupport(new Object[]{activity, bundle}, this, changeQuickRedirect, false, "92a373c6418ccaae77f917e80193b093", 4611686018427387904L, new Class[]{Activity.class, Bundle.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{activity, bundle}, this, changeQuickRedirect, false, "92a373c6418ccaae77f917e80193b093", new Class[]{Activity.class, Bundle.class}, Void.TYPE);
                return;
            }
            StringBuilder sb = new StringBuilder("create");
            Intent intent = activity.getIntent();
            // getData() can return null, and the resulting exception is caught here, so an intent
            // without data just leaves str empty.
            try {
                str = intent.getData().toString();
            } catch (Throwable th) {
                str = "";
            }
            if (!TextUtils.isEmpty(str)) {
                sb.append("{");
                sb.append("data=").append(str);
            }
            StringBuilder sb2 = new StringBuilder();
            // A throwable while reading extras is swallowed, so whatever pairs were appended
            // before it are still logged.
            try {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    for (String str2 : extras.keySet()) {
                        sb2.append(str2).append(":").append(extras.get(str2)).append(",");
                    }
                }
            } catch (Throwable th2) {
            }
            if (!TextUtils.isEmpty(sb2.toString())) {
                sb.append("(");
                sb.append("extras=").append(sb2.toString());
                sb.append(")");
            }
            // The closing brace is added only when the opening one was, keeping the braces
            // balanced.
            if (!TextUtils.isEmpty(str)) {
                sb.append("}");
            }
            logAction(activity, sb.toString());
            // Until SysStatisticsManager reports it has sent system data, each activity creation
            // posts a task that sends it with PerformanceManager's context.
            if (!SysStatisticsManager.getInstance().isReported()) {
                ThreadManager.getInstance().postReport(new Task() {
                    /**
                     * Change Quick Redirect
                     */
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void schedule() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf3d813122e1707756a4f7ee8e945b73", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf3d813122e1707756a4f7ee8e945b73", new Class[0], Void.TYPE);
                        } else {
                            SysStatisticsManager.getInstance().reportSysDataOnce(PerformanceManager.getContext());
                        }
                    }
                });
            }
        }

        /**
         * Fires applicationEnterForeground on every monitor when the count is 0 before this start,
         * then increments. Example: A starts (0→1, foreground fired), B starts (1→2, nothing
         * fired).
         */
        @Override
        public final void onActivityStarted(Activity activity) {
            if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "5822f340a29d4f953faf0340062abcc3", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "5822f340a29d4f953faf0340062abcc3", new Class[]{Activity.class}, Void.TYPE);
                return;
            }
            logAction(activity, "start");
            if (switchCount <= 0) {
                // Resets a count below zero, which can happen when stops arrive without matching
                // starts, so the next start still counts from zero.
                switchCount = 0;
                for (ApplicationSwitchMonitor applicationEnterForeground : mApplicationSwitchMonitors) {
                    applicationEnterForeground.applicationEnterForeground();
                }
            }
            switchCount = (short) (switchCount + 1);
        }

        /**
         * Starts FPS sampling and traffic sampling keyed by the activity's simple class name;
         * onActivityPaused ends both, so each resume-to-pause span is measured once.
         */
        @Override
        public final void onActivityResumed(Activity activity) {
            if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "8b96d0e8431b031752488907313e2f37", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "8b96d0e8431b031752488907313e2f37", new Class[]{Activity.class}, Void.TYPE);
                return;
            }
            logAction(activity, "resume");
            ActivityUtil._currentAcitivity = activity.getClass().getSimpleName();
            FpsStatisticsManager.getInstance().statisticsStart();
            TrafficStatisticsManager.getInstance().statisticsStart(activity.getClass().getSimpleName());
        }

        /**
         * Ends the FPS period under the activity's full class name and visible fragments, and ends
         * the traffic period begun on resume.
         */
        @Override
        public final void onActivityPaused(Activity activity) {
            if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "8d8cde90aef8d71e4bc31b0cc89f262d", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "8d8cde90aef8d71e4bc31b0cc89f262d", new Class[]{Activity.class}, Void.TYPE);
                return;
            }
            logAction(activity, "pause");
            setFpsStatisticsEnd(activity);
            TrafficStatisticsManager.getInstance().statisticsEnd();
        }

        /**
         * Decrements the started count and, when it reaches zero, fires applicationEnterBackground
         * on every monitor. Continuing the example: A stops (2→1, nothing), B stops (1→0,
         * background fired).
         */
        @Override
        public final void onActivityStopped(Activity activity) {
            if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "2474ef864eba235a7d0acb2512fd4f61", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "2474ef864eba235a7d0acb2512fd4f61", new Class[]{Activity.class}, Void.TYPE);
                return;
            }
            logAction(activity, "stop");
            switchCount = (short) (switchCount - 1);
            if (switchCount <= 0) {
                // A stop without a matching start would drive the count to -1; clamping to 0 keeps
                // the next start firing foreground exactly once.
                switchCount = 0;
                for (ApplicationSwitchMonitor applicationEnterBackground : mApplicationSwitchMonitors) {
                    applicationEnterBackground.applicationEnterBackground();
                }
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "b3fe01190c144561d3e5894a6590ae64", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "b3fe01190c144561d3e5894a6590ae64", new Class[]{Activity.class}, Void.TYPE);
            } else {
                logAction(activity, "destroy");
            }
        }

        /**
         * Prefixes the event with the activity's simple class name, so "pause" from MainActivity
         * is stored as "MainActivity_pause"; a null activity logs nothing.
         */
        public final void logAction(Activity activity, String str) {
            if (PatchProxy.isSupport(new Object[]{activity, str}, this, changeQuickRedirect, false, "502baffc015f80995968906dfcb4ce86", 4611686018427387904L, new Class[]{Activity.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{activity, str}, this, changeQuickRedirect, false, "502baffc015f80995968906dfcb4ce86", new Class[]{Activity.class, String.class}, Void.TYPE);
            } else if (activity != null) {
                ActivityUtil.logAction(activity.getClass().getSimpleName() + "_" + str);
            }
        }

        /**
         * Builds the key for ending FPS sampling: the activity's full class name plus, for support
         * FragmentActivity instances, the class names of the currently visible fragments. Plain
         * activities and activities with no visible fragment pass "" as the fragment part.
         */
        public final void setFpsStatisticsEnd(Activity activity) {
            if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "1ac5e2f4be13bf32db8178aa64c8c517", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "1ac5e2f4be13bf32db8178aa64c8c517", new Class[]{Activity.class}, Void.TYPE);
                return;
            }
            String name = activity.getClass().getName();
            String fragmentNames;
            if (activity instanceof FragmentActivity) {
                List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
                List<String> visibleFragments = new ArrayList<>();
                if (fragments != null) {
                    // Null entries are skipped because the fragment list may hold nulls, and
                    // hidden or detached fragments are excluded by isVisible.
                    for (Fragment fragment : fragments) {
                        if (fragment != null && fragment.isVisible()) {
                            visibleFragments.add(fragment.getClass().getName());
                        }
                    }
                }
                // sorted so the same set of visible fragments always gives the same key
                if (visibleFragments.size() > 0) {
                    Collections.sort(visibleFragments);
                    // The list's toString form is used as the key. Example: visible fragments B
                    // and A sort to "[A, B]".
                    fragmentNames = visibleFragments.toString();
                } else {
                    fragmentNames = "";
                }
            } else {
                fragmentNames = "";
            }
            FpsStatisticsManager.getInstance().statisticsEnd(name, fragmentNames);
        }
    }
}
