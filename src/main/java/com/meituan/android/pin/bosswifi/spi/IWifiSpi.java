package com.meituan.android.pin.bosswifi.spi;

import com.meituan.android.pin.bosswifi.spi.model.IScanCallback;

/**
 * Wi-Fi scanning for the boss-wifi module. Loaded through ServiceLoader.
 */
public interface IWifiSpi {
    void scan(long timeoutSeconds, boolean onlyFreshResult, IScanCallback callback);
}
