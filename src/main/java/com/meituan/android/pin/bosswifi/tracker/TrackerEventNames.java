/*
 * String constants used as tracking event names, grouped into one nested interface per area: Wi-Fi
 * scanning, Wi-Fi connecting, the capture flow, icon exposure and clicks, hit-check requests and
 * screen recording.
 */
package com.meituan.android.pin.bosswifi.tracker;

/**
 * WiFi相关打点eventName
 */
public interface TrackerEventNames {
    /**
     * Fields declared in an interface are implicitly public, static and final, so each name is a
     * compile-time constant. WifiTracker sends these scan names to BossWifiTracker without change.
     */
    interface WifiScanEvents {
        String NO_PERMISSION = "wifi_scan_no_permission";
        String WIFI_DISABLED = "wifi_scan_wifi_disable";
        String START = "wifi_scan_start";
        String SUCCESS = "wifi_scan_success";
        String FAIL = "wifi_scan_fail";
    }

    /**
     * WifiTracker passes START, SUCCESS, FAIL, SCAN_MATCH and SCAN_NO_MATCH through
     * buildEventName. With source CONNECT the logged name gains a suffix, so START becomes
     * wifi_connect_start_for_connect.
     */
    interface WifiConnectEvents {
        String NO_PERMISSION = "wifi_connect_no_permission";
        String WIFI_DISABLED = "wifi_connect_wifi_disable";
        String START = "wifi_connect_start";
        String SUCCESS = "wifi_connect_success";
        String FAIL = "wifi_connect_fail";
        String SCAN_MATCH = "wifi_connect_scan_match";
        String SCAN_NO_MATCH = "wifi_connect_scan_no_match";
        String HW_CORE_DISABLED = "wifi_connect_hw_core_disable";
        String HW_CORE_NO_PERMISSIONS = "wifi_connect_hw_core_no_permissions";
    }

    interface BossWifiCapEvents {
        String USER_START_ACT = "bosswifi_cap_user_sta_act";
        String AUTO_START_ACT = "bosswifi_cap_auto_sta_act";
        String NO_NEED = "bosswifi_cap_no_need";
        String CANCEL = "bosswifi_cap_cancel";
        String SUCCESS = "bosswifi_cap_success";
    }

    interface BizAuWifiIconEvents {
        String EXPOSURE = "biz_au_wifi_icon_exp";
        String CLICK = "biz_au_wifi_icon_clk";
    }

    interface WifiHitCheckEvents {
        String REQUEST_START = "wifi_hit_check_request_start";
        String REQUEST_FAIL = "wifi_hit_check_request_fail";
        String REQUEST_SUCCESS = "wifi_hit_check_request_success";
        String CHECK_FAIL = "wifi_hit_check_fail";
        String CHECK_SUCCESS = "wifi_hit_check_success";
        String CALL_REMOTE_START = "wifi_hit_check_call_remote_start";
        String CALL_REMOTE_SUCCESS = "wifi_hit_check_call_remote_success";
        String CALL_REMOTE_FAIL = "wifi_hit_check_call_remote_fail";
    }

    interface ScreenRecordEvents {
        String START = "screen_rec_start";
        String AGREE = "screen_rec_agree";
        String SUCCESS = "screen_rec_success";
        String FAIL = "screen_rec_fail";
        String SUPPORT = "screen_rec_support";
        String NOT_SUPPORT = "screen_rec_not_support";
    }

}
