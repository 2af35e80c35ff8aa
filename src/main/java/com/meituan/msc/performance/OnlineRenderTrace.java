/*
 * Collects online render and update timing samples into two PerfRecorder instances, gated by an
 * enabled flag that is set only when MSCRenderReportsConfig allows FFP perf tracing. recordRender
 * and recordUpdate feed the recorders while the flag is on, and they pass the same arguments to a
 * TraceAop check in either case. scheduleClear later turns the flag off and empties both
 * recorders, so after it fires no further samples are stored until the flag is set again.
 */
package com.meituan.msc.performance;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.executor.TaskExecutor;
import com.meituan.msc.config.MSCRenderReportsConfig;
import com.meituan.msc.dev.aop.TraceAop;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OnlineRenderTrace {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Window in milliseconds, measured from the start time given to scheduleClear, after which
     * recording stops and the data is dropped.
     */
    public static final int clearDelayMs = 10000;
    public static final String logTag = "RenderOnlineTrace";
    /**
     * Starts false; the constructor and enable set it only when config allows tracing, and the
     * delayed clear task reads it again before acting.
     */
    public boolean enabled = false;
    public static final int noCategory = -1;
    public boolean clearScheduled = false;
    /**
     * The constructor argument sets how many sample slots each trace of that recorder has, so the
     * slot index passed to recordRender must be below 13 and the one passed to recordUpdate below
     * 11.
     */
    public final PerfRecorder renderRecorder = new PerfRecorder(13);
    public final PerfRecorder updateRecorder = new PerfRecorder(11);
    public final TimeRecord reporter = new TimeRecord();

    static {
        Paladin.record(2782143735915784173L);
    }

    public OnlineRenderTrace() {
        if (MSCRenderReportsConfig.isFFPPerfTraceEnabled()) {
            this.enabled = true;
        }
    }

    private void enable() {
        if (MSCRenderReportsConfig.isFFPPerfTraceEnabled() && !this.enabled) {
            this.enabled = true;
        }
    }

    private boolean isEnabled() {
        return this.enabled;
    }

    private void disable() {
        if (this.enabled) {
            this.enabled = false;
        }
    }

    /**
     * Empties both recorders but leaves the enabled flag unchanged; scheduleClear calls disable
     * first so recording also stops.
     */
    public final void clear() {
        ReporterLogger.d(logTag, "clear");
        this.renderRecorder.clear();
        this.updateRecorder.clear();
    }

    // Runs only once; clears the data clearDelayMs after the given start time (now if negative).
    private void scheduleClear(final long j) {
        Object[] objArr = {Long.valueOf(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1c160c173d8fcc8d4a9d0efc976ab7cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1c160c173d8fcc8d4a9d0efc976ab7cc");
        } else if (!MSCRenderReportsConfig.isFFPPerfTraceEnabled() || this.clearScheduled) {
        } else {
            this.clearScheduled = true;
            if (this.enabled) {
                // A negative start time means counting from now, and elapsed time is clamped at
                // zero so a future start still waits the full window; e.g. a start 3000 ms ago
                // leaves 10000 - 3000 = 7000 ms of delay, while one 12000 ms ago gives -2000 and
                // clears at once.
                long currentTimeMillis = j >= 0 ? j : System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 < 0) {
                    currentTimeMillis2 = 0;
                }
                long j2 = clearDelayMs - currentTimeMillis2;
                if (j2 > 0) {
                    TaskExecutor.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            // Rechecks the flag because it may have been turned off during the
                            // wait.
                            if (OnlineRenderTrace.this.isEnabled()) {
                                OnlineRenderTrace.this.disable();
                                OnlineRenderTrace.this.clear();
                            }
                        }
                    }, j2);
                } else {
                    disable();
                    clear();
                }
            }
        }
    }

    /**
     * The first argument picks the trace category (-1 keeps the current trace), the second is the
     * sample slot, and the third is the sample's start time in System.nanoTime units, which the
     * recorder subtracts from the current time.
     */
    public final void recordRender(int i, int i2, long j) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), Long.valueOf(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e41d8c0c5b9fbad9a4bd9ed6f425ac89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e41d8c0c5b9fbad9a4bd9ed6f425ac89");
        } else if (!this.enabled) {
            TraceAop.validateShadowBatch(this, i, i2, j);
        } else {
            this.renderRecorder.recordSample(i, i2, j);
            TraceAop.validateShadowBatch(this, i, i2, j);
        }
    }

    public final void recordUpdate(int i, int i2, long j) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), Long.valueOf(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bf926aa6715799b292f615ccb2306b06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bf926aa6715799b292f615ccb2306b06");
        } else if (!this.enabled) {
            TraceAop.validateMainBatch(this, i, i2, j);
        } else {
            this.updateRecorder.recordSample(i, i2, j);
            TraceAop.validateMainBatch(this, i, i2, j);
        }
    }

    private PerfRecorder getRenderRecorder() {
        return this.renderRecorder;
    }

    private PerfRecorder getUpdateRecorder() {
        return this.updateRecorder;
    }

    private TimeRecord getReporter() {
        return this.reporter;
    }
}
