/*
 * Supplies device, user and app attributes for logging and metrics tags. Most values are read as
 * properties from services in the MMPaas registry, each with a default, while OS version, brand
 * and model come from android.os.Build. LoggerInitializer uses it when no provider is injected,
 * and LoggerFacade.reportMetrics reads it to fill metric tags.
 */
package com.rentenia.android.logger;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public final class DefaultInfoProvider implements InfoProvider2 {

    private Context context;

    public DefaultInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public int getCatAppId() {
        // Falls back to 0 when the service has no catAppId property.
        return com.meituan.android.mmpaas.MMPaas.INSTANCE.getService("service").getProperty("catAppId", Integer.valueOf(0)).intValue();
    }

    @Override
    public String getUuid() {
        return com.meituan.android.mmpaas.MMPaas.INSTANCE.getService("device").getProperty("uuid", "");
    }

    @Override
    public String getUserId() {
        return com.meituan.android.mmpaas.MMPaas.INSTANCE.getService("user").getProperty("userId", "");
    }

    @Override
    public String getCityId() {
        // The long city id is turned into a string, so a missing property yields "-1".
        return String.valueOf(com.meituan.android.mmpaas.MMPaas.INSTANCE.getService("city").getProperty("cityId", Long.valueOf(-1L)));
    }

    @Override
    public String getAppVersion() {
        return com.meituan.android.mmpaas.MMPaas.INSTANCE.getService("build").getProperty("versionName", "");
    }

    @Override
    public String getAppName() {
        return com.meituan.android.mmpaas.MMPaas.INSTANCE.getService("service").getProperty("ddAppName", "");
    }

    @Override
    public String getSystemVersion() {
        // Only null is replaced; an empty RELEASE string is returned as is.
        return Build.VERSION.RELEASE == null ? "unknown" : Build.VERSION.RELEASE;
    }

    @Override
    public String getBrand() {
        // Tries BRAND, then MANUFACTURER, and reports "unknown" only when both are null or empty.
        return TextUtils.isEmpty(Build.BRAND) ? (TextUtils.isEmpty(Build.MANUFACTURER) ? "unknown" : Build.MANUFACTURER) : Build.BRAND;
    }

    @Override
    public String getModel() {
        return TextUtils.isEmpty(Build.MODEL) ? "unknown" : Build.MODEL;
    }

    @Override
    public String getNetworkType() {
        return com.meituan.android.mmpaas.MMPaas.INSTANCE.getService("runtime").getProperty("networkType", "");
    }

    @Override
    public String getPageUrl() {
        return "";
    }
}
