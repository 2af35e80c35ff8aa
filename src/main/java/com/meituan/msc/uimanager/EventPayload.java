package com.meituan.msc.uimanager;

import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.ReadableMap;

/**
 * The properties sent to a view in one update, keyed by property name.
 */
public class EventPayload {

    public final ReadableMap data;
    /** The same map as data, under the name the list code reads it by. */
    public final ReadableMap backingMap;

    public EventPayload(ReadableMap data) {
        this.data = data;
        this.backingMap = data;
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
