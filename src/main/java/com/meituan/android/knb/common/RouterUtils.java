/*
 * Builds the router prefix a web URL is appended to, taken from the host's page data when set,
 * otherwise a fixed default.
 */
package com.meituan.android.knb.common;

import android.text.TextUtils;

import com.meituan.android.knb.core.init.KnbInitializer;
import com.meituan.android.knb.protocol.KnbPageData;

public final class RouterUtils {
    public static final String TAG = "RouterUtils";
    public final static String DEFAULT_ROUTER_URL = "hostapp://www.hostapp.example/web?url=";
    public final static String URL_PARAM_NAME = "url";

    /**
     * 获取宿主APP的HTTP/HTTPS路由前缀，未自定义时返回默认路由
     *
     * @return 路由前缀
     */
    public static String getRouterUrlPrefix() {
        KnbPageData pageData = KnbInitializer.getProtocol().getPageData();
        if (pageData != null && !TextUtils.isEmpty(pageData.getTitle())) {
            return pageData.getTitle() + "?" + (TextUtils.isEmpty(pageData.getSubtitle()) ? URL_PARAM_NAME : pageData.getSubtitle()) + "=";
        } else {
            KnbLog.warn("knb_common", TAG, "宿主APP未自定义HTTP/HTTPS路由");
        }
        // Reached only when the page data or its title is missing.
        return getDefaultRouterUrl();
    }

    private static String getDefaultRouterUrl() {
        return DEFAULT_ROUTER_URL;
    }
}
