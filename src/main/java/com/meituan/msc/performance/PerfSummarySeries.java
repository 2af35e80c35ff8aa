/*
 * Read-only queries over an ordered list of PerfSummaryTrace spans, such as the copy built by
 * PerfRecorder.snapshot. Lookups assume recording order: start-based searches scan from the oldest
 * and end-based ones from the newest, returning the first match by position. slice narrows the
 * series to a time window using both kinds of search, aggregate sums per-slot counts and durations
 * over every span, and the category and time getters return -1 when nothing matches.
 */
package com.meituan.msc.performance;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.support.java.util.function.Predicate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.List;

public final class PerfSummarySeries {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held as given, not copied; a slice is a subList view of this list, so the two share their
     * elements.
     */
    public List<PerfSummaryTrace> traces;
    /**
     * Both arrays stay null until aggregate runs on a non-empty series; then index i holds the sum
     * over all spans for sample slot i.
     */
    public int totalCounts[];
    public long totalDurations[];

    static {
        Paladin.record(-620352229733792880L);
    }

    public PerfSummarySeries(@NonNull List<PerfSummaryTrace> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a4958c3f5c135aa4bdceed1d5900d296", 6917529027641081856L)) {
            this.traces = list;
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a4958c3f5c135aa4bdceed1d5900d296");
    }

    public final boolean isEmpty() {
        return this.traces.isEmpty();
    }

    public final int size() {
        return this.traces.size();
    }

