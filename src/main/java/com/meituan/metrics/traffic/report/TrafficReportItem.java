/*
 * Mutable holder pairing a TrafficRecord with its report key, URL, type and page name; sortIndex
 * starts at Integer.MAX_VALUE.
 */
package com.meituan.metrics.traffic.report;

import com.meituan.metrics.traffic.TrafficRecord;
import com.meituan.robust.ChangeQuickRedirect;

public final class TrafficReportItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String reportKey, requestUrl, reportType, pageName;
    public int sortIndex = Integer.MAX_VALUE;
    public TrafficRecord record;

}
