package com.sankuai.meituan.mapfoundation.babel;

/** Receives the map foundation's timing reports: a key, the measured value and a tag. */
public interface BabelCallback {

    void report(String key, long value, String tag);
}
