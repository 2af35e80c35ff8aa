package com.meituan.doraemon.api.basic;

/**
 * Kind of a value held in an IModuleMethodArgumentMap or IModuleMethodArgumentArray.
 */
public enum ModuleArgumentType {
    Null,
    Boolean,
    Number,
    String,
    Map,
    Array
}
