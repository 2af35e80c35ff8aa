package com.meituan.android.pin.bosswifi.spi.model;

/**
 * Told when a Horn config arrives: whether it was fetched and its text.
 */
public interface IHornCallback {
    void onChanged(boolean success, String result);
}
