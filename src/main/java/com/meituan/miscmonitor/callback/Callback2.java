package com.meituan.miscmonitor.callback;

import com.meituan.metrics.KeyFilter;
import com.meituan.metrics.MetricsItem;

import org.json.JSONObject;

/**
 * A monitor's configuration as the monitor reads it: whether it is on, its status, and which
 * resource keys it may load. As a MetricsItem its JSON is its status.
 */
public abstract class Callback2 implements MetricsItem {

    public abstract boolean isEnabled();

    public abstract JSONObject getStatus();

    /**
     * Loads the configuration and returns this item.
     */
    public abstract MetricsItem init();

    public abstract KeyFilter getKeyFilter();

    @Override
    public JSONObject toJson() {
        return getStatus();
    }

    @Override
    public MetricsItem copy() {
        return this;
    }
}
