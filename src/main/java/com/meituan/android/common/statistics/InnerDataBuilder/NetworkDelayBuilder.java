/*
 * Measures how long a report upload takes and how often it was retried, then attaches both numbers
 * to outgoing report dictionaries. recordReportStartTime lazily creates the one ReportTimeEntry
 * and begins a measurement. recordReportEndTime stores the elapsed time, but only when reporting
 * is enabled and the end is valid and strictly later than the start. onProcessData then copies
 * that duration and the retry count into customDict. Each method first asks PatchProxy whether to
 * dispatch the call elsewhere, and skips its own body when that happens.
 */
package com.meituan.android.common.statistics.InnerDataBuilder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class NetworkDelayBuilder extends BaseBuilder {

    /**
     * Key under which onProcessData writes the last measured duration. The retry count goes under
     * the key below.
     */
    private static final String LAST_REPORT_DURATION_STATICS_NAME = "net_time";
    private static final String REPORT_RETRY_TIMES_STATICS_NAME = "net_retry";
    /**
     * Checked by PatchProxy.isSupport at the start of each method. When the check passes, the
     * accessDispatch result replaces the local logic.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns Holder.instance unless dispatched. Java initializes the Holder class only once, on
     * first access, so every caller shares one builder.
     */
    public static NetworkDelayBuilder getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ae11387f997690af657116c2cdd27574", 6917529027641081856L, new Class[0], NetworkDelayBuilder.class) ? (NetworkDelayBuilder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ae11387f997690af657116c2cdd27574", new Class[0], NetworkDelayBuilder.class) : Holder.instance;
    }

    /**
     * Holds the state of the current upload: when it started, how many retries preceded it, and
     * its finished duration.
     */
    private class ReportTimeEntry {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long mCurReportStartTime;
        public int mCurReportRetryTimes;
        public long mLastReportDuration;

        /**
         * All three fields start at zero. A zero duration fails isValidTime, so a fresh entry adds
         * nothing to reports.
         */
        public ReportTimeEntry() {
            if (PatchProxy.isSupport(new Object[]{NetworkDelayBuilder.this}, this, changeQuickRedirect, false, "471570e80b377ad5e73df6de6aeb6415", 6917529027641081856L, new Class[]{NetworkDelayBuilder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{NetworkDelayBuilder.this}, this, changeQuickRedirect, false, "471570e80b377ad5e73df6de6aeb6415", new Class[]{NetworkDelayBuilder.class}, Void.TYPE);
                return;
            }
            this.mCurReportStartTime = 0L;
            this.mCurReportRetryTimes = 0;
            this.mLastReportDuration = 0L;
        }

        // Starts a new measurement; retries keep counting, a fresh report resets the count.
        public void update(long startTime, boolean isRetryReport) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{new Long(startTime), (byte) (isRetryReport ? 1 : 0)}, this, changeQuickRedirect, false, "e677a41d1fb761d44e42f88ea36fdd5e", 6917529027641081856L, new Class[]{Long.TYPE, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(startTime), (byte) (isRetryReport ? 1 : 0)}, this, changeQuickRedirect, false, "e677a41d1fb761d44e42f88ea36fdd5e", new Class[]{Long.TYPE, Boolean.TYPE}, Void.TYPE);
                return;
            }
            this.mCurReportStartTime = startTime;
            // A value of -1 marks the measurement as unfinished. isValidTime rejects it, so
            // onProcessData attaches nothing between a start and its matching end.
            this.mLastReportDuration = -1L;
            if (isRetryReport) {
                // Example: a first send sets the count to 0, and two retries after it raise it to
                // 2.
                this.mCurReportRetryTimes++;
            } else {
                this.mCurReportRetryTimes = 0;
            }
        }
    }

    public NetworkDelayBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d8efae9a77d42968e6d94baf4e53e56", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d8efae9a77d42968e6d94baf4e53e56", new Class[0], Void.TYPE);
        } else {
            // Stays null until the first recordReportStartTime. onProcessData and
            // recordReportEndTime both check for null.
            this.mCurReportTimeEntry = null;
        }
    }

    @Override
    public JSONObject onProcessData(JSONObject report, JSONObject customDict, JSONObject sysDict, long time) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{report, customDict, sysDict, new Long(time)}, this, changeQuickRedirect, false, "c3fde389d4fc39812ff3e8957e9bf9fa", 6917529027641081856L, new Class[]{JSONObject.class, JSONObject.class, JSONObject.class, Long.TYPE}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{report, customDict, sysDict, new Long(time)}, this, changeQuickRedirect, false, "c3fde389d4fc39812ff3e8957e9bf9fa", new Class[]{JSONObject.class, JSONObject.class, JSONObject.class, Long.TYPE}, JSONObject.class);
        }
        // A null customDict yields null and nothing is recorded.
        if (customDict == null) {
            return null;
        }
        try {
            // Example: a start at 1000 and an end at 1350 with two retries gives net_time 350 and
            // net_retry 2. The entry is not cleared here, so later reports repeat these values
            // until the next start resets the duration to -1.
            if (this.mCurReportTimeEntry != null && isValidTime(this.mCurReportTimeEntry.mLastReportDuration)) {
                customDict.put(LAST_REPORT_DURATION_STATICS_NAME, this.mCurReportTimeEntry.mLastReportDuration);
                customDict.put(REPORT_RETRY_TIMES_STATICS_NAME, this.mCurReportTimeEntry.mCurReportRetryTimes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return customDict;
    }

    @Override
    public boolean checkIfNeedReport() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns the mNeedReport flag inherited from BaseBuilder. recordReportEndTime uses it to
        // decide whether to store a duration at all.
        return this.mNeedReport;
    }

    public void recordReportStartTime(long startTime, boolean isRetryReport) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(startTime), (byte) (isRetryReport ? 1 : 0)}, this, changeQuickRedirect, false, "15e1f74fd68e2b97d7bb5ee8a1b89ab3", 6917529027641081856L, new Class[]{Long.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(startTime), (byte) (isRetryReport ? 1 : 0)}, this, changeQuickRedirect, false, "15e1f74fd68e2b97d7bb5ee8a1b89ab3", new Class[]{Long.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Creating the entry lazily means only the first call allocates it. Later calls reuse it,
        // which keeps the retry count across retries.
        if (this.mCurReportTimeEntry == null) {
            this.mCurReportTimeEntry = new ReportTimeEntry();
        }
        this.mCurReportTimeEntry.update(startTime, isRetryReport);
    }

    public void recordReportEndTime(long endTime) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(endTime)}, this, changeQuickRedirect, false, "f76da2f1d3b5aff7c00856f6d9bce4d8", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(endTime)}, this, changeQuickRedirect, false, "f76da2f1d3b5aff7c00856f6d9bce4d8", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            // An end time equal to or before the start is ignored. For example, a start at 1000
            // and an end at 1000 returns here, and the duration stays at -1.
            if (!checkIfNeedReport() || !isValidTime(endTime) || this.mCurReportTimeEntry == null || endTime <= this.mCurReportTimeEntry.mCurReportStartTime) {
                return;
            }
            this.mCurReportTimeEntry.mLastReportDuration = endTime - this.mCurReportTimeEntry.mCurReportStartTime;
        }
    }

    private boolean isValidTime(long time) {
        Exist.b(Exist.a() ? 1 : 0);
        // Accepts only values strictly between 0 and Long.MAX_VALUE, so 0, -1 and Long.MAX_VALUE
        // all count as invalid.
        return PatchProxy.isSupport(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "a1f4e2b5baf4573d9a8def641020d062", 6917529027641081856L, new Class[]{Long.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "a1f4e2b5baf4573d9a8def641020d062", new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue() : time > 0 && time < Long.MAX_VALUE;
    }

    /**
     * Its static block builds the shared builder when getInstance first reads instance.
     */
    private static class Holder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static NetworkDelayBuilder instance;

        static {
            Exist.b(Exist.a() ? 1 : 0);
            instance = new NetworkDelayBuilder();
        }

        public Holder() {
        }
    }

    /**
     * The single measurement that recordReportStartTime, recordReportEndTime and onProcessData all
     * read and update.
     */
    private ReportTimeEntry mCurReportTimeEntry;
}
