package com.meituan.doraemon.api.basic;

import java.util.Map;

import org.json.JSONObject;

/**
 * Keyed arguments passed to and results returned from a module method, independent of the
 * container (JSON for web, ReadableMap for MRN). Every put returns this map so calls chain.
 */
public interface IModuleMethodArgumentMap {
    boolean hasKey(String key);

    boolean isNull(String key);

    boolean getBoolean(String key);

    double getDouble(String key);

    int getInt(String key);

    String getString(String key);

    IModuleMethodArgumentArray getArray(String key);

    IModuleMethodArgumentMap getMap(String key);

    ModuleArgumentType getType(String key);

    IModuleMethodArgumentMap putNull(String key);

    IModuleMethodArgumentMap putBoolean(String key, boolean value);

    IModuleMethodArgumentMap putDouble(String key, double value);

    IModuleMethodArgumentMap putInt(String key, int value);

    IModuleMethodArgumentMap putString(String key, String value);

    IModuleMethodArgumentMap putArray(String key, IModuleMethodArgumentArray value);

    IModuleMethodArgumentMap putMap(String key, IModuleMethodArgumentMap value);

    IModuleMethodArgumentMap append(IModuleMethodArgumentMap map);

    IModuleMethodArgumentMap append(JSONObject object);

    JSONObject toJSONObject();

    Map<String, Object> toMap();
}
