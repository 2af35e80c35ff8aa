package com.meituan.android.pin.bosswifi.spi;

import com.meituan.android.pin.bosswifi.spi.model.IPerCallback;

/**
 * What the host business supplies to the boss-wifi module: SDK facts, threads, user, city and
 * permission requests. Loaded through ServiceLoaderAdaptor under "BusinessSpi".
 */
public interface IBusinessSpi {
    String getSdkVersion();

    String getSdkFlavor();

    boolean isDebug();

    void execute(String threadName, Runnable runnable);

    void threadExecute(String threadName, Runnable runnable);

    String getUserId();

    String getCityId();

    void requestPermission(String permission, String rationale, IPerCallback perCallback);
}
