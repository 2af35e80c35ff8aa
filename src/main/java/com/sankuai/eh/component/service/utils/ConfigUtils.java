package com.sankuai.eh.component.service.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.google.gson.JsonElement;
import com.sankuai.eh.component.service.AppInfo2;
import com.sankuai.ehcore.util.EhWebUtils;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.knb.webprocess.ipc.AccountIpcBridge;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Host values (user, device, version) and config checks used by the EH container.
 */
public final class ConfigUtils {

    /** Set by the host to route EH network calls to the mock service. */
    public static boolean mockEnabled;

    private ConfigUtils() {
    }

    public static String getUserAgent() {
        return EhWebUtils.getUserAgent();
    }

    public static String getUuid() {
        return AppInfo.getUuid();
    }

    public static String getUserId() {
        return AppInfo2.getInstance().getUserId();
    }

    public static String getToken() {
        return AccountIpcBridge.getToken();
    }

    public static String getVersionName() {
        return AppInfo.versionName;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isDebug() {
        Context context = AppInfo2.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isMockEnabled() {
        return mockEnabled;
    }

    /** A config block applies when present and not switched off by "enabled": false. */
    public static boolean matches(JsonElement element) {
        return JsonUtils2.isJsonObject(element)
                && JsonUtils2.getBoolean(JsonUtils2.getMember(element, "enabled"), true);
    }

    /** Gray rollout: the order-number suffix (0-999) is in when below the config's "gray" value. */
    public static boolean isGrayHit(JsonElement config, int suffix) {
        return config != null && suffix < JsonUtils2.getAsInt(JsonUtils2.getMember(config, "gray"), 0);
    }

    public static long elapsedTime(long start) {
        return System.currentTimeMillis() - start;
    }

    public static Long elapsedSince(long start) {
        return System.currentTimeMillis() - start;
    }

    /** Top-level fields of a JSON object string; empty for anything else. */
    public static Map<String, Object> toMap(String json) {
        Map<String, Object> map = new HashMap<>();
        if (json == null || json.isEmpty()) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.opt(key));
            }
        } catch (Exception ignored) {
        }
        return map;
    }

    public static Map<String, Object> parseArgs(String args) {
        return toMap(args);
    }

    public static Map<String, Object> getCommonParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("appVersion", getVersionName());
        map.put("osVersion", getOsVersion());
        return map;
    }
}
