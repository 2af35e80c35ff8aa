/*
 * Declares the string keys used for configuration entries; every member is a public static final
 * String, and nothing here reads or writes the values.
 */
package com.meituan.android.base.util;

/**
 * 配置项使用的键名
 */
public final class ConfigKeys {
    public static final String config = "config";
    public static final String discoverLastRefresh = "discover_last_refresh";
    public static final String lastWebviewPreloadTime = "last_webview_preload_time";

    public static final String devMode = "devmode";
    public static final String enableQrcodeTimeToast = "enable_qrcode_time_toast";

    public static final String enableWebviewAppendParams = "enable_webview_append_params";
    public static final String enableMgeToast = "enable_mge_toast";
}
