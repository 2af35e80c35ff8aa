package com.sankuai.waimai.addrsdk.base;

/**
 * Values the host app hands to the address SDK (device, app, user, location). The host implements
 * the abstract getters; the others have defaults derived from them (used by
 * HostRedirectInterceptor's common parameters).
 */
public abstract class AddressParams {

    public abstract boolean isEnabled();

    public abstract String getCity();

    public abstract String getAppVersion();

    public abstract String getDeviceVersion();

    public abstract String getAddress();

    public abstract int getPageType();

    public abstract AddressInfo getAddressInfo();

    public abstract boolean isOfflineEnabled();

    public abstract String getSessionId();

    public abstract String getPlatform();

    public abstract String getOsType();

    public abstract String getDeviceId();

    public abstract String getDeviceFingerprint();

    public abstract String getTenant();

    public abstract String getProductId();

    public abstract String getChannel();

    public abstract String getUuid();

    public abstract double getLongitude();

    public abstract double getLatitude();

    public abstract double getLongitudeChecked();

    public abstract double getLatitudeChecked();

    public abstract String getAddressDetail();

    public abstract String getAddressName();

    public abstract String getExtra();

    public abstract String getDistrict();

    public abstract String getBizType();

    public abstract String getAccessToken();

    public abstract String getDeviceType();

    public String getUtmMedium() {
        return "android";
    }

    public String getPartner() {
        return getProductId();
    }

    public String getApp() {
        return getBizType();
    }

    public String getClientVersion() {
        return getAppVersion();
    }

    public String getBizId() {
        return getBizType();
    }

    public String getClientId() {
        return getUuid();
    }

    public String getLoginToken() {
        return getAccessToken();
    }

    public String getLoginTokenType() {
        return "";
    }

    public double getActualLongitude() {
        return getLongitudeChecked();
    }

    public double getActualLatitude() {
        return getLatitudeChecked();
    }
}
