/*
 * Lazily creates one OfflineReportService through TitansStatisticsUtil and returns the same
 * instance on later calls.
 */
package com.dianping.titans.offline.statistics;

import com.sankuai.titans.statistics.impl.TitansStatisticsUtil;

public class OfflineStatisticsUtil {
    /**
     * volatile lets the double-checked lock publish a fully set reference; the field is public, so
     * assigning it directly bypasses the lazy creation.
     */
    public static volatile OfflineReportService offlineExceptionService;

    public static OfflineReportService getOfflineReportService() {
        if (offlineExceptionService == null) {
            synchronized (OfflineStatisticsUtil.class) {
                if (offlineExceptionService == null) {
                    offlineExceptionService = TitansStatisticsUtil.get().create(OfflineReportService.class);
                }
            }
        }
        return offlineExceptionService;
    }
}
