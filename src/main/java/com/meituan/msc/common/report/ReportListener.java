package com.meituan.msc.common.report;

/**
 * Told of every event a reporter sends, before it goes out.
 */
public interface ReportListener {
    void onReport(ReportEvent reportEvent);
}
