/*
 * Host-supplied settings: extra key/value pairs merged into report JSON, plus the log sink.
 */
package com.sankuai.wme.chainmonitor;

import java.util.Map;

import com.sankuai.wme.chainmonitor.helper.Logger2;

public interface ChainMonitorConfig {
    Map<String,String> getExtraInfo();
    Logger2 getLogSink();
}
