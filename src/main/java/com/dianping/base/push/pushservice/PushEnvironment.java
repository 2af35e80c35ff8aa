package com.dianping.base.push.pushservice;

/**
 * What the host app tells the push SDK: device ids and how its notifications look.
 */
public abstract class PushEnvironment {

    public abstract boolean isDebug();

    public abstract String getDeviceId();

    public abstract String getNotificationTitle();

    public abstract String getNotificationUrl();

    public abstract int getNotificationIcon();

    public abstract int getNotificationSmallIcon();

    public abstract int getNotificationWhiteIcon();

    public abstract int getNotificationIconBgColor();

    public String getMac() {
        return "";
    }

    public String getUnionId() {
        return "";
    }

    public boolean needReportLocation() {
        return false;
    }

    /**
     * Null when the host records no push tasks; {@link TaskRecorderManager} then does nothing.
     */
    public ITaskRecorder getTaskRecorder() {
        return null;
    }
}
