package com.meituan.qcs.carrier;

/**
 * Host-supplied identity for Carrier reports. The user id may change while the app runs; Carrier
 * reads it for every event.
 */
public class CarrierConfig {
    public final String appName;
    public final String deviceId;
    public final String channel;
    public final String md5;
    public volatile String userId;

    public CarrierConfig(String appName, String deviceId, String channel, String md5, String userId) {
        this.appName = appName;
        this.deviceId = deviceId;
        this.channel = channel;
        this.md5 = md5;
        this.userId = userId;
    }

    public String getAppName() {
        return appName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getChannel() {
        return channel;
    }

    public String getMd5() {
        return md5;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
