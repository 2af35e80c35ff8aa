/*
 * Metrics item that serializes to JSON and copies itself; by default it is neither foreground nor
 * realtime and supplies no key filter.
 */
package com.meituan.metrics;

import org.json.JSONObject;

public interface MetricsItem {
    JSONObject toJson();
    MetricsItem copy();
    default boolean isForeground() {
        return false;
    }
    default boolean isRealtime() {
        return false;
    }
    default KeyFilter getFilter() {
        return null;
    }
}
