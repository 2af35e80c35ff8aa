/*
 * Reports speed-test lifecycle events to BossWifiTracker.reportLog. Each method builds a fresh map
 * of string keys and passes it with one of four event names. Start, stop and end each have their
 * own event. reportError and reportDownloadUrlError both use the error event and are told apart by
 * the "type" value, which is one of the ERROR_* constants.
 */
package com.meituan.android.pin.bosswifi.speedtest;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.tracker.BossWifiTracker;

import java.util.HashMap;
import java.util.Map;

public final class SpeedTestLogger {

    static {
        Paladin.record(-5_391_026_978_427_328_144L);
    }

    /**
     * These two values fill the "type" key only in reportStart and reportEnd; reportStop sends no
     * type.
     */
    public static final String TYPE_START = "start";
    public static final String TYPE_END = "end";
    /**
     * 下载链接请求异常
     */
    public static final String ERROR_DOWNLOAD_URL = "error_download_url";
    /**
     * 启动失败
     */
    public static final String ERROR_START = "error_start";
    /**
     * 停止失败
     */
    public static final String ERROR_STOP = "error_stop";
    /**
     * 网络状态切换
     */
    public static final String ERROR_NETWORK_CHANGE = "error_network_change";
    /**
     * 重复启动
     */
    public static final String ERROR_REPEAT_START = "error_repeat_start";
    /**
     * 获取配置异常
     */
    public static final String ERROR_FETCH_CONFIG = "error_fetch_config";
    /**
     * 获取wifi信息异常
     */
    public static final String ERROR_FETCH_WIFI = "error_fetch_wifi";
    /**
     * 测速过程中异常
     */
    public static final String ERROR_IN_TESTING = "error_in_testing";
    /**
     * 上报结果失败
     */
    public static final String ERROR_REPORT_RESULT = "error_report_result";
    /**
     * 测速主流程异常
     */
    public static final String ERROR_MAIN_PROCEDURE = "error_main_procedure";
    /**
     * DHCP网关不一致
     */
    public static final String ERROR_DHCP_NOT_EQUALS = "error_dhcp_not_equals";

    /**
     * These names are not final, so assigning one changes the event name used by every later
     * report of that kind.
     */
    public static String EVENT_START_NAME = "wifi_speed_test_start";
    public static String EVENT_END_NAME = "wifi_speed_test_end";
    public static String EVENT_STOP_NAME = "wifi_speed_test_stop";
    public static String EVENT_ERROR_NAME = "wifi_speed_test_error";

    /**
     * 上报测速开始事件
     */
    public static void reportStart(String requestId) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", TYPE_START);
        // For a start event, the request id travels under the "msg" key.
        map.put("msg", requestId);
        BossWifiTracker.reportLog(EVENT_START_NAME, map);
    }

    /**
     * 上报测速停止事件
     */
    public static void reportStop(String from) {
        Map<String, Object> map = new HashMap<>();
        map.put("from", from);
        BossWifiTracker.reportLog(EVENT_STOP_NAME, map);
    }

    /**
     * 上报测速结束事件
     */
    public static void reportEnd() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", TYPE_END);
        BossWifiTracker.reportLog(EVENT_END_NAME, map);
    }

    /**
     * 上报测速异常事件
     */
    public static void reportError(String type, String requestId) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // The second argument is sent under "errorMsg", the same key reportDownloadUrlError uses
        // for its message text.
        map.put("errorMsg", requestId);
        BossWifiTracker.reportLog(EVENT_ERROR_NAME, map);
    }

    /**
     * 上报下载链接异常事件
     */
    public static void reportDownloadUrlError(String url, String errorMsg) {
        Map<String, Object> map = new HashMap<>();
        // The type is fixed to ERROR_DOWNLOAD_URL, and the url is sent alongside the message.
        map.put("type", ERROR_DOWNLOAD_URL);
        map.put("url", url);
        map.put("errorMsg", errorMsg);
        BossWifiTracker.reportLog(EVENT_ERROR_NAME, map);
    }
}
