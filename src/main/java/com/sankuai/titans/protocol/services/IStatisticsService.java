package com.sankuai.titans.protocol.services;

import com.sankuai.titans.protocol.bean.report.StatisticsEntity;
import com.sankuai.titans.protocol.services.statisticInfo.BridgeInfo;

/**
 * Where Titans sends its statistics records, class errors and bridge call records.
 */
public interface IStatisticsService {
    void titansStatics(StatisticsEntity entity);

    void reportClassError(String className, String methodName, Throwable throwable);

    void reportBridgeInfo(BridgeInfo info);
}
