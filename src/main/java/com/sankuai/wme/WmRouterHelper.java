/*
 * Builds router URLs for MRN and Flutter (mtf) pages and opens them through the
 * com.sankuai.waimai.router library from one shared instance. openPage and openPageForResult take
 * a RouteBuilder and may swap its URI for a destination configured in RouterConfigManager,
 * appending bundle values for a fixed set of routes. They then copy the builder's flags, params,
 * bundle and size onto a router request and dispatch it. The attached callback passes the outcome
 * back to the builder's ResultListener2. Only when the "PerfReport" preference is true does it
 * also log the query-free URL and result code through Babel.
 */
package com.sankuai.wme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.data.HornData;
import com.sankuai.wme.sp.WaimaiSharedPreferences;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * @description WMRouter实例的管理类，统一处理外卖部分页面的Uri跳转
 */
public final class WmRouterHelper implements PageContext {
    public static final String TAG = "WMRouter";

    /**
     * mrn pagedata template, (biz,entry,component)
     */
    public static final String MRN_URL_TEMPLATE = "itakeawaybiz://waimaieapi.meituan.com/mrn?mrn_biz=%s&mrn_entry=%s&mrn_component=%s";

    /**
     * mtf pagedata template, (pagepath)
     */
    public static final String MTF_URL_TEMPLATE = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=%s";

    /**
     * These paths and URLs are matched exactly against the original route in appendBundleToUrl,
     * and only for them are bundle values appended to a remapped destination. The three im/
     * entries are full mtf URLs of the shape MTF_URL_TEMPLATE produces, so they match only when
     * the caller passes that exact string.
     */
    public static final String POSTER_DETAIL_PATH = "/shopDecoration/poster/detail";
    public static final String CREATE_POSTER_PATH = "/shop/createPoster";
    public static final String ADD_POSTER_PATH = "/shopDecoration/addPoster";
    public static final String FANS_AT_DEL_LIST_URL = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=im/fansAtDelList";
    public static final String GROUP_ANNOUNCE_URL = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=im/groupAnnounce";
    public static final String GROUP_SETTING_URL = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=im/groupSetting";
    public static final String GROUP_QR_CODE_URL = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=im/groupQRCode";
    public static final String THEME_MALL_PATH = "/shop/shopDecoration/thememall";
    public static final String SPECIAL_POSTER_DETAIL_PATH = "/shopDecoration/specialDecorate/SpecialPosterDetailActivity";
    public static final String UPDATE_SHOP_PHONE_PATH = "/updateShopPhone";

    public static final String MTF_DATA_KEY = "mtf_data";

    public static final WmRouterHelper INSTANCE;

    static {
        Paladin.record(-1378881802001702484L);
        // Created eagerly during class initialisation, right after the Paladin record, so
        // getInstance returns the same object on every call.
        INSTANCE = new WmRouterHelper();
    }

    public static WmRouterHelper getInstance() {
        return INSTANCE;
    }

    private RouteBuilder newPageData(final String url) {
        return new RouteBuilder(url);
    }

    private RouteBuilder buildWaimaiPageByComponent(String component) {
        // Uses the component name as the entry too, so "orderList" yields
        // mrn_entry=orderList&mrn_component=orderList under biz "waimaibiz".
        return buildWaimaiPage(component, component);
    }

    private RouteBuilder buildWaimaiPage(final String entry, final String component) {
        return buildMrnPage("waimaibiz", entry, component);
    }

    public final RouteBuilder buildMrnPage(final String bizName, final String entry, final String component) {
        final String url = String.format(MRN_URL_TEMPLATE, bizName, entry, component);
        return new RouteBuilder(url);
    }

    public final RouteBuilder buildMtfPage(final String page) {
        final String url = String.format(MTF_URL_TEMPLATE, page);
        return new RouteBuilder(url);
    }


    public static void addInterceptor(com.sankuai.waimai.router.core.f interpector) {
        com.sankuai.waimai.router.b.a(interpector);
    }

