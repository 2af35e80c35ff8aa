package com.meituan.banma.matrix.config;

/**
 * Static settings of the matrix SDK. Matrix2 copies the host's runtime values (debug, channel,
 * city, role, order type, scene) in at init; the report, throttle and BLE values keep these
 * defaults.
 */
public final class ReportConfig2 {

    /**
     * Business token passed to the privacy SDK for location and Bluetooth checks. Not known for
     * this build, so those checks report "not granted".
     */
    public static final String PERMISSION_TOKEN = "";
    public static String privacyToken = PERMISSION_TOKEN;

    // Host runtime values, written by Matrix2.
    public static int debug;
    public static String channel;
    public static int logEnabled;
    public static int cityId;
    public static int role;
    public static int orderType;
    public static int sceneCode;

    // Link reporting.
    public static String reportUrl = "";
    public static String relativeUrl = "";
    public static int reportMode = 0;
    public static int reportIntervalSeconds = 30;
    public static int reportCountLimit = 180;
    public static int reportBatchSize = 50;
    public static int queryLimit = 200;
    public static int expiredHours = 24;

    // Report throttle: off by default.
    public static int throttleSwitch = 0;
    public static int throttleLookback = 5;
    public static int throttlePauseCount = 2;

    // Link monitor; the interval is in minutes and must be positive.
    public static int linkMonitorEnable = 1;
    public static int linkMonitorInterval = 5;

    // BLE.
    public static int bleAdvertiseEnable = 0;
    public static String bleAdvertiseKey = "";
    public static int useScanFilter = 0;
    public static int disableBluetoothOnFailure = 0;
}
