/*
 * Times TimedTask objects by tag for public callers. A caller registers a task with addTask, calls
 * startStep and endStep around the work, then calls finishTask, which removes the task and calls
 * its report. The steps need that order, because endStep computes the duration from the time that
 * startStep recorded. startStep, endStep and finishTask ignore any tag that has no registered
 * task. The tasks live in a ConcurrentHashMap on a lazily created static instance.
 */
package com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datatasks;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.RouteLog;

import java.util.concurrent.ConcurrentHashMap;

public class TaskTracker {
    static {
        Paladin.record(-7588345097417368230L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Tag to live TimedTask; an entry is present only between addTask and finishTask.
     */
    public final ConcurrentHashMap<String, TimedTask> tasks = new ConcurrentHashMap<>();

    public static TaskTracker instance;

    public static TaskTracker getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "66b36da4add86bc817d6306e154f895c", 4611686018427387904L)) {
            return (TaskTracker) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "66b36da4add86bc817d6306e154f895c");
        }
        // Builds the instance on the first call that finds the field null; later calls return the
        // stored one.
        if (instance == null) {
            synchronized (TaskTracker.class) {
                instance = new TaskTracker();
            }
        }
        return instance;
    }

    public void addTask(String taskTag, TimedTask task) {
        if (PatchProxy.isSupport(new Object[]{taskTag, task}, this, changeQuickRedirect, false, "569a947f42c503549cf42de45ec1855c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{taskTag, task}, this, changeQuickRedirect, false, "569a947f42c503549cf42de45ec1855c");
            return;
        }
        // contains checks the map's values, so the same task object already stored under any tag
        // blocks the put, while a new task under a used tag overwrites the old entry.
        if (!tasks.contains(task)) {
            tasks.put(taskTag, task);
        }
    }

    /**
     * Records the current time as the task's start; calling it again restarts the measurement.
     */
    public void startStep(String taskTag) {
        if (PatchProxy.isSupport(new Object[]{taskTag}, this, changeQuickRedirect, false, "f15ca40eaa0623ab2faec8703fde4f8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{taskTag}, this, changeQuickRedirect, false, "f15ca40eaa0623ab2faec8703fde4f8f");
            return;
        }
        if (!tasks.containsKey(taskTag)) {
            return;
        }
        RouteLog.logMessage("reportStartStep taskTag = " + taskTag);
        tasks.get(taskTag).startTiming();
    }

    /**
     * Stores the elapsed milliseconds under the task's key; without a prior startStep, startTime
     * is still 0 and the stored value is the full current epoch time.
     */
    public void endStep(String taskTag) {
        if (PatchProxy.isSupport(new Object[]{taskTag}, this, changeQuickRedirect, false, "7c6726e8cd5f27c123276c88d3d9d873", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{taskTag}, this, changeQuickRedirect, false, "7c6726e8cd5f27c123276c88d3d9d873");
            return;
        }
        if (!tasks.containsKey(taskTag)) {
            return;
        }
        RouteLog.logKeyValue("MTFlutterMonitor", "reportEndStep taskTag = " + taskTag + "time = " + System.currentTimeMillis());
        tasks.get(taskTag).stopTiming();
    }

    public void finishTask(String taskTag) {
        if (PatchProxy.isSupport(new Object[]{taskTag}, this, changeQuickRedirect, false, "595dc75cd0997b31b9c9e2ea6ed9f1a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{taskTag}, this, changeQuickRedirect, false, "595dc75cd0997b31b9c9e2ea6ed9f1a4");
            return;
        }
        if (!tasks.containsKey(taskTag)) {
            return;
        }
        // The task leaves the map before it reports, so repeated finishTask calls for one tag
        // report at most once.
        TimedTask task = tasks.remove(taskTag);
        RouteLog.logKeyValue("MTFlutterMonitor", "report taskTag = " + taskTag);
        task.report();
    }
}
