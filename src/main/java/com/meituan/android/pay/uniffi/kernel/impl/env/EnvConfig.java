package com.meituan.android.pay.uniffi.kernel.impl.env;

/**
 * Host-supplied environment values for the pay kernel. DeviceEnv reads them through its delegate
 * and turns null into an empty string.
 */
public interface EnvConfig {
    boolean isDebug();

    String getAppId();

    String getAppVersion();

    String getChannel();

    String getDeviceId();

    String getNetworkType();

    String getLocale();

    String getTimeZone();

    String getUserId();

    String getSessionId();

    String getToken();

    String getCountry();

    String getLanguage();

    String getCarrier();

    String getRegion();

    int getScreenDensity();
}
