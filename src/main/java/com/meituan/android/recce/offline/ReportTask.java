/*
 * Runnable holding a map, timestamp and businessId fixed at creation; run forwards them unchanged
 * to ReportDispatcher.reportWithTimestamp.
 */
package com.meituan.android.recce.offline;

import java.util.HashMap;

public final class ReportTask implements Runnable {

    public final HashMap map;
    public final long timestamp;
    public final String businessId;

    private ReportTask(HashMap map, long timestamp, String businessId) {
        this.map = map;
        this.timestamp = timestamp;
        this.businessId = businessId;
    }

    public static Runnable create(HashMap map,
                                  long timestamp,
                                  String businessId) {
        return new ReportTask(map,
                timestamp,
                businessId);
    }

    /**
     * The timestamp is the one captured at creation, not the time of running.
     */
    @Override
    public final void run() {
        ReportDispatcher.reportWithTimestamp(map,
                timestamp,
                businessId);
    }

}
