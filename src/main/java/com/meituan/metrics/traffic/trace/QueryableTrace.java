/*
 * Contract for a trace that can be queried over a time range.
 */
package com.meituan.metrics.traffic.trace;

public interface QueryableTrace {
    Object queryData(TraceSQLHelper.DatabaseType databaseType, long startTime, long endTime);

    void handleEvent(String event);

    void onStart();

    void onStop();
}
