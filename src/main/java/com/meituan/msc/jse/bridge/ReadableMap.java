package com.meituan.msc.jse.bridge;

import java.util.HashMap;

/**
 * A string-keyed map of JS values: null, boolean, number, string, map or array.
 */
public interface ReadableMap {
    boolean hasKey(String name);

    boolean isNull(String name);

    boolean getBoolean(String name);

    double getDouble(String name);

    int getInt(String name);

    String getString(String name);

    ReadableArray getArray(String name);

    ReadableMap getMap(String name);

    Dynamic getDynamic(String name);

    ReadableType getType(String name);

    HashMap<String, Object> toHashMap();
}
