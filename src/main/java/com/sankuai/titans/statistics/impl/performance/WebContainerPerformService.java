package com.sankuai.titans.statistics.impl.performance;

/**
 * Web container performance reports, created by TitansStatistics.create. The report methods
 * (one @NAME per entry) are added as callers need them.
 */
public interface WebContainerPerformService {
}
