package com.meituan.android.yoda.interfaces;

/**
 * Receives one value from a page or list of a verification step (a chosen item, a request for
 * another way to verify).
 */
public interface IntCallback<T> {
    void onEvent(T value);
}
