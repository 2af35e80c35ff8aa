package com.meituan.doraemon.api.basic;

/**
 * Creates empty argument maps and arrays of the kind the current container uses.
 */
public interface IModuleMethodArgumentFactory {
    IModuleMethodArgumentMap createMethodArgumentMapInstance();

    IModuleMethodArgumentArray createMethodArgumentArrayInstance();
}
