package com.meituan.android.pin.bosswifi.spi;

/**
 * Logging for the boss-wifi module, by level. Loaded through ServiceLoader.
 */
public interface ILogSpi {
    void d(String tag, Object... args);

    void i(String tag, Object... args);

    void e(String tag, Object... args);

    void w(String tag, Object... args);
}
