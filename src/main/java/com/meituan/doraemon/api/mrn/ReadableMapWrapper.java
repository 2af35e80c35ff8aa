/*
 * Adapts a React Native ReadableMap to the module argument map interface. Reads are passed to the
 * wrapped map. Nested arrays and maps come back wrapped in ReadableArrayWrapper or
 * ReadableMapWrapper, and type tags are translated by transformType. Writes never change anything:
 * in debug mode they throw UnsupportedOperationException, and otherwise they return this so
 * chained calls keep going. The wrapped map is the only state; setBaseValue can replace it, and
 * clone shares it with the copy.
 */
package com.meituan.doraemon.api.mrn;

import android.support.annotation.NonNull;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentArray;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.ModuleArgumentType;
import com.meituan.doraemon.api.log.MCLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * ReadableMapWrapper
 * <p>
 * 继承自IModuleMethodArgumentMap的ReadableMap读取类
 */
public class ReadableMapWrapper implements IModuleMethodArgumentMap, Cloneable {
    static {
        Paladin.record("78bc073729a3395c01ffd9e32c1d84f1");
    }

    /**
     * Not final. setBaseValue replaces it without a null check, so it can become null even though
     * the constructor marks its argument NonNull.
     */
    private ReadableMap baseReadableMap;

    /**
     * 构造器
     *
     * @param baseReadableMap 基于ReadableMap
     */
    public ReadableMapWrapper(@NonNull ReadableMap baseReadableMap) {
        this.baseReadableMap = baseReadableMap;
    }

    public ReadableMap getBaseValue() {
        return this.baseReadableMap;
    }

    /**
     * Returns this so calls can be chained. After a null is passed here, only hasKey, toJSONObject
     * and toMap handle the missing map; the other readers call straight into it.
     */
    public ReadableMapWrapper setBaseValue(ReadableMap baseReadableMap) {
        this.baseReadableMap = baseReadableMap;
        return this;
    }

