package com.sankuai.wme.knb.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebCompat;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.BindPhoneCallback;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.LoginPresenter;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wm.webview.multipro.core.MethodName;
import com.sankuai.wm.webview.multipro.core.RemoteCall;
import com.sankuai.wm.webview.multipro.utils.MultiProcessUtils;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.knb.KNBWebViewActivity;
import com.sankuai.wme.knb.KnbNavigator;
import com.sankuai.wme.knb.webprocess.ipc.AccountIpcBridge;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * All members are static; the class holds no state besides its constants and changeQuickRedirect.
 */
public class SchemeRouter {

    /**
     * Query parameter that closes the calling activity after navigation when it equals TRUE_VALUE.
     * Handlers also forward it to the target route like any other parameter.
     */
    public static final String IS_FINISH_KEY       = "isFinish";

    public static final String TRUE_VALUE          = "1";

    public static final String SUPPORT_PAY_STR_KEY = "isSupportPayStr";

    /**
     * Read by every PatchProxy.isSupport check in this class. Each check passes a null target
     * because all the methods are static. When a check succeeds, the method returns what
     * accessDispatch gives and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * routeUrl accepts a URL only when its scheme equals SCHEME and its host equals HOST, both
     * compared case-sensitively with equals.
     */
    public static final String SCHEME              = "itakeawaybiz";

    public static final String HOST                = "bizapi.example";

    public static final String PATH_BIND_PHONE     = "/bindPhone";

    public static final String PATH_MAIN     = "/main";

    public static final String PATH_ORDER_DETAIL = "/order/detail";

    public static final String PATH_FEED_BACK = "/feed/back";

    public static final String PATH_COMMENT_REPORT_DETAIL = "/comment/report/detail";

    public static final String PATH_FOOD_MANAGEMENT = "/food/management";

    public static final String PATH_IM_CHAT_DETAIL = "/im/chatDetail";

    public static final String PATH_WEB = "/web";

    /**
     * Substituted when getQueryParameter returns null, so route builders and the parameter map
     * never receive a null value.
     */
    public static final String EMPTY_NAME = "";

    /**
     * openMainPage compares the isFinish value against this to build the last argument of
     * openOpenBusinessGray.
     */
    public static final String EMPTY_SUFFIX = "";

    public static final String PATH_SCHEME = "/scheme";

    public static final String PATH_MACH = "/mach";

    /**
     * Status code compared against payResult.b to decide whether a payment counts as successful.
     */
    public static final String PAY_SUCCESS_CODE = "9000";

    static {
        Paladin.record(-2463438953133492794L);
    }

    public static void routeUrl(Activity activity, String url) {
        if (PatchProxy.isSupport(new Object[]{activity, url}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, url}, null, changeQuickRedirect, true, "");
            return;
        }

        // A null activity or an empty URL is ignored silently, as is any URL whose scheme or host
        // does not match below.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        // For ...?a=1&isFinish=1 this set holds a and isFinish; handlers look up each value again
        // from uri.
        Set<String> paramNames = uri.getQueryParameterNames();
        if (!SCHEME.equals(scheme) || !HOST.equals(host)) {
            return;
        }

