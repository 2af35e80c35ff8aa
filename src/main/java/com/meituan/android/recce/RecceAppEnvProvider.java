package com.meituan.android.recce;

import android.os.Build;

import java.util.List;

/**
 * What the host app tells Recce about itself, its user and its device; given to
 * {@link RecceSdk#init} and read through {@link RecceManager#getEnvProvider()}. An app overrides
 * the values it has. The others are empty, and the names that the network and Horn code read
 * under a second name fall back to the value the app gives under the first.
 */
public abstract class RecceAppEnvProvider {

    public String getAppId() {
        return "";
    }

    public String getApp() {
        return "";
    }

    public String getAppName() {
        return "";
    }

    public String getAppKey() {
        return "";
    }

    public String getAppVersion() {
        return "";
    }

    public String getNbAppVersion() {
        return "";
    }

    /**
     * Sent as version_name; the app version unless overridden.
     */
    public String getVersionName() {
        return getAppVersion();
    }

    public String getAppChannel() {
        return "";
    }

    public String getChannel() {
        return "";
    }

    public String getAppFlavor() {
        return "";
    }

    public String getFlavor() {
        return "";
    }

    public String getUtmSource() {
        return "";
    }

    public String getBusinessName() {
        return "";
    }

    public String getEnv() {
        return "";
    }

    /**
     * The value of {@link #getEnv()} unless overridden.
     */
    public String getEnvironment() {
        return getEnv();
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceId() {
        return "";
    }

    /**
     * Sent as uuid; the device id unless overridden.
     */
    public String getUuid() {
        return getDeviceId();
    }

    public String getNetworkType() {
        return "";
    }

    public String getUserId() {
        return "";
    }

    public String getZoneUserId() {
        return "";
    }

    public String getUnionId() {
        return "";
    }

    public String getUserToken() {
        return "";
    }

    /**
     * Sent as token; the user token unless overridden.
     */
    public String getToken() {
        return getUserToken();
    }

    public String getCityId() {
        return "";
    }

    public String getLatitude() {
        return "";
    }

    public String getLongitude() {
        return "";
    }

    /**
     * Request paths that are sent without the WebView cookies; null for none.
     */
    public List<String> getNoCookiesPaths() {
        return null;
    }

    /**
     * The paths of {@link #getNoCookiesPaths()} unless overridden.
     */
    public List<String> getExcludedCookiePaths() {
        return getNoCookiesPaths();
    }

    /**
     * The paths of {@link #getNoCookiesPaths()} unless overridden.
     */
    public List<String> getPackages() {
        return getNoCookiesPaths();
    }
}