    public static void enableRouter() {
        com.sankuai.waimai.router.core.d.a(true);
    }

    public static void disableRouter() {
        com.sankuai.waimai.router.core.d.b(true);
    }

    public static void setGlobalListener(com.sankuai.waimai.router.core.d.a listener) {
        com.sankuai.waimai.router.core.d.a(listener);
    }

    public final void openPage(Context context, RouteBuilder pageData) {
        // -1 fails the requestCode >= 0 check below, so no request code is set on the request.
        openPageForResult(context, pageData, -1);
    }

    public final void openPageForResult(Context context, RouteBuilder pageData, int requestCode) {
        if (pageData == null) {
            throw new IllegalArgumentException("pageData cant empty");
        }

        String routerUrl = pageData.uri;

        // Remapping is on by default. Only a debug build whose bundle holds "mtf_route_debugger"
        // can turn it off, and then the URI is dispatched exactly as built.
        boolean routerDebugger = true;
        Bundle bundle = pageData.bundle;
        //调试模式下，可通过 mtf_route_debugger 参数控制是否走路由配置
        if (AppEnv.isDebugMode() && bundle != null && bundle.size() > 0 && bundle.containsKey("mtf_route_debugger")) {
            routerDebugger = bundle.getBoolean("mtf_route_debugger");
        }

        if (routerDebugger) {
            HornData.HornRouterData data = RouterConfigManager.getInstance().routeUrl(routerUrl);
            // A null entry or an empty dstUrl keeps the original URI. appendBundleToUrl receives
            // the original URI alongside the destination because its list of routes is keyed on
            // the original.
            if (data != null && !TextUtils.isEmpty(data.dstUrl)) {
                ChainMonitorManager2.reportStart(new ChainStartReportInfo("business_wme_router", data.traceName, "", ""));
                //将参数拼接到掉转的url中
                routerUrl = appendBundleToUrl(pageData, data.dstUrl, routerUrl);
            }
        }

        com.sankuai.waimai.router.common.b request = new com.sankuai.waimai.router.common.b(context, routerUrl);
        // A requestCode (or flags) other than -1 on pageData is handed to request.b, and in that case
        // NEW_TASK is not added. Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a
        // context that is not an Activity.
        final int bundleRequestCode = pageData.flags != -1 ? pageData.flags : pageData.requestCode;
        if (bundleRequestCode != -1) {
            request.b(bundleRequestCode);
        } else if (!(context instanceof Activity)) {
            request.b(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Only non-negative codes are passed on, so the -1 from openPage is skipped.
        if (requestCode >= 0) {
            request.a(requestCode);
        }
        if (null != pageData.params && pageData.params.size() > 0) {
            request.f_3.putAll(pageData.params);
        }
        if (pageData.bundle.size() > 0) {
            request.a(pageData.bundle);
        }
        final int[] size = pageData.size;
        // A size array needs at least two entries. Its first two are passed as a pair and any
        // extra entries are ignored.
        if (null != size && size.length > 1) {
            request.a(size[0], size[1]);
        }
        // Captured once so that both callbacks see the same listener. When it is null the
        // callbacks still log but notify no one.
        final ResultListener2 listener = pageData.target;
        request.a(new com.sankuai.waimai.router.core.e() {
            @Override
            public final void a(@NonNull final com.sankuai.waimai.router.core.j result) {
                if (listener != null) {
                    pageData.setTag(result.c(), result.b());
                    listener.onResult(pageData);
                }
                // 完成请求，上报跳转结果
                if (!WaimaiSharedPreferences.getInstance().getBoolean("PerfReport", false)) {
                    return;
                }
                Map<String, Object> optional2 = new HashMap<>();
                String reportUrl = getReportUrl(result);
                optional2.put("url", reportUrl);
                optional2.put("code", 200);
                Babel.log(new Log.Builder("")
                    .tag(TAG)
                    .value(1L)
                    .optional(optional2)
                    .generalChannelStatus(true)
                    .build());
            }

            @Override
            public final void a(@NonNull final com.sankuai.waimai.router.core.j result,
                                final int resultCode) {
                // A bare page name (no scheme, no leading "/", e.g. "closing_protect") that no route
                // table takes is a Flutter (mtf) page: it is routed again as buildMtfPage links it.
                if (resultCode == com.sankuai.waimai.router.core.f.CODE_NOT_FOUND
                        && result.e.isRelative() && !result.e.toString().startsWith("/")) {
                    // The rewritten result is dispatched again, and this callback returns first,
                    // so neither the listener nor the perf report sees this not-found outcome.
                    result.a(Uri.parse(String.format(MTF_URL_TEMPLATE, result.e)));
                    com.sankuai.waimai.router.b.a(result);
                    return;
                }
                if (listener != null) {
                    pageData.setTag(result.c(), result.b());
                    listener.onResultCode(pageData, resultCode);
                }
                if (!WaimaiSharedPreferences.getInstance().getBoolean("PerfReport", false)) {
                    return;
                }
                // A failure is logged twice: first as a raw RT line with the reported path and
                // result.e(), then as a general event with value 0 and the actual resultCode.
                String reportUrl = getReportUrl(result);
                Babel.logRT(new Log.Builder("")
                        .raw("path:" + reportUrl + "," + result.e())
                        .generalChannelStatus(true)
                        .tag("mobile.waimaie.router.exception")
                        .build());
                Map<String, Object> optional2 = new HashMap<>();
                optional2.put("url", reportUrl);
                optional2.put("code", resultCode);
                Babel.log(new Log.Builder("")
                    .tag(TAG)
                    .value(0L)
                    .optional(optional2)
                    .generalChannelStatus(true)
                    .build());
            }
        });
        com.sankuai.waimai.router.b.a(request);
    }

    public final String getReportUrl(@NonNull com.sankuai.waimai.router.core.j result) {
        // 只上报忽略掉全部的query后的具体url
        Uri uri = result.e;
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        StringBuilder sb = new StringBuilder();
        sb.append(TextUtils.isEmpty(scheme) ? "" : (scheme + ":"));
        sb.append(TextUtils.isEmpty(host) ? "" : host);
        sb.append(TextUtils.isEmpty(path) ? "" : path);
        String reportUrl = sb.toString();
        AppLogger.logInfo(TAG, "origin: " + uri.toString() + "  report:" + reportUrl);
        return reportUrl;
    }

    private String appendBundleToUrl(RouteBuilder pageData, String dstUrl, String routerUrl) {
        String urlAppendQuery = dstUrl;
        // 这些页面需要把 bundle 中的参数拼到目标 url 上
        switch (routerUrl) {
            case POSTER_DETAIL_PATH:
            case CREATE_POSTER_PATH:
            case ADD_POSTER_PATH:
            case FANS_AT_DEL_LIST_URL:
            case GROUP_ANNOUNCE_URL:
            case GROUP_SETTING_URL:
            case GROUP_QR_CODE_URL:
            case THEME_MALL_PATH:
            case SPECIAL_POSTER_DETAIL_PATH:
            case UPDATE_SHOP_PHONE_PATH:
                Bundle bundle = pageData.bundle;
                // A null or empty bundle also leaves dstUrl as it is. For example, a bundle
                // holding poiId=12 becomes {"poiId":"12"}, which UrlUtils2.appendParams adds to
                // the destination; keys with null values are left out entirely.
                if (bundle != null && bundle.size() > 0) {
                    Set<String> keySet = bundle.keySet();
                    Map<String, String> params = new HashMap<>();
                    // 将透传过来的数据转换成map
                    for (String key : keySet) {
                        // Each non-null value is turned into text with toString before it goes
                        // into the query.
                        Object value = bundle.get(key);
                        if (value != null) {
                            params.put(key, value.toString());
                        }
                    }
                    // 打开页面时需要携带一些参数
                    urlAppendQuery = UrlUtils2.appendParams(dstUrl, params);
                }
                break;
        }
        return urlAppendQuery;
    }

}