        switch (path) {
            case PATH_BIND_PHONE:
                handleBindPhone(activity, paramNames, uri);
                break;
            case PATH_MAIN:
                openMainPage(activity, paramNames, uri);
                break;
            case PATH_ORDER_DETAIL:
                openCommentReportDetail(activity, paramNames, uri);
                break;
            case PATH_FEED_BACK:
                openFeedback(activity, paramNames, uri);
                break;
            case PATH_COMMENT_REPORT_DETAIL:
                openRestaurantCommentReport(activity, paramNames, uri);
                break;
            case PATH_FOOD_MANAGEMENT:
                openFoodManagement(activity, paramNames, uri);
                break;
            case PATH_IM_CHAT_DETAIL:
                jumpToImChatDetail(activity, url);
                break;
            // These paths hand the whole original URL, scheme and query included, to the router
            // instead of a rebuilt path. They never finish the activity.
            case "/mrn":
            case "/mtf":
            case PATH_SCHEME:
            case PATH_MACH:
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url).start(activity);
                break;
            default:
                openDefaultPage(activity, paramNames, uri);
                break;
        }
    }

    /**
     * Gives the Alipay SDK a chance to take over url as an H5 payment and returns the SDK's
     * boolean straight to the caller. The rest of the work happens later in the callback, which is
     * why activity and webCompat are captured as final.
     */
    public static boolean interceptPayUrl(final Activity activity, String url, final KNBWebCompat webCompat) {
        if (PatchProxy.isSupport(new Object[]{activity, url, webCompat}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activity, url, webCompat}, null, changeQuickRedirect, true, "");
        }
        PayTask payTask = new PayTask(activity);
        return payTask.payInterceptorWithUrl(url, true, new H5PayCallback() {

            @Override
            public final void onPayResult(final com.alipay.sdk.util.a payResult) {
                // Only logs; the success check is repeated below for the stored value.
                if (payResult != null && TextUtils.equals(payResult.b, PAY_SUCCESS_CODE)) {
                    AppLogger.log("pay is success");
                }
                // With the alipay_stoarge preference on, the result is only stored for web pages
                // to read, 1 for the success code and 0 otherwise, and no navigation happens. A
                // null result stores nothing.
                if (SpManager.getInstance().getBoolean("alipay_stoarge", false)) {
                    if (payResult != null) {
                        StorageUtil.putSharedValue(AppEnv.getAppContext(), "WAIMAI_BIZ_PAY_RESULT", TextUtils.equals(payResult.b, PAY_SUCCESS_CODE) ? "1" : "0", 0);
                    }
                } else {
                    // Otherwise field a of the result is used as the next URL to show. A null
                    // result or an empty a leaves the page as it is.
                    if (payResult != null && !TextUtils.isEmpty(payResult.a)) {
                        // Inside a KNBWebViewActivity the URL opens in a fresh page and the paying
                        // page is closed; anywhere else the current web view is reused.
                        if (activity instanceof KNBWebViewActivity) {
                            KnbNavigator.openPage(activity, payResult.a);
                            activity.finish();
                        } else {
                            // The web view work is posted to the UI thread, and history is cleared
                            // before loading so going back does not return to the payment page.
                            // The null checks run at that later time, so a missing web handler
                            // simply skips the load.
                            ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                                @Override
                                public final void run() {
                                    if (webCompat == null || webCompat.getWebHandler() == null) {
                                        return;
                                    }
                                    webCompat.getWebHandler().clearHistory();
                                    webCompat.loadUrl(payResult.a);
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    private static void openRestaurantCommentReport(Activity activity, Set<String> paramNames, Uri uri) {
        if (PatchProxy.isSupport(new Object[]{activity, paramNames, uri}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, paramNames, uri}, null, changeQuickRedirect, true, "");
            return;
        }
        // The incoming /comment/report/detail link is started under the route
        // /restaurant/comment/report/detail, with all query parameters copied as strings.
        RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/restaurant/comment/report/detail");
        addQueryParams(paramNames, uri, routeBuilder);
        routeBuilder.start(activity);
        finishIfRequested(activity, uri);
    }

    private static void openFoodManagement(Activity activity, Set<String> paramNames, Uri uri) {
        if (PatchProxy.isSupport(new Object[]{activity, paramNames, uri}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, paramNames, uri}, null, changeQuickRedirect, true, "");
            return;
        }
        // Every value in this map is a String, with null replaced by EMPTY_NAME. The loop below
        // copies String values with putString and Integer values with putInt, and drops any other
        // type.
        final HashMap<String, Object> params = collectQueryParams(paramNames, uri);
        // Retail products get their own management route; the query parameters passed are the same
        // for both.
        RouteBuilder builder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), PoiLicenseHelper.isRetailProduct() ? "/retail/food/management" : "/food/management");
        if (params != null && !params.isEmpty()) {
            Set<Map.Entry<String, Object>> entrySet = params.entrySet();
            for (Map.Entry<String, Object> entry : entrySet) {
                if (entry.getValue() instanceof String) {
                    builder.putString(entry.getKey(), (String) entry.getValue());
                } else if (entry.getValue() instanceof Integer) {
                    builder.putInt(entry.getKey(), (Integer) entry.getValue());
                }
            }
        }
        builder.start(activity);
        finishIfRequested(activity, uri);
    }

    private static void jumpToImChatDetail(Activity activity, String url) {
        if (PatchProxy.isSupport(new Object[]{activity, url}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, url}, null, changeQuickRedirect, true, "");
            return;
        }
        // Retail POIs get no chat navigation at all, and the activity is not finished for them
        // either.
        if (!PoiLicenseHelper.isRetailPoi()) {
            AppLogger.logWithTag("KNBWebUrlUtil", "jumpToImChatDetailActivity:" + url);
            // The chat screen is opened by broadcast, with the full original URL in the url extra
            // for the receiver to parse. The calling activity is finished afterwards only when
            // isFinish=1.
            Intent intent = new Intent("im_start_session_from_customer_service");
            intent.putExtra("url", url);
            activity.sendBroadcast(intent);
            finishIfRequested(activity, Uri.parse(url));
        }
    }

    private static void openFeedback(Activity activity, Set<String> paramNames, Uri uri) {
        if (PatchProxy.isSupport(new Object[]{activity, paramNames, uri}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, paramNames, uri}, null, changeQuickRedirect, true, "");
            return;
        }
        RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/feedback/sender");
        addQueryParams(paramNames, uri, routeBuilder);
        routeBuilder.start(activity);
        finishIfRequested(activity, uri);
    }

    /**
     * Reached from routeUrl for /order/detail. It starts the /comment/report/detail route with
     * every query parameter copied as a string, and null values as EMPTY_NAME.
     */
    private static void openCommentReportDetail(Activity activity, Set<String> paramNames, Uri uri) {
        if (PatchProxy.isSupport(new Object[]{activity, paramNames, uri}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, paramNames, uri}, null, changeQuickRedirect, true, "");
            return;
        }
        RouteBuilder pageRouteBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/comment/report/detail");

        if (paramNames != null) {
            for (String key : paramNames) {
                if (key != null) {
                    pageRouteBuilder.putString(key, uri.getQueryParameter(key) == null ? EMPTY_NAME : uri.getQueryParameter(key));
                }
            }
        }

        pageRouteBuilder.start(activity);
        finishIfRequested(activity, uri);
    }

    private static void openMainPage(Activity activity, Set<String> paramNames, Uri uri) {
        if (PatchProxy.isSupport(new Object[]{activity, paramNames, uri}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, paramNames, uri}, null, changeQuickRedirect, true, "");
            return;
        }
        // In the web process the account state is read through routeByPoiValid instead of the
        // local PoiManager and UserCenter2.
        if (MultiProcessUtils.isWebProcess()) {
            // The web process reads the poi state over IPC
            routeByPoiValid(activity, paramNames, uri);
        } else if (PoiManager.getInstance().getPoiInfo() != null
                && (3 == UserCenter2.getValid() || 2 == UserCenter2.getValid())) {
            // POI info present and a valid value of 2 or 3 open the open-business gray page with
            // request code -1. The last argument is true only when isFinish equals EMPTY_SUFFIX,
            // and finishIfRequested is not called on this branch.
            RouterHelper.openOpenBusinessGray(activity, -1, EMPTY_SUFFIX.equals(uri.getQueryParameter(IS_FINISH_KEY)));
        } else {
            // No POI info, or any other valid value, falls back to the main page and then honours
            // isFinish=1.
            KnbUtils.openMainPage(activity);
            finishIfRequested(activity, uri);
        }
    }

    private static void routeByPoiValid(Activity activity, Set<String> paramNames, Uri uri) {
        if (PatchProxy.isSupport(new Object[]{activity, paramNames, uri}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, paramNames, uri}, null, changeQuickRedirect, true, "");
            return;
        }
        // Makes the same decision as the main-process branch of openMainPage, but without the POI
        // info check; only the valid value crosses the process boundary.
        int valid = AccountIpcBridge.getPoiValid();
        if (3 == valid || 2 == valid) {
            RouterHelper.openOpenBusinessGray(activity, -1, EMPTY_SUFFIX.equals(uri.getQueryParameter(IS_FINISH_KEY)));
        } else {
            KnbUtils.openMainPage(activity);
            finishIfRequested(activity, uri);
        }
    }

    /**
     * The name given here is what handleBindPhone puts in RemoteCall.methodName. The two strings
     * must stay equal for the forwarded call to find this method.
     */
    @MethodName("jumpToBindPhone")
    public static void jumpToBindPhoneActivityAtMainProcess(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "");
            return;
        }
        // A null or finishing activity is ignored. A logged-in user goes straight to phone binding
        // with no callback; otherwise a toast is shown and the current account is logged out with
        // code 10.
        if (activity != null && !activity.isFinishing()) {
            if (LoginPresenter.isLoggedIn(activity)) {
                AccountManager2.getInstance().bindPhone(activity, (BindPhoneCallback) null);
            } else {
                ToastUtils2.showToast((Context) activity, activity.getString(R.string.knb_logout_msg));
                UserCenter2.logoutCurrentAccount(activity, 10);
            }
        }

    }

    private static void handleBindPhone(final Activity activity, Set<String> paramNames, Uri uri) {
        if (PatchProxy.isSupport(new Object[]{activity, paramNames, uri}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, paramNames, uri}, null, changeQuickRedirect, true, "");
            return;
        }
        // In the web process the call goes through RemoteCall to jumpToBindPhone, synchronously
        // and with the activity as the only parameter. isFinish is then honoured here in the web
        // process.
        if (MultiProcessUtils.isWebProcess()) {
            // Forward to jumpToBindPhoneActivityAtMainProcess in the main process
            RemoteCall remoteCall = RemoteCall.create().setClass(SchemeRouter.class);
            remoteCall.methodName = "jumpToBindPhone";
            remoteCall.addParams(activity).invokeSync((Serializable) null);
            finishIfRequested(activity, uri);
        } else {
            jumpToBindPhoneActivityAtMainProcess(activity);
            finishIfRequested(activity, uri);
        }
    }

    /**
     * Copies each non-null query name onto routeBuilder as a string. A null paramNames adds
     * nothing, and isFinish is copied like any other name.
     */
    private static void addQueryParams(Set<String> paramNames, Uri uri, RouteBuilder routeBuilder) {
        if (PatchProxy.isSupport(new Object[]{paramNames, uri, routeBuilder}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{paramNames, uri, routeBuilder}, null, changeQuickRedirect, true, "");
            return;
        }
        if (paramNames != null) {
            for (String key : paramNames) {
                if (key != null) {
                    routeBuilder.putString(key, uri.getQueryParameter(key) == null ? EMPTY_NAME : uri.getQueryParameter(key));
                }
            }
        }
    }

    private static void openDefaultPage(Activity activity, Set<String> paramNames, Uri uri) {
        if (PatchProxy.isSupport(new Object[]{activity, paramNames, uri}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, paramNames, uri}, null, changeQuickRedirect, true, "");
            return;
        }
        RouteBuilder pageRouteBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), uri.getPath());

        if (paramNames != null) {
            for (String key : paramNames) {
                if (key != null) {
                    pageRouteBuilder.putString(key, uri.getQueryParameter(key) == null ? EMPTY_NAME : uri.getQueryParameter(key));
                }
            }
        }

        pageRouteBuilder.start(activity);
        finishIfRequested(activity, uri);
    }

    /**
     * Returns a new map, never null. It is empty when paramNames is null or empty.
     */
    private static HashMap<String, Object> collectQueryParams(Set<String> paramNames, Uri uri) {
        if (PatchProxy.isSupport(new Object[]{paramNames, uri}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{paramNames, uri}, null, changeQuickRedirect, true, "");
        }
        HashMap<String, Object> params = new HashMap<>();
        if (paramNames != null) {
            for (String key : paramNames) {
                if (key != null) {
                    params.put(key, uri.getQueryParameter(key) == null ? EMPTY_NAME : uri.getQueryParameter(key));
                }
            }
        }
        return params;
    }

    private static void finishIfRequested(Activity activity, Uri uri) {
        if (PatchProxy.isSupport(new Object[]{activity, uri}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, uri}, null, changeQuickRedirect, true, "");
            return;
        }
        // Only the exact string 1 finishes the activity; isFinish=true, isFinish=0 or a missing
        // parameter leave it open.
        if (TRUE_VALUE.equals(uri.getQueryParameter(IS_FINISH_KEY))) {
            activity.finish();
        }
    }

    public static String toBaseUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "");
        }
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getHost() + uri.getPath();
    }

}
