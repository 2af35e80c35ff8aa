package com.meituan.metrics.traffic.listener;

import java.util.List;
import java.util.Map;

/**
 * Told of each request's traffic once it is recorded: the url, the two byte counts and the request
 * and response headers.
 */
public interface TrafficCallback {
    void onTrafficRecorded(String url, long upBytes, long downBytes, Map<String, List<String>> requestHeaders, Map<String, List<String>> responseHeaders);
}
