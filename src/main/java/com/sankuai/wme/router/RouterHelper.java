/*
 * Static navigation entry points built on the app's route builder, the KNB web navigator and raw
 * activity intents. Free-form URLs go through openUrl, which parses them and passes them to
 * dispatchUri; dispatchUri picks a route from the scheme and path. Every main-screen launcher
 * starts from createMainIntent, whose flags depend on whether the main activity is already in the
 * stack, and then adds its own extras. routePoiWithIntent checks a store's PoiInfo in a fixed
 * order: license signing first, then the open-business flow, which waits for gray control, and
 * otherwise the main screen. The open-business paths register remote-config callbacks before
 * launching. Each method first asks PatchProxy whether to hand the call off, and returns early if
 * so.
 */
package com.sankuai.wme.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.product.SettingGuide;
import com.sankuai.meituan.keepalive.product.SettingGuideNavigator;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.GrayControlService;
import com.sankuai.meituan.waimaib.account.PerfReportLogger;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.restaurant.IChangeMultiStoreApi;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.RouterConfigManager;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.ChannelHelper;
import com.sankuai.wme.common.HornConfigManager;
import com.sankuai.wme.data.HornData;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.knb.KnbNavigator;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.UrlParamUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 路由相关
 */

public final class RouterHelper {

    /**
     * Shared by the PatchProxy check at the top of every method, which decides from it whether the
     * local body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2384941754212181772L);
    }

    public static final int RETRY_COUNT = 3;

    /**
     * Extra read by the main activity. startMainWithIntent always sends DEFAULT_PAGE_CODE (11),
     * while openMainWithPageCode sends the caller's value.
     */
    public static final String EXTRA_PAGE_CODE = "extra_page_code";
    public static final int DEFAULT_PAGE_CODE = 11;
    public static final String TAG = "RouterHelper";

    public static final String KNB_SCHEME_URL = "itakeawaybiz://www.shop.example/knb";

    /**
     * dispatchUri uses this both as a route by itself, with the real target in a "url" extra, and
     * with "/mrn" appended for the store-info page.
     */
    public static final String MRN_HOST_URL = "mrn://api.shop.example";

    /**
     * Already ends in a query string, so the signing methods add their parameter with "&signUrl="
     * rather than "?".
     */
    public static final String POI_PROTOCOL_URL = "itakeawaybiz://api.shop.example/mrn?mrn_biz=waimaibiz&mrn_entry=poiProtocol&mrn_component=poiProtocol";

    public static final String SCHEME = "itakeawaybiz";
    public static final String PATH_POI_ANNOUNCEMENT = "/poi/" + "announcement";
    public static final String PATH_FOOD_MANAGEMENT = "/food/" + "management";
    public static final String PATH_POI_INFO = "/poi/" + "info";

    /**
     * Every main-screen launcher in this class sets this extra to true.
     */
    public static final String EXTRA_CHANGE_POI = "changePoi";

    public static final String EXTRA_VISIT_MAIN = "visitMain";
    public static final String VALUE_VISIT = "visit";

    // 外部schema分发
    public static final String EXTRA_SCHEME_DISPATCH = "extra_scheme_dispatch";

    public static final String EXTRA_SCHEME_PATH = "extra_scheme_path";

    public static final String EXTRA_SCHEME_FROM = "extra_scheme_from";

    public static final String MAIN_DATA_URI_KEY = "main_data_uri_key";

    public static final String LOGIN_JUMP_PARAM = "login_jump_param";

    public static final String EXTRA_FORM_WX = "extra_form_wx";

    public static final String SCHEME_NAME = "itakeawaybiz";

    public static final String LOGISTICS_SHIPPING_TIME_CHANGE_URL = "itakeawaybiz://logisticsShippingTime.change";

    public static final String MRN_URL = "itakeawaybiz://api.shop.example/mrn";

    public static final String MMP_URL = "itakeawaybiz://api.shop.example/mmp";

    public static final String MSC_URL = "itakeawaybiz://api.shop.example/msc";

    public static final String MACH_URL = "itakeawaybiz://api.shop.example/mach";

    public static final String DORAEMON_URL = "itakeawaybiz://api.shop.example/doraemon";

    public static final String MTF_URL = "itakeawaybiz://api.shop.example/mtf";

    public static final String MAIN_URL = "itakeawaybiz://api.shop.example/main";

    public static final String ACCOUNT_SETTING_URL = "itakeawaybiz://api.shop.example/setting/my/account";

