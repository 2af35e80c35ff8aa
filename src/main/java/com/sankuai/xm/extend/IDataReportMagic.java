/*
 * Sink contract taking an event name and a value map per call.
 */
package com.sankuai.xm.extend;

import java.util.Map;

public interface IDataReportMagic extends IBaseExtend {
    void logEvent(String event, Map<String, Object> valMap);
}
