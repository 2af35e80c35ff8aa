package com.dianping.util.logger;

import java.util.Map;

/**
 * Receives MapiLogger's error logs and stability metrics (API results and custom values).
 */
public interface IRaptorReporter {
    void codeLog(Class clazz, String tag, String msg, Exception e);

    void api(String api, int statusCode, int cost);

    void custom(String key, float value, Map<String, String> tags);
}
