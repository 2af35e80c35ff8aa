/*
 * When the perf-test setting is on, logs a page load's recorded start time and the current time as
 * the first-paint start and end; PatchProxy may take the call over first, and then nothing is
 * logged here.
 */
package com.meituan.msc.dev.aop;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.performance.PerfDebugSettings;
import com.meituan.msc.dev.utils.ConsoleLogger;
import com.meituan.msc.dev.utils.TimeUtils2;
import com.meituan.msc.modules.page.render.PageLoadTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FirstPaintAspect {
    /**
     * Read by logFirstPaint and passed to PatchProxy; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2984341477675072660L);
    }

    public static void logFirstPaint(PageLoadTracker loadTracker) {
        Object[] args = {loadTracker};
        ChangeQuickRedirect changeQuickRedirect = FirstPaintAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b962cccfe493f936267a7644c7b0f7e0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "b962cccfe493f936267a7644c7b0f7e0");
            return;
        }
        // Logging is skipped unless the perf-test switch is on, so in normal runs only the patch
        // check runs.
        if (!PerfDebugSettings.isPerfTestEnabled()) {
            return;
        }

        ConsoleLogger.logChunked(null, "FP start time: " + TimeUtils2.formatTime(loadTracker.startTime));
        // The end time is the wall-clock time at this call, not a value stored in the tracker.
        ConsoleLogger.logChunked(null, "FP end time: " + TimeUtils2.formatTime(System.currentTimeMillis()));
    }
}
