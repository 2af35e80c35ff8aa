/*
 * Groups timing samples into consecutive PerfSummaryTrace spans, starting a new span whenever a
 * sample arrives with a category other than the current one. recordSample adds a sample to the
 * current span and widens its start and end times, while addDuration charges a duration to spans
 * already recorded, newest first. The lock guards the traces list for adding, clearing, copying
 * and addDuration; currentTrace and currentCategory are updated without it. snapshot hands out a
 * copied list wrapped in a PerfSummarySeries for querying.
 */
package com.meituan.msc.performance;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class PerfRecorder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true, states that should not occur throw RuntimeException instead of silently dropping
     * the sample.
     */
    public static boolean debugChecks;
    public final List<PerfSummaryTrace> traces = new ArrayList(20);
    public final Object lock = new Object();
    public final int categoryCount;
    /**
     * Span that recordSample writes into; null after clear, so the next sample opens a new span.
     */
    public PerfSummaryTrace currentTrace;
    public int currentCategory;
    public static final int noCategory = -1;

    static {
        Paladin.record(-3228543995588239114L);
        debugChecks = false;
    }

    public PerfRecorder(int i) {
        this.categoryCount = i;
    }

    public final PerfSummarySeries snapshot() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18ae0012d0ce81b1310683ef7f61fd52", 4611686018427387904L) ? (PerfSummarySeries) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18ae0012d0ce81b1310683ef7f61fd52") : new PerfSummarySeries(copyTraces());
    }

    public final List<PerfSummaryTrace> copyTraces() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "10512842c92c2bf9ac9dcb8938760d8e", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "10512842c92c2bf9ac9dcb8938760d8e");
        }
        ArrayList arrayList = new ArrayList();
        synchronized (this.lock) {
            // Copies the span references, not the spans, so a snapshot still sees later changes to
            // spans it already holds.
            arrayList.addAll(this.traces);
        }
        return arrayList;
    }

    public final void recordSample(int i, int i2, long j) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), Long.valueOf(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2565675b11d363038f4cb906278a8f53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2565675b11d363038f4cb906278a8f53");
            return;
        }
        // Duration is now minus the caller's start time, both in System.nanoTime units; e.g. start
        // 800 with now 1500 gives 700.
        long nanoTime = System.nanoTime();
        long j2 = nanoTime - j;
        PerfSummaryTrace perfSummaryTrace = this.currentTrace;
        // Category -1 means no category and stays in the current span; a new span starts only when
        // none exists or the category changes.
        if (perfSummaryTrace == null || (i != -1 && i != this.currentCategory)) {
            PerfSummaryTrace startTrace = startTrace(i, nanoTime);
            if (startTrace != null) {
                perfSummaryTrace = startTrace;
            }
        }
        if (perfSummaryTrace == null) {
            if (!debugChecks) {
                return;
            }
            throw new RuntimeException("perfSummaryTrace is null");
        }
        perfSummaryTrace.addSample(i2, j2);
        // The span is stretched back when the sample began before it or its start is unset (zero
        // or less); continuing the example, a span begun at 1000 gets start 800 and end 1500.
        if (j < perfSummaryTrace.startTime || perfSummaryTrace.startTime <= 0) {
            if (debugChecks) {
                if (this.currentTrace != this.traces.get(this.traces.size() - 1)) {
                    throw new RuntimeException("currentPerfSummaryTrace is not last");
                } else if (this.traces.size() >= 2 && j < this.traces.get(this.traces.size() - 2).endTime) {
                    throw new RuntimeException("startTimeInNs is less than last trace endTime");
                }
            }
            perfSummaryTrace.startTime = j;
        }
        if (nanoTime > perfSummaryTrace.endTime) {
            perfSummaryTrace.setEndTime(nanoTime);
        }
    }

    // Spreads the duration over the traces from newest to oldest until the rest fits into one trace.
    public final void addDuration(int i, long j, long j2) {
        Object[] objArr = {Integer.valueOf(i), Long.valueOf(j), Long.valueOf(j2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "689947526c4558d7ba97693a851bf8b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "689947526c4558d7ba97693a851bf8b7");
            return;
        }
        synchronized (this.lock) {
            for (int size = this.traces.size() - 1; size >= 0; size--) {
                PerfSummaryTrace perfSummaryTrace = this.traces.get(size);
                // For spans A [0,100] and B [200,300], start 50 and duration 150: B neither
                // contains the start nor fits the rest, so it takes its span of 100 and 50
                // remains; A contains the start and takes the last 50. Any remainder left after
                // the oldest span is not recorded.
                if (j >= perfSummaryTrace.startTime || j2 <= perfSummaryTrace.endTime - perfSummaryTrace.startTime) {
                    perfSummaryTrace.addSample(i, j2);
                    break;
                }
                perfSummaryTrace.addSample(i, perfSummaryTrace.endTime - perfSummaryTrace.startTime);
                j2 -= perfSummaryTrace.endTime - perfSummaryTrace.startTime;
            }
        }
    }

    public final PerfSummaryTrace startTrace(int i, long j) {
        Object[] objArr = {Integer.valueOf(i), Long.valueOf(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "00ad6f5f7927c66715b9ad27c520b778", 4611686018427387904L)) {
            return (PerfSummaryTrace) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "00ad6f5f7927c66715b9ad27c520b778");
        }
        // Returns null when a span exists and the category is -1 or unchanged, so the caller keeps
        // using currentTrace.
        if (this.currentTrace != null && (i == -1 || i == this.currentCategory)) {
            return null;
        }
        // The new span covers the single instant j, has categoryCount sample slots, and becomes
        // the current one.
        PerfSummaryTrace perfSummaryTrace = new PerfSummaryTrace(this.categoryCount);
        perfSummaryTrace.startTime = j;
        perfSummaryTrace.setEndTime(j);
        perfSummaryTrace.category = i;
        synchronized (this.lock) {
            this.traces.add(perfSummaryTrace);
        }
        this.currentTrace = perfSummaryTrace;
        this.currentCategory = i;
        return perfSummaryTrace;
    }

    public final void clear() {
        // currentCategory keeps its last value, but a null currentTrace still forces a new span on
        // the next sample.
        this.currentTrace = null;
        synchronized (this.lock) {
            this.traces.clear();
        }
    }

    private int getCurrentCategory() {
        return this.currentCategory;
    }
}
