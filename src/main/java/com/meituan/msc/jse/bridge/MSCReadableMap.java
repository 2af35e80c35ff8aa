package com.meituan.msc.jse.bridge;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * A ReadableMap backed by a JSONObject (the form page data arrives in); nested objects and arrays
 * are read as MSCReadableMap and MSCReadableArray.
 */
public class MSCReadableMap implements ReadableMap {
    protected final JSONObject mData;

    public MSCReadableMap() {
        this(new JSONObject());
    }

    public MSCReadableMap(JSONObject data) {
        mData = data != null ? data : new JSONObject();
    }

    /** The backing JSONObject; changes to it show in this map. */
    public JSONObject getRealData() {
        return mData;
    }

    static ReadableType typeOf(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return ReadableType.Null;
        }
        if (value instanceof Boolean) {
            return ReadableType.Boolean;
        }
        if (value instanceof Number) {
            return ReadableType.Number;
        }
        if (value instanceof String) {
            return ReadableType.String;
        }
        if (value instanceof JSONObject || value instanceof ReadableMap) {
            return ReadableType.Map;
        }
        if (value instanceof JSONArray || value instanceof ReadableArray) {
            return ReadableType.Array;
        }
        throw new IllegalArgumentException("Unknown value type " + value.getClass());
    }

    static Object toJava(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            return new MSCReadableMap((JSONObject) value).toHashMap();
        }
        if (value instanceof JSONArray) {
            return new MSCReadableArray((JSONArray) value).toArrayList();
        }
        return value;
    }

    private Object getValue(String name) {
        if (!mData.has(name)) {
            throw new NoSuchKeyException(name);
        }
        return mData.opt(name);
    }

    @Override
    public boolean hasKey(String name) {
        return mData.has(name);
    }

    @Override
    public boolean isNull(String name) {
        return mData.isNull(name);
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) getValue(name);
    }

    @Override
    public double getDouble(String name) {
        return ((Number) getValue(name)).doubleValue();
    }

    @Override
    public int getInt(String name) {
        return ((Number) getValue(name)).intValue();
    }

    @Override
    public String getString(String name) {
        Object value = mData.opt(name);
        return value == null || value == JSONObject.NULL ? null : (String) value;
    }

    @Override
    public ReadableArray getArray(String name) {
        Object value = mData.opt(name);
        return value instanceof JSONArray ? new MSCReadableArray((JSONArray) value) : null;
    }

    @Override
    public ReadableMap getMap(String name) {
        Object value = mData.opt(name);
        return value instanceof JSONObject ? new MSCReadableMap((JSONObject) value) : null;
    }

    @Override
    public Dynamic getDynamic(String name) {
        return new DynamicFromObject(mData.opt(name));
    }

    @Override
    public ReadableType getType(String name) {
        return typeOf(mData.opt(name));
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = mData.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toJava(mData.opt(key)));
        }
        return map;
    }

    @Override
    public String toString() {
        return mData.toString();
    }
}