    public static final String MRN_TRAVEL_URL = "shopbusiness://api.shop.example/mrn/travel";

    /**
     * Passes useMrn as false, so http(s) URLs open in the KNB web page rather than the MRN host.
     */
    public static void openUrl(Context context, String url, String source) {
        if (PatchProxy.isSupport(new Object[]{context, url, source}, null, changeQuickRedirect, true, "2d7c9636b7f72a975596dd4b7e6612de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, url, source}, null, changeQuickRedirect, true, "2d7c9636b7f72a975596dd4b7e6612de");
            return;
        }
        openUrl(context, url, source, false);
    }

    /**
     * The try also covers dispatchUri, so a failure while routing is logged here instead of
     * reaching the caller. A null url makes Uri.parse throw, and that is logged here as well.
     */
    public static void openUrl(Context context, String url, String source, boolean useMrn) {
        if (PatchProxy.isSupport(new Object[]{context, url, source, Byte.valueOf(useMrn ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "60a5f8e78592ccfe79d5c12196d776f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, url, source, Byte.valueOf(useMrn ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "60a5f8e78592ccfe79d5c12196d776f8");
            return;
        }
        Uri uri;
        try {
            uri = Uri.parse(url);
            dispatchUri(context, uri, source, useMrn);
        } catch (Exception ex) {
            AppLogger.logError("Catch exception, when parse url: " + url + "ex: " + ex);
        }
    }

    private static void dispatchUri(Context context, @NonNull Uri uri, String source, boolean useMrn) {
        if (PatchProxy.isSupport(new Object[]{context, uri, source, Byte.valueOf(useMrn ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "05a633117574ba1e5de3b901c5d2fc35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, uri, source, Byte.valueOf(useMrn ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "05a633117574ba1e5de3b901c5d2fc35");
            return;
        }
        // Returns before the click log below, so a null context leaves no trace.
        if (context == null) {
            return;
        }
        String scheme = uri.getScheme();
        String path = uri.getPath();
        // Every URI that reaches this point is logged as a click, including URIs whose scheme
        // matches neither branch and so opens nothing.
        SeedManager.getInstance().seedStore.saveLog("30000068", "click_function_module", "click", uri.toString());
        // 外部的schema分发适配
        if (RouterHelper.SCHEME_NAME.equals(scheme)) {
            if (PATH_FOOD_MANAGEMENT.equals(path)) {
                openFoodManagement(context, null);
            } else if (TextUtils.equals(PATH_POI_ANNOUNCEMENT, path)) {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/setting/edit/bulletin").launch(context);
            } else if (TextUtils.equals(PATH_POI_INFO, path)) {
                // The incoming URI is discarded, so query parameters on a "/poi/info" link are not
                // forwarded.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), MRN_HOST_URL + "/mrn").putString("url", "/setting/restaurant").launch(context);
            } else if (TextUtils.equals("/mrn", path)) {
                // Unlike "/poi/info", this passes the whole original URI, query included, as the
                // "url" extra of the MRN host route.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), MRN_HOST_URL).putString("url", uri.toString()).launch(context);
            } else if (TextUtils.equals("/mtf", path) || TextUtils.equals("/flutter", path)) {
                // The full URI string itself serves as the route, so the builder receives the
                // scheme, host and query unchanged.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), uri.toString()).launch(context);
            } else {
                AppLogger.logInfo(TAG, "path: " + path);
                RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), path);
                if (!CollectionUtil.isEmpty(uri.getQueryParameterNames())) {
                    //展开参数列表，逐个加入到builder里面
                    for (String key : uri.getQueryParameterNames()) {
                        routeBuilder.putString(key, uri.getQueryParameter(key));
                    }
                }
                routeBuilder.launch(context);
            }
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            if (useMrn) {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), MRN_HOST_URL).putString("url", uri.toString()).launch(context);
            } else {
                KnbNavigator.openPage(context, uri.toString(), source);
            }
        }
    }

    /**
     * 打开协议签署页面
     *
     * @param activity
     */
    public static void openSignAgreement(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "cdfe6596eb2382644a05b9ceecef168a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "cdfe6596eb2382644a05b9ceecef168a");
            return;
        }
        // Uses exit type 0. routePoiWithIntent passes 2 for the license-signing case.
        openSignAgreementWithExit(activity, 0);
    }

    /**
     * 查看协议
     *
     * @param activity
     */
    public static void openSeeSignAgreement(Activity activity) {

        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "40a8e10330fc91991e43cd8ee1c9c99c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "40a8e10330fc91991e43cd8ee1c9c99c");
            return;
        }
        if (null == activity) {
            return;
        }
        // Reads the store currently held by PoiManager. If there is none, the method returns
        // without a toast.
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return;
        }
        // Reads the view URL rather than the signing URL. The exit type is fixed at 0 below.
        String signUrl = poiInfo.getSeeUrl();

        if (!TextUtils.isEmpty(signUrl)) {
            // The "&exitType=0" suffix is added before encoding, so it travels inside the encoded
            // signUrl value instead of becoming its own parameter of the protocol route.
            final String url = POI_PROTOCOL_URL + "&signUrl=" + Uri.encode(HostHelper.getWebHost(signUrl) + "&exitType=0");
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url).launch(activity);
        } else {
            // The toast appears only in debug mode, so in release an empty URL silently does
            // nothing.
            if (AppEnv.isDebugMode()) {
                ToastUtils2.showToast(AppEnv.getApplication(), "signUrl is null");
            }
        }
    }

    /**
     * 打开协议签署页面
     *
     * @param activity
     */
    public static void openSignAgreementWithExit(Activity activity, int exitType) {
        if (PatchProxy.isSupport(new Object[]{activity, exitType}, null, changeQuickRedirect, true, "cfbc9522bfdb52744a19ce2d1ce34756", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, exitType}, null, changeQuickRedirect, true, "cfbc9522bfdb52744a19ce2d1ce34756");
            return;
        }
        if (null == activity) {
            return;
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return;
        }
        String signUrl = poiInfo.getSignUrl();
        if (!TextUtils.isEmpty(signUrl)) {
            // Same composition as openSeeSignAgreement, except the caller's exitType is placed
            // inside the encoded signUrl. For exitType 2, the raw string ends in "&exitType=2"
            // before Uri.encode runs.
            final String url = POI_PROTOCOL_URL + "&signUrl=" + Uri.encode(HostHelper.getWebHost(signUrl) + "&exitType=" + exitType);
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url).launch(activity);
        } else {
            if (AppEnv.isDebugMode()) {
                ToastUtils2.showToast(AppEnv.getApplication(), "signUrl is null");
            }
        }
    }

    /**
     * 打开web页面
     *
     * @param activity
     */
    public static void openWebUrl(Activity activity, @NonNull String url) {
        if (PatchProxy.isSupport(new Object[]{activity, url}, null, changeQuickRedirect, true, "45d1c35d91eaedd58aefbd68b500eb05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, url}, null, changeQuickRedirect, true, "45d1c35d91eaedd58aefbd68b500eb05");
            return;
        }

        // The builder is created up front but launched only for a non-empty url.
        RouteBuilder builder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web");
        if (!TextUtils.isEmpty(url)) {
            builder.putString("url", url);
            builder.putInt("exit_type", 0);
            builder.launch(activity);
        } else {
            if (AppEnv.isDebugMode()) {
                ToastUtils2.showToast(AppEnv.getApplication(), "signUrl is null");
            }
        }
    }

    private static void openMainWithChangePoi(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "3916193c923d5f621e7da09530b3884e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "3916193c923d5f621e7da09530b3884e");
            return;
        }
        Intent intent = createMainIntent(activity);
        intent.putExtra(EXTRA_VISIT_MAIN, VALUE_VISIT);
        intent.putExtra(EXTRA_CHANGE_POI, true);
        // setFlags replaces the flags chosen in createMainIntent, so this launch always clears the
        // task, even when the main activity is already in the stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static void openMainPage(final Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "91ccf76f801a6b7015213a057cf5627e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "91ccf76f801a6b7015213a057cf5627e");
            return;
        }
        // The cast selects the Uri overload, which then adds no scheme-dispatch extra.
        RouterHelper.openMainPage(activity, (Uri) null);
    }

    public static void openMainPage(final Activity activity, @Nullable Uri uri) {
        if (PatchProxy.isSupport(new Object[]{activity, uri}, null, changeQuickRedirect, true, "f419e3869ad8f92f427c5ab271335a95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, uri}, null, changeQuickRedirect, true, "f419e3869ad8f92f427c5ab271335a95");
            return;
        }
        Intent intent = createMainIntent(activity);
        if (uri != null) {
            // The main activity receives the URI as a string extra, not as intent data.
            intent.putExtra(EXTRA_SCHEME_DISPATCH, uri.toString());
        }
        intent.putExtra(EXTRA_CHANGE_POI, true);
        // Overrides createMainIntent's flags, so the existing task is always cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * The target is named by class string within the application's own package, taken from AppEnv
     * rather than from the context argument. Flags come from getMainActivityFlags and may be
     * replaced by callers.
     */
    public static Intent createMainIntent(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "eba9ae22bcb1711e37712f59bc660b93", 4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "eba9ae22bcb1711e37712f59bc660b93");
        }
        final Intent intent = new Intent();
        intent.setClassName(AppEnv.getAppContext().getPackageName(), "com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity");
        intent.setFlags(getMainActivityFlags());
        return intent;
    }

    /**
     * 打开主页并显示开门弹窗
     *
     * @param activity
     */
    public static void openGateDialog(final Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "db4cc2f40c54b5d3fe7ce46c17eac44b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "db4cc2f40c54b5d3fe7ce46c17eac44b");
            return;
        }
        final Intent intent = createMainIntent(activity);
        final Bundle extras = new Bundle();
        // Marks this launch for the main activity to show the open-gate dialog.
        intent.putExtra("showOpenGateDialog", true);
        intent.putExtras(extras);
        intent.putExtra(EXTRA_CHANGE_POI, true);
        // As with the other main launchers, this replaces the stack-dependent flags with a full
        // task clear.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static void openMainWithPageCode(final Activity activity, int pageCode) {
        if (PatchProxy.isSupport(new Object[]{activity, pageCode}, null, changeQuickRedirect, true, "e81f5c56b65d1dbb7f7dc2e72b95ebd8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, pageCode}, null, changeQuickRedirect, true, "e81f5c56b65d1dbb7f7dc2e72b95ebd8");
            return;
        }
        Intent intent = createMainIntent(activity);
        intent.putExtra(EXTRA_PAGE_CODE, pageCode);
        intent.putExtra(EXTRA_CHANGE_POI, true);
        // pageCode is forwarded unchanged, and the task is cleared as in the other launchers.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * 带来源参数打开web页面
     *
     * @param activity Activity组件
     * @param url      加载的url
     * @param source   url来源
     */
    public static void openWebWithSource(Activity activity, String url, String source) {
        if (PatchProxy.isSupport(new Object[]{activity, url, source}, null, changeQuickRedirect, true, "28874e67653313f23660e19202cc1354", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, url, source}, null, changeQuickRedirect, true, "28874e67653313f23660e19202cc1354");
            return;
        }
        UserParams.getInstance().build();
        Map<String, String> map = new HashMap<>();
        // The source is passed through ChannelHelper.appendChannel, and UrlParamUtil then decides
        // whether to merge it into the URL.
        map.put("source", ChannelHelper.appendChannel(source));
        String finalUrl = UrlParamUtil.appendParamsIfHostMatched(url, map);
        openKnbUrl(activity, finalUrl);
    }

    private static void openKnbUrl(Activity activity, String url) {
        if (PatchProxy.isSupport(new Object[]{activity, url}, null, changeQuickRedirect, true, "933a317aa3c3cb93795df500d00efd04", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, url}, null, changeQuickRedirect, true, "933a317aa3c3cb93795df500d00efd04");
            return;
        }
        KnbNavigator.openPage(activity, url, null, true, true);
    }

    /**
     * 商户路由方法
     *
     * @param poiInfo  门店信息
     * @param activity 启动的Activity组件
     * @param finish   是否在跳转后 finish 这个Activity
     */
    public static void routePoi(final PoiInfo poiInfo, final Activity activity, final boolean finish, @Nullable Uri uri) {
        if (PatchProxy.isSupport(new Object[]{poiInfo, activity, Byte.valueOf(finish ? (byte) 1 : (byte) 0), uri}, null, changeQuickRedirect, true, "9fbfa281f9e5029f6df734af6f05dae4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poiInfo, activity, Byte.valueOf(finish ? (byte) 1 : (byte) 0), uri}, null, changeQuickRedirect, true, "9fbfa281f9e5029f6df734af6f05dae4");
            return;
        }
        // A route with no follow-up intent, so only the main screen is started when routing
        // reaches that branch.
        routePoiWithIntent(poiInfo, activity, finish, uri, null);
    }

    /**
     * 商户路由方法
     *
     * @param poiInfo  门店信息
     * @param activity 启动的Activity组件
     * @param finish   是否在跳转后 finish 这个Activity
     */
    public static void routePoi(final PoiInfo poiInfo, final Activity activity, final boolean finish) {
        if (PatchProxy.isSupport(new Object[]{poiInfo, activity, Byte.valueOf(finish ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "35763e798f5667a7fd822e1ef9100d27", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poiInfo, activity, Byte.valueOf(finish ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "35763e798f5667a7fd822e1ef9100d27");
            return;
        }
        // A null uri means no scheme-dispatch extra reaches the main screen.
        routePoi(poiInfo, activity, finish, null);
    }


    /**
     * Returns true when any of the four licenses is unsigned, unless crmGray is set; crmGray true
     * always yields false. For example, an unsigned hybrid license with crmGray false returns
     * true, and a perf event is logged for each true result.
     */
    public static boolean needsLicenseSign(@NonNull PoiInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, null, changeQuickRedirect, true, "2a553bf59c1768aefda662540d82920f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{info}, null, changeQuickRedirect, true, "2a553bf59c1768aefda662540d82920f");
        }
        boolean sign = ((!info.isMeituanMerchantLicenseSigned() || !info.isHybridLicenseSigned() || !info.isCrowdSourcingLicenseSigned() || !info.isWholeCityLicensedSigned()) && !info.crmGray);
        if (sign) {
            PerfReportLogger.logWithParams(null, 1, "shouldGotoSignLicenseAgreementWeb");
        }
        return sign;
    }

    /**
     * Only valid values 2 and 3 send the store to the open-restaurant flow. Any other value, such
     * as 1, returns false without logging.
     */
    public static boolean needsRestaurantOpen(@NonNull PoiInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, null, changeQuickRedirect, true, "67235ebc90be0acfde9168df3bc6cfdb", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{info}, null, changeQuickRedirect, true, "67235ebc90be0acfde9168df3bc6cfdb");
        }
        boolean gotoOpenGate = (3 == info.valid || 2 == info.valid);
        if (gotoOpenGate) {
            PerfReportLogger.logWithParams(null, 1, "shouldGotoOpenRestaurantGuide");
        }
        return gotoOpenGate;
    }

    /**
     * 商户路由方法
     *
     * @param info     门店信息
     * @param activity 启动的Activity组件
     * @param finish   是否在跳转后 finish 这个Activity
     */
    public static void routePoiWithIntent(final PoiInfo info, final Activity activity, final boolean finish, @Nullable Uri uri, @Nullable Intent nextIntent) {
        if (PatchProxy.isSupport(new Object[]{info, activity, Byte.valueOf(finish ? (byte) 1 : (byte) 0), uri, nextIntent}, null, changeQuickRedirect, true, "55a8ed1deae323f45f20fb195d03986b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info, activity, Byte.valueOf(finish ? (byte) 1 : (byte) 0), uri, nextIntent}, null, changeQuickRedirect, true, "55a8ed1deae323f45f20fb195d03986b");
            return;
        }
        // A missing store or activity ends routing, and the activity is not finished.
        if (info == null || activity == null) {
            return;
        }
        // The license check comes first, so a store needing both signing and opening goes to
        // signing. This branch never finishes the activity, whatever finish is.
        if (needsLicenseSign(info)) {
            // 拉起协议签署页面
            RouterHelper.openSignAgreementWithExit(activity, 2);
        } else if (needsRestaurantOpen(info)) {
            // The activity's hashCode keys the request. The activity is opened only after gray
            // control loads, with pageCode -1 so a plain launch is used, and finish is applied
            // then.
            GrayControlService.fetchGrayControl(String.valueOf(activity.hashCode()), new GrayControlService.GrayControlCallback() {
                @Override
                public final void onGrayControlLoaded() {
                    RouterHelper.openOpenBusiness(activity, -1, finish);
                }
            });
        } else {
            // Release builds always use the default main launch. The adapter selection below runs
            // only in debug mode.
            if (!AppEnv.isDebugMode()) {
                startMainWithIntent(activity, uri, nextIntent);
            } else {
                List<IRouterMainApi> adapters = AdapterManager.getInstance().getAdapters(IRouterMainApi.class);
                // With no adapters, this returns before the finish step below, so the current
                // activity stays open and nothing is started.
                if (CollectionUtil.isEmpty(adapters)) {
                    return;
                }
                try {
                    // 按编译名选择对应的主页入口
                    Class<?> c = Class.forName("com.sankuai.meituan.shell.BuildConfig");
                    Field field = c.getField("COMPILE_NAME");

                    field.setAccessible(true);
                    String compileName = (String) field.get(c);
                    // The return below skips the shared finish step, so finish is applied here
                    // before leaving.
                    if (TextUtils.isEmpty(compileName)) {
                        startMainWithIntent(activity, uri, nextIntent);
                        if (finish) {
                            activity.finish();
                        }
                        return;
                    }

                    // The first adapter whose toString contains the compile name opens the main
                    // screen. If none matches, nothing is started, yet the activity is still
                    // finished below.
                    for (IRouterMainApi routerMainApi : adapters) {
                        if (routerMainApi.toString().contains(compileName)) {
                            routerMainApi.openMain(activity, uri, nextIntent);
                            break;
                        }
                    }

                } catch (Exception e) {
                    startMainWithIntent(activity, uri, nextIntent);
                    AppLogger.logThrowableWithTag(e);
                }
            }

            if (finish) {
                activity.finish();
            }
        }
    }

    /**
     * Builds the default main intent with page code 11 and the change-POI marker. With a follow-up
     * intent, startActivities puts nextIntent on top of the main screen, so backing out of it
     * returns to main.
     */
    private static void startMainWithIntent(Activity activity, Uri uri, Intent nextIntent) {
        if (PatchProxy.isSupport(new Object[]{activity, uri, nextIntent}, null, changeQuickRedirect, true, "8ed9df138c4e63186f187bce12b46c84", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, uri, nextIntent}, null, changeQuickRedirect, true, "8ed9df138c4e63186f187bce12b46c84");
            return;
        }
        final Intent mainIntent = createMainIntent(activity);
        if (uri != null) {
            mainIntent.putExtra(EXTRA_SCHEME_DISPATCH, uri.toString());
        }
        mainIntent.putExtra(EXTRA_PAGE_CODE, DEFAULT_PAGE_CODE);
        mainIntent.putExtra(EXTRA_CHANGE_POI, true);
        if (nextIntent != null) {
            activity.startActivities(new Intent[]{mainIntent, nextIntent});
        } else {
            activity.startActivity(mainIntent);
        }
    }

    public static void openSettingGuide(Context context, SettingGuide settingGuide) {
        if (PatchProxy.isSupport(new Object[]{context, settingGuide}, null, changeQuickRedirect, true, "9d4c367f29a60a1583c7356a1bd02c2c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, settingGuide}, null, changeQuickRedirect, true, "9d4c367f29a60a1583c7356a1bd02c2c");
            return;
        }
        // A null settingGuide fails here, outside the try, so that exception reaches the caller.
        // Failures in logging or navigation below are caught and logged.
        String url = settingGuide.nativeUrl;
        try {
            // The device field is brand, model and SDK level joined by spaces, for example "Brand
            // Model 30".
            SeedManager.getInstance().seedStore.savePmLog("30010003", "click_order_notice_guide", "click", settingGuide.settingCode, url, Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.SDK_INT);
            SettingGuideNavigator.open(context, settingGuide);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    public static void openFoodManagement(Context context, HashMap<String, Object> args) {
        if (PatchProxy.isSupport(new Object[]{context, args}, null, changeQuickRedirect, true, "b4d4721ce8493dab77f45e14029295f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, args}, null, changeQuickRedirect, true, "b4d4721ce8493dab77f45e14029295f5");
            return;
        }
        // Retail-product stores get the retail food route. dispatchUri calls this with null args,
        // so no extras are added.
        String name = PoiLicenseHelper.isRetailProduct() ? "/retail/food/management" : "/food/management";
        RouteBuilder builder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), name);
        // Only String and Integer values are copied. Other types, such as a Long or Boolean, are
        // dropped without notice.
        if (args != null && !args.isEmpty()) {
            for (Map.Entry<String, Object> entry : args.entrySet()) {
                if (entry.getValue() instanceof String) {
                    builder.putString(entry.getKey(), (String) entry.getValue());
                } else if (entry.getValue() instanceof Integer) {
                    builder.putInt(entry.getKey(), (Integer) entry.getValue());
                }
            }
        }
        builder.launch(context);
    }

    //开门宝入口权限灰度
    public static void openOpenBusinessGray(final Activity activity, final int pageCode, final boolean finish) {
        if (PatchProxy.isSupport(new Object[]{activity, Integer.valueOf(pageCode), Byte.valueOf(finish ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "97613831be16e928fcd1f5fad9d0f181", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, Integer.valueOf(pageCode), Byte.valueOf(finish ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "97613831be16e928fcd1f5fad9d0f181");
            return;
        }
        // The callback keeps the activity and runs once gray control has loaded, so the launch and
        // the finish happen later, not within this call.
        GrayControlService.fetchGrayControl(String.valueOf(activity.hashCode()), new GrayControlService.GrayControlCallback() {
            @Override
            public final void onGrayControlLoaded() {
                RouterHelper.openOpenBusiness(activity, pageCode, finish);
            }
        });
    }

    //开门宝入口
    public static void openOpenBusiness(final Activity activity, final int pageCode, final boolean finish) {
        if (PatchProxy.isSupport(new Object[]{activity, Integer.valueOf(pageCode), Byte.valueOf(finish ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "5eb1dbd534b5cdd0ca6207d53001da82", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, Integer.valueOf(pageCode), Byte.valueOf(finish ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "5eb1dbd534b5cdd0ca6207d53001da82");
            return;
        }
        // The IM-init config callback is registered on both the retail and non-retail paths. The
        // router-config callback is registered only on the non-retail path.
        registerImInitCallback();
        if (PoiLicenseHelper.isRetailPoi()) {
            RouteBuilder build = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/openbusiness");
            // -1 is the marker for a plain launch. Any other value becomes the request code for
            // launchForResult.
            if (pageCode != -1) {
                build.launchForResult(activity, pageCode);
            } else {
                build.launch(activity);
            }
            if (finish) {
                activity.finish();
            }
        } else {
            registerRouterHornConfig();
            RouteBuilder build = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://api.shop.example/mtf?mtf_page=flap&flap_id=open_business_gamification" +
                    "&flap_entry=OpenBusinessGamificationPage" +
                    "&moduleName=waimai_e_flutter_operation");
            // Setting flags on the builder clears the current task for this page.
            build.flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            build.launch(activity);
            if (finish) {
                activity.finish();
            }
        }
    }

    public static void openBusinessGamification() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "81f3fd94db19cfba736112c31a601760", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "81f3fd94db19cfba736112c31a601760");
            return;
        }
        registerRouterHornConfig();
        RouteBuilder build = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://api.shop.example/mtf?mtf_page=flap&flap_id=open_business_gamification" +
                "&flap_entry=OpenBusinessGamificationPage" +
                "&moduleName=waimai_e_flutter_operation");
        // Launching from the application context rather than an activity requires
        // FLAG_ACTIVITY_NEW_TASK under Android's rules. Unlike openOpenBusiness, no IM-init
        // callback is registered here.
        build.flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        build.launch(AppEnv.getAppContext());
    }

    // 打开服务市场
    public static void openServiceMarket(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "7e72d905672f531c30b9d957f1949fb5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "7e72d905672f531c30b9d957f1949fb5");
            return;
        }
        RouteBuilder builder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://api.shop.example/mrn?mrn_biz=waimaibiz&mrn_entry=wmb-mrn-plus&mrn_component=service_market");
        builder.launch(activity);
    }

    /**
     * Keeps RouterConfigManager.routerGlobal in line with the "waimaie_router_config" remote
     * config, and saves the raw JSON to shared preferences. A new callback is registered on each
     * call.
     */
    private static void registerRouterHornConfig() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "67e27bf09c7dcc2cd22778606606292f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "67e27bf09c7dcc2cd22778606606292f");
            return;
        }
        final Map<String, Object> baseParams = HornConfigManager.getInstance().getBaseParams();
        Horn.register("waimaie_router_config", new HornCallback() {
            @Override
            public void onChanged(boolean enabled, String result) {
                if (!enabled) {
                    return;
                }
                AppLogger.logDebug(String.format("registerMRNCallback enable:%s result: %s", enabled, result));
                HornData hornData = null;
                try {
                    // On a parse failure hornData stays null, which reaches the early return
                    // below.
                    hornData = new Gson().fromJson(result, HornData.class);
                } catch (Exception e) {
                    AppLogger.logThrowable(e);
                }
                HornData.HornRouterGlobal routerGlobal = hornData == null ? null : hornData.routerGlobal;
                if (routerGlobal == null) {
                    AppLogger.logDebug(String.format("registerMRNCallback data null result: %s", result));
                    return;
                }
                // The raw JSON is saved before the in-memory field is set, and only when
                // routerGlobal is present. A payload without it leaves both the old saved value
                // and the old field in place.
                SpManager.getInstance().putStringAndCommit("router_key", "router_global_config", result);
                RouterConfigManager.getInstance().routerGlobal = routerGlobal;
            }
        }, baseParams);
    }

    private static void registerImInitCallback() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "a5163b464b8fe0c68146db35a27c331c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "a5163b464b8fe0c68146db35a27c331c");
            return;
        }
        final Map<String, Object> baseParams = HornConfigManager.getInstance().getBaseParams();
        // Registers a new OpenBusinessImInitCallback instance on each call, with the same base
        // parameters as the router config.
        Horn.register("wme_im_init_early", new OpenBusinessImInitCallback(), baseParams);
    }

    public static int getMainActivityFlags() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "db7983d1f1da37d4344eea437711718b", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "db7983d1f1da37d4344eea437711718b");
        }
        // If the main activity is already in the stack, CLEAR_TOP with NEW_TASK brings it forward
        // and drops what sits above it. Otherwise the whole task is cleared. Of the callers shown,
        // only startMainWithIntent keeps this result; the others overwrite it.
        if (ActivityStackTracker.isActivityInStack("com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity")) {
            AppLogger.logInfo(TAG, "getMainFlag CLEAR_TOP");
            return Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
        } else {
            AppLogger.logInfo(TAG, "getMainFlag CLEAR_TASK");
            return Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        }
    }

    public static void openMultiStoreMain(Context context, @Nullable Uri uri, @Nullable Intent nextIntent) {
        if (PatchProxy.isSupport(new Object[]{context, uri, nextIntent}, null, changeQuickRedirect, true, "7f4991ca602284fdb160f5054991a23f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, uri, nextIntent}, null, changeQuickRedirect, true, "7f4991ca602284fdb160f5054991a23f");
            return;
        }
        // Every registered adapter is told to switch to the current POI before the multi-store
        // screen starts.
        List<IChangeMultiStoreApi> changeMultiStoreApis = AdapterManager.getInstance().getAdapters(IChangeMultiStoreApi.class);
        if (!CollectionUtil.isEmpty(changeMultiStoreApis)) {
            for (IChangeMultiStoreApi api : changeMultiStoreApis) {
                api.changePoi(context, "goToMultiStoreActivity", true, PoiManager.getInstance().getPoi());
            }
        }

        // Unlike the single-store main intent, no page-code or change-POI extras are added.
        final Intent mainIntent = createMultiStoreIntent(context);
        if (uri != null) {
            mainIntent.putExtra(EXTRA_SCHEME_DISPATCH, uri.toString());
        }

        // With a follow-up intent, the multi-store screen sits beneath it in the back stack.
        if (nextIntent != null) {
            context.startActivities(new Intent[]{mainIntent, nextIntent});
        } else {
            context.startActivity(mainIntent);
        }
    }

    private static Intent createMultiStoreIntent(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "0452159bc3f8b6eadaa5d680cdb2dbd9", 4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "0452159bc3f8b6eadaa5d680cdb2dbd9");
        }
        final Intent multiStoreIntent = new Intent();
        multiStoreIntent.setClassName(AppEnv.getAppContext().getPackageName(), "com.sankuai.meituan.meituanwaimaibusiness.modules.main.MultiStoreMainActivity");
        // Uses the same stack-dependent choice as the main activity, keyed on the multi-store
        // activity instead.
        multiStoreIntent.setFlags(getMultiStoreFlags());
        return multiStoreIntent;
    }

    private static int getMultiStoreFlags() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "d413b2ef5ff1f0646b4d6738f29faf24", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "d413b2ef5ff1f0646b4d6738f29faf24");
        }
        // Mirrors getMainActivityFlags: CLEAR_TOP when the multi-store activity is already in the
        // stack, otherwise a full task clear.
        if (ActivityStackTracker.isActivityInStack("com.sankuai.meituan.meituanwaimaibusiness.modules.main.MultiStoreMainActivity")) {
            AppLogger.logInfo(TAG, "getMultiStoreMainFlag CLEAR_TOP");
            return Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
        } else {
            AppLogger.logInfo(TAG, "getMultiStoreMainFlag CLEAR_TASK");
            return Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        }
    }
}
