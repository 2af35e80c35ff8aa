package com.meituan.metrics.traffic.trace;

import com.meituan.metrics.Toggle;
import com.meituan.metrics.traffic.TrafficRecord;
import com.meituan.metrics.traffic.listener.RecordUpdateListener;
import com.meituan.metrics.traffic.listener.StatsListener;
import com.meituan.metrics.util.TrafficSnapshot;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Does nothing: every listener and lifecycle callback is empty, so it can stand in wherever a
 * trace is expected without recording anything.
 */
public class NoopTrafficTrace extends Toggle implements QueryableTrace, RecordUpdateListener, StatsListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NoopTrafficTrace(String name) {
        super(name);
    }

    @Override // com.meituan.metrics.traffic.trace.QueryableTrace
    public Object queryData(TraceSQLHelper.DatabaseType databaseType, long startTime, long endTime) {
        // Returns an empty string rather than null, so callers always receive a non-null result.
        return "";
    }

    @Override // com.meituan.metrics.traffic.listener.RecordUpdateListener
    public void onRecordUpdated(TrafficRecord trafficRecord, int state) {
    }

    @Override // com.meituan.metrics.traffic.listener.StatsListener
    public void onStatsUpdated(TrafficSnapshot trafficSnapshot, boolean updated) {
    }

    @Override // com.meituan.metrics.traffic.trace.QueryableTrace
    public void handleEvent(String event) {
    }

    @Override // com.meituan.metrics.traffic.trace.QueryableTrace
    public void onStart() {
    }

    @Override // com.meituan.metrics.traffic.trace.QueryableTrace
    public void onStop() {
    }

    /** A locked trace keeps its enabled state when a batch of traces is switched. */
    public boolean isLocked() {
        return false;
    }

    /** Called after the enabled flag was set by a batch switch. */
    public void onEnableChanged() {
    }

    /** Saves what the trace collected so far. */
    public void saveTrace() {
    }

    /** Removes what the trace stored for the given name. */
    public void clearTraceStorage(String name) {
    }
}
