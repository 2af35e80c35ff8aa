package com.meituan.mtwebkit.internal.env;

/**
 * The host's identity values that the web view's update and report steps send along: device
 * uuid, user id, channel, app id and city.
 */
public final class EnvInfo {

    private final String uuid;
    private final String userId;
    private final String channel;
    private final int mobileAppId;
    private final long cityId;

    public EnvInfo(String uuid, String userId, String channel, int mobileAppId, long cityId) {
        this.uuid = uuid;
        this.userId = userId;
        this.channel = channel;
        this.mobileAppId = mobileAppId;
        this.cityId = cityId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUserId() {
        return userId;
    }

    public String getChannel() {
        return channel;
    }

    public int getMobileAppId() {
        return mobileAppId;
    }

    public long getCityId() {
        return cityId;
    }
}
