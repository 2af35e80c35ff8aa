package com.sankuai.titans.statistics.impl.bridge;

import com.sankuai.titans.statistics.annotation.Body;
import com.sankuai.titans.statistics.annotation.NAME;

/**
 * Bridge reports, created by TitansStatistics.create: each call becomes one statistics entry
 * named by its @NAME, with the @Body object as its value map.
 */
public interface BridgeReportService {
    @NAME("TitansBridgeException")
    void bridgeException(@Body BridgeExceptionInfo info);
}
