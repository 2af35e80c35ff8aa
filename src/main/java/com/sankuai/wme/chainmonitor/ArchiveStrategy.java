/*
 * Strategy contract for archiving a chain start; TYPE_DIRECT records at once, TYPE_DEFERRED caches
 * for later.
 */
package com.sankuai.wme.chainmonitor;

import com.sankuai.wme.chainmonitor.info.AbsReportInfo;

/**
 * 数据汇总策略
 */
public interface ArchiveStrategy {
    int TYPE_DIRECT = 0;
    int TYPE_DEFERRED = 1;
    void archive(AbsReportInfo chainStartReportInfo);
}
