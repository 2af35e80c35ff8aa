/*
 * Checks and reporting hooks for online render tracing. The two validate methods do nothing unless
 * the trace is enabled and PerfDebugSettings is in render-trace debug mode; then they throw
 * IllegalArgumentException when called off the expected thread, shadow batches on "msc_shadow" and
 * main batches on "main". Shadow batches are also checked against the recorder's current value so
 * a positive batch id never goes backwards. timeOffset is computed once when the class loads, and
 * reportFfpEvent turns an FFP event's start time into relative nanoseconds before handing it to a
 * new RenderTraceReporter.
 */
package com.meituan.msc.dev.aop;

import android.view.View;

import com.meituan.android.common.weaver.interfaces.ffp.FFPReportListener;
import com.meituan.android.msc.renderer.trace.OnlineTrace;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.performance.PerfDebugSettings;
import com.meituan.msc.performance.OnlineRenderTrace;
import com.meituan.msc.performance.RenderSpendTimeStatistic;
import com.meituan.msc.performance.RenderTraceReporter;
import com.meituan.msc.util.perf.PerfClock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TraceAop {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Offset between the perf clock and System.nanoTime().
    public static final long timeOffset;

    static {
        Paladin.record(-2838766417703581615L);

        // Computed once at class load, so later drift between the clocks is not captured. Example:
        // perf clock 1,000,500 and nanoTime 500 give an offset of 1,000,000, and adding it to a
        // nanoTime reading yields the perf clock value.
        timeOffset = PerfClock.currentTimeNanos() - System.nanoTime();
    }

    public static void validateShadowBatch(
            OnlineRenderTrace onlineRenderTrace, int batchId, int index, long startTime) {
        Object[] args = {onlineRenderTrace, new Integer(batchId), new Integer(index), new Long(startTime)};
        ChangeQuickRedirect changeQuickRedirect = TraceAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8d0d861ed72d1aa97a3211f75b0be556",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "8d0d861ed72d1aa97a3211f75b0be556");
            return;
        }
        // With tracing off, no check runs and nothing is thrown.
        if (!onlineRenderTrace.enabled) return;
        if (PerfDebugSettings.isRenderTraceDebugMode()) {
            if (!"msc_shadow".equals(Thread.currentThread().getName())) {
                throw new IllegalArgumentException(
                        String.format("current thread is invalid, with args: batchId = %s, traceIndex = %s", batchId, index));
            }
            // Ids of zero or below skip the ordering check. Example: with currentCategory 5,
            // batchId 3 throws, while 5, 6 or 0 pass.
            if (batchId > 0 && batchId < onlineRenderTrace.renderRecorder.currentCategory) {
                throw new IllegalArgumentException("batchId is invalid, new batchId is less than currentBatchId");
            }
        }
    }

    public static void validateMainBatch(
            OnlineRenderTrace onlineRenderTrace, int batchId, int index, long startTime) {
        Object[] args = {onlineRenderTrace, new Integer(batchId), new Integer(index), new Long(startTime)};
        ChangeQuickRedirect changeQuickRedirect = TraceAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f64098d09859aa17147dff9b6228f3ad",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "f64098d09859aa17147dff9b6228f3ad");
            return;
        }
        if (!onlineRenderTrace.enabled) return;
        if (PerfDebugSettings.isRenderTraceDebugMode()) {
            // Main batches only get the thread check; there is no ordering check as for shadow
            // batches.
            if (!"main".equals(Thread.currentThread().getName())) {
                throw new IllegalArgumentException(
                        String.format("current thread is invalid, with args: batchId = %s, traceIndex = %s", batchId, index));
            }
        }
    }

    /**
     * Unlike the other methods there is no patch redirect check, so the body always runs; a new
     * RenderTraceReporter is built for each event.
     */
    public static void reportFfpEvent(final FFPReportListener.IReportEvent event,
                                      final OnlineRenderTrace onlineRenderTrace,
                                      final OnlineTrace webTrace,
                                      final View renderContainer) {
        // The event's start time in milliseconds is converted to relative nanoseconds, which
        // becomes the point the traces are reported from.
        long nanoTime = RenderSpendTimeStatistic.toRelativeNanos(event.startTimeInMs());
        new RenderTraceReporter(onlineRenderTrace).reportTraces(nanoTime);
    }
}
