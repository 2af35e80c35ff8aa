/*
 * Helpers for privacy-data encryption. They turn a privacy bit mask into readable labels, report
 * URL-filter hits through Babel with the URL's host and path, read request bodies and byte arrays
 * as UTF-8 text, and persist three settings. Each setter writes its value to SpManager and
 * immediately pushes it into the UrlPathFilter singleton, while each getter reads only SpManager,
 * with defaults of true, false and "".
 */
package com.sankuai.wme.utils;

import android.support.annotation.NonNull;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.sankuai.wme.encryption.UrlPathFilter;
import com.sankuai.wme.sp.SpManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import okio.Buffer;

public final class PrivacyEncryptConfig {
    public static final String PRIVACY_ENCRYPT_SWITCH_KEY = "privacyEncryptFunctionSwitch";
    public static final String PRIVACY_ENCRYPT_ENABLE_KEY = "privacyEncryptEnable";
    public static final String DISABLE_ENCRYPT_URL_LIST_KEY = "disableEncryptUrlList";

    /**
     * 描述隐私标记位
     */
    public static String describePrivacyFlags(long flags) {
        // Each set bit adds its label plus a space, in bit order. For example, flags 0x11 gives
        // "定位信息 OAID " with a trailing space, 0 gives "", and bit 0x8 or bits above 0x40 add
        // nothing.
        final String separator = " ";
        String desc = "";
        if ((flags & 1L) != 0) {
            desc += "定位信息" + separator;
        }
        if ((flags & 2L) != 0) {
            desc += "手机信息" + separator;
        }
        if ((flags & 4L) != 0) {
            desc += "身份证" + separator;
        }
        if ((flags & 0x10L) != 0) {
            desc += "OAID" + separator;
        }
        if ((flags & 0x20L) != 0) {
            desc += "ANDROID_ID" + separator;
        }
        if ((flags & 0x40L) != 0) {
            desc += "不可变设备标识" + separator;
        }
        return desc;
    }

    /**
     * 上报 URL 过滤命中日志
     */
    public static void logUrlFilter(long status, String url, String privacyMsg, String form) {
        Map<String, Object> moduleOptional = new HashMap<>();
        moduleOptional.put("originURL", url);
        moduleOptional.put("status", status);

        int startIndex = url.indexOf("://");
        if (startIndex != -1) {
            startIndex += "://".length();
        }
        // '#' is searched for only when there is no '?'; with neither, the path runs to the end of
        // the URL.
        int endIndex = url.indexOf('?', startIndex);
        if (endIndex == -1) {
            endIndex = url.indexOf('#', startIndex);
        }
        if (endIndex == -1) {
            endIndex = url.length();
        }
        String hostPath = null;
        if (startIndex != -1) {
            hostPath = url.substring(startIndex, endIndex);
        }
        moduleOptional.put("hostPath", hostPath);
        moduleOptional.put("privacyMsg", privacyMsg);
        moduleOptional.put("form", form);

        // Sent in real time under tag "waimai_e_url_filter", with every field in the optional map.
        Babel.logRT(
                new Log.Builder("")
                        .generalChannelStatus(true)
                        .tag("waimai_e_url_filter")
                        .optional(moduleOptional)
                        .build());
    }

    /**
     * Same host-path rule as logUrlFilter, but it returns null straight away when the URL has no
     * "://".
     */
    private static String extractHostPath(@NonNull String url) {
        int startIndex = url.indexOf("://");
        if (startIndex == -1) {
            return null;
        }
        // Adding 3 skips the "://" itself.
        startIndex = startIndex + 3;
        int endIndex = url.indexOf('?', startIndex);
        if (endIndex == -1) {
            endIndex = url.indexOf('#', startIndex);
            if (endIndex == -1) {
                endIndex = url.length();
            }
        }
        return url.substring(startIndex, endIndex);
    }

    /**
     * 从 requestBody 读取出原始数据
     */
    public static String readRequestBody(RequestBody requestBody) {
        // The body is written into an okio Buffer and read back as UTF-8; a null body or an
        // IOException yields "".
        try {
            Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
                return buffer.readUtf8();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 字节流转字符串
     */
    public static String bytesToUtf8(byte[] data) {
        // Null or empty input gives ""; a decoding exception also leaves "".
        if (data == null || data.length == 0) {
            return "";
        }
        String result = "";
        try {
            result = new String(data, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void setPrivacyEncryptSwitch(boolean open) {
        SpManager.getInstance().putBoolean(PRIVACY_ENCRYPT_SWITCH_KEY, open);
        // The filter field is set directly, so the change takes effect in this process without
        // reloading from storage.
        UrlPathFilter.getInstance().enabled = open;
    }

    public static void setPrivacyEncryptEnable(boolean enable) {
        SpManager.getInstance().putBoolean(PRIVACY_ENCRYPT_ENABLE_KEY, enable);
        UrlPathFilter.getInstance().filterEnabled = enable;
    }

    public static void setDisableEncryptUrlList(String list) {
        SpManager.getInstance().putString(DISABLE_ENCRYPT_URL_LIST_KEY, list);
        UrlPathFilter.getInstance().setBlockedPaths(list);
    }

    public static boolean isPrivacyEncryptSwitchOn() {
        // The switch reads as on until stored otherwise, while the enable flag below reads as off
        // and the URL list as "".
        return SpManager.getInstance().getBoolean(PRIVACY_ENCRYPT_SWITCH_KEY, true);
    }

    public static boolean isPrivacyEncryptEnabled() {
        return SpManager.getInstance().getBoolean(PRIVACY_ENCRYPT_ENABLE_KEY, false);
    }

    public static String getDisableEncryptUrlList() {
        return SpManager.getInstance().getString(DISABLE_ENCRYPT_URL_LIST_KEY, "");
    }
}
