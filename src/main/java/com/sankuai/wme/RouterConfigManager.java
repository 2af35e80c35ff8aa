/*
 * Resolves an app URL to a replacement route (a HornRouterData with srcUrl and dstUrl) by
 * searching several tables in turn: the MRN list in the global config, the remote mapping groups,
 * a debug-only flap list, and finally handlers registered by business modules. The tables come
 * from JSON strings. loadRouterConfigs fills still-empty tables from values cached in SpManager on
 * a background thread, while updateRemoteMappings and updateFlapMappings parse fresh JSON, merge
 * it by group type, persist it and report parse metrics. routeUrl carries query parameters from
 * the requested URL over to a copy of the matched route, reports hits and passes the outcome to
 * HornPageMessageManager. All of this state lives in one singleton: the update methods and the
 * loader lock on the instance, but routeUrl reads the fields without locking.
 */
package com.sankuai.wme;

import android.net.Uri;
import android.text.TextUtils;

import com.dianping.monitor.impl.MetricMonitorService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.VersionUtils;
import com.sankuai.wme.data.HornData;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Single shared instance obtained through getInstance; its fields are public, so callers can also
 * read or replace them directly.
 */
public class RouterConfigManager {
    /**
     * Passed to every PatchProxy guard in this class; whenever a guard takes over a call, the rest
     * of that method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile so a thread that skips the synchronized block in getInstance sees a fully
     * constructed instance.
     */
    public static volatile RouterConfigManager instance;
    /**
     * Parsed from the JSON stored under GLOBAL_CONFIG_KEY in the ROUTER_KEY store; stays null
     * until the background load in loadRouterConfigs finishes, and its mrn list is the first table
     * routeUrl searches.
     */
    public HornData.HornRouterGlobal routerGlobal;
    public static final String MRN_LOG_TAG = "HornRouterConfigMrn";
    public static final String GLOBAL_CONFIG_KEY = "router_global_config";
    // 外卖全局Horn key
    public static final String ROUTER_KEY = "router_key";
    // 外卖 router_replace Horn key
    public static final String ROUTER_REPLACE_KEY = "router_replace";

    /**
     * Search order for routeUrl is list order: origin groups are appended at the end and every
     * other type is inserted at index 0, so business groups are tried before the origin one;
     * copy-on-write lets routeUrl iterate while updates insert groups.
     */
    public volatile List<RemoteMappingGroup> remoteMappings = new CopyOnWriteArrayList<>();
    /**
     * RemoteMappingGroup包含type：用于区分来源。
     * RemoteMapping包含：srcUrl和dstUrl。
     */
    // RemoteMapping
    public static final String WMB_ROUTER_REPLACE_KEY = "wmb_router_replace";
    // poi
    public static final String STORE_OPERATING_ROUTER_REPLACE_KEY = "wmb_store_operating_router_replace";
    // 订单
    public static final String STORE_ORDER_ROUTER_REPLACE_KEY = "wmb_store_order_router_replace";
    // 零售
    public static final String STORE_QUICKBUY_ROUTER_REPLACE_KEY = "wmb_store_quickbuy_router_replace";
    // 品质
    public static final String STORE_FE_ROUTER_REPLACE_KEY = "wmb_store_fe_router_replace";
    // 商品
    public static final String STORE_GOODS_ROUTER_REPLACE_KEY = "wmb_store_goods_router_replace";
    // im
    public static final String STORE_IM_ROUTER_REPLACE_KEY = "wmb_store_im_router_replace";
    // 是否是JSON解析异常
    public static final String HORN_PARSE_FAIL = "hornParseFail";
    // Horn数据解析成功
    public static final String HORN_SUCCESS = "hornSuccess";
    // Horn数据解析重试
    public static final String HORN_RETRY = "hornRetry";

    // 仅供业务侧使用，用于flap注入联调。
    public volatile RemoteMappingGroup flapMapping = new RemoteMappingGroup();

    /**
     * With this mode updateRemoteMappings returns as soon as a group of the same type exists,
     * without replacing, persisting or reporting anything.
     */
    public static final int MODE_KEEP_EXISTING = 1;
    /**
     * Any mode other than MODE_KEEP_EXISTING, including the 0 used by the parse retry, replaces
     * the datas list of the existing group.
     */
    public static final int MODE_REPLACE = 2;
    // 业务模块注入的路由查找规则
    public ConcurrentHashMap<String, RouterDataProvider> routerHandlers = new ConcurrentHashMap<>();

    static {
        Paladin.record(4860741516961484033L);
    }

