/*
 * Counts started activities and turns those counts into app-level foreground and background events
 * for registered ActivityLifecycleListeners. dispatchActivityStarted and dispatchActivityStopped
 * work as a pair. The count goes from 0 to 1 on the first start and back to 0 on the last stop,
 * and only those two edges post a task. Listener callbacks run later on a single low-priority
 * worker thread, so they arrive in the order they were posted and never on the caller's thread.
 * getInstance creates the single instance lazily.
 */
package com.meituan.android.base.analyse;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.android.jarvis.JarvisThreadPriority;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public class PageViewMonitor {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-3684382680591986167L);
    }

    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    public static volatile PageViewMonitor instance;
    /**
     * A listener added twice is stored once; the worker thread iterates this set without taking a
     * lock.
     */
    public final Set<ActivityLifecycleListener> listeners = new HashSet<ActivityLifecycleListener>();
    /**
     * Started minus stopped activities; events fire only as it moves between 0 and 1.
     */
    public int activityCount;
    /**
     * With a single thread, tasks run in submission order, so a stop posted after a start is
     * delivered after it.
     */
    public final ExecutorService executor = Jarvis.newSingleThreadExecutor("baseanalyse-PageViewMonitor", JarvisThreadPriority.PRIORITY_LOW);

    /**
     * Static accessor the anonymous Runnables use to reach the enclosing monitor's listener set;
     * it returns the live set itself.
     */
    public static Set getListeners(PageViewMonitor p) {
        return p.listeners;
    }

    private static PageViewMonitor getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4ee55503cbce74232b590b75117b78f9", 4611686018427387904L)) {
            return (PageViewMonitor) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4ee55503cbce74232b590b75117b78f9");
        }
        if (instance == null) {
            synchronized (PageViewMonitor.class) {
                if (instance == null) {
                    instance = new PageViewMonitor();
                }
            }
        }
        return instance;
    }

    private void addListener(ActivityLifecycleListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "de014e5bc1293a70e455d562d0ebdd5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "de014e5bc1293a70e455d562d0ebdd5a");
            return;
        }
        this.listeners.add(listener);
    }

    private void removeListener(ActivityLifecycleListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "0db9c6a2e2fc7d0e999ecb339681d3b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "0db9c6a2e2fc7d0e999ecb339681d3b0");
            return;
        }
        this.listeners.remove(listener);
    }

    // Notifies listeners when the first activity starts
    private void dispatchActivityStarted(final Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "616464333642d1120a75e211cf1e649c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "616464333642d1120a75e211cf1e649c");
            return;
        }
        // The check comes before the increment, so only the 0-to-1 step posts a start event; for
        // example, three starts move the count 0, 1, 2, 3 and post one task.
        if (activityCount == 0) {
            executor.execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    // Each listener receives the activity that caused the transition, on the
                    // worker thread and after this method has returned.
                    for (ActivityLifecycleListener listener : (Set<ActivityLifecycleListener>) getListeners(PageViewMonitor.this)) {
                        listener.onActivityStarted(activity);
                    }
                }
            });
        }
        activityCount++;
    }

    // Notifies listeners when the last activity stops
    private void dispatchActivityStopped(final Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "d139ea22c3343c615cf0b263409b353f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "d139ea22c3343c615cf0b263409b353f");
            return;
        }
        // The decrement comes first so the event fires when the count reaches 0. With two started
        // activities, the first stop leaves 1 and posts nothing, and the second leaves 0 and posts
        // the stop.
        activityCount--;
        if (activityCount == 0) {
            executor.execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    for (ActivityLifecycleListener item : (Set<ActivityLifecycleListener>) getListeners(PageViewMonitor.this)) {
                        item.onActivityStopped(activity);
                    }
                }
            });
        }
    }
}
