package com.sankuai.wme.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.WMNetwork;

/**
 * 当前接口环境的地址。基础地址每次从 WMNetwork 读取，以 "/" 结尾，例如 "https://host/"。
 */
public final class UrlConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getBaseUrl() {
        return WMNetwork.getInstance().getBaseUrl();
    }

    public static String getHost() {
        return getBaseUrl();
    }

    /**
     * A url without http or https gets the current scheme, e.g. "//h.example/a" becomes
     * "https://h.example/a"; http and https urls are returned as they are.
     */
    public static String format(String url) {
        if (UrlUtil2.isHttpUrl(url)) {
            return url;
        }
        String path = url.startsWith("//") ? url.substring(2) : url;
        return WMNetwork.getInstance().getScheme() + "://" + path;
    }
}
