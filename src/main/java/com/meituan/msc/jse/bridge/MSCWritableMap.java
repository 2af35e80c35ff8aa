package com.meituan.msc.jse.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A WritableMap backed by a JSONObject; maps and arrays put into it are stored as their JSON.
 */
public class MSCWritableMap extends MSCReadableMap implements WritableMap {

    public MSCWritableMap() {
        super();
    }

    public MSCWritableMap(JSONObject data) {
        super(data);
    }

    private void put(String key, Object value) {
        try {
            mData.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void putNull(String key) {
        put(key, JSONObject.NULL);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        put(key, value);
    }

    @Override
    public void putString(String key, String value) {
        put(key, value == null ? JSONObject.NULL : value);
    }

    @Override
    public void putArray(String key, ReadableArray value) {
        put(key, value == null ? JSONObject.NULL : MSCReadableArray.toJson(value));
    }

    @Override
    public void putMap(String key, ReadableMap value) {
        put(key, value == null ? JSONObject.NULL : MSCReadableArray.toJson(value));
    }
}
