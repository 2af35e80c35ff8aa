package com.meituan.android.bizpaysdk.delegate;

import android.app.Application;

import com.meituan.android.bizpaysdk.model.MTBizPaySDKAddJavaScriptInterfaceParam;
import com.meituan.android.bizpaysdk.model.MTBizPaySDKEvalJavaScriptParam;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;

/**
 * Full configuration the pay SDK reads: the lite values plus the cashier page's fixed parameters
 * (NB*), login type, client id, web site and the scripts to put into cashier pages.
 */
public interface MTBizPayConfigDelegate {
    String getEnvironment();

    String getNBCustomParams();

    String getNBUUID();

    Application getApplication();

    String getNBApp();

    List<HttpCookie> getHttpCookies();

    String getNBAppVersion();

    String getDebugPayHost();

    int getAppId();

    String getUnionId();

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

    boolean isDebug();

    int getCashierResourceLoadConfig();

    String getLoginType();

    HashMap<String, String> getCustomParameters();

    String getNBColor();

    String getNBOpenType();

    String getNBPlatform();

    String getNBShowNav();

    String getNBSource();

    MTBizPaySDKAddJavaScriptInterfaceParam getJavaScriptInterface(String url);

    MTBizPaySDKEvalJavaScriptParam getJavaScriptString(String url);

    String getClientId();

    String getWebSite();
}
