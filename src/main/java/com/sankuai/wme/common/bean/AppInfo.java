package com.sankuai.wme.common.bean;

/**
 * App and device facts held in static fields for the whole process. AppInfoTask fills the device
 * and version fields at start; UUIDTask fills uuid once it is known. Written for the build with
 * the members callers use; the getters return those fields.
 */
public final class AppInfo {

    /** Device uuid; empty until UUIDTask sets it. */
    public static volatile String uuid = "";
    public static String deviceId = "";
    public static String channel = "";
    public static String model = "";
    public static String deviceName = "";
    public static String osVersion = "";
    public static String deviceState = "";
    public static String appName = "";
    public static String versionName = "";
    public static int versionCode;
    /**
     * The next four are read by callers but assigned nowhere in this tree, so they stay empty
     * until something sets them (their types and meaning are a guess).
     */
    public static String appVersion = "";
    public static String version = "";
    public static String dVersion = "";
    public static int appCode;
    /** Device model and OS release sent as dType / dVersion by the older request params. */
    public static String deviceType = android.os.Build.MODEL;
    public static String deviceVersion = android.os.Build.VERSION.RELEASE;

    private AppInfo() {
    }

    public static String getUuid() {
        return uuid;
    }

    /**
     * The union id is the device uuid: PushSDKTask waits for the UuidEvent when this is empty.
     */
    public static String getUnionId() {
        return uuid;
    }

    /** The device uuid that login history entries are compared with. */
    public static String getDeviceUuid() {
        return uuid;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getChannelId() {
        return channel;
    }

    public static String getChannel() {
        return channel;
    }
}
