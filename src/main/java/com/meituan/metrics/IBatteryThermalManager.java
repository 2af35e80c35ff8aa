/*
 * Contract for reading the device thermal state as an int status code, fetching extra thermal
 * details per business type, and adding or removing listeners for thermal events.
 */
package com.meituan.metrics;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

/**
 * 电量，温度管理相关信息的接口协议
 */
public interface IBatteryThermalManager {

    int THERMAL_STATUS_NONE = 0;
    int THERMAL_STATUS_SEVERE = 3;
    int THERMAL_STATUS_CRITICAL = 4;
    int THERMAL_STATUS_EMERGENCY = 5;
    int THERMAL_STATUS_UNKNOWN = -1;
    /**
     * 获取发热状态
     */
    int getThermalStatus();

    /**
     * 获取更多发热信息
     */
    Map<String, Object> getThermalInfo(String bizType);

    void addThermalListener(ThermalEvent listener);
    void removeThermalListener(ThermalEvent listener);
    /**
     * Source-retained, so it only guides lint checks toward these five constants; codes 1 and 2
     * are not declared here.
     */
    @IntDef({THERMAL_STATUS_UNKNOWN, THERMAL_STATUS_NONE, THERMAL_STATUS_SEVERE, THERMAL_STATUS_CRITICAL, THERMAL_STATUS_EMERGENCY})
    @Retention(RetentionPolicy.SOURCE)
    @interface ThermalStatus {
    }
}
