/*
 * Tracks engine runtimes in a weak map from each runtime to its pending leak check, where null
 * means no check is scheduled. addRuntime registers a runtime with no check. checkAllRuntimes
 * schedules a delayed check for each runtime that looks leaked and has none pending. When that
 * check runs, it either reports a leak and drops the entry, or resets the entry to null so a later
 * sweep can schedule again. onRuntimeReactivated cancels any pending check. Every read and write
 * of the map is synchronized on the map itself.
 */
package com.meituan.msc.modules.engine;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.executor.TaskExecutor;
import com.meituan.msc.modules.container.ContainerManager2;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledFuture;

public final class RuntimeLeakMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String LEAK_EVENT_NAME = "MSCRuntimeLeak";
    public static final String LOG_TAG = "RuntimeMemoryLeakMonitor";
    public static final String POSSIBLE_LEAK_EVENT_NAME = "MSCRuntimePossibleLeak";
    /**
     * 360000 ms is six minutes, matching the "after 6min" log; checkAllRuntimes passes the same
     * amount as a literal.
     */
    public static final int CHECK_DELAY_MS = 360000;
    /**
     * Weak keys let a runtime that is otherwise unreachable be collected and vanish from the map
     * without explicit removal.
     */
    public static final Map<EngineContext, ScheduledFuture<?>> checkFutures;

    static {
        Paladin.record(-652104164625653602L);
        checkFutures = new WeakHashMap<>();
    }

    public static Map getCheckFutures() {
        return checkFutures;
    }

    /**
     * Re-runs the same heuristic as the sweep, so the delayed task can tell whether the runtime
     * still looks leaked.
     */
    public static boolean isMemoryLeaking(EngineContext engineContext) {
        return isLeakPossible(engineContext);
    }

    /**
     * Ordered heuristic: the active runtime is never a leak, a runtime already flagged leaked
     * always is, and otherwise it counts only if it still has pages but no live activity. Example:
     * a non-active, unflagged runtime with pageCount 2 and no container manager returns true.
     */
    private static boolean isLeakPossible(@NonNull EngineContext engineContext) {
        Activity activity = null;
        Object[] objArr = {engineContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If an installed redirect supports this call, its result is returned and the body is
        // skipped; the same guard opens each method below.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8d3d5e31f903602c87cd61e2aef85441", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8d3d5e31f903602c87cd61e2aef85441")).booleanValue();
        }
        ReporterLogger.info(LOG_TAG, "isMSCRuntimeLeakPossible: start");
        if (engineContext == ActiveRuntimeHolder.getActiveRuntime()) {
            return false;
        }
        if (engineContext.leaked) {
            return true;
        }
        // A runtime holding no pages keeps nothing alive, so it is not suspected.
        if (engineContext.pageCount <= 0) {
            return false;
        }
        ContainerManager2 containerManager = engineContext.getContainerManager();
        // With no container manager, the null activity declared above is used, so a missing
        // manager counts as no live activity.
        if ((containerManager != null ? containerManager.getActivity() : activity) != null) {
            return false;
        }
        return true;
    }

    public static void checkAllRuntimes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9d0318788fdae3db74c5785d6accfd01", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9d0318788fdae3db74c5785d6accfd01");
            return;
        }
        ReporterLogger.debug(LOG_TAG, "checkAllMSCRuntimeLeaks: start");
        synchronized (checkFutures) {
            for (Map.Entry<EngineContext, ScheduledFuture<?>> entry : checkFutures.entrySet()) {
                EngineContext key = entry.getKey();
                // A non-null value means a check is already pending, so it is not scheduled twice.
                if (entry.getValue() == null && isLeakPossible(key)) {
                    ReporterLogger.debug(LOG_TAG, "checkAllMSCRuntimeLeaks: schedule check after 6min");
                    // Storing the future in the entry lets onRuntimeReactivated cancel it later.
                    entry.setValue(TaskExecutor.executor.schedule(createLeakCheckTask(key), 360000L));
                }
            }
        }
    }

    private static Runnable createLeakCheckTask(final EngineContext engineContext) {
        Object[] objArr = {engineContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e45ce48c130f09cf9909384858695e1b", 4611686018427387904L)) {
            return (Runnable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e45ce48c130f09cf9909384858695e1b");
        }
        // Only a weak reference is held so the scheduled check does not keep the runtime alive
        final WeakReference weakReference = new WeakReference(engineContext);
        return new Runnable() {
            @Override
            public final void run() {
                ReporterLogger.debug(RuntimeLeakMonitor.LOG_TAG, "MSCRuntimeCheckAfterGC: start");
                EngineContext engineContext2 = (EngineContext) weakReference.get();
                // If the runtime was collected during the delay, there is nothing to report, and
                // the weak map has already dropped it.
                if (engineContext2 != null) {
                    if (!RuntimeLeakMonitor.isMemoryLeaking(engineContext2)) {
                        synchronized (RuntimeLeakMonitor.getCheckFutures()) {
                            // The runtime recovered, so its entry goes back to null, and a later
                            // sweep may schedule a new check.
                            RuntimeLeakMonitor.getCheckFutures().put(engineContext2, null);
                        }
                        return;
                    }
                    // The flagged case gets the definite leak event; otherwise the heuristic alone
                    // triggers the "possible" event.
                    if (engineContext2.leaked) {
                        ReporterLogger.debug(RuntimeLeakMonitor.LOG_TAG, "MSCRuntimeCheckAfterGC: MSC_RUNTIME_LEAK");
                        engineContext2.reporter.reportMemoryLeak("MSCRuntimeLeak");
                    } else {
                        ReporterLogger.debug(RuntimeLeakMonitor.LOG_TAG, "MSCRuntimeCheckAfterGC: MSC_RUNTIME_POSSIBLE_LEAK");
                        engineContext2.reporter.reportMemoryLeak("MSCRuntimePossibleLeak");
                    }
                    synchronized (RuntimeLeakMonitor.getCheckFutures()) {
                        // Removal means a reported runtime is not rescheduled until addRuntime
                        // registers it again.
                        RuntimeLeakMonitor.getCheckFutures().remove(engineContext2);
                    }
                }
            }
        };
    }

    public static void addRuntime(EngineContext engineContext) {
        Object[] objArr = {engineContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4c256436db58885c19e3f0ed1ea7cd49", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4c256436db58885c19e3f0ed1ea7cd49");
            return;
        }
        ReporterLogger.info(LOG_TAG, "add MSCRuntime");
        synchronized (checkFutures) {
            // Keeps an existing pending future instead of overwriting it with null.
            if (!checkFutures.containsKey(engineContext)) {
                checkFutures.put(engineContext, null);
            }
        }
    }

    public static void onRuntimeReactivated(EngineContext engineContext) {
        Object[] objArr = {engineContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a2f34bb495a71885f5cf34c485402624", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a2f34bb495a71885f5cf34c485402624");
            return;
        }
        ReporterLogger.info(LOG_TAG, "cancel monitorTimer when reActive keepAliveEngine");
        synchronized (checkFutures) {
            ScheduledFuture<?> scheduledFuture = checkFutures.get(engineContext);
            if (scheduledFuture != null) {
                scheduledFuture.cancel(true);
            }
            // Put runs even when no future existed, so a runtime reactivated without prior
            // registration becomes registered with no check pending.
            checkFutures.put(engineContext, null);
        }
    }
}
