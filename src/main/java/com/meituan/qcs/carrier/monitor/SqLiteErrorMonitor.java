/*
 * Keeps one shared instance holding four throttled reporters, one each for database query, insert,
 * count and delete failures. Each reporter has its own preference keys, so a burst of insert
 * errors does not use up the reporting window for query errors, and the reporters keep separate
 * counts. The instance is reachable through the public field or getInstance.
 */
package com.meituan.qcs.carrier.monitor;

/**
 * 数据库操作错误的监控
 */
public final class SqLiteErrorMonitor {

    public static final SqLiteErrorMonitor instance = new SqLiteErrorMonitor();

    public static SqLiteErrorMonitor getInstance() {
        return instance;
    }

    /**
     * The first argument labels the reported throwable. The other two keys store the last report
     * time and the number of errors counted since that report.
     */
    public final ThrottledErrorReporter queryErrorReporter = new ThrottledErrorReporter("carrier_sqLiteQueryThrowable",
            "queryError_reportTime", "queryErrorCount");

    public final ThrottledErrorReporter insertErrorReporter = new ThrottledErrorReporter("carrier_sqLiteInsertThrowable",
            "insertError_reportTime", "insertErrorCount");

    public final ThrottledErrorReporter countErrorReporter = new ThrottledErrorReporter("carrier_sqLiteCountThrowable",
            "countError_reportTime", "countErrorCount");

    public final ThrottledErrorReporter deleteErrorReporter = new ThrottledErrorReporter("carrier_sqLiteDeleteThrowable",
            "deleteError_reportTime", "deleteErrorCount");

    private void reportQueryError(Throwable throwable) {
        queryErrorReporter.report(throwable);
    }

    private void reportInsertError(Throwable throwable) {
        insertErrorReporter.report(throwable);
    }

    private void reportCountError(Throwable throwable) {
        countErrorReporter.report(throwable);
    }

    private void reportDeleteError(Throwable throwable) {
        deleteErrorReporter.report(throwable);
    }
}
