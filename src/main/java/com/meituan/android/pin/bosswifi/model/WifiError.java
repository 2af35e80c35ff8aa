package com.meituan.android.pin.bosswifi.model;

/**
 * Outcome codes of scan, connect and disconnect. code and message are what the KNB bridge and the
 * trackers pass on; DISCONNECT_SUCCESS (code 0) is the one non-error value.
 */
public enum WifiError {
    DISCONNECT_SUCCESS(0, "disconnect success"),

    SCAN_FAIL(1001, "scan fail"),
    SCAN_NO_PERMISSION(1002, "scan no location permission"),
    SCAN_WIFI_DISABLE(1003, "scan wifi disabled"),
    SCAN_TIMEOUT(1004, "scan timeout"),

    CONNECT_FAIL(2001, "connect fail"),
    CONNECT_WIFI_DISABLE(2002, "connect wifi disabled"),
    CONNECT_TIMEOUT(2003, "connect timeout"),
    CONNECT_SCAN_NO_MATCH(2004, "connect no matched wifi in scan results"),
    CONNECT_VERSION_NOT_SUPPORT(2005, "connect not supported on this system version"),
    CONNECT_NOT_SUPPORT_CONNECTOR(2006, "connect no supported connector"),
    CONNECT_WIFI_ADDED(2007, "wifi already added by another app"),
    CONNECT_WIFI_ADD_PARAM_ERROR(2008, "connect add network param error"),
    CONNECT_ADD_NET_ID_ERROR(2009, "connect add network id error"),
    CONNECT_SUGGEST_CANCEL(2010, "connect suggestion canceled by user"),
    CONNECT_NO_WINDOW_PERMISSION(2011, "connect no overlay window permission"),
    CONNECT_ERROR_AUTH_ERROR(2012, "connect authentication error"),
    CONNECT_ERROR_AUTHENTICATING(2013, "connect password incorrect"),
    CONNECT_NOT_SUPPORT_QUICK_APP(2014, "connect quick app not supported"),

    DISCONNECT_FAIL(3001, "disconnect fail"),
    DISCONNECT_WIFI_NOT_ENABLE(3002, "disconnect wifi not enabled"),
    DISCONNECT_WIFI_NOT_CONNECTED(3003, "disconnect wifi not connected"),
    DISCONNECT_WIFI_OPEN_SETTINGS(3004, "disconnect open wifi settings"),

    USER_ACTIVE_BACK_QUICK_APP(4001, "user back from quick app"),
    NO_LOCATION_PERMISSION_QUICK_APP(4002, "quick app no location permission"),
    NEED_SHOW_FIRST_USER_DIALOG_QUICK_APP(4003, "quick app first use dialog needed");

    public final int code;
    public final String message;

    WifiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return name() + "{code=" + code + ", message='" + message + "'}";
    }
}
