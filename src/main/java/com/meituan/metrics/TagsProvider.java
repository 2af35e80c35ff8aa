package com.meituan.metrics;

import java.util.Map;

/**
 * Implemented by pages (activities, fragments) that add their own tags to the metrics they report.
 */
public interface TagsProvider {
    Map<String, Object> getTags(String key);
}
