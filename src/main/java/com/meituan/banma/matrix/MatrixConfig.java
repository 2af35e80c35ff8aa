package com.meituan.banma.matrix;

import com.meituan.banma.matrix.entity.LocationRecord;
import com.meituan.banma.matrix.log.LogPrinter;

import java.util.Map;

/**
 * Matrix 配置接口
 */
public interface MatrixConfig {

    /**
     * Receives log output from report2; info and error lines arrive through separate methods.
     */
    interface LogCallback {
        void logInfo(int category, String type, String log);

        void logError(int category, String type, String log);
    }

    void report2(String reportType, Map<String, Object> data, MatrixConfig.LogCallback callback);
    /**
     * get the logger of host app
     */
    LogPrinter getLogger();

    /**
     * whether or not to enable debug mode
     */
    boolean isDebug();

    /**
     * whether or not to enable log
     */
    boolean isLogEnabled();

    int getCityId();

    int getRole();

    /**
     * get app channel name
     */
    String getChannel();

    /**
     * get app platform type
     */
    int getPlatform();

    /**
     * get server environment
     */
    int getEnvironment();

    int getOrderType();

    // 场景代码
    int getSceneCode();

    int getPollInterval();

    int getUploadInterval();

    int getScanInterval();

    int getLocationInterval();

    long getTimeOffset();

    String getDeviceId();

    String getAppKey();

    boolean isLocationEnabled();

    /**
     * Matrix2 checks this before starting VBeacon scanning; false leaves scanning off.
     */
    boolean isVBeaconEnabled();

    boolean isBluetoothEnabled();

    int getBeaconTimeout();

    int getMaxBeaconLimit();

    /**
     * 1 while the host app is in the foreground, 2 otherwise.
     */
    int getAppState();

    boolean isShopOpen();

    /**
     * How long after the shop closes VBeacon keeps running.
     */
    int getShopClosedInterval();

    /**
     * VBeacon period in seconds.
     */
    int getVBeaconPeriod();

    boolean isBleAdvertiseEnabled();

    /**
     * Device type byte written into the BLE advertise name.
     */
    int getType();

    /**
     * Key for creating the location master locator.
     */
    String getLocateKey();

    /**
     * Matrix2.getMatrixId returns this record's timestamp, or -1 when the config or this record is
     * null.
     */
    LocationRecord getUserInfo();
}
