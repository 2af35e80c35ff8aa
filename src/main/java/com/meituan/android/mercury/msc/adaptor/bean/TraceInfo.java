package com.meituan.android.mercury.msc.adaptor.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * One trace event of the MSC adaptor: its name and the values recorded with it.
 */
public final class TraceInfo {

    public final String event;
    public final Map<String, Object> values = new HashMap<>();

    public TraceInfo(String event) {
        this.event = event;
    }

    public TraceInfo put(String key, Object value) {
        values.put(key, value);
        return this;
    }
}
