/*
 * Routes app URLs to in-app pages. openUrl and openUrlWithData both feed dispatchRoute, which
 * parses the URL and sends one raw URL prefix straight to openMrnPage. It rejects any other scheme
 * or host than APP_SCHEME and API_HOST, and picks a handler by the exact URL path. Most handlers
 * build a RouteBuilder through MemoryGcHook.createRoute, copy the query parameters into it as
 * string extras, and launch it with or without a result depending on whether requestCode is -1.
 * They then call finishIfRequested, so the calling activity closes when isFinish equals
 * VALUE_TRUE. No instance state exists; changeQuickRedirect is the only non-final static field.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.pagerouter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.MrnManager;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.BindPhoneCallback;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.LoginPresenter;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteProxyActivity;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.sp.WaimaiSharedPreferences;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Declared final and holds only static members, so every entry point is called on the class
 * itself.
 */
public final class MrnPageRouter {
    /**
     * Handed as the redirect source to each PatchProxy.isSupport and accessDispatch call below; it
     * is public and static so it can be assigned from outside the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * dispatchRoute accepts a URL only when its scheme equals APP_SCHEME and its host equals
     * API_HOST; the one exception is the raw prefix tested just before that check.
     */
    public static final String APP_SCHEME = "itakeawaybiz";
    public static final String API_HOST = "api.shop.example";

    /**
     * Compared with Uri.getPath() by the switch in dispatchRoute, so each value must start with a
     * slash and carry no query or fragment.
     */
    public static final String MAIN_PATH = "/main";
    public static final String ORDER_DETAIL_PATH = "/order/detail";
    public static final String FEED_BACK_PATH = "/feed/back";
    public static final String COMMENT_REPORT_DETAIL_PATH = "/comment/report/detail";
    public static final String FOOD_MANAGEMENT_PATH = "/food/management";
    public static final String WEB_PATH = "/web";
    public static final String RETAIL_IM_MRN_PATH = "/retail/im/mrn";
    public static final String MACH_PATH = "/mach";
    public static final String SCHEME_PATH = "/scheme";
    public static final String COMMENT_CONVERSATION_PATH = "/commentConversation";
    public static final String START_SESSION_PATH = "/im/startSession";
    public static final String MAIN_TAB_PATH = "/mainTab";

    public final static String FLUTTER_URL_KEY = "flutterUrl";
    /**
     * Read by openMain to decide whether the URI is re-routed with an extra type parameter.
     */
    public final static String MAIN_TYPE_KEY = "mainType";
    public final static String IS_SUPPORT_PAY_KEY = "isSupportPayStr";
    /**
     * Read by finishIfRequested after most launches, and by openMain's first branch, which passes
     * a comparison of this value to RouterHelper.
     */
    public final static String IS_FINISH_KEY = "isFinish";
    public final static String TAB_INDEX_KEY = "tabIndex";

    /**
     * finishIfRequested closes the caller only when isFinish equals exactly this string; a missing
     * parameter or any other value leaves the activity open.
     */
    public final static String VALUE_TRUE = "1";

    /**
     * EMPTY_VALUE_U replaces a null query value whenever parameters are copied and also seeds
     * paramStr in openMrnWithData. EMPTY_VALUE_P is the key for the Serializable payload in
     * openPathWithData. EMPTY_VALUE_C is compared with query values in openMain.
     */
    public final static String EMPTY_VALUE_U = "";
    public final static String EMPTY_VALUE_P = "";
    public final static String EMPTY_VALUE_I = "";
    public final static String EMPTY_VALUE_S = "";
    public final static String EMPTY_VALUE_C = "";

    /**
     * Shared by AppLogger and MonitorManager2 calls, so all routing logs and exception reports
     * from this class can be filtered together.
     */
    public static final String LOG_TAG = "MRNPageRouterUtil";

    static {
        // Runs once when the class is loaded, before any routing method.
        Paladin.record(-8346410318471907604L);
    }

    /**
     * Uses -1, the requestCode every handler reads as "call launch rather than launchForResult".
     */
    public static void openUrl(Activity activity, String url) {
        openUrl(activity, url, -1);
    }

