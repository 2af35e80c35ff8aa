/*
 * Builds web URLs from a base of scheme plus host, where the host comes from the store under
 * webHost and falls back to DEFAULT_HOST.
 */
package com.sankuai.wme.knb;

import android.text.TextUtils;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.sp.SpManager;

public final class WebUrls {
    public static final String PRINTER_PURCHASE_PATH = "printer/purchase#GPRS-printer";
    public static final String PRINTER_INTRODUCE_PATH = "v2/printer/introduce";

    public static final String PROVINCE_CITY_ALL_PATH = "/api/kangaroo/geography/province/city/all";
    public static final String TAG_ALL_PATH = "/api/kangaroo/tag/allV6";
    public static final String COUNTY_PATH = "/api/kangaroo/geography/county";

    public static final String WEB_HOST_KEY = "webHost";
    public static final String DEFAULT_HOST = "api.merchant.example/";

    private static String getBaseUrl() {

        String host = SpManager.clearObservers().getString(WEB_HOST_KEY, "");
        String protocol = WMNetwork.a().scheme;
        if (!TextUtils.isEmpty(host)) {
            return protocol + "://" + host + "/";
        }
        return protocol + "://" + DEFAULT_HOST;
    }

    private static String buildUrl(String path) {
        // The path is appended as it is, with no slash added or removed.
        return String.format("%1$s%2$s", getBaseUrl(), path);
    }
}
