/*
 * Holds three scheme and host pairs with their joined URIs, the router name, the page parameter
 * name, the base path every route in RoutePaths is built on, and two request-mode ints. The static
 * block runs once, when the class is first initialized.
 */
package com.sankuai.waimai.foundation.router.interfaces;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 *
 * 路由模块中包含的所有常量
 *
 */

public final class RouterConstants {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1819267744475608808L);
    }

    public static final String mainAppScheme = "ishopapp";
    public static final String mainAppHost = "www.shopapp.example";
    public static final String mainAppUri = "ishopapp://www.shopapp.example";

    public static final String reviewAppScheme = "reviewapp";
    public static final String reviewAppHost = "delivery.reviewapp.example";
    public static final String reviewAppUri = "reviewapp://delivery.reviewapp.example";

    /**
     * 外卖
     */
    public static String scheme = "shopappdelivery";
    public static String host = "delivery.shopapp.example";
    /**
     * Joined once at class initialization; scheme and host are not final, so reassigning them
     * later leaves schemeHostUri with the old text unless it is rebuilt as well.
     */
    public static String schemeHostUri = scheme + "://" + host;

    /**
     * 路由名称
     */
    public static final String routerName = "wm_router";

    /**
     * 跳转页面的参数名称
     */
    public static final String pageKey = "page";

    /**
     * 路由/外卖 跳转 pathBase
     */
    public static final String routerBasePath = com.sankuai.waimai.router.common.f.c;


    public static final int requestModeFirst = 5;
    public static final int requestModeSecond = 6;

    @Deprecated
    public static final String appendTraceTagKey = "com.sankuai.waimai.router.append_trace_tag";

}