    private static void routeUrlWithRequestCode(Activity activity, String url, int requestCode) {
    if (PatchProxy.isSupport(new Object[]{activity, url, new Integer(requestCode)}, null, changeQuickRedirect, true, "",
        4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{activity, url, new Integer(requestCode)}, null, changeQuickRedirect, true, "");
        return;
    }
        routeUrl(activity, url, requestCode);
    }

    private static void routeUrl(Activity activity, String url, int requestCode) {
    if (PatchProxy.isSupport(new Object[]{activity, url, new Integer(requestCode)}, null, changeQuickRedirect, true, "",
        4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{activity, url, new Integer(requestCode)}, null, changeQuickRedirect, true, "");
        return;
    }
        // Passes null data, so the /mtf and default branches never attach a Serializable payload
        // on this path.
        dispatchRoute(activity, url, requestCode, null);
    }

    private static void dispatchRoute(Activity activity, String url, int requestCode, Object data) {
    // PatchProxy guard: when isSupport reports a redirect for these arguments, accessDispatch runs
    // and the body below is skipped. The same guard opens most methods in this class.
    if (PatchProxy.isSupport(new Object[]{activity, url, new Integer(requestCode), data}, null, changeQuickRedirect, true, "",
        4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{activity, url, new Integer(requestCode), data}, null, changeQuickRedirect, true, "");
        return;
    }
        // A null activity or an empty url ends routing here. When the PerfReport preference is on,
        // the miss is reported first; stripQuery copes with a null url.
        if (activity == null || TextUtils.isEmpty(url)) {
            if (WaimaiSharedPreferences.getInstance().getBoolean("PerfReport", false)) {
                reportUnmatchedUrl(url);
            }
            return;
        }
        // The constants are the receivers in the equals checks below, so a URL without a scheme or
        // host fails them instead of throwing.
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        // Read once and shared by every handler that copies parameters; repeated names collapse
        // into one entry because it is a Set.
        Set<String> keys = uri.getQueryParameterNames();
        AppLogger.logInfo(LOG_TAG, url);
        if (!TextUtils.isEmpty(url) && url.startsWith("itakeawaybiz://www.shop.example/knb")) {
            openKnbUrlInternal(activity, url, requestCode);
            return;
        }
        if (!APP_SCHEME.equals(scheme) || !API_HOST.equals(host)) {
            if (WaimaiSharedPreferences.getInstance().getBoolean("PerfReport", false)) {
                reportUnmatchedUrl(url);
            }
            return;
        }
        // Matching is exact and case-sensitive. /main/ or /Main does not hit MAIN_PATH and falls
        // to the default branch, which routes by the bare path.
        switch (path) {
            case MrnPageRouter.MAIN_PATH:
                openMain(activity, keys, uri, requestCode);
                break;
            case MrnPageRouter.FEED_BACK_PATH:
                openFeedback(activity, keys, uri, requestCode);
                break;
            case MrnPageRouter.ORDER_DETAIL_PATH:
                openOrderDetail(activity, keys, uri, requestCode);
                break;
            case MrnPageRouter.COMMENT_REPORT_DETAIL_PATH:
                openCommentReportDetail(activity, keys, uri, requestCode);
                break;
            case "/bindPhone":
                openBindPhone(activity, keys, uri, requestCode);
                break;
            case MrnPageRouter.WEB_PATH:
                openMrnWebPage(activity, keys, uri, requestCode);
                break;
            // These paths share openMrnPage, which hands the full original URL, query included, to
            // the router instead of copying parameters one by one.
            case "/mrn":
            case MrnPageRouter.RETAIL_IM_MRN_PATH:
            case MrnPageRouter.SCHEME_PATH:
            case MrnPageRouter.MACH_PATH:
            case "/asg":
                openMrnPage(activity, url, requestCode);
                break;
            // Only this branch and the default one receive the caller's data object; every other
            // path drops it.
            case "/mtf":
                openMrnWithData(activity, keys, uri, requestCode, data);
                break;
            case MrnPageRouter.COMMENT_CONVERSATION_PATH:
                openImGroupChat(activity, uri, keys, requestCode);
                break;
            case START_SESSION_PATH:
                openImSession(activity, keys, uri, requestCode);
                break;
            case MrnPageRouter.FOOD_MANAGEMENT_PATH:
                openFoodManagement(activity, keys, uri, requestCode);
                break;
            default:
                openPathWithData(activity, keys, uri, requestCode, data);
                break;
        }
    }

