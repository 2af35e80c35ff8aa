package com.meituan.android.pin.bosswifi.tracker;

import com.meituan.android.pin.bosswifi.pinstub.report.BabelHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a Boss Wi-Fi event with its parameters to Babel.
 */
public final class BossWifiTracker {

    public static void reportLog(String event) {
        reportLog(event, new HashMap<String, Object>());
    }

    public static void reportLog(String event, Map<String, Object> map) {
        BabelHelper.log(event, map != null ? map : new HashMap<String, Object>());
    }
}
