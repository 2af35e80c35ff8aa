package com.meituan.android.pin.bosswifi.spi.model;

/**
 * Receives the result of a permission request.
 */
public interface IPerCallback {
    void onResult(String permission, int result);
}