    private static void reportUnmatchedUrl(String url) {
        String pathUrl = stripQuery(url);
        String msg = "path:" + pathUrl + "," + url;
        Log.Builder builder = new Log.Builder("").raw(msg).generalChannelStatus(true).tag("mobile.waimaie.router.exception");
        Babel.logRT(builder.build());
        Map<String, Object> map = new HashMap<>();
        map.put("url", pathUrl);
        map.put("code", 404);
        AppLogger.logInfo(LOG_TAG, msg);
        Babel.log(new Log.Builder("").tag("WMRouter_Util").value(0L).optional(map).generalChannelStatus(true).build());
    }

    /**
     * Cuts at the first '?', so everything after it is dropped. Null or empty input comes back
     * unchanged. Example: a/b?c=1?d=2 becomes a/b.
     */
    private static String stripQuery(String url) {
        String baseUrl = url;
        if (!TextUtils.isEmpty(url) && url.contains("?")) {
            int queryIndex = url.indexOf('?');
            if (queryIndex != -1) {
                baseUrl = url.substring(0, queryIndex);
            }
        }
        return baseUrl;
    }

    /**
     * Pass -1 to launch without a result; any other value goes to launchForResult where the
     * handler supports it. openMain outside its first branch, openFoodManagement, openBindPhone,
     * openImGroupChat and openImSession never use requestCode.
     */
    public static void openUrl(Activity activity, String url, int requestCode) {
    if (PatchProxy.isSupport(new Object[]{activity, url, new Integer(requestCode)}, null, changeQuickRedirect, true, "",
        4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{activity, url, new Integer(requestCode)}, null, changeQuickRedirect, true, "");
        return;
    }
        routeUrl(activity, url, requestCode);
    }

    /**
     * data is attached only when it is Serializable and the path is /mtf or is not matched by the
     * switch; for every other path it is dropped.
     */
    public static void openUrlWithData(Activity activity, String url, int requestCode, Object data) {
    if (PatchProxy.isSupport(new Object[]{activity, url, new Integer(requestCode), data}, null, changeQuickRedirect, true, "",
        4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{activity, url, new Integer(requestCode), data}, null, changeQuickRedirect, true, "");
        return;
    }
        dispatchRoute(activity, url, requestCode, data);
    }

    /**
     * Forwards the whole URL unchanged, with no parameter copying and no isFinish handling.
     */
    private static void openKnbUrlInternal(Activity activity, String url, int requestCode) {
        openMrnPage(activity, url, requestCode);
    }

