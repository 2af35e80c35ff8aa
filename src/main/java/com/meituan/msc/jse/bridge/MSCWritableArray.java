package com.meituan.msc.jse.bridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A WritableArray backed by a JSONArray; maps and arrays pushed into it are stored as their JSON.
 */
public class MSCWritableArray extends MSCReadableArray implements WritableArray {

    public MSCWritableArray() {
        super();
    }

    public MSCWritableArray(JSONArray data) {
        super(data);
    }

    @Override
    public void pushNull() {
        mData.put(JSONObject.NULL);
    }

    @Override
    public void pushBoolean(boolean value) {
        mData.put(value);
    }

    @Override
    public void pushDouble(double value) {
        try {
            mData.put(value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void pushInt(int value) {
        mData.put(value);
    }

    @Override
    public void pushString(String value) {
        mData.put(value == null ? JSONObject.NULL : value);
    }

    @Override
    public void pushArray(ReadableArray array) {
        mData.put(array == null ? JSONObject.NULL : toJson(array));
    }

    @Override
    public void pushMap(ReadableMap map) {
        mData.put(map == null ? JSONObject.NULL : toJson(map));
    }
}
