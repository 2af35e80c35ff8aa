package com.meituan.msc.jse.bridge;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A Dynamic over a plain value: null, Boolean, Number, String, a map (ReadableMap or JSONObject)
 * or an array (ReadableArray or JSONArray).
 */
public class DynamicFromObject implements Dynamic {
    private final Object mObject;

    public DynamicFromObject(Object obj) {
        mObject = obj == JSONObject.NULL ? null : obj;
    }

    @Override
    public boolean isNull() {
        return mObject == null;
    }

    @Override
    public boolean asBoolean() {
        return (Boolean) mObject;
    }

    @Override
    public double asDouble() {
        return ((Number) mObject).doubleValue();
    }

    @Override
    public int asInt() {
        // Numbers from JS are doubles; int values are truncated, as in asDouble then cast.
        return ((Number) mObject).intValue();
    }

    @Override
    public String asString() {
        return (String) mObject;
    }

    @Override
    public ReadableArray asArray() {
        if (mObject instanceof JSONArray) {
            return new MSCReadableArray((JSONArray) mObject);
        }
        return (ReadableArray) mObject;
    }

    @Override
    public ReadableMap asMap() {
        if (mObject instanceof JSONObject) {
            return new MSCReadableMap((JSONObject) mObject);
        }
        return (ReadableMap) mObject;
    }

    @Override
    public ReadableType getType() {
        return MSCReadableMap.typeOf(mObject);
    }
}
