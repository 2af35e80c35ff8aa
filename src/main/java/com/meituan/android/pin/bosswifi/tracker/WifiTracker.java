/*
 * Builds timing and context maps for Wi-Fi scan and connect tracking and sends them through
 * BossWifiTracker.reportLog. Callers take a start time from SystemClock.elapsedRealtime before the
 * operation and pass it to the matching fail or success method. That method reports the elapsed
 * milliseconds as cost_time. A start time of zero or less drops the event. Connect events go
 * through buildEventName, so the same base name is kept apart by connect source.
 */
package com.meituan.android.pin.bosswifi.tracker;

import android.os.SystemClock;

import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.model.request.ConnectRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Wifi打点统计，包含扫描、连接打点
 */
public final class WifiTracker {
    public static final String TRACKER_NAME = "BossWifiTracker";

    public static void reportScanStart() {
        BossWifiTracker.reportLog(TrackerEventNames.WifiScanEvents.START);
    }

    public static void reportScanFail(long startTime, WifiError error) {
        // A start time of zero or less is treated as never recorded, and nothing is logged. For
        // example, start 5000 and now 5320 give cost_time 320.
        if (startTime > 0) {
            long costTime = SystemClock.elapsedRealtime() - startTime;
            Map<String, Object> map = new HashMap<>();
            map.put("cost_time", costTime);
            // error is dereferenced here, so a null error throws NullPointerException once
            // startTime is positive.
            map.put("error_code", error.code);
            map.put("error_msg", error.message);
            BossWifiTracker.reportLog(TrackerEventNames.WifiScanEvents.FAIL, map);
        }
    }

    public static void reportScanSuccess(long startTime) {
        if (startTime > 0) {
            long costTime = SystemClock.elapsedRealtime() - startTime;
            Map<String, Object> map = new HashMap<>();
            map.put("cost_time", costTime);
            BossWifiTracker.reportLog(TrackerEventNames.WifiScanEvents.SUCCESS, map);
        }
    }

    public static void reportConnectStart(ConnectSource connectSource, String realFrom, ConnectRequest request) {
        Map<String, Object> map = new HashMap<>();
        // Unlike the fail path, scene is added only when a request exists; with a null request the
        // start event is still logged, with an empty map.
        if (request != null) {
            map.put("ssid", request.getSsid());
            map.put("bssid", request.getBssid());
            map.put("scene", realFrom);
        }
        BossWifiTracker.reportLog(buildEventName(connectSource,TrackerEventNames.WifiConnectEvents.START), map);
    }

    public static void reportConnectFail(ConnectSource connectSource, String realFrom, long startTime, WifiError error, ConnectRequest request) {
        if (startTime > 0) {
            long costTime = SystemClock.elapsedRealtime() - startTime;
            Map<String, Object> map = new HashMap<>();
            map.put("cost_time", costTime);
            map.put("error_code", error.code);
            map.put("error_msg", error.message);
            map.put("scene", realFrom);
            if (request != null) {
                map.put("ssid", request.getSsid());
                map.put("bssid", request.getBssid());
            }
            BossWifiTracker.reportLog(buildEventName(connectSource,TrackerEventNames.WifiConnectEvents.FAIL), map);
        }
    }

    public static void reportConnectSuccess(ConnectSource connectSource,String realFrom, long startTime, String ssid, String bssid) {
        if (startTime > 0) {
            long costTime = SystemClock.elapsedRealtime() - startTime;
            Map<String, Object> map = new HashMap<>();
            map.put("cost_time", costTime);
            map.put("ssid", ssid);
            map.put("bssid", bssid);
            map.put("scene", realFrom);
            BossWifiTracker.reportLog(buildEventName(connectSource,TrackerEventNames.WifiConnectEvents.SUCCESS), map);
        }
    }

    /**
     * Logs an empty map, so the event name alone carries the match outcome.
     */
    public static void reportConnectScanNoMatch(ConnectSource connectSource) {
        HashMap<String, Object> map = new HashMap<>();
        BossWifiTracker.reportLog(buildEventName(connectSource,TrackerEventNames.WifiConnectEvents.SCAN_NO_MATCH), map);
    }

    public static void reportConnectScanMatch(ConnectSource connectSource) {
        HashMap<String, Object> map = new HashMap<>();
        BossWifiTracker.reportLog(buildEventName(connectSource,TrackerEventNames.WifiConnectEvents.SCAN_MATCH), map);
    }

    public static void reportConnectSsid(String realFrom, String ssid) {
        Map<String, Object> map = new HashMap<>();
        map.put("ssid", ssid);
        // realFrom serves as the base event name itself rather than as a scene value. Because the
        // source is fixed to CONNECT, the name always gains the _for_connect suffix.
        BossWifiTracker.reportLog(buildEventName(ConnectSource.CONNECT,realFrom), map);
    }

    /**
     * 连接来源为CONNECT时，事件名追加"_for_connect"后缀
     */
    private static String buildEventName(ConnectSource connectSource,String localName){
        return connectSource == ConnectSource.CONNECT ? localName + "_for_connect" : localName;
    }


    private static void reportInit() {
        BossWifiTracker.reportLog("boss_wifi_init", new HashMap());
    }
}
