package com.meituan.metrics.model;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One metrics event (sample, page response, scroll FPS, page load...). Subclasses name their type
 * and write their own fields into the report JSON; the accessors below answer 0 or null for kinds
 * of event that do not carry that value. Interceptors receive events of this type.
 */
public abstract class MetricsEvent {

    /**
     * Extra report tags, created lazily by whoever adds the first tag.
     */
    public Map<String, Object> tags;

    /**
     * The event type, used as the report key.
     */
    public abstract String getType();

    /**
     * The metric name reported for this event; the type unless a subclass names it otherwise.
     */
    public String getMetricName() {
        return getType();
    }

    public String getTag() {
        return null;
    }

    /**
     * Writes this event's own fields into the report JSON.
     */
    public void fillJson(JSONObject jsonObject) throws JSONException {
    }

    public String getName() {
        return null;
    }

    public double getValue() {
        return 0;
    }

    public String getPageName() {
        return null;
    }

    public boolean isResponseTimeSet() {
        return false;
    }

    public double getResponseTime() {
        return 0;
    }

    public double getAvgFps() {
        return 0;
    }
}
