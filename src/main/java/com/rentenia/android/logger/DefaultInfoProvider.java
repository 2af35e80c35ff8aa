package com.rentenia.android.logger;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

/**
 * Each getter reads its value on every call, so every metric report sees current values.
 */
public final class DefaultInfoProvider implements InfoProvider2 {

    private Context context;

    public DefaultInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public int getCatAppId() {
        return com.meituan.android.mmpaas.c.aC.a("service").b("catAppId", Integer.valueOf(0)).intValue();
    }

    @Override
    public String getUuid() {
        return com.meituan.android.mmpaas.c.aC.a("device").b("uuid", "");
    }

    @Override
    public String getUserId() {
        return com.meituan.android.mmpaas.c.aC.a("user").b("userId", "");
    }

    @Override
    public String getCityId() {
        // If the result is the -1L handed in with the key, String.valueOf turns it into the tag
        // "-1".
        return String.valueOf(com.meituan.android.mmpaas.c.aC.a("city").b("cityId", Long.valueOf(-1L)));
    }

    @Override
    public String getAppVersion() {
        return com.meituan.android.mmpaas.c.aC.a("build").b("versionName", "");
    }

    @Override
    public String getAppName() {
        return com.meituan.android.mmpaas.c.aC.a("service").b("ddAppName", "");
    }

    @Override
    public String getSystemVersion() {
        // The Build-based getters never return null. "unknown" stands in for a missing release,
        // brand, manufacturer or model.
        return Build.VERSION.RELEASE == null ? "unknown" : Build.VERSION.RELEASE;
    }

    @Override
    public String getBrand() {
        // Brand falls back to manufacturer, then to "unknown". An empty string counts as missing.
        return TextUtils.isEmpty(Build.BRAND) ? (TextUtils.isEmpty(Build.MANUFACTURER) ? "unknown" : Build.MANUFACTURER) : Build.BRAND;
    }

    @Override
    public String getModel() {
        return TextUtils.isEmpty(Build.MODEL) ? "unknown" : Build.MODEL;
    }

    @Override
    public String getNetworkType() {
        return com.meituan.android.mmpaas.c.aC.a("runtime").b("networkType", "");
    }

    @Override
    public String getPageUrl() {
        // Always empty, so the pageUrl tag is sent blank.
        return "";
    }
}
