package com.meituan.mtwebkit;

/**
 * Receives one value delivered later, for example the result of evaluateJavascript.
 */
public interface MTValueCallback<T> {
    void onReceiveValue(T value);
}
