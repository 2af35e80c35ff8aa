package com.sankuai.waimai.alita.platform.init;

/** App-wide information the Alita platform reports with every request. */
public interface IGlobalConfig {

    enum BusinessType {
        WM_APP, MT_APP, DP_APP
    }

    enum Environment {
        DEVELOP, TEST, RELEASE
    }

    int getAppCode();

    String getAppVersion();

    String getSessionId();

    String getAppName();

    String getAppKey();

    String getExtraInfo();

    String getAccountId();

    String getUserName();

    String getDeviceVersion();

    String getPlatformTag();

    BusinessType getBusinessType();

    String getToken();

    Environment getEnvironment();

    int getNetworkEnv();
}
