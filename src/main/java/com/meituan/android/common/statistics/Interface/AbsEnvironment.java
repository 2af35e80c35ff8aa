package com.meituan.android.common.statistics.Interface;

/**
 * Values of the app's environment that Statistics attaches to every event: channel, location, launch
 * channel, city, device UUID and user id. A value the app does not know is null.
 */
public abstract class AbsEnvironment {

    public abstract String getCh();

    public abstract String getLat();

    public abstract String getLng();

    public abstract String getLch();

    public String getCityId() {
        return null;
    }

    public String getUUID() {
        return null;
    }

    public String getUid() {
        return null;
    }
}
