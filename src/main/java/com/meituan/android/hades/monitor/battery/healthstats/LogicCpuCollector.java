/*
 * Measures how much process CPU time passes between a start mark and an end mark for a pair of
 * strings, and adds it to a per-day total in persistent storage. A single shared instance is
 * created in the static initializer, using the context from ContextHolder. logicStart records
 * Process.getElapsedCpuTime() as a decimal string under the key built from the pair. logicEnd
 * reads that value back and subtracts it from the current CPU time, and saveCpuTime adds the
 * difference to the stored total for TimeUtil.currentSysDate(). getCpuTime and
 * removeLogicCpuPeriod read or delete a stored total by its date string.
 */
package com.meituan.android.hades.monitor.battery.healthstats;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.meituan.android.hades.impl.report.HadesReporter;
import com.meituan.android.hades.impl.utils.HadesStorageHelper;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LogicCpuCollector {

    public static final String TAG = "LogicCpuTimeCollector";
    public static final LogicCpuCollector instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    /**
     * Holds pending start marks, keyed by buildKey, with CPU milliseconds stored as strings; the
     * ConcurrentHashMap allows put, get and remove from several threads.
     */
    public final Map<String, String> startTimes;

    public static LogicCpuCollector getInstance() {
        return instance;
    }

    static {
        Paladin.record(-6338328429221394740L);
        instance = new LogicCpuCollector();
    }

    public LogicCpuCollector() {
        this.startTimes = new ConcurrentHashMap();
        // If the holder has no context yet, this stays null, and the storage methods below then do
        // nothing or return 0 or false.
        this.context = ContextHolder.getContext();
    }

    private String buildKey(String str, String str2) {
        // Joins the two parts with a hyphen, so ("x", "y") becomes "x-y"; start and end must pass
        // the same pair to match.
        return str + "-" + str2;
    }

    private void logicStart(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect = LogicCpuCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b649bca325b146f58da01bbe38bd2682", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b649bca325b146f58da01bbe38bd2682");
            return;
        }
        String strBuildKey = buildKey(str, str2);
        long elapsedCpuTime = Process.getElapsedCpuTime();
        // A second start for the same pair overwrites the earlier mark, so only the latest start
        // is measured.
        this.startTimes.put(strBuildKey, String.valueOf(elapsedCpuTime));
        HadesReporter.logBizMessage(TAG, "logic start " + str + ", " + str2);
    }

    private void logicEnd(String str, String str2) {
        String str3;
        long j = 0;
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect = LogicCpuCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "eeaf33c255cc1be330f7ffaa364184a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "eeaf33c255cc1be330f7ffaa364184a3");
            return;
        }
        try {
            String strBuildKey = buildKey(str, str2);
            String str4 = this.startTimes.get(strBuildKey);
            long elapsedCpuTime = Process.getElapsedCpuTime();
            // If there is no stored mark, or the mark is not all digits, nothing is saved, the
            // entry is left as it is, and the log shows a time of 0.
            if (TextUtils.isEmpty(str4) || !TextUtils.isDigitsOnly(str4)) {
                str3 = str4;
            } else {
                // The difference is clamped at 0; for example, a mark of "3000" and a current time
                // of 3450 add 450. The mark is removed only after saving, so each start is counted
                // once.
                long jMax = Math.max(0L, elapsedCpuTime - Long.parseLong(str4));
                saveCpuTime(jMax);
                this.startTimes.remove(strBuildKey);
                str3 = str4;
                j = jMax;
            }
            HadesReporter.logBizMessage(TAG, "logic end " + str + ", " + str2 + ", " + str3 + ", " + j);
        } catch (Exception e) {
            HadesReporter.logBizMessage(TAG, "logicEnd exception.");
        }
    }

    private void saveCpuTime(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect = LogicCpuCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1571b859bf19019bcaebb00c3a8adaec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1571b859bf19019bcaebb00c3a8adaec");
        } else if (this.context != null && j >= 0) {
            // Adds the elapsed time to today's stored total
            long todayCpuTime = getTodayCpuTime();
            // The date key is whatever TimeUtil.currentSysDate() returns when the end mark is
            // taken, so the date at start time plays no part.
            HadesStorageHelper.saveLogicCpuPeriod(this.context, TimeUtil.currentSysDate(), todayCpuTime + j);
        }
    }

    private long getTodayCpuTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LogicCpuCollector.changeQuickRedirect;
        // Uses the same date key as saveCpuTime, so the read and the following write address the
        // same stored total.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5de51d52b637f93567c5a43e27fb3f26", 4611686018427387904L) ? ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5de51d52b637f93567c5a43e27fb3f26")).longValue() : getCpuTime(TimeUtil.currentSysDate());
    }

    public final long getCpuTime(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = LogicCpuCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a45962dd48fb3b2c4eb41bffb770667b", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a45962dd48fb3b2c4eb41bffb770667b")).longValue();
        }
        if (this.context == null) {
            return 0L;
        }
        // Returns whatever storage holds for that date string; this class adds no default beyond
        // the 0 returned when the context is null.
        return HadesStorageHelper.loadLogicCpuPeriod(this.context, str);
    }

    public final boolean removeLogicCpuPeriod(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = LogicCpuCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fd96ede26a0db495e2d04caaa9ef8287", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fd96ede26a0db495e2d04caaa9ef8287")).booleanValue();
        }
        if (this.context == null) {
            return false;
        }
        // Returns the storage helper's result for deleting the total stored under that date
        // string.
        return HadesStorageHelper.removeLogicCpuPeriod(this.context, str);
    }
}
