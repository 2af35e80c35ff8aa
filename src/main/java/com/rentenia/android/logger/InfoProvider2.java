package com.rentenia.android.logger;

/**
 * Supplies the app, user and device values the logger attaches to its Raptor reports.
 */
public interface InfoProvider2 {
    int getCatAppId();

    String getUuid();

    String getUserId();

    String getCityId();

    String getAppVersion();

    String getAppName();

    String getSystemVersion();

    String getBrand();

    String getModel();

    String getNetworkType();

    String getPageUrl();
}
