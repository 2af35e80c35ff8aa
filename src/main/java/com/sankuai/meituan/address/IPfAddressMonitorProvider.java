/*
 * Contract for an address monitor registered under MONITOR_PROVIDER_NAME: it can be started and
 * asked whether it is running, checks whether an address can be monitored, and reports errors.
 */
package com.sankuai.meituan.address;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IPfAddressMonitorProvider {
    String MONITOR_PROVIDER_NAME = "pt_address_monitor_provider";
    void startMonitoring();
    boolean isMonitoring();

    /**
     * 上报错误日志
     */
    void reportError(PTAddressInfo ptAddress, String errorReason);

    /**
     * 校验地址是否可监控
     */
    boolean isMonitorable(PTAddressInfo ptAddress);

    /**
     * Source-retention holder whose string constants are the values for reportError's errorReason.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ErrorReason {

        String ERROR_ADDRESS_NULL = "address_null";
        String INVALID_CITY_ID = "invalid_city_id";
        String INVALID_ADDRESS_INFO = "invalid_address_info";
        String INVALID_AREA_INFO = "invalid_area_info";

    }
}
