package com.meituan.android.hades.impl.utils;

import com.meituan.android.hades.report.HadesBizReporter;

import java.util.Map;

public final class ReportHelper {
    public static final String MONITOR_TYPE = "MONITOR";
    public static final String UAID_TYPE = "UAID";
    public static final String PROCESS_MONITOR_NAME = "process_monitor";
    public static final String UAID_REQ_NAME = "uaid_req";

    /**
     * 进程监控上报
     *
     * @param viewName  视图名称
     * @param reportKey 上报key
     * @param params    上报参数
     */
    public static void reportMonitor(String viewName, String reportKey, Map<String, Object> params) {
        sendReport(MONITOR_TYPE, PROCESS_MONITOR_NAME, viewName, reportKey, params);
    }

    /**
     * uaid 模块 上报接口
     *
     * @param viewName  视图名称
     * @param reportKey 上报key
     * @param params    上报参数
     */
    public static void reportUaid(String viewName, String reportKey, Map<String, Object> params) {
        sendReport(UAID_TYPE, UAID_REQ_NAME, viewName, reportKey, params);
    }


    /**
     * 发送报表，交给调度器执行
     *
     * @param type      类型
     * @param mde       模块id
     * @param viewName  报表名字
     * @param reportKey 实际上报的key
     * @param params    参数
     */
    private static void sendReport(String type, String mde, String viewName, String reportKey, Map<String, Object> params) {
        try {
            DeviceProcessUtils.runOnScheduler(new Runnable() {
                @Override
                public void run() {
                    HadesBizReporter.reportEvent(type, reportKey, mde, viewName, params);
                }
            });
        } catch (Exception e) {
        }
    }
}
