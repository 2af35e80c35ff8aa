package com.meituan.msc.jse.bridge;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * A ReadableArray backed by a JSONArray; nested objects and arrays are read as MSCReadableMap and
 * MSCReadableArray.
 */
public class MSCReadableArray implements ReadableArray {
    protected final JSONArray mData;

    public MSCReadableArray() {
        this(new JSONArray());
    }

    public MSCReadableArray(JSONArray data) {
        mData = data != null ? data : new JSONArray();
    }

    public MSCReadableArray(Collection<?> data) {
        this(new JSONArray(data));
    }

    /** The backing JSONArray; changes to it show in this array. */
    public JSONArray getRealData() {
        return mData;
    }

    /** The JSON form of a map or array from any ReadableMap/ReadableArray. */
    static Object toJson(Object value) {
        if (value instanceof MSCReadableMap) {
            return ((MSCReadableMap) value).getRealData();
        }
        if (value instanceof MSCReadableArray) {
            return ((MSCReadableArray) value).getRealData();
        }
        if (value instanceof ReadableMap) {
            return new JSONObject((Map) ((ReadableMap) value).toHashMap());
        }
        if (value instanceof ReadableArray) {
            return new JSONArray(((ReadableArray) value).toArrayList());
        }
        return value;
    }

    @Override
    public int size() {
        return mData.length();
    }

    @Override
    public boolean isNull(int index) {
        return mData.isNull(index);
    }

    @Override
    public boolean getBoolean(int index) {
        return (Boolean) mData.opt(index);
    }

    @Override
    public double getDouble(int index) {
        return ((Number) mData.opt(index)).doubleValue();
    }

    @Override
    public int getInt(int index) {
        return ((Number) mData.opt(index)).intValue();
    }

    @Override
    public String getString(int index) {
        Object value = mData.opt(index);
        return value == null || value == JSONObject.NULL ? null : (String) value;
    }

    @Override
    public ReadableArray getArray(int index) {
        Object value = mData.opt(index);
        return value instanceof JSONArray ? new MSCReadableArray((JSONArray) value) : null;
    }

    @Override
    public ReadableMap getMap(int index) {
        Object value = mData.opt(index);
        return value instanceof JSONObject ? new MSCReadableMap((JSONObject) value) : null;
    }

    @Override
    public Dynamic getDynamic(int index) {
        return new DynamicFromObject(mData.opt(index));
    }

    @Override
    public ReadableType getType(int index) {
        return MSCReadableMap.typeOf(mData.opt(index));
    }

    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < mData.length(); i++) {
            list.add(MSCReadableMap.toJava(mData.opt(i)));
        }
        return list;
    }

    @Override
    public String toString() {
        return mData.toString();
    }
}
