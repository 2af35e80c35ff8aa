package com.meituan.android.knb.core.constants;

import com.meituan.android.paladin.Paladin;

public final class KnbCoreConstants {
    static {
        Paladin.record(456579115802311069L);
    }

    /**
     * Passed as the module argument to KnbLog calls, as KnbInitializer does.
     */
    public static final String moduleKey = "knb_core";
    public static final String urlKey = "url";

    /** 插件注册字段 **/
    public static final String enablePluginsKey = "knb_enable_plugins";

    /** 错误页字段 **/
    public static final String codeKey = "code";

    /** 用户信息 **/
    public static final String uidKey = "knb_uid";

    /** 离线包字段 **/
    public static final String offlineKey = "knb_offline";
    /**
     * The offline keys share the knb_offline stem: the switch itself, then its mode and the
     * package id.
     */
    public static final String offlineModeKey = "knb_offline_mode";
    public static final String offlineIdKey = "knb_offline_id";

    /** 预加载字段 **/
    public static final String prefetchIdKey = "knb_prefetch_id";
    /**
     * Named as a negative, so its presence asks for prefetch to be skipped; prefetchIdKey instead
     * names which prefetch to use.
     */
    public static final String noPrefetchKey = "knb_no_prefetch";

    /** 预渲染字段 **/
    public static final String prerenderIdKey = "knb_prerender_id";
    /**
     * Pairs with prerenderIdKey: one key enables prerendering and the other identifies it.
     */
    public static final String prerenderEnableKey = "knb_prerender_enable";

    /** 重定向字段 **/
    public static final String enableRedirectKey = "knb_enable_redirect";

    /** 通用变量字段 **/
    public static final int defaultTimeout = 10000;

    /**
     * These three keys have no group header; they carry a monitor id, a business tag and a
     * status-bar flag.
     */
    public static final String monitorIdKey = "knb_monitor_id";
    public static final String businessTagKey = "knb_business_tag";
    public static final String noStatusBarKey = "knb_no_status_bar";

    /** 请求字段 **/
    public static final String requestKey = "knb_request";

    /** titlebar字段 **/
    public static final String noTitleBarKey = "knb_no_title_bar";
    /**
     * Unlike every other key here, this alias has no knb_ prefix, and it sits beside noTitleBarKey
     * as a second name for the same title-bar setting.
     */
    public static final String noTitleBarAliasKey = "notitlebar";

    /** 混合渲染 **/
    public static final String mixRenderKey = "knb_mixrender";

    /** domcache **/
    public static final String domcacheKey = "knb_domcache";
    /**
     * The domcache group has three keys: the switch, an id, and a business-level default key.
     */
    public static final String domcacheIdKey = "knb_domcache_id";
    public static final String bizDefaultDomcacheKey = "knb_biz_default_domcache_key";

    /** loading框 **/
    public static final String loadingEnableKey = "knb_loading_enable";

    /** 业务参数字段 **/
    public static final String businessParamKey = "knb_business_param";
    /**
     * Follows the same switch-plus-id pattern as the domcache and prerender keys.
     */
    public static final String businessParamIdKey = "knb_business_param_id";

    /** 错误页 **/
    public static final String errorPageUrl = "file:///android_res/raw/knb_error_common.html";
}
