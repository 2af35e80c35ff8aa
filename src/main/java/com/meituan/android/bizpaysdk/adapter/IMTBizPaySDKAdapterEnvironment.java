package com.meituan.android.bizpaysdk.adapter;

/**
 * Host app environment handed to MTBizPaySDKAdapterManager.init; MTBizPaySDKAdapterEnvInfo reads
 * it for the pay SDK. getAppId is the numeric app id as a string.
 */
public interface IMTBizPaySDKAdapterEnvironment {
    String getUserToken();

    String getUserId();

    String getAppVersion();

    String getAppName();

    String getNBAppName();

    String getLongitude();

    String getLatitude();

    String getEnvironment();

    String getCityId();

    String getVersionName();

    String getAppId();

    String getWechatKey();

    String getUnionId();

    String getAppFlavor();

    String getAppChannel();

    boolean isDebug();
}
