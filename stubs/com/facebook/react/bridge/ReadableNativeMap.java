// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** A ReadableMap held in a Java LinkedHashMap (there is no native side here). */
public class ReadableNativeMap implements ReadableMap {

    protected final LinkedHashMap<String, Object> mValues = new LinkedHashMap<>();

    private Object value(String name) {
        if (!mValues.containsKey(name)) {
            throw new IllegalArgumentException("No such key: " + name);
        }
        return mValues.get(name);
    }

    @Override
    public boolean hasKey(String name) {
        return mValues.containsKey(name);
    }

    @Override
    public boolean isNull(String name) {
        return value(name) == null;
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) value(name);
    }

    @Override
    public double getDouble(String name) {
        return ((Number) value(name)).doubleValue();
    }

    @Override
    public int getInt(String name) {
        return ((Number) value(name)).intValue();
    }

    @Override
    public String getString(String name) {
        return (String) value(name);
    }

    @Override
    public ReadableArray getArray(String name) {
        return (ReadableArray) value(name);
    }

    @Override
    public ReadableMap getMap(String name) {
        return (ReadableMap) value(name);
    }

    @Override
    public Dynamic getDynamic(String name) {
        return new DynamicFromObject(value(name));
    }

    @Override
    public ReadableType getType(String name) {
        return NativeValues.typeOf(value(name));
    }

    @Override
    public ReadableMapKeySetIterator keySetIterator() {
        final Iterator<String> keys = mValues.keySet().iterator();
        return new ReadableMapKeySetIterator() {
            @Override
            public boolean hasNextKey() {
                return keys.hasNext();
            }

            @Override
            public String nextKey() {
                return keys.next();
            }
        };
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        return NativeValues.toHashMap(mValues);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ReadableNativeMap && mValues.equals(((ReadableNativeMap) other).mValues);
    }

    @Override
    public int hashCode() {
        return mValues.hashCode();
    }

    @Override
    public String toString() {
        return mValues.toString();
    }

    /** Copies every entry of a map, as the stand-in keeps them. */
    static void copyEntries(ReadableMap source, Map<String, Object> into) {
        if (source instanceof ReadableNativeMap) {
            into.putAll(((ReadableNativeMap) source).mValues);
            return;
        }
        for (Map.Entry<String, Object> entry : source.toHashMap().entrySet()) {
            into.put(entry.getKey(), NativeValues.fromJava(entry.getValue()));
        }
    }
}
