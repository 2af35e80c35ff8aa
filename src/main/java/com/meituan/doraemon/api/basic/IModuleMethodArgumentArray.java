package com.meituan.doraemon.api.basic;

import java.util.Collection;

/**
 * Indexed arguments passed to and results returned from a module method, independent of the
 * container. Every push returns this array so calls chain.
 */
public interface IModuleMethodArgumentArray {
    int size();

    boolean isNull(int index);

    boolean getBoolean(int index);

    double getDouble(int index);

    int getInt(int index);

    String getString(int index);

    IModuleMethodArgumentArray getArray(int index);

    IModuleMethodArgumentMap getMap(int index);

    ModuleArgumentType getType(int index);

    IModuleMethodArgumentArray pushNull();

    IModuleMethodArgumentArray pushBoolean(boolean value);

    IModuleMethodArgumentArray pushDouble(double value);

    IModuleMethodArgumentArray pushInt(int value);

    IModuleMethodArgumentArray pushString(String value);

    IModuleMethodArgumentArray pushArray(IModuleMethodArgumentArray value);

    IModuleMethodArgumentArray pushMap(IModuleMethodArgumentMap value);

    IModuleMethodArgumentArray pushCollection(Collection<?> value);

    IModuleMethodArgumentArray copyFrom(Collection<?> collection);
}
