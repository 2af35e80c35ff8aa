package com.meituan.msc.jse.bridge;

/**
 * A Java function that JS can call: takes the JS arguments, returns a string result (or null).
 */
public interface JavaCallback {

    String invoke(ReadableArray args);
}
