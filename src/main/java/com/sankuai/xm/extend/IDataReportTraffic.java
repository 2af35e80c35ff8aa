/*
 * Sink contract taking sent and received counts as two longs.
 */
package com.sankuai.xm.extend;

public interface IDataReportTraffic extends IBaseExtend {
    void logLcTrafficStaticsEvent(long send, long recv);
}