    public static RouterConfigManager getInstance() {
        // Every method opens with this guard: when isSupport reports a replacement for the method,
        // accessDispatch runs that replacement and the body below is not executed.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e37f78c11b0ec9603539b46fa7e3932b", 4611686018427387904L)) {
            return (RouterConfigManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e37f78c11b0ec9603539b46fa7e3932b");
        }
        // Double-checked locking: the unlocked read avoids taking the class lock once the instance
        // exists, and the second check stops two threads that both saw null from each creating
        // one.
        if (instance == null) {
            synchronized (RouterConfigManager.class) {
                if (instance == null) {
                    instance = new RouterConfigManager();
                }
            }
        }
        return instance;
    }

    private HornData.HornRouterGlobal getRouterGlobal() {
        return routerGlobal;
    }

    /**
     * Registering a second handler under the same name replaces the first; a null handler is
     * ignored, while a null name makes ConcurrentHashMap throw NullPointerException.
     */
    public final void addRouterHandler(String handlerName, RouterDataProvider handler) {
        if (PatchProxy.isSupport(new Object[]{handlerName, handler}, this, changeQuickRedirect, false, "2496c21c55a72270591d21631950004d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{handlerName, handler}, this, changeQuickRedirect, false, "2496c21c55a72270591d21631950004d");
            return;
        }
        if (handler == null) {
            return;
        }

        routerHandlers.put(handlerName, handler);
    }

    /**
     * Asks each registered provider in turn and returns the first non-null route;
     * ConcurrentHashMap gives no defined iteration order, so when two providers both answer a URL,
     * which one wins is not fixed.
     */
    private HornData.HornRouterData matchBusinessRoute(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "dcf783d4e1f6a9d30046f15bc4c28d8d", 4611686018427387904L)) {
            return (HornData.HornRouterData) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "dcf783d4e1f6a9d30046f15bc4c28d8d");
        }
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        if (routerHandlers.isEmpty()) {
            return null;
        }

        HornData.HornRouterData hornRouterData = null;
        for (Map.Entry<String, RouterDataProvider> entry : routerHandlers.entrySet()) {
            if (entry == null) {
                return null;
            }

            // The raw URL is passed unchanged, with no http-to-https rewrite; an exception thrown
            // by a provider propagates out to routeUrl.
            hornRouterData = entry.getValue().getRouterData(url);
            if (hornRouterData != null) {
                AppLogger.logInfo(MRN_LOG_TAG, "业务注入路由表" + entry.getKey() + "，原始url:" + url + "，RouterReplace:" + hornRouterData.dstUrl);
                break;
            }
        }

        return hornRouterData;
    }

    /**
     * When either table is empty this schedules a background load and then returns at once with
     * whatever routerGlobal holds, so data from that load is only visible to later calls; while
     * remoteMappings stays empty, every call schedules another load.
     */
    private List<HornData.HornRouterData> getMrnRoutes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de5e816bb2bc01160e7b106921b275f9", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de5e816bb2bc01160e7b106921b275f9");
        }
        if (routerGlobal == null || remoteMappings.size() <= 0) {
            loadRouterConfigs();
        }

        if (routerGlobal == null) {
            return null;
        } else {
            return routerGlobal.mrn;
        }
    }

    /**
     * Only tables that are still empty are filled, so data already installed by
     * updateRemoteMappings is never overwritten from the cache.
     */
    public final void loadRouterConfigs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ad1f82f5fa5fa8330b48ee54ed4fa24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, false, "3ad1f82f5fa5fa8330b48ee54ed4fa24");
            return;
        }
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {

            @Override
            public void run() {

                // Takes the same monitor as the synchronized update methods, so a cache load and a
                // fresh update cannot interleave; the nested updateRemoteMappings calls re-enter
                // this lock.
                synchronized (RouterConfigManager.this) {
                    if (routerGlobal == null) {
                        String routerGlobalStr = SpManager.getInstance().getStringValue(ROUTER_KEY, GLOBAL_CONFIG_KEY, null);
                        if (!TextUtils.isEmpty(routerGlobalStr)) {
                            Gson gson = new Gson();
                            // A malformed cached string makes Gson throw here; nothing in this
                            // task catches it, so the task ends with routerGlobal still null and
                            // the remote groups unloaded.
                            HornData hornData = gson.fromJson(routerGlobalStr, HornData.class);
                            if (hornData != null) {
                                routerGlobal = hornData.routerGlobal;
                            }
                        }
                    }

                    // Order of these loads sets the search order. With all six keys cached, origin
                    // is appended first, then each later group is put at the front, giving Retail,
                    // FE, Goods, Order, POI, Origin. Each successful load writes the same string
                    // back and reports a success metric.
                    if (remoteMappings.size() <= 0) {
                        String routerReplace = SpManager.getInstance().getStringValue(WMB_ROUTER_REPLACE_KEY, ROUTER_REPLACE_KEY, null);
                        if (!TextUtils.isEmpty(routerReplace)) {
                            updateRemoteMappings(routerReplace, MODE_KEEP_EXISTING,
                                    RemoteMappingType.RemoteMappingOrigin, WMB_ROUTER_REPLACE_KEY, true);
                        }

                        String poiRouterReplace = SpManager.getInstance().getStringValue(STORE_OPERATING_ROUTER_REPLACE_KEY, ROUTER_REPLACE_KEY, null);
                        if (!TextUtils.isEmpty(poiRouterReplace)) {
                            updateRemoteMappings(poiRouterReplace, MODE_KEEP_EXISTING,
                                    RemoteMappingType.RemoteMappingPOI, STORE_OPERATING_ROUTER_REPLACE_KEY, true);
                        }

                        String orderRouterReplace = SpManager.getInstance().getStringValue(STORE_ORDER_ROUTER_REPLACE_KEY, ROUTER_REPLACE_KEY, null);
                        if (!TextUtils.isEmpty(orderRouterReplace)) {
                            updateRemoteMappings(orderRouterReplace, MODE_KEEP_EXISTING,
                                    RemoteMappingType.RemoteMappingOrder, STORE_ORDER_ROUTER_REPLACE_KEY, true);
                        }

                        String goodsRouterReplace = SpManager.getInstance().getStringValue(STORE_GOODS_ROUTER_REPLACE_KEY, ROUTER_REPLACE_KEY, null);
                        if (!TextUtils.isEmpty(goodsRouterReplace)) {
                            updateRemoteMappings(goodsRouterReplace, MODE_KEEP_EXISTING,
                                    RemoteMappingType.RemoteMappingGoods, STORE_GOODS_ROUTER_REPLACE_KEY, true);
                        }

                        String feRouterReplace = SpManager.getInstance().getStringValue(STORE_FE_ROUTER_REPLACE_KEY, ROUTER_REPLACE_KEY, null);
                        if (!TextUtils.isEmpty(feRouterReplace)) {
                            updateRemoteMappings(feRouterReplace, MODE_KEEP_EXISTING,
                                    RemoteMappingType.RemoteMappingFE, STORE_FE_ROUTER_REPLACE_KEY, true);
                        }

                        String retailRouterReplace = SpManager.getInstance().getStringValue(STORE_QUICKBUY_ROUTER_REPLACE_KEY, ROUTER_REPLACE_KEY, null);
                        if (!TextUtils.isEmpty(retailRouterReplace)) {
                            updateRemoteMappings(retailRouterReplace, MODE_KEEP_EXISTING,
                                    RemoteMappingType.RemoteMappingRetail, STORE_QUICKBUY_ROUTER_REPLACE_KEY, true);
                        }
                    }
                }
            }
        });


    }

    private static String stripUrlPrefix(String url, String prefix) {
        if (PatchProxy.isSupport(new Object[]{url, prefix}, null, changeQuickRedirect, true, "466745bb16bbf6a3b0d8b4f501d3854f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, prefix}, null, changeQuickRedirect, true, "466745bb16bbf6a3b0d8b4f501d3854f");
        }
        if (url.startsWith("http:")) {
            url = url.replace("http:", "https:");
        }

        return url.replace(prefix, "");
    }

    public final HornData.HornRouterData routeUrl(String originUrl) {
        if (PatchProxy.isSupport(new Object[]{originUrl}, this, changeQuickRedirect, false, "b9113735a0d4160e6dbe23cfa9e8c7c9", 4611686018427387904L)) {
            return (HornData.HornRouterData) PatchProxy.accessDispatch(new Object[]{originUrl}, this, changeQuickRedirect, false, "b9113735a0d4160e6dbe23cfa9e8c7c9");
        }
        // Null or empty input returns null before any load is triggered or any message is
        // dispatched.
        if (TextUtils.isEmpty(originUrl)) {
            return null;
        }

        HornData.HornRouterData resultRouterData = null;
        String url = originUrl;
        /**
         * 1. 使用MRN Route
         * 2. 使用Origin Route
         */
        if (getMrnRoutes() == null && remoteMappings.size() <= 0) {
            resultRouterData = matchBusinessRoute(originUrl);

            if (resultRouterData != null) {
                HornPageMessageManager.getInstance().dispatchMatchedMessages(resultRouterData.srcUrl, resultRouterData.dstUrl);
            }
            return resultRouterData;
        }

        // In debug builds table routing also needs a routerSwitch entry in the global config and
        // the local switch turned on; otherwise the result is null and nothing is dispatched.
        if (AppEnv.isDebugMode()) {
            if (!(hasRouterSwitch() && isRouterSwitchOpen())) {
                return null;
            }
        }

        // Only the scheme changes, and isUrlMatch does not compare schemes, so this affects the
        // URL used for query diffing, hit reporting and the no-match message, not whether a route
        // matches.
        if (url.startsWith("http:")) {
            url = "https:" + url.substring("http:".length());
        }
        // The first MRN route that matches is kept, but a later match in the remote groups
        // overwrites it.
        if (routerGlobal != null && routerGlobal.mrn != null && routerGlobal.mrn.size() > 0) {
            List<HornData.HornRouterData> routes = routerGlobal.mrn;
            for (int i = 0; i < routes.size(); i++) {
                HornData.HornRouterData route = routes.get(i);
                if (route == null || TextUtils.isEmpty(route.srcUrl))
                    continue;
                if (isUrlMatch(url, route.srcUrl, false)) {
                    resultRouterData = route;
                    break;
                }
            }
        }

        // Only the first matching route in the first matching group is used. Non-origin groups
        // match host-less URLs through isUrlMatch's substitute host, and their hits are reported
        // with rnFlag true, origin hits with false.
        boolean remoteMatched = false;
        for (RemoteMappingGroup group : remoteMappings) {
            List<HornData.HornRouterData> routes = group.datas;
            for (int j = 0; j < routes.size(); j++) {
                HornData.HornRouterData route = routes.get(j);

                if (route == null || TextUtils.isEmpty(route.srcUrl))
                    continue;

                if (isUrlMatch(url, route.srcUrl, group.type != RemoteMappingType.RemoteMappingOrigin)) {
                    resultRouterData = route;
                    remoteMatched = true;
                    if (group.type == RemoteMappingType.RemoteMappingOrigin) {
                        reportHitRecord(url, group.type, false);
                    } else {
                        reportHitRecord(url, group.type, true);
                    }
                    break;
                }
            }
            if (remoteMatched) {
                break;
            }
        }

        // Flap routes are matched against the destination already chosen, or against the original
        // URL when nothing matched, so in debug a flap entry can redirect a destination that was
        // already replaced; the http rewrite is not applied to originUrl here.
        if (AppEnv.isDebugMode() && flapEnabled) {
            String flapUrl = resultRouterData == null ? originUrl : resultRouterData.dstUrl;
            for (int j = 0; j < flapMapping.datas.size(); j++) {
                HornData.HornRouterData route = flapMapping.datas.get(j);

                if (route == null || TextUtils.isEmpty(route.srcUrl))
                    continue;

                if (isUrlMatch(flapUrl, route.srcUrl, true)) {
                    resultRouterData = route;
                    break;
                }
            }
        }

        Map<String, String> appendQueryParams = diffQueryParams(url, resultRouterData);
        resultRouterData = appendQueryParams(resultRouterData, appendQueryParams);


        //业务中使用路由查找规则
        if (resultRouterData == null && routerHandlers != null){
            resultRouterData = matchBusinessRoute(originUrl);
        }


        // Listeners receive the matched src and dst pair, or the normalised URL with a null
        // destination when nothing matched.
        if (resultRouterData != null) {
            AppLogger.logInfo(MRN_LOG_TAG, "路由替换:" + originUrl + "，RouterReplace:" + resultRouterData.dstUrl + "，当前路由表大小：" + remoteMappings.size());
            HornPageMessageManager.getInstance().dispatchMatchedMessages(resultRouterData.srcUrl, resultRouterData.dstUrl);
        } else {
            HornPageMessageManager.getInstance().dispatchMatchedMessages(
                    url, null);
        }
        return resultRouterData;
    }

    /**
     * Returns the same instance when there is nothing to add; otherwise it changes a clone, so the
     * route stored in routerGlobal or remoteMappings keeps its dstUrl for later lookups.
     */
    private HornData.HornRouterData appendQueryParams(HornData.HornRouterData routeData, Map<String, String> appendQueryParams) {
        if (PatchProxy.isSupport(new Object[]{routeData, appendQueryParams}, this, changeQuickRedirect, false, "9cddb8b73700b3e3b6075197dac85fec", 4611686018427387904L)) {
            return (HornData.HornRouterData) PatchProxy.accessDispatch(new Object[]{routeData, appendQueryParams}, this, changeQuickRedirect, false, "9cddb8b73700b3e3b6075197dac85fec");
        }

        if (routeData == null || appendQueryParams == null || appendQueryParams.isEmpty()) {
            return routeData;
        }

        String result = UrlUtils2.appendParams(routeData.dstUrl, appendQueryParams);
        HornData.HornRouterData newRouteData = new HornData().new HornRouterData();
        try {
            // If cloning throws, the fresh empty route from the line above is returned, carrying
            // only the new dstUrl.
            newRouteData = routeData.clone();
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        newRouteData.dstUrl = result;
        return newRouteData;
    }

    /**
     * Collects query parameters of originUrl whose names are absent from the destination's main
     * query; keys and values stay in their raw encoded form because getEncodedQuery is used.
     * Returns null when there is no route.
     */
    private Map<String, String> diffQueryParams(String originUrl, HornData.HornRouterData resultRouterData) {
        if (PatchProxy.isSupport(new Object[]{originUrl, resultRouterData}, this, changeQuickRedirect, false, "90dedd74e1534c14b30db57174c3bd3f", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{originUrl, resultRouterData}, this, changeQuickRedirect, false, "90dedd74e1534c14b30db57174c3bd3f");
        }


        if (resultRouterData == null) {
            return null;
        }

        String url = resultRouterData.dstUrl;
        Uri originUri = Uri.parse(originUrl);
        Uri matchedUri = Uri.parse(url);
        String hornQuery = originUri.getEncodedQuery();
        Map<String, String> originQueryParams = parseQuery(hornQuery);
        Map<String, String> currentQueryParams = parseQuery(matchedUri.getEncodedQuery());

        Map<String, String> appendQueryParams = new HashMap<>();

        for (Map.Entry<String, String> oEntry : originQueryParams.entrySet()) {
            if (!currentQueryParams.containsKey(oEntry.getKey())) {
                appendQueryParams.put(oEntry.getKey(), oEntry.getValue());
            }
        }

        //同样运算一下fragment中的query部分
        String originFragment = originUri.getFragment();
        if (originFragment != null) {
            int querySigIndex = originFragment.indexOf("?");
            // The fragment must contain a '?' with something after it; "#/page?" adds nothing.
            if (querySigIndex != -1 && querySigIndex < originFragment.length() - 1) {
                Map<String, String> originFragmentQueryParams = parseQuery(originFragment.substring(querySigIndex + 1));

                for (Map.Entry<String, String> oEntry : originFragmentQueryParams.entrySet()) {
                    if (!currentQueryParams.containsKey(oEntry.getKey())) {
                        appendQueryParams.put(oEntry.getKey(), oEntry.getValue());
                    }
                }
            }
        }
        return appendQueryParams;
    }

    /**
     * Splits on '&' and then on '='. "a=1=2" gives a→"1", "flag" gives flag→"", a repeated name
     * keeps its last value, and "a=1&&b=2" also adds an empty key mapped to "". Null or empty
     * input yields an empty map.
     */
    private static Map<String, String> parseQuery(String queryUrl) {
        if (PatchProxy.isSupport(new Object[]{queryUrl}, null, changeQuickRedirect, true, "56e36c596354de66583e287abcd54049", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{queryUrl}, null, changeQuickRedirect, true, "56e36c596354de66583e287abcd54049");
        }
        Map<String, String> queryParams = new HashMap<>();
        if (!TextUtils.isEmpty(queryUrl)) {
            String[] params = queryUrl.split("&");
            for (String param : params) {
                String[] nameValue = param.split("=");
                String mapKey = nameValue[0];
                String mapValue = "";
                if (nameValue.length > 1) {
                    mapValue = nameValue[1];
                }
                queryParams.put(mapKey, mapValue);
            }
        }
        return queryParams;
    }

    private boolean isUrlMatch(String url, String srcUrl, Boolean ignoreSchemeHost) {
        if (PatchProxy.isSupport(new Object[]{url, srcUrl, ignoreSchemeHost}, this, changeQuickRedirect, false, "ea2e9ec592208da38251e21995543db0", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url, srcUrl, ignoreSchemeHost}, this, changeQuickRedirect, false, "ea2e9ec592208da38251e21995543db0");
        }
        Uri urlU = Uri.parse(url);
        Uri srcUrlU = Uri.parse(srcUrl);

        // With ignoreSchemeHost, a url that has no host is given a fixed substitute host, so it
        // matches only sources written with that host; a url that has a host is compared by its
        // own host.
        String uHost = ignoreSchemeHost && urlU.getHost() == null ? "routes.example" : urlU.getHost();
        String sHost = srcUrlU.getHost();
        if (!TextUtils.equals(uHost, sHost)) {
            return false;
        }

        String uPath = urlU.getPath();
        String sPath = srcUrlU.getPath();
        if (!TextUtils.equals(uPath, sPath)) {
            return false;
        }

        String uFragment = urlU.getFragment();
        String sFragment = srcUrlU.getFragment();
        // A srcUrl without a fragment accepts any fragment in url; otherwise only the part of
        // url's fragment before '?' is compared.
        if (sFragment != null) {
            if (uFragment == null) {
                return false;
            }

            int querySigIndex = uFragment.indexOf("?");
            String uFragmentPath = querySigIndex != -1 ? uFragment.substring(0, querySigIndex) : uFragment;
            if (!TextUtils.equals(sFragment, uFragmentPath)) {
                return false;
            }
        }

        Set<String> queryNames = srcUrlU.getQueryParameterNames();
        Set<String> currentQueryNames = urlU.getQueryParameterNames();
        if (queryNames == null) {
            return true;
        }
        if (currentQueryNames == null) {
            return false;
        }

        for (String name : queryNames) {
            // Android's getQueryParameter decodes the value and returns only the first value of a
            // repeated name, so "x=1&x=2" compares as "1".
            String currentValue = urlU.getQueryParameter(name);
            String srcValue = srcUrlU.getQueryParameter(name);
            if (!TextUtils.equals(currentValue, srcValue)) {
                return false;
            }
        }

        return true;
    }

    /**
     * True once the global config and its mrn list are loaded and an mrnSwitch entry is present;
     * it may schedule a background load first, as getMrnRoutes does.
     */
    public final boolean isMrnEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1fa6fc29da71d81148347e2eaeb50074", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1fa6fc29da71d81148347e2eaeb50074");
        }
        if (getMrnRoutes() == null) {
            return false;
        }
        return routerGlobal.mrnSwitch != null 
        ;
    }

    /**
     * Used only by routeUrl's debug gate; like isMrnEnabled it may schedule a load and needs a
     * non-null mrn list.
     */
    private boolean hasRouterSwitch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d06ac1b34383aed0e413316a4a1f1250", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d06ac1b34383aed0e413316a4a1f1250");
        }
        if (getMrnRoutes() == null) {
            return false;
        }
        return routerGlobal.routerSwitch != null;
    }

    private void setRouterGlobal(HornData.HornRouterGlobal routerGlobal) {
        this.routerGlobal = routerGlobal;
    }

    /**
     * Persists the value so the lazy read in isRouterSwitchOpen restores it after a restart;
     * mRouterSwitchInit is left as it is, so a later first read loads the same stored value.
     */
    private void setRouterSwitchOpen(boolean routerSwitchOpen) {
        if (PatchProxy.isSupport(new Object[]{new Byte(routerSwitchOpen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "243c96abb2199584d39bce4d849d0b91", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(routerSwitchOpen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "243c96abb2199584d39bce4d849d0b91");
            return;
        }
        mRouterSwitchOpen = routerSwitchOpen;
        SpManager.getInstance().putBoolean("mRouterSwitchOpen", mRouterSwitchOpen);
    }

    /**
     * The flag lives only in memory, so it returns to false when the process restarts.
     */
    private boolean toggleFlapEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2beba4ea15671c98a0a83079e22b96cf", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2beba4ea15671c98a0a83079e22b96cf");
        }
        flapEnabled = !flapEnabled;
        return flapEnabled;
    }

    /**
     * Switch state is cached after its first read from SpManager; mRouterSwitchInit tells
     * isRouterSwitchOpen whether that read has happened. Neither field is volatile or guarded by a
     * lock.
     */
    public boolean mRouterSwitchOpen = true;
    public boolean mRouterSwitchInit = false;

    /**
     * MRN 路由开关！仅做开发调试使用
     * @return true的时候说明MRN路由能正常使用
     */
    public final boolean isRouterSwitchOpen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59d5d81a655a2a511ee6a3aa11ef4e4d", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59d5d81a655a2a511ee6a3aa11ef4e4d");
        }
        // The stored value, defaulting to true, is read once and then served from memory; later
        // changes reach it only through setRouterSwitchOpen.
        if (!mRouterSwitchInit) {
            mRouterSwitchOpen = SpManager.getInstance().getBoolean("mRouterSwitchOpen", true);
            mRouterSwitchInit = true;
        }
        return mRouterSwitchOpen;
    }

    /**
     * Read by routeUrl only in debug builds, where it enables the flap lookup.
     */
    public boolean flapEnabled = false;

    /**
     * 更新flap缓存
     */
    public final synchronized void updateFlapMappings(String rawRouterData, int mode, RemoteMappingType mappingType, String currentRouterKey, boolean retry) {
        if (PatchProxy.isSupport(new Object[]{rawRouterData, new Integer(mode), mappingType, currentRouterKey, new Byte(retry ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "ba02f62bd4c4c2a7d555913df944b815", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rawRouterData, new Integer(mode), mappingType, currentRouterKey, new Byte(retry ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ba02f62bd4c4c2a7d555913df944b815");
            return;
        }

        // Parses a JSON object mapping names to routes and replaces the flap list with its values;
        // the names are dropped, so route order follows HashMap iteration. A parse error is logged
        // and keeps the previous list, and "null" input changes nothing.
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, HornData.HornRouterData>>() {
            }.getType();
            HashMap<String, HornData.HornRouterData> routerMapping = gson.fromJson(rawRouterData, type);
            if (routerMapping != null) {
                Collection<HornData.HornRouterData> routerData = routerMapping.values();
                List<HornData.HornRouterData> routerDataList = new ArrayList<>(routerData);
                this.flapMapping.datas = routerDataList;
                this.flapMapping.type = RemoteMappingType.RemoteMappingFlapAOT;
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(MRN_LOG_TAG, e);
        }
    }

    /**
     * 更新路由缓存
     */
    public final synchronized void updateRemoteMappings(String rawRouterData, int mode, RemoteMappingType mappingType, String currentRouterKey, boolean retry) {
        if (PatchProxy.isSupport(new Object[]{rawRouterData, new Integer(mode), mappingType, currentRouterKey, new Byte(retry ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "7cb2a8ead2970d217116f1ca85c2733b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rawRouterData, new Integer(mode), mappingType, currentRouterKey, new Byte(retry ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7cb2a8ead2970d217116f1ca85c2733b");
            return;
        }

        AppLogger.logInfo(MRN_LOG_TAG, "路径类型:" + mappingType.getName() + "RouterReplace:" + rawRouterData);
        // Parses a JSON object mapping names to routes and merges its values into the group of
        // mappingType. Gson returning null (for example on "null") changes no group but still
        // stores the string and reports success.
        try {

            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, HornData.HornRouterData>>() {
            }.getType();
            HashMap<String, HornData.HornRouterData> routerMapping = gson.fromJson(rawRouterData, type);
            if (routerMapping != null) {
                Collection<HornData.HornRouterData> routerData = routerMapping.values();
                List<HornData.HornRouterData> routerDataList = new ArrayList<>(routerData);

                boolean find = false;

                // A group found with MODE_KEEP_EXISTING ends the call before persisting or
                // reporting. Otherwise the existing group's list reference is swapped; routeUrl
                // reads group.datas once into a local, so a scan already in progress finishes on
                // the old list.
                for (int i = 0; i < remoteMappings.size(); i++) {
                    RemoteMappingGroup group = remoteMappings.get(i);
                    if (group.type == mappingType) {
                        find = true;
                        // 保持兼容！如果原有的映射表和新的映射表冲突的时候，直接忽略新的
                        if (mode == MODE_KEEP_EXISTING) {
                            return;
                        }
                        group.datas = routerDataList;
                        break;
                    }
                }

                if (!find) {
                    RemoteMappingGroup group = new RemoteMappingGroup();
                    group.type = mappingType;
                    group.datas = routerDataList;

                    // Origin is appended so it stays last in search order; every other new type
                    // goes to the front.
                    if (mappingType == RemoteMappingType.RemoteMappingOrigin) {
                        remoteMappings.add(group);
                    } else {
                        remoteMappings.add(0, group);
                    }
                }

            }
            // Only strings that parsed are stored, so the value under currentRouterKey is always
            // the last one that parsed successfully.
            SpManager.getInstance().putStringValue(currentRouterKey, ROUTER_REPLACE_KEY, rawRouterData);
            reportHornStatus(HORN_SUCCESS, null, mappingType, true);
        } catch (Exception e) {
            reportHornStatus(HORN_PARSE_FAIL, e, mappingType, false);
            AppLogger.logExceptionTagged(MRN_LOG_TAG, e);
            // On a parse failure with retry set, the last stored string is parsed once more with
            // retry off and mode 0, so it replaces any existing group; the inner call reports its
            // own result, and this HORN_RETRY entry reports success whenever a retry was tried.
            if (retry) {
                String lastRouterReplace = SpManager.getInstance().getStringValue(currentRouterKey, ROUTER_REPLACE_KEY, null);
                updateRemoteMappings(lastRouterReplace, 0, mappingType, currentRouterKey, false);
                reportHornStatus(HORN_RETRY, null, mappingType, true);
            } else {
                reportHornStatus(HORN_RETRY, null, mappingType, false);
            }
        }
    }

    /**
     * 上报Horn状态
     */
    private static void reportHornStatus(String errorType, Exception e, RemoteMappingType type, boolean isSuccess) {
        if (PatchProxy.isSupport(new Object[]{errorType, e, type, new Byte(isSuccess ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "ea50182cc2a34249c90f60042d238a8e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorType, e, type, new Byte(isSuccess ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ea50182cc2a34249c90f60042d238a8e");
            return;
        }

        // Each report builds and sends a new monitor. hornStatus is 1 on success and 0 on failure,
        // and the error description tag is added only when the exception has a message.
        MetricMonitorService metricMonitorService = new MetricMonitorService(AppEnvironmentBase.getInstance().getAppId(), AppEnv.getAppContext(), AppEnvironmentBase.getInstance().getEnvironmentName());
        metricMonitorService.addValues("hornStatus", isSuccess ? Arrays.asList(Float.valueOf("1")) : Arrays.asList(Float.valueOf("0")));
        metricMonitorService.addTags("type", type.getName());
        metricMonitorService.addTags("errorType", errorType);
        metricMonitorService.addTags("platform", "android");
        if (e != null && e.getMessage() != null) {
            metricMonitorService.addTags("errorDescription", e.getMessage());
        }
        metricMonitorService.addTags("appVersion", VersionUtils.getVersionName(AppEnv.getAppContext()));
        metricMonitorService.send();
    }

    /**
     * 上报路由命中记录，path按origin、flutter或flap分别取值
     */
    private static void reportHitRecord(String url, RemoteMappingType type, boolean rnFlag) {
        if (PatchProxy.isSupport(new Object[]{url, type, new Byte(rnFlag ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "ee17cc13564d216b8023cdb218c28518", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, type, new Byte(rnFlag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ee17cc13564d216b8023cdb218c28518");
            return;
        }

        // hornHitRecord is 1 for non-origin groups and 0 for origin. The path tag depends on the
        // URL: "mtf" anywhere in it with mtf_page=flap, flap_id=7, flap_entry=main and no
        // moduleName gives "waimai_e_flutter/7/main"; any other mtf_page is used as the path
        // itself; a URL without "mtf" is tagged in full as origin.
        MetricMonitorService metricMonitorService = new MetricMonitorService(AppEnvironmentBase.getInstance().getAppId(), AppEnv.getAppContext(), AppEnvironmentBase.getInstance().getEnvironmentName());
        metricMonitorService.addValues("hornHitRecord", rnFlag ? Arrays.asList(Float.valueOf("1")) : Arrays.asList(Float.valueOf("0")));
        metricMonitorService.addTags("platform", "android");
        if (url != null) {
            boolean mtf = url.contains("mtf");
            if (mtf) {
                String mtfPage = UrlUtils2.getQueryParam(url, "mtf_page");
                if (!TextUtils.isEmpty(mtfPage) && mtfPage.equals("flap")) {
                    String flapId = UrlUtils2.getQueryParam(url, "flap_id");
                    String flapEntry = UrlUtils2.getQueryParam(url, "flap_entry");
                    String moduleName = UrlUtils2.getQueryParam(url, "moduleName");
                    metricMonitorService.addTags("path", (TextUtils.isEmpty(moduleName) ? "waimai_e_flutter" : moduleName) + "/" + flapId + "/" + flapEntry);
                    metricMonitorService.addTags("urlType", "flap");
                } else {
                    metricMonitorService.addTags("path", mtfPage);
                    metricMonitorService.addTags("urlType", "flutter");
                }
            } else {
                metricMonitorService.addTags("path", url);
                metricMonitorService.addTags("urlType", "origin");
            }
        }

        metricMonitorService.addTags("type", type.getName());
        metricMonitorService.addTags("appVersion", VersionUtils.getVersionName(AppEnv.getAppContext()));
        metricMonitorService.send();
    }
}
