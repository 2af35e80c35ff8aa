/*
 * Holds one span of recorded samples: a category, start and end times, and for each sample slot
 * how many samples arrived and their summed duration. PerfRecorder creates and fills spans, and
 * PerfSummarySeries reads and sums them.
 */
package com.meituan.msc.performance;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PerfSummaryTrace {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int category;
    /**
     * Parallel to counts, with the same length fixed at construction; slot i holds the summed
     * duration of the samples counted in counts[i].
     */
    public long durations[];
    /**
     * Times are in whatever unit the caller passes; PerfRecorder uses System.nanoTime values.
     */
    public long endTime;
    public int counts[];
    public long startTime;

    static {
        Paladin.record(-2216891243260961322L);
    }

    public PerfSummaryTrace(int i) {
        this.counts = new int[i];
        this.durations = new long[i];
    }

    /**
     * The slot must lie in 0..length-1 or the array access throws; e.g. addSample(2, 700) twice
     * leaves counts[2] at 2 and durations[2] at 1400.
     */
    public final void addSample(int i, long j) {
        Object[] objArr = {Integer.valueOf(i), Long.valueOf(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eb99a1f90db8321a37f4c038dde8a5a1", 4611686018427387904L)) {
            long[] jArr = this.durations;
            jArr[i] = jArr[i] + j;
            int[] iArr = this.counts;
            iArr[i] = iArr[i] + 1;
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eb99a1f90db8321a37f4c038dde8a5a1");
    }

    private void setCategory(int i) {
        this.category = i;
    }

    private void setStartTime(long j) {
        this.startTime = j;
    }

    public final void setEndTime(long j) {
        Object[] objArr = {Long.valueOf(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "97757a5520a9665af296dcb44513187c", 4611686018427387904L)) {
            this.endTime = j;
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "97757a5520a9665af296dcb44513187c");
    }

    private int getCategory() {
        return this.category;
    }

    private long getStartTime() {
        return this.startTime;
    }

    private long getEndTime() {
        return this.endTime;
    }

    private int getCount(int i) {
        return this.counts[i];
    }

    /**
     * True once at least one sample hit the slot, even if its durations sum to zero.
     */
    public final boolean hasSamples(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4874788b6ef5d0763542146aacf2a140", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4874788b6ef5d0763542146aacf2a140")).booleanValue() : this.counts[i] > 0;
    }

    private long getDuration(int i) {
        return this.durations[i];
    }
}
