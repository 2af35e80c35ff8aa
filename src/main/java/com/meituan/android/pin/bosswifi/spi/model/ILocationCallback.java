package com.meituan.android.pin.bosswifi.spi.model;

/**
 * Receives a location fix, or why none was found.
 */
public interface ILocationCallback {
    void onSuccess(WifiLocation location);

    void onFail(String message);
}
