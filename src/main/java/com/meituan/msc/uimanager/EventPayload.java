package com.meituan.msc.uimanager;

import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.ReadableMap;

/**
 * The properties sent to a view in one update, keyed by property name.
 */
public class EventPayload {

    public final ReadableMap data;

    public EventPayload(ReadableMap data) {
        this.data = data;
    }

    public boolean hasKey(String name) {
        return data.hasKey(name);
    }

    public Dynamic getDynamic(String name) {
        return data.getDynamic(name);
    }

    public Dynamic get(String name) {
        return getDynamic(name);
    }

}