    private static void openMrnPage(Activity activity, String url, int requestCode) {
    if (PatchProxy.isSupport(new Object[]{activity, url, new Integer(requestCode)}, null, changeQuickRedirect, true, "",
        4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{activity, url, new Integer(requestCode)}, null, changeQuickRedirect, true, "");
        return;
    }
        // initMRN is called only while MrnManager.initialized is false, so the framework is set up
        // lazily on the first MRN route and later launches skip it.
        if (!MrnManager.initialized) {
            MrnManager.initMRN();
        }
        // The full URL, query included, goes to the router. This path never calls
        // finishIfRequested, so isFinish has no effect here.
        final RouteBuilder request = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url);
        if (requestCode == -1) {
            request.launch(activity);
        } else {
            request.launchForResult(activity, requestCode);
        }
    }

    private static void openMrnWebPage(Activity activity, Set<String> keys, Uri uri, int requestCode) {
    if (PatchProxy.isSupport(new Object[]{activity, keys, uri, new Integer(requestCode)}, null, changeQuickRedirect, true, "",
        4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{activity, keys, uri, new Integer(requestCode)}, null, changeQuickRedirect, true, "");
        return;
    }
        final RouteBuilder request = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "mrn://api.shop.example");

        // Only in debug builds, the url query value is mapped through HostHelper.getRealUrl. When
        // that yields a non-empty result, every textual occurrence of the encoded old value in the
        // URI string is replaced by the encoded new one and the URI is re-parsed. putQueryParams
        // and finishIfRequested then read the rewritten URI, while keys still comes from the
        // original, which has the same parameter names.
        if (AppEnv.isDebugMode()) {
            String url = uri.getQueryParameter("url");
            String realUrl = HostHelper.getRealUrl(url);
            String newUri = null;
            if (!TextUtils.isEmpty(realUrl)) {
                newUri = uri.toString().replace(Uri.encode(url), Uri.encode(realUrl));
                uri = Uri.parse(newUri);
            }
        }
        putQueryParams(keys, uri, request);
        if (requestCode == -1) {
            request.launch(activity);
        } else {
            request.launchForResult(activity, requestCode);
        }

        // Runs after the launch, so the new page has been started before the caller is asked to
        // finish.
        finishIfRequested(activity, uri);
    }

    private static void openCommentReportDetail(Activity activity, Set<String> keys, Uri uri, int requestCode) {
    if (PatchProxy.isSupport(new Object[]{activity, keys, uri, new Integer(requestCode)}, null, changeQuickRedirect, true, "",
        4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{activity, keys, uri, new Integer(requestCode)}, null, changeQuickRedirect, true, "");
        return;
    }
        // Same copy, launch and finish sequence as openFeedback, aimed at a different fixed route.
        final RouteBuilder request = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/restaurant/comment/report/detail");

        putQueryParams(keys, uri, request);

        if (requestCode == -1) {
            request.launch(activity);
        } else {
            request.launchForResult(activity, requestCode);
        }

        finishIfRequested(activity, uri);
    }

    private static void openFoodManagement(Activity activity, Set<String> keys, Uri uri, int requestCode) {
    if (PatchProxy.isSupport(new Object[]{activity, keys, uri, new Integer(requestCode)}, null, changeQuickRedirect, true, "",
        4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{activity, keys, uri, new Integer(requestCode)}, null, changeQuickRedirect, true, "");
        return;
    }
        // Parameters travel as a map to RouterHelper.openFoodManagement. requestCode is not
        // forwarded, so no result returns to the caller.
        RouterHelper.openFoodManagement(activity, buildParams(keys, uri));
        finishIfRequested(activity, uri);
    }

    private static void openFeedback(Activity activity, Set<String> keys, Uri uri, int requestCode) {
    if (PatchProxy.isSupport(new Object[]{activity, keys, uri, new Integer(requestCode)}, null, changeQuickRedirect, true, "",
        4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{activity, keys, uri, new Integer(requestCode)}, null, changeQuickRedirect, true, "");
        return;
    }
        final RouteBuilder request = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/feedback/sender");
        // Every query parameter becomes a string extra, with a missing value replaced by
        // EMPTY_VALUE_U.
        putQueryParams(keys, uri, request);

        if (requestCode == -1) {
            request.launch(activity);
        } else {
            request.launchForResult(activity, requestCode);
        }

        finishIfRequested(activity, uri);
    }

    private static void openOrderDetail(Activity activity, Set<String> keys, Uri uri, int requestCode) {
    if (PatchProxy.isSupport(new Object[]{activity, keys, uri, new Integer(requestCode)}, null, changeQuickRedirect, true, "",
        4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{activity, keys, uri, new Integer(requestCode)}, null, changeQuickRedirect, true, "");
        return;
    }
        final RouteBuilder request = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/comment/report/detail");
        // Inline copy of the putQueryParams loop; a change to the copying rule has to be made in
        // both places.
        if (keys != null) {
            for (String key : keys) {
                if (key != null) {
                    final String value = uri.getQueryParameter(key) == null ? EMPTY_VALUE_U : uri.getQueryParameter(key);
                    request.putString(key, value);
                }
            }
        }
        if (requestCode == -1) {
            request.launch(activity);
        } else {
            request.launchForResult(activity, requestCode);
        }

        finishIfRequested(activity, uri);
    }

    private static void openMain(Activity activity, Set<String> keys, Uri uri, int requestCode) {
    if (PatchProxy.isSupport(new Object[]{activity, keys, uri, new Integer(requestCode)}, null, changeQuickRedirect, true, "",
        4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{activity, keys, uri, new Integer(requestCode)}, null, changeQuickRedirect, true, "");
        return;
    }
        final PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // When PoiManager has store info whose valid field is 3 or 2, RouterHelper opens the gray
        // business page. The method then returns without reaching finishIfRequested; closing is
        // left to RouterHelper through the boolean from comparing isFinish with EMPTY_VALUE_C.
        if (poiInfo != null && (3 == poiInfo.valid || 2 == poiInfo.valid)) {
            RouterHelper.openOpenBusinessGray(activity, requestCode, EMPTY_VALUE_C.equals(uri.getQueryParameter(IS_FINISH_KEY)));
            return;
        }
        // A match means the URI has a mainType parameter and therefore already has a query, so
        // appending with & stays well formed. Example: ...?mainType=v becomes
        // ...?mainType=v&type=1, launched without a result.
        if (EMPTY_VALUE_C.equals(uri.getQueryParameter(MAIN_TYPE_KEY))) {
            String url_tmp = uri.toString();
            url_tmp += "&type=1";
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url_tmp).launch(activity);
            finishIfRequested(activity, uri);
            return;
        }

        // Fallback: open the main page; requestCode is not used on this branch.
        RouterHelper.openMainPage(activity);

        finishIfRequested(activity, uri);
    }

    private static void openBindPhone(Activity activity, Set<String> keys, Uri uri, int requestCode) {
    if (PatchProxy.isSupport(new Object[]{activity, keys, uri, new Integer(requestCode)}, null, changeQuickRedirect, true, "",
        4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{activity, keys, uri, new Integer(requestCode)}, null, changeQuickRedirect, true, "");
        return;
    }
        // A null or finishing activity makes the whole method a no-op, including the isFinish
        // close.
        if (activity != null && !activity.isFinishing()) {
            // A logged-in user gets the bind-phone flow with no callback. Otherwise a toast is
            // shown and the current account is logged out through UserCenter2.
            if (LoginPresenter.isLoggedIn(activity)) {
                AccountManager2.getInstance().bindPhone(activity, (BindPhoneCallback) null);
            } else {
                ToastUtils2.showToast((Context) activity, activity.getString(R.string.router_util_log_out));
                UserCenter2.logoutCurrentAccount(activity, 10);
            }
            finishIfRequested(activity, uri);

        }
    }

    /**
     * Copies each non-null name with its first value, since getQueryParameter returns the first of
     * repeated values, and puts EMPTY_VALUE_U in place of null. A null set copies nothing.
     * Example: ?a=1&a=2 yields one extra, a=1.
     */
    private static void putQueryParams(Set<String> set, Uri uri, RouteBuilder routeBuilder) {
        if (set != null) {
            for (String key : set) {
                if (key != null) {
                    final String value = uri.getQueryParameter(key) == null ? EMPTY_VALUE_U : uri.getQueryParameter(key);
                    routeBuilder.putString(key, value);
                }
            }
        }
    }

    private static void openMrnWithData(Activity activity, Set<String> keys, Uri uri, int requestCode, Object data) {
    if (PatchProxy.isSupport(new Object[]{activity, keys, uri, new Integer(requestCode), data}, null, changeQuickRedirect, true, "",
        4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{activity, keys, uri, new Integer(requestCode), data}, null, changeQuickRedirect, true, "");
        return;
    }
        // Routes the full URI string and also copies each parameter as a string extra, so the
        // target sees the parameters both ways.
        final RouteBuilder request = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), uri.toString());

        if (keys != null) {
            for (String key : keys) {
                if (key != null) {
                    final String value = uri.getQueryParameter(key) == null ? EMPTY_VALUE_U : uri.getQueryParameter(key);
                    request.putString(key, value);
                }
            }
        }

        String paramStr = EMPTY_VALUE_U;
        // instanceof is false for null, so a null or non-Serializable data is silently dropped.
        // This method never calls finishIfRequested.
        if (data instanceof Serializable) {
            request.putSerializable(paramStr, (Serializable) data);
        }

        if (requestCode == -1) {
            request.launch(activity);
        } else {
            request.launchForResult(activity, requestCode);
        }
    }

    /**
     * Takes uri before keys, unlike the sibling handlers; dispatchRoute passes them in this order.
     */
    private static void openImGroupChat(Activity activity, Uri uri, Set<String> keys, int requestCode) {
    if (PatchProxy.isSupport(new Object[]{activity, uri, keys, new Integer(requestCode)}, null, changeQuickRedirect, true, "",
        4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{activity, uri, keys, new Integer(requestCode)}, null, changeQuickRedirect, true, "");
        return;
    }
        try {
            // Acts only when a group_id parameter is present; otherwise nothing happens and the
            // caller stays open.
            if (keys != null && uri != null && keys.contains("group_id") && uri.getQueryParameter("group_id") != null) {
                Bundle blt = new Bundle();
                for (String key : keys) {
                    final String value = uri.getQueryParameter(key) == null ? EMPTY_VALUE_U : uri.getQueryParameter(key);
                    blt.putString(key, value);
                }
                final IIM imAdapter = AdapterManager.getInstance().findAdapter(IIM.class, true);
                final String groupIdStr = uri.getQueryParameter("group_id");
                // Long.parseLong throws NumberFormatException for a non-numeric group_id, which
                // the catch below logs and reports, and no session starts. An empty value gives
                // groupId 0.
                final long groupId = !TextUtils.isEmpty(groupIdStr) ? Long.parseLong(groupIdStr) : 0;
                imAdapter.startSession(activity, groupId, blt);
                finishIfRequested(activity, uri);
            }
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(LOG_TAG, e);
            MonitorManager2.getInstance().reportException(e, LOG_TAG);
        }
    }

    private static void openImSession(Activity activity, Set<String> keys, Uri uri, int requestCode) {
    if (PatchProxy.isSupport(new Object[]{activity, keys, uri, new Integer(requestCode)}, null, changeQuickRedirect, true, "",
        4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{activity, keys, uri, new Integer(requestCode)}, null, changeQuickRedirect, true, "");
        return;
    }
        // 对基于RouteProxyActivity的跳转处理，当前页面需要finish掉
        if (activity != null && activity instanceof RouteProxyActivity) {
            activity.finish();
        }
        // Unlike the other handlers, null names are not skipped and null values stay null in the
        // map rather than becoming EMPTY_VALUE_U.
        final Map<String, String> par = new HashMap<>();
        if (keys != null) {
            for (String key : keys) {
                par.put(key, uri.getQueryParameter(key));
            }
        }
        final IIM imAdapter = AdapterManager.getInstance().findAdapter(IIM.class, true);
        imAdapter.startSessionWithParams(activity, par);
        // Reached after the session is started, so a caller that is not a RouteProxyActivity still
        // closes when isFinish equals VALUE_TRUE.
        finishIfRequested(activity, uri);
    }

    private static void openPathWithData(Activity activity, Set<String> keys, Uri uri, int requestCode, Object data) {
    if (PatchProxy.isSupport(new Object[]{activity, keys, uri, new Integer(requestCode), data}, null, changeQuickRedirect, true, "",
        4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{activity, keys, uri, new Integer(requestCode), data}, null, changeQuickRedirect, true, "");
        return;
    }
        final RouteBuilder request = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), uri.getPath());
        if (keys != null) {
            for (String key : keys) {
                if (key != null) {
                    final String value = uri.getQueryParameter(key) == null ? EMPTY_VALUE_U : uri.getQueryParameter(key);
                    request.putString(key, value);
                }
            }
        }
        if (data instanceof Serializable) {
            // The payload is keyed by EMPTY_VALUE_P, so the target must read it with that same
            // key.
            request.putSerializable(EMPTY_VALUE_P, (Serializable) data);
        }
        if (requestCode == -1) {
            request.launch(activity);
        } else {
            request.launchForResult(activity, requestCode);
        }
        finishIfRequested(activity, uri);
    }

    /**
     * Same copying rule as putQueryParams but into a fresh map. A null keys set yields an empty
     * map, never null.
     */
    private static HashMap<String, Object> buildParams(Set<String> keys, Uri uri) {
        HashMap<String, Object> params = new HashMap<>();
        if (keys != null) {
            for (String key : keys) {
                if (key != null) {
                    final String value = uri.getQueryParameter(key) == null ? EMPTY_VALUE_U : uri.getQueryParameter(key);
                    params.put(key, value);
                }
            }
        }
        return params;
    }

    /**
     * Exact comparison with VALUE_TRUE. The activity is dereferenced without a check, which holds
     * for calls from dispatchRoute because it returns early on a null activity.
     */
    private static void finishIfRequested(Activity activity, Uri uri) {
        if (VALUE_TRUE.equals(uri.getQueryParameter(IS_FINISH_KEY))) {
            activity.finish();
        }
    }

    private static void goBack(Activity activity) {
        RouterHelper.openMainPage(activity);
    }

    private static void openByUri(Activity activity, @Nullable Uri uri) {
        RouterHelper.openMainPage(activity, uri);
    }
}