    @Override
    public ReadableMapWrapper clone() {
        try {
            // Object.clone copies the field by reference, so the clone and the original read the
            // same ReadableMap. Because the class implements Cloneable, the catch branch returning
            // null is not expected to run.
            return (ReadableMapWrapper) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean hasKey(String key) {
        // Among the readers, only this one checks for a missing base map, and then it reports
        // every key as absent.
        if (this.baseReadableMap == null) {
            return false;
        }
        return this.baseReadableMap.hasKey(key);
    }

    @Override
    public boolean isNull(String key) {
        return this.baseReadableMap.isNull(key);
    }

    @Override
    public boolean getBoolean(String key) {
        return this.baseReadableMap.getBoolean(key);
    }

    @Override
    public double getDouble(String key) {
        return this.baseReadableMap.getDouble(key);
    }

    @Override
    public int getInt(String key) {
        return this.baseReadableMap.getInt(key);
    }

    @Override
    public String getString(String key) {
        return this.baseReadableMap.getString(key);
    }

    @Override
    public IModuleMethodArgumentArray getArray(String key) {
        ReadableArray read = this.baseReadableMap.getArray(key);

        // A wrapper is made only for a non-null array; a null from the base map is returned as
        // null.
        if (read != null) {
            return new ReadableArrayWrapper(read);
        }

        return null;
    }

    @Override
    public IModuleMethodArgumentMap getMap(String key) {
        // Checks the type first, so a key holding anything other than a map gives null instead of
        // a wrapper. For example, with {"a": 1}, getMap("a") sees Number and returns null.
        if (this.baseReadableMap.getType(key) == ReadableType.Map) {
            ReadableMap value = this.baseReadableMap.getMap(key);
            if (value != null) {
                return new ReadableMapWrapper(value);
            }
        }

        return null;
    }

    @Override
    public ModuleArgumentType getType(String key) {
        // The result is null when transformType meets an unlisted type outside debug mode.
        return transformType(this.baseReadableMap.getType(key));
    }

    @Override
    public JSONObject toJSONObject() {
        // A missing base map gives null here, while toMap gives an empty map for the same case.
        if (getBaseValue() == null) {
            return null;
        }

        // toHashMap turns the whole map, nested values included, into Java collections before
        // JSONObject wraps it.
        JSONObject object = new JSONObject(getBaseValue().toHashMap());

        return object;
    }

    @Override
    public Map<String, Object> toMap() {
        if (getBaseValue() == null) {
            return new HashMap<>();
        }

        return getBaseValue().toHashMap();
    }

    //throw Exceptions
    @Override
    public IModuleMethodArgumentMap putNull(String key) {
        // Debug builds fail at once on any write. Other builds ignore the key and value and return
        // this, so the map stays as it was.
        if (APIEnviroment.getInstance().isDebug()) {
            throw new UnsupportedOperationException("ReadableMap don't support write ！！！");
        }

        return this;
    }

    @Override
    public IModuleMethodArgumentMap putBoolean(String key, boolean value) {
        if (APIEnviroment.getInstance().isDebug()) {
            throw new UnsupportedOperationException("ReadableMap don't support write ！！！");
        }

        return this;
    }

    @Override
    public IModuleMethodArgumentMap putDouble(String key, double value) {
        if (APIEnviroment.getInstance().isDebug()) {
            throw new UnsupportedOperationException("ReadableMap don't support write ！！！");
        }

        return this;
    }

    @Override
    public IModuleMethodArgumentMap putInt(String key, int value) {
        if (APIEnviroment.getInstance().isDebug()) {
            throw new UnsupportedOperationException("ReadableMap don't support write ！！！");
        }

        return this;
    }

    @Override
    public IModuleMethodArgumentMap putString(String key, String value) {
        if (APIEnviroment.getInstance().isDebug()) {
            throw new UnsupportedOperationException("ReadableMap don't support write ！！！");
        }

        return this;
    }

    @Override
    public IModuleMethodArgumentMap putArray(String key, IModuleMethodArgumentArray value) {
        if (APIEnviroment.getInstance().isDebug()) {
            throw new UnsupportedOperationException("ReadableMap don't support write ！！！");
        }

        return this;
    }

    @Override
    public IModuleMethodArgumentMap putMap(String key, IModuleMethodArgumentMap value) {
        if (APIEnviroment.getInstance().isDebug()) {
            throw new UnsupportedOperationException("ReadableMap don't support write ！！！");
        }

        return this;
    }

    @Override
    public IModuleMethodArgumentMap append(IModuleMethodArgumentMap repository) {
        // Both append overloads follow the same rule as the put methods: nothing from the given
        // map or JSON object is merged.
        if (APIEnviroment.getInstance().isDebug()) {
            throw new UnsupportedOperationException("ReadableMap don't support write ！！！");
        }

        return this;
    }

    @Override
    public IModuleMethodArgumentMap append(JSONObject repository) {
        if (APIEnviroment.getInstance().isDebug()) {
            throw new UnsupportedOperationException("ReadableMap don't support write ！！！");
        }

        return this;
    }

    /**
     * Maps each React Native type tag to the ModuleArgumentType of the same name, one case per
     * tag.
     */
    public static ModuleArgumentType transformType(@NonNull ReadableType type) {
        ModuleArgumentType argumentType = null;

        switch (type) {
            case Null: {
                argumentType = ModuleArgumentType.Null;
                break;
            }
            case Boolean: {
                argumentType = ModuleArgumentType.Boolean;
                break;
            }
            case Number: {
                argumentType = ModuleArgumentType.Number;
                break;
            }
            case String: {
                argumentType = ModuleArgumentType.String;
                break;
            }
            case Array: {
                argumentType = ModuleArgumentType.Array;
                break;
            }
            case Map: {
                argumentType = ModuleArgumentType.Map;
                break;
            }
            default: {
                // Reached for any ReadableType not listed above. The tag is logged, debug mode
                // throws ClassCastException, and other modes fall through and return null.
                MCLog.e("ReadableMapArguments", "类型转换错误:" + type);
                if (APIEnviroment.getInstance().isDebug()) {
                    throw new ClassCastException("Don't support type:" + type);
                }
            }
        }

        return argumentType;
    }
}
