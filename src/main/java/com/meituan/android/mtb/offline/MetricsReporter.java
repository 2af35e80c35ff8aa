/*
 * Sink for named metrics, each carrying string tags and a float value.
 */
package com.meituan.android.mtb.offline;

import java.util.Map;

/**
 * metrics reporter
 */
public interface MetricsReporter {
    void recordEvent(String eventName, Map<String, String> tags, float value);

    void recordValue(String valueName, Map<String, String> tags, float value);
}
