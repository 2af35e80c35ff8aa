package com.meituan.msi.bean;

import com.meituan.msi.annotations.MsiSupport;

import java.util.HashMap;
import java.util.Map;

/**
 * An event sent from native code to the front end. It is serialised as JSON with its name,
 * scope and data, plus uiData (the view it is meant for, for view events) and innerData (values
 * for the framework, such as the task id of the call that caused it).
 */
@MsiSupport
public class BroadcastEvent {

    public String name;
    public String scope;
    public Object data;
    public Map<String, String> uiData;
    public Map<String, Object> innerData;

    public transient EventType eventType = EventType.COMMON_EVENT;

    public BroadcastEvent(String name, Object data) {
        this(name, null, data);
    }

    public BroadcastEvent(String name, String scope, Object data) {
        this.name = name;
        this.scope = scope;
        this.data = data;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public Object getData() {
        return data;
    }

    public Map<String, String> getUiData() {
        return uiData;
    }

    public void addUiData(String key, String value) {
        if (uiData == null) {
            uiData = new HashMap<>();
        }
        uiData.put(key, value);
    }

    /**
     * Replaces the inner data with a copy of the given map.
     */
    public void setInnerData(Map<String, ?> innerData) {
        this.innerData = innerData == null ? null : new HashMap<String, Object>(innerData);
    }
}
