/*
 * Sink contract taking one CATInfo per report call.
 */
package com.sankuai.xm.extend;

import com.sankuai.xm.monitor.cat.CATInfo;

public interface IDataReportCat extends IBaseExtend {
    void report(CATInfo catInfo);
}
