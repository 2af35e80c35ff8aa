/*
 * Holds the mutable state of one route's launch: the route id, the runtime and task handles it
 * uses, the preloaded and launched flags, and three timestamps. InstrumentLaunchManager fills the
 * public fields directly. releaseRuntime later nulls the runtime and task references but keeps the
 * id, flags and times.
 */
package com.meituan.msc.modules.apploader;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.aov_task.task.TaskHandle;
import com.meituan.msc.modules.apploader.launchtasks.InstrumentLaunchTask;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class LaunchInfo2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Task handles for the current step and its dependencies. releaseRuntime sets both to null
     * together with runtime and launchTask.
     */
    public TaskHandle<?> currentTask;
    public List<TaskHandle<?>> dependencyTasks;
    public EngineContext runtime;
    public InstrumentLaunchTask launchTask;
    /**
     * False unless the two-argument constructor receives true. Instrumented launches pass true.
     */
    public boolean preloaded;
    public int routeId;
    /**
     * startInstrumentedLaunch sets this to true once the runtime and task have been attached.
     */
    public boolean launched;
    /**
     * Wall-clock milliseconds from currentTimeMillis at the start of the launch. realtimeStart
     * holds elapsedRealtime taken at about the same moment.
     */
    public long startTime;
    /**
     * startInstrumentedLaunch does not set this field, so it stays 0 unless it is written
     * elsewhere.
     */
    public long launchTime;
    public long realtimeStart;

    static {
        Paladin.record(-4196719284716688352L);
    }

    public LaunchInfo2(int routeId) {
        this.preloaded = false;
        this.launched = false;
        this.routeId = routeId;
    }

    /**
     * Both flags are first set to false, then the given value replaces preloaded.
     */
    public LaunchInfo2(int routeId, boolean preloaded) {
        this.preloaded = false;
        this.launched = false;
        this.routeId = routeId;
        this.preloaded = preloaded;
    }

    private void setRuntime(EngineContext engineContext) {
        this.runtime = engineContext;
    }

    private void setLaunchTask(InstrumentLaunchTask instrumentLaunchTask) {
        this.launchTask = instrumentLaunchTask;
    }

    public final void setStartTime(long startTime) {
        Object[] objArr = {new Long(startTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4210d5953430252550c191469fd84d5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4210d5953430252550c191469fd84d5d");
        } else {
            this.startTime = startTime;
        }
    }

    private void setLaunchTime(long launchTime) {
        Object[] objArr = {new Long(launchTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e10ecabf2b196f06c2a33e43e7a70bbe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e10ecabf2b196f06c2a33e43e7a70bbe");
        } else {
            this.launchTime = launchTime;
        }
    }

    private void setCurrentTask(TaskHandle<?> taskHandle) {
        this.currentTask = taskHandle;
    }

    private TaskHandle<?> getCurrentTask() {
        return this.currentTask;
    }

    private int getRouteId() {
        return this.routeId;
    }

    private EngineContext getRuntime() {
        return this.runtime;
    }

    private InstrumentLaunchTask getLaunchTask() {
        return this.launchTask;
    }

    private void setDependencyTasks(List<TaskHandle<?>> list) {
        this.dependencyTasks = list;
    }

    private List<TaskHandle<?>> getDependencyTasks() {
        return this.dependencyTasks;
    }
}
