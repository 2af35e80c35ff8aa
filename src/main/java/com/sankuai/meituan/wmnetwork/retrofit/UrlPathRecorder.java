/*
 * Stores in a static field, while recording is enabled, the query-free URL of the first request
 * reported with return code 1001; resetUrlPath clears it so the next match can be captured.
 */
package com.sankuai.meituan.wmnetwork.retrofit;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;

/**
 * 记录UrlPath变量
 */
public final class UrlPathRecorder {

    public static String lastUrlPath = "";

    public static boolean enabled = false;

    static {
        Paladin.record(3279519973936628418L);
    }

    /**
     * 根据请求，抽取Url Path
     */
    public static void captureUrlPath(String url, int netSDKReturnCode) {
        if (!enabled) {//没有开启记录
            return;
        }

        // 只采集返回码为1001的请求
        if (netSDKReturnCode != 1001) {
            return;
        }
        // 只记录第一次采集到的路径
        if (TextUtils.isEmpty(lastUrlPath)) {
            // Cuts at the first "?": "api/list?page=2" becomes "api/list", and a URL with no "?"
            // is kept whole.
            int i = url.indexOf("?");
            lastUrlPath = i != -1 ? url.substring(0, i) : url;
        }
    }

    public static void resetUrlPath() {
        lastUrlPath = "";
    }

    /**
     * Turning recording off keeps any path already stored.
     */
    public static void setEnabled(boolean enabled) {
        UrlPathRecorder.enabled = enabled;
    }
}
