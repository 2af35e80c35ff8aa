package com.meituan.msc.jse.bridge;

/**
 * Kind of a value held by a ReadableMap or ReadableArray.
 */
public enum ReadableType {
    Null,
    Boolean,
    Number,
    String,
    Map,
    Array
}