    public final void aggregate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f54fd7d056ab2aeb93b42912565d9a72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f54fd7d056ab2aeb93b42912565d9a72");
        } else if (this.traces.isEmpty()) {
        } else {
            // Slot count comes from the first span, so each span needs at least that many slots or
            // the loop throws ArrayIndexOutOfBoundsException; e.g. spans with counts {1,0} and
            // {2,3} give totals {3,3}.
            int length = this.traces.get(0).counts.length;
            this.totalCounts = new int[length];
            this.totalDurations = new long[length];
            for (PerfSummaryTrace perfSummaryTrace : this.traces) {
                for (int i = 0; i < length; i++) {
                    int[] iArr = this.totalCounts;
                    iArr[i] = iArr[i] + perfSummaryTrace.counts[i];
                    long[] jArr = this.totalDurations;
                    jArr[i] = jArr[i] + perfSummaryTrace.durations[i];
                }
            }
        }
    }

    /**
     * Valid only after aggregate on a non-empty series; before that totalCounts is null.
     */
    private int getTotalCount(int i) {
        return this.totalCounts[i];
    }

    private long getTotalDuration(int i) {
        return this.totalDurations[i];
    }

    /**
     * Keeps the spans lying wholly inside [j, j2]: from the first starting at or after j through
     * the last ending at or before j2. For spans [0,10], [20,30], [40,50], slice(5,45) keeps only
     * [20,30], while slice(35,25) finds first index 2 and last index 0 and so returns an empty
     * series.
     */
    public final PerfSummarySeries slice(long j, long j2) {
        Object[] objArr = {Long.valueOf(j), Long.valueOf(j2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9af94601af9e5af105d9d26822b9227a", 4611686018427387904L)) {
            return (PerfSummarySeries) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9af94601af9e5af105d9d26822b9227a");
        }
        int indexOfLastEndedAtOrBefore = indexOfLastEndedAtOrBefore(j2);
        // No span ends by j2, so the start search is skipped and the result is empty.
        if (indexOfLastEndedAtOrBefore == -1) {
            return new PerfSummarySeries(Collections.emptyList());
        }
        int indexOfFirstStartedAtOrAfter = indexOfFirstStartedAtOrAfter(j);
        return (indexOfFirstStartedAtOrAfter == -1 || indexOfFirstStartedAtOrAfter > indexOfLastEndedAtOrBefore) ? new PerfSummarySeries(Collections.emptyList()) : new PerfSummarySeries(this.traces.subList(indexOfFirstStartedAtOrAfter, indexOfLastEndedAtOrBefore + 1));
    }

    /**
     * Visits spans newest first and stops at the first one for which the predicate returns true;
     * on an empty series the predicate is never called.
     */
    public final void forEachReverseUntil(Predicate<PerfSummaryTrace> predicate) {
        Object[] objArr = {predicate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6ee343cb452fe3a8cf59ad8dd0b962f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6ee343cb452fe3a8cf59ad8dd0b962f6");
            return;
        }
        for (int size = this.traces.size() - 1; size >= 0; size--) {
            if (predicate.test(this.traces.get(size))) {
                return;
            }
        }
    }

    /**
     * Oldest-first search that returns null when no span matches.
     */
    public final PerfSummaryTrace findFirst(Predicate<PerfSummaryTrace> predicate) {
        Object[] objArr = {predicate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eae85ea922b7ad572dcd4a7679f3b49a", 4611686018427387904L)) {
            return (PerfSummaryTrace) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eae85ea922b7ad572dcd4a7679f3b49a");
        }
        for (PerfSummaryTrace perfSummaryTrace : this.traces) {
            if (predicate.test(perfSummaryTrace)) {
                return perfSummaryTrace;
            }
        }
        return null;
    }

    /**
     * End time of the newest span with this category, or -1 if none; negative categories,
     * including -1 for no category, always give -1.
     */
    public final long getEndTimeOfCategory(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a01332877de89402ef274cab2c509f9d", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a01332877de89402ef274cab2c509f9d")).longValue();
        }
        PerfSummaryTrace findByCategory = findByCategory(i, true);
        if (findByCategory == null) {
            return -1L;
        }
        return findByCategory.endTime;
    }

    /**
     * Start time of the oldest span with this category, with the same -1 rules as
     * getEndTimeOfCategory.
     */
    public final long getStartTimeOfCategory(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a4eea0996efd9917d79f1d07dafe7ecd", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a4eea0996efd9917d79f1d07dafe7ecd")).longValue();
        }
        PerfSummaryTrace findByCategory = findByCategory(i, false);
        if (findByCategory == null) {
            return -1L;
        }
        return findByCategory.startTime;
    }

    /**
     * End time of the last span by position whose end is at or before j, or -1 when none
     * qualifies.
     */
    public final long getEndTimeAt(long j) {
        Object[] objArr = {Long.valueOf(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5bc2ea38fdb418a9516f57951c6682a4", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5bc2ea38fdb418a9516f57951c6682a4")).longValue();
        }
        PerfSummaryTrace findLastEndedAtOrBefore = findLastEndedAtOrBefore(j);
        if (findLastEndedAtOrBefore == null) {
            return -1L;
        }
        return findLastEndedAtOrBefore.endTime;
    }

    /**
     * Start time of the first span by position that starts at or after j, or -1 when none does.
     */
    private long getStartTimeAtOrAfter(long j) {
        Object[] objArr = {Long.valueOf(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "14a13ededbbba610d90259bebb171644", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "14a13ededbbba610d90259bebb171644")).longValue();
        }
        PerfSummaryTrace findFirstStartedAtOrAfter = findFirstStartedAtOrAfter(j);
        if (findFirstStartedAtOrAfter == null) {
            return -1L;
        }
        return findFirstStartedAtOrAfter.startTime;
    }

    /**
     * Scans from the newest, so in recording order this is the latest span already finished by j.
     */
    private PerfSummaryTrace findLastEndedAtOrBefore(long j) {
        Object[] objArr = {Long.valueOf(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9216007c118634f41ef8b15e910f6137", 4611686018427387904L)) {
            return (PerfSummaryTrace) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9216007c118634f41ef8b15e910f6137");
        }
        for (int size = this.traces.size() - 1; size >= 0; size--) {
            PerfSummaryTrace perfSummaryTrace = this.traces.get(size);
            if (perfSummaryTrace.endTime <= j) {
                return perfSummaryTrace;
            }
        }
        return null;
    }

    private PerfSummaryTrace findFirstStartedAtOrAfter(long j) {
        Object[] objArr = {Long.valueOf(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7400babd20c10a1557abeef0f7bed579", 4611686018427387904L)) {
            return (PerfSummaryTrace) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7400babd20c10a1557abeef0f7bed579");
        }
        for (PerfSummaryTrace perfSummaryTrace : this.traces) {
            if (perfSummaryTrace.startTime >= j) {
                return perfSummaryTrace;
            }
        }
        return null;
    }

    /**
     * Index form of the backward end-time search, used by slice as the inclusive upper bound; -1
     * when none.
     */
    private int indexOfLastEndedAtOrBefore(long j) {
        Object[] objArr = {Long.valueOf(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "20a8d73a393b3ff3883bafe1e2ec6753", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "20a8d73a393b3ff3883bafe1e2ec6753")).intValue();
        }
        for (int size = this.traces.size() - 1; size >= 0; size--) {
            if (this.traces.get(size).endTime <= j) {
                return size;
            }
        }
        return -1;
    }

    /**
     * Index form of the forward start-time search, used by slice as the lower bound; -1 when none.
     */
    private int indexOfFirstStartedAtOrAfter(long j) {
        Object[] objArr = {Long.valueOf(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d0fed266b929fa488946f2d61e7a1d17", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d0fed266b929fa488946f2d61e7a1d17")).intValue();
        }
        int i = 0;
        while (true) {
            if (i >= this.traces.size()) {
                break;
            } else if (this.traces.get(i).startTime >= j) {
                return i;
            } else {
                i++;
            }
        }
        return -1;
    }

    /**
     * The flag picks the direction: true searches newest first, false oldest first; negative
     * categories match nothing.
     */
    private PerfSummaryTrace findByCategory(int i, boolean z) {
        PerfSummaryTrace perfSummaryTrace;
        Object[] objArr = {Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e9db53c65f5933577af0cf9d4f104b5b", 4611686018427387904L)) {
            return (PerfSummaryTrace) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e9db53c65f5933577af0cf9d4f104b5b");
        }
        if (i < 0) {
            return null;
        }
        if (z) {
            for (int size = this.traces.size() - 1; size >= 0; size--) {
                perfSummaryTrace = this.traces.get(size);
                if (perfSummaryTrace.category == i) {
                    return perfSummaryTrace;
                }
            }
            return null;
        }
        for (PerfSummaryTrace perfSummaryTrace2 : this.traces) {
            if (perfSummaryTrace2.category == i) {
                return perfSummaryTrace2;
            }
        }
        return null;
    }
}
