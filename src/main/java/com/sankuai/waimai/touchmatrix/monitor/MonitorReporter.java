package com.sankuai.waimai.touchmatrix.monitor;

import android.support.annotation.NonNull;

import java.util.Map;

/**
 * 监控数据上报
 */
public interface MonitorReporter {
    /**
     * 上报计时数据
     *
     * @param timer 计时器
     */
    void reportTimer(MonitorTimer timer);

    /**
     * 上报指定计时器数据
     *
     * @param tag   计时器名称
     * @param timer 计时器
     */
    void reportTimerNamed(String tag, MonitorTimer timer);

    /**
     * 上报状态数据
     *
     * @param serviceName 业务名称
     * @param platform    平台名称
     * @param status      状态名称
     * @param value       状态数据
     */
    void reportEvent(String serviceName, String platform, String status, Map<String, Object> value);

    /**
     * 上报日志数据
     *
     * @param serviceName 业务名称
     * @param platform    平台名称
     * @param status      状态名称
     * @param value       日志数据
     */
    void reportLog(String serviceName, String platform, String status, Map<String, Object> value);

    /**
     * 状态码上报
     *
     * @param code     状态码
     * @param message  日志/错误信息
     * @param errLevel 错误等级
     */
    void reportCode(int code, @NonNull String message, int errLevel);
}
