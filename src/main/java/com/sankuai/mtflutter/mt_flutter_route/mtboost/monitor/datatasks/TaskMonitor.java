/*
 * Keeps TimedTask objects in a table keyed by a string tag and moves each one through register,
 * start, stop and report. Timing is started and stopped by tag, and finishing a task removes it
 * from the table and reports it. Calls for a tag that is not registered return without doing
 * anything. The table is a ConcurrentHashMap held by a lazily created static instance.
 */
package com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datatasks;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.RouteLog;

import java.util.concurrent.ConcurrentHashMap;

public class TaskMonitor {
    static {
        Paladin.record(-8610418714208578458L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * An entry lives from addTask until finishTask removes it.
     */
    public final ConcurrentHashMap<String, TimedTask> tasks = new ConcurrentHashMap<>();

    public static TaskMonitor instance;

    private static TaskMonitor getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "24a700112a2329b0edfca0e7f4d8b264", 4611686018427387904L)) {
            return (TaskMonitor) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "24a700112a2329b0edfca0e7f4d8b264");
        }
        // Creates the instance on the first call that finds the field null, then returns that same
        // object on later calls.
        if (instance == null) {
            synchronized (TaskMonitor.class) {
                instance = new TaskMonitor();
            }
        }
        return instance;
    }

    private void addTask(String taskTag, TimedTask task) {
        if (PatchProxy.isSupport(new Object[]{taskTag, task}, this, changeQuickRedirect, false, "7a3bca860e409f9c4640c92b9e917e69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{taskTag, task}, this, changeQuickRedirect, false, "7a3bca860e409f9c4640c92b9e917e69");
            return;
        }
        // ConcurrentHashMap.contains tests values, not keys, so the put is skipped only when this
        // same task object is already stored under some tag; a different task under an existing
        // tag replaces the old one.
        if (!tasks.contains(task)) {
            tasks.put(taskTag, task);
        }
    }

    private void startStep(String taskTag) {
        if (!tasks.containsKey(taskTag)) {
            return;
        }
        RouteLog.logKeyValue("MTFlutterMonitor", "reportStartStep taskTag = " + taskTag);
        tasks.get(taskTag).startTiming();
    }

    private void endStep(String taskTag) {
        if (!tasks.containsKey(taskTag)) {
            return;
        }
        RouteLog.logKeyValue("MTFlutterMonitor", "reportEndStep taskTag = " + taskTag + "time = " + System.currentTimeMillis());
        tasks.get(taskTag).stopTiming();
    }

    private void finishTask(String taskTag) {
        if (!tasks.containsKey(taskTag)) {
            return;
        }
        // Removing before reporting means a second finishTask for the same tag returns early at
        // the containsKey check instead of reporting again.
        TimedTask timedTask = tasks.remove(taskTag);
        RouteLog.logKeyValue("MTFlutterMonitor", "report taskTag = " + taskTag);
        timedTask.report();
    }
}
