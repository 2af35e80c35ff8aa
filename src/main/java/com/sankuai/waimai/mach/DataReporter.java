/*
 * Sink for diagnostic and analytics output: leveled, tagged messages, module status keyed by a
 * hash code, whole or named data models, tracked events and numeric metrics.
 */
package com.sankuai.waimai.mach;

import android.support.annotation.NonNull;

import com.sankuai.waimai.mach.model.data.DataModel;

import java.util.Map;

public interface DataReporter {
    /**
     * 上报异常msg
     */
    void reportMessage(int level, String tag, String message);

    /**
     * 上报状态
     */
    void reportStatus(int module, @NonNull String action, int hashcode);

    /**
     * 上报DataModel
     */
    void handleModel(DataModel model);

    /**
     * 上报NamedModel
     */
    void handleNamedModel(String name, DataModel model);

    void track(String catalog, String message, String url, Map<String, Object> data);

    void trackEvent(String event_action, String view_action, String click_action, Map<String, Object> data);

    /**
     * Numeric metric values come in one map, and string-valued stats come in a second.
     */
    void trackMetrics(Map<String, Number> metrics, Map<String, String> metricStats);
}
