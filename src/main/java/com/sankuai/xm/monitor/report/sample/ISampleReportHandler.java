package com.sankuai.xm.monitor.report.sample;

/**
 * Decides for one strategy type whether a report of kv_key/mv_key goes out, and records the ones
 * that did.
 */
public interface ISampleReportHandler {
    boolean isReport(String kv_key, String mv_key, ISampleReportStrategy strategy);

    void updateCache(String kv_key, String mv_key, boolean should_report);
}
