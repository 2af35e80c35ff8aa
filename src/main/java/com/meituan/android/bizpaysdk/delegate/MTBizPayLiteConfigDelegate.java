package com.meituan.android.bizpaysdk.delegate;

import android.app.Application;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;

/**
 * What the host app supplies to the pay SDK: app, user, city and location values and the cashier
 * page settings. MTBizPayConfigDelegateWrapper turns it into the full MTBizPayConfigDelegate.
 */
public interface MTBizPayLiteConfigDelegate {
    String getEnvironment();

    String getNBCustomParams();

    String getUnionId();

    Application getApplication();

    String getNBApp();

    List<HttpCookie> getHttpCookies();

    String getNBAppVersion();

    String getDebugPayHost();

    int getAppId();

    String getCityId();

    String getUserId();

    String getAppName();

    String getAppVersion();

    String getLongitude();

    String getLatitude();

    String getUserToken();

    String getAppFlavor();

    String getAppChannel();

    String getWechatKey();

    int getCashierResourceLoadConfig();

    boolean isDebug();

    HashMap<String, String> getCustomParameters();
}
