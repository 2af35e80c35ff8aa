package com.meituan.android.pin.bosswifi.spi;

import com.meituan.android.pin.bosswifi.spi.model.IHttpCallback;
import com.meituan.android.pin.bosswifi.spi.model.SpiRequest;

/**
 * Network access for the boss-wifi module. Loaded through ServiceLoaderAdaptor under
 * "IRetrofitSpi".
 */
public interface IRetrofitSpi {
    void post(String pathNoQS, SpiRequest parameters, IHttpCallback httpCallback);

    void get(String pathNoQS, SpiRequest parameters, IHttpCallback httpCallback);

    <T> T createService(Class<T> serviceClass, String url);

    <T> T createService(Class<T> serviceClass, String url, String callUrl);
}
