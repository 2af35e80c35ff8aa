/*
 * Deprecated callback that extends TraceEvent and receives a finished request's id, its byte
 * counts in each direction, and its request and response headers.
 */
package com.meituan.metrics.traffic;

import com.meituan.metrics.traffic.trace.TraceEvent;

import java.util.List;
import java.util.Map;

/**
 * 已废弃的接口
 */
@Deprecated
public interface LegacyTrafficListener extends TraceEvent {
    @Deprecated
    void onTrafficComplete(String requestId, long requestBytes, long responseBytes,
                           Map<String, List<String>> requestHeaders,
                           Map<String, List<String>> responseHeaders);

}
