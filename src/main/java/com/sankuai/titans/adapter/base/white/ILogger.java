package com.sankuai.titans.adapter.base.white;

import java.util.Map;

/**
 * Logging of the white-screen checker; report records a check's white ratio with its tags.
 */
public interface ILogger {
    void debug(String tag, String message);

    void info(String tag, String message);

    void warn(String tag, String message);

    void error(String tag, String message, Throwable throwable);

    void report(String tag, double ratio, Map<String, Object> tags);
}
