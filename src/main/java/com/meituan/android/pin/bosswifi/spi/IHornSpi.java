package com.meituan.android.pin.bosswifi.spi;

import com.meituan.android.pin.bosswifi.spi.model.IHornCallback;

/**
 * Remote config (Horn) for the boss-wifi module. Loaded through ServiceLoader.
 */
public interface IHornSpi {
    void register(String key, IHornCallback callback);

    String accessCache(String key);
}
