package com.sankuai.titans.statistics.impl.container;

/**
 * Web container exception reports, created by TitansStatistics.create. The report methods
 * (one @NAME per entry) are added as callers need them.
 */
public interface WebContainerExceptionService {
}
