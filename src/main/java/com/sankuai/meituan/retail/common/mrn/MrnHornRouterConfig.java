/*
 * Keeps a list of URL redirect rules delivered through Horn and answers, for a given URL, which
 * rule applies. registerHornCallback subscribes with the current POI and app version as
 * attributes. Each enabled callback parses the JSON config into rules and swaps them into
 * routerDataList under the instance lock. getRouterData takes the same lock, normalises the URL
 * and walks the rules in order, choosing a matching strategy by URL shape: MRN prefix, MTF page,
 * flap page or plain path. MRN rules, path rules and settle-in flap rules get the incoming query
 * appended to their destination; with no match it falls back to HornRouteResolver, except for
 * whitelisted paths of medical POIs.
 */
package com.sankuai.meituan.retail.common.mrn;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.RouterConfigManager;
import com.sankuai.wme.RouterDataProvider;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.data.HornData;
import com.sankuai.wme.monitor.retail.RetailMetricReporter;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MrnHornRouterConfig extends RouterDataProvider {

    /**
     * Checked at the top of several methods: when PatchProxy reports support for a call, the call
     * is forwarded through accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5409085418318001495L);
    }

    /**
     * Volatile so that the unlocked first check in getInstance sees a fully constructed object.
     */
    public static volatile MrnHornRouterConfig instance;
    /**
     * Filled in place by setRouterData and read by getRouterData; both hold this instance's
     * monitor, so a lookup never sees a half-replaced list.
     */
    public List<HornData.HornRouterData> routerDataList = new ArrayList<>(); //Horn 下发的路由重定向配置

    public static MrnHornRouterConfig getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ef4ae6103cfdbf9a9e48afc3e6d0a60f", 4611686018427387904L)) {
            return (MrnHornRouterConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ef4ae6103cfdbf9a9e48afc3e6d0a60f");
        }
        // The outer check avoids locking once the instance exists; the inner check under the class
        // lock stops two threads that both passed the first check from each constructing one.
        if (instance == null) {
            synchronized (MrnHornRouterConfig.class) {
                if (instance == null) {
                    instance = new MrnHornRouterConfig();
                }
            }
        }
        return instance;
    }

    public final void registerHornCallback() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3cb6cf34e0ef11d331352a94d86249cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3cb6cf34e0ef11d331352a94d86249cc");
            return;
        }
        // Attributes sent with the Horn registration; with no current POI none of the POI or
        // version keys are added, so only the debug flag can be present.
        final Map<String, Object> hornConfig = new HashMap<>();
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            hornConfig.put("poiId", poiInfo.wmPoiId);
            hornConfig.put("cityId", poiInfo.cityId);
            hornConfig.put("versionCode", DeviceInfo2.appCode);
            hornConfig.put("appVersion", DeviceInfo2.appVersion);
        }
        if (AppEnv.isDebugMode()) {
            hornConfig.put("debug", 1);
        }
        HornCallback redirectHornCallBack = new HornCallback() {
            @Override
            public final void onChanged(boolean isEnable, String config) {
                AppLogger.logDebug(String.format("RetailMrnHornConfig.registerRedirectMapHornCallBack onChange enable:%s result:%s", isEnable, config));
                // A disabled update returns early, so the rules from the last enabled update stay
                // in force.
                if (!isEnable) {
                    return;
                }
                // A null config becomes empty; toRouterDataList then returns an empty list and
                // setRouterData clears every rule.
                if (TextUtils.isEmpty(config)) {
                    config = "";
                }
                List<HornData.HornRouterData> newRoolageList = toRouterDataList(config);
                setRouterData(newRoolageList);
            }
        };
        // Registers with Horn under hornMapKey, then adds this instance to RouterConfigManager as
        // a router handler named RetailMrnHornConfig.
        Horn.register(hornMapKey, redirectHornCallBack, hornConfig);
        RouterConfigManager.getInstance().addRouterHandler("RetailMrnHornConfig", this);
    }

    /**
     * Expects a JSON object whose values are rule objects; its keys are ignored. For example
     * {"a":{"src":"/p","dst":"/q","switch":true}} yields one rule, and rules keep the order of the
     * object's entries.
     */
    private List<HornData.HornRouterData> toRouterDataList(String config) {
        AppLogger.logDebug(String.format("RetailMrnHornConfig.toHornRouterDataList config: %s", config));
        List<HornData.HornRouterData> hornRouterList = new ArrayList<>();
        if (TextUtils.isEmpty(config)) {
            return hornRouterList;
        }
        // Any failure, such as a root that is not an object, is logged, and the rules collected
        // before the failure are still returned.
        try {
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = jsonParser.parse(config).getAsJsonObject();
            if (jsonObject == null) {
                return hornRouterList;
            }
            Iterator<Map.Entry<String, JsonElement>> iterator = jsonObject.entrySet().iterator();
            if (iterator == null) {
                return hornRouterList;
            }
            while (iterator.hasNext()) {
                Map.Entry<String, JsonElement> entry = iterator.next();
                HornData.HornRouterData item = toRouterData(entry);
                if ( null != item ) {
                    hornRouterList.add(item);
                }
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            AppLogger.logError(String.format("RetailMrnHornConfig.toHornRouterDataList parserJson error: %s ", e.getMessage()));
        }
        return hornRouterList;
    }

    /**
     * Returns null, dropping the entry, unless the value is an object with src, dst and switch,
     * and switch reads true; nm is optional and defaults to empty.
     */
    private HornData.HornRouterData toRouterData(Map.Entry<String, JsonElement> entry) {
        if (entry == null || entry.getValue() == null || !(entry.getValue() instanceof JsonObject)) {
            return null;
        }
        JsonObject item = (JsonObject) entry.getValue();
        if (item == null || item.isJsonNull() || item.get(srcKey) == null || item.get(dstKey) == null || item.get(switchKey) == null || !item.get(switchKey).getAsBoolean()) {
            return null;
        }
        HornData hornData = new HornData();
        HornData.HornRouterData subItem = hornData.new HornRouterData();
        subItem.dstUrl = item.get(dstKey).getAsString();
        subItem.srcUrl = item.get(srcKey).getAsString();
        if (item.get(traceNameKey) == null) {
            subItem.traceName = "";
        } else {
            subItem.traceName = item.get(traceNameKey).getAsString();
        }
        // getRouterData strips the same prefix from incoming URLs, so a src written with or
        // without it compares the same.
        if (subItem.srcUrl.startsWith(appSchemePrefix)) {   //去掉 app scheme 前缀
            AppLogger.logDebug(String.format("RetailMrnHornConfig.toHornRouterData subBef: %s", subItem.srcUrl));
            subItem.srcUrl = subItem.srcUrl.substring(appSchemePrefix.length());
            AppLogger.logDebug(String.format("RetailMrnHornConfig.toHornRouterData subEnd: %s", subItem.srcUrl));
        }
        return subItem;
    }

    /**
     * Replaces the contents rather than the reference, under the monitor that getRouterData also
     * uses; a null argument just clears the list.
     */
    private void setRouterData(List<HornData.HornRouterData> newRoolageList) {
        synchronized(this) {
            if (routerDataList == null) {
                return;
            }
            routerDataList.clear();
            if (newRoolageList != null) {
                routerDataList.addAll(newRoolageList);
            }
        }
    }

    /**
     * Returns the rule to apply to url, or null. The result is a stored rule, a clone whose dst
     * has merged query parameters, or whatever HornRouteResolver gives.
     */
    @Override
    public final HornData.HornRouterData getRouterData(String url) {
        // 监测 waimai_scheme=retail_settle_in_scheme 并上报
        boolean isRetailPoi = RestaurantManager.isRetailPoi();
        // Used only to exempt whitelisted paths from redirection, both in the path branch and in
        // the fallback.
        boolean isMedicalPoi = RestaurantManager.getRetailPoiInfo().isMedicalPoi();

        boolean isRetailSettleInUrl = false;
        // A parse failure here only leaves isRetailSettleInUrl false; it is logged and the lookup
        // continues.
        try {
            Uri uri = Uri.parse(url);
            String waimaiScheme = uri.getQueryParameter("waimai_scheme");
            isRetailSettleInUrl = waimaiScheme != null && "retail_settle_in_scheme".equals(waimaiScheme);

            if (isRetailSettleInUrl) {
                // 记录日志
                AppLogger.logError("retail_settle_in", "\u5355\u5e97\u5165\u9a7b\u6a21\u5757 scheme\u547d\u4e2d\uff1a" + url);

                // 上报 Raptor 指标
                Map<String, String> tags = new HashMap<>();
                tags.put("url", url);
                RetailMetricReporter.reportMetric("retail_settle_in_url_intercept", 1.0f, tags);
            }
        } catch (Exception e) {
            AppLogger.logInfo("retail_settle_in", "isRetailSettleInUrl \u83b7\u53d6\u5931\u8d25");
        }
        // POIs that are not retail get no redirect unless the URL itself is a settle-in URL.
        if (!isRetailPoi && !isRetailSettleInUrl) {
            return null;
        }
        // 与 setRouterData 互斥访问 routerDataList
        synchronized (this) {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            String realUrl;
            if (url.startsWith("http:")) {
                realUrl = "https:" + url.substring("http:".length());
            } else if (url.startsWith(appSchemePrefix)) {
                realUrl = url.substring(appSchemePrefix.length());
            } else {
                realUrl = url;
            }
            Uri uri = Uri.parse(realUrl);
            HornData.HornRouterData matched = null;
            if (!CollectionUtils2.isEmpty(routerDataList)) {
                // Rules are tried in list order and the first match wins.
                for (int i = 0; i < routerDataList.size(); i++) {
                    HornData.HornRouterData data = routerDataList.get(i);
                    if (data == null || TextUtils.isEmpty(data.srcUrl)) {
                        continue;
                    }
                    // MRN URLs match by raw string prefix: src /mrn?mrn_biz=a matches
                    // /mrn?mrn_biz=a&mrn_entry=b. A non-matching rule is skipped rather than tried
                    // by the other strategies.
                    if (realUrl.startsWith("/mrn?")) {
                        if (realUrl.startsWith(data.srcUrl)) {
                            matched = mergeQueryParams(data, uri);
                            break;
                        }
                        continue;
                    }
                    if (realUrl.startsWith("/mtf?mtf_page")) {
                        // Ordinary MTF pages match when their mtf_page values are equal, then fall
                        // through to the end of the loop body, which returns the stored rule
                        // without merging any query.
                        if (!realUrl.startsWith("/mtf?mtf_page=flap")) {
                            if (!TextUtils.equals(
                                    Uri.parse(realUrl).getQueryParameter("mtf_page"),
                                    Uri.parse(data.srcUrl).getQueryParameter("mtf_page")
                            )) {
                                continue;
                            }
                        } else {
                            // Flap pages match only when flap_id, flap_entry and moduleName all
                            // agree; a parameter missing on both sides counts as equal.
                            Uri realUri = Uri.parse(realUrl);
                            String reulUrlflapId = realUri.getQueryParameter("flap_id");
                            String reulUrlflapEntry = realUri.getQueryParameter("flap_entry");
                            String reulUrl_moduleName = realUri.getQueryParameter("moduleName");

                            Uri srcUri = Uri.parse(data.srcUrl);
                            String srcUrlflapId = srcUri.getQueryParameter("flap_id");
                            String srcUrlflapEntry = srcUri.getQueryParameter("flap_entry");
                            String srcUrl_moduleName = srcUri.getQueryParameter("moduleName");

                            if (!TextUtils.equals(reulUrlflapId, srcUrlflapId) ||
                                    !TextUtils.equals(reulUrlflapEntry, srcUrlflapEntry) ||
                                    !TextUtils.equals(reulUrl_moduleName, srcUrl_moduleName)
                            ) {
                                continue;
                            }
                            // Outside the settle-in case, or if building the URL throws, control
                            // falls through to return the stored rule unchanged.
                            if (isRetailSettleInUrl) {
                                try {
                                    AppLogger.logError("retail_settle_in", "\u5355\u5e97\u5165\u9a7b\u6a21\u5757 scheme\u7070\u5ea6\u547d\u4e2d\u6210\u529f\uff1a" + url);
                                    // 记录灰度命中成功的指标
                                    Map<String, String> grayTags = new HashMap<>();
                                    grayTags.put("url", url);
                                    RetailMetricReporter.reportMetric("retail_settle_in_url_intercept_success", 1.0f, grayTags);

                                    // Reserved keys are left out so that the rule's own values
                                    // win. For example, incoming ?mtf_page=flap&flap_id=1&from=a
                                    // with dst /x?flap_id=9 gives /x?flap_id=9&from=a.
                                    Map<String, String> params = new HashMap<>();
                                    for (String key : uri.getQueryParameterNames()) {
                                        if (!reservedQueryParams.contains(key)) {   //如果是保留参数，不需要添加，就直接使用的是配置中的参数
                                            params.put(key, uri.getQueryParameter(key));
                                        }
                                    }
                                    matched = data.clone();
                                    Uri parse = Uri.parse(matched.dstUrl);
                                    Uri.Builder dstUriBuilder = parse.buildUpon();
                                    for (Map.Entry<String, String> param : params.entrySet()) {
                                        // Keys or values that are empty are not appended, so c= in
                                        // the incoming URL is dropped.
                                        if (param == null || TextUtils.isEmpty(param.getKey()) || TextUtils.isEmpty(param.getValue())) {
                                            continue;
                                        }
                                        dstUriBuilder.appendQueryParameter(param.getKey(), param.getValue());
                                    }
                                    matched.dstUrl = dstUriBuilder.toString();
                                    AppLogger.logError("retail_settle_in", "\u5355\u5e97\u5165\u9a7b\u6a21\u5757 scheme\u66ff\u6362\u540e\u7684 url\uff1a" + matched.dstUrl);
                                    break;
                                }catch (Exception e){
                                    AppLogger.logError("retail_settle_in", "\u4e0a\u62a5 Raptor \u5931\u8d25");
                                }
                            }
                        }
                    } else {
                        // Other URLs need the path to equal src exactly: /order/detail?id=5
                        // matches src /order/detail, and with dst /new becomes /new?id=5.
                        if (!TextUtils.equals(uri.getPath(), data.srcUrl)) {
                            continue;
                        }
                        try {
                            boolean isAllowedPath = false;
                            if (isMedicalPoi && PathWhitelist.isAllowedPath(uri.getPath())) {
                                isAllowedPath = true;
                            }
                            // A whitelisted path of a medical POI skips this rule and keeps trying
                            // later ones; if none match, the fallback below also returns null for
                            // it.
                            if (isAllowedPath) {
                                continue;
                            }
                            // Every incoming key is copied here. Because appendQueryParameter adds
                            // rather than replaces, a key already in dst appears twice: dst /n?x=1
                            // with incoming ?x=3 gives /n?x=1&x=3.
                            matched = data.clone();
                            Map<String, String> params = new HashMap<>();
                            for (String key : uri.getQueryParameterNames()) {
                                params.put(key, uri.getQueryParameter(key));
                            }
                            Uri.Builder dstUriBuilder = Uri.parse(matched.dstUrl).buildUpon();
                            for (Map.Entry<String, String> param : params.entrySet()) {
                                if (param == null || TextUtils.isEmpty(param.getKey()) || TextUtils.isEmpty(param.getValue())) {
                                    continue;
                                }
                                dstUriBuilder.appendQueryParameter(param.getKey(), param.getValue());
                            }
                            matched.dstUrl = dstUriBuilder.toString();
                            break;
                        }catch (Exception e){
                            AppLogger.logThrowableWithTag(e);
                        }
                    }
                    // Reached when a branch matched without merging, or when its merge threw; the
                    // stored rule object itself is returned.
                    matched = data;
                    break;
                }
            }
            // With no rule matched, HornRouteResolver decides, except for whitelisted paths of
            // medical POIs, which get null.
            if (matched == null) {
                boolean isAllowedPath = false;
                if (isMedicalPoi && PathWhitelist.isAllowedPath(uri.getPath())) {
                    isAllowedPath = true;
                }
                if (isAllowedPath) {
                } else {
                    HornData.HornRouterData routerData = HornRouteResolver.resolveRouterData(uri);
                    return routerData;
                }
            }
            return matched;
        }
    }

    // 将源 url 的查询参数追加到目标 url
    private HornData.HornRouterData mergeQueryParams(HornData.HornRouterData data, Uri realUri) {
        // Clones before editing so the stored rule's dst is never changed; on failure the original
        // rule is returned. For example, dst /a?x=1 with incoming ?b=2&c= gives /a?x=1&b=2.
        if (PatchProxy.isSupport(new Object[]{data, realUri}, this, changeQuickRedirect, false, "d2effd4aba7ac623f32b8684c8d45966", 4611686018427387904L)) {
            return (HornData.HornRouterData) PatchProxy.accessDispatch(new Object[]{data, realUri}, this, changeQuickRedirect, false, "d2effd4aba7ac623f32b8684c8d45966");
        }
        try {
            HornData.HornRouterData data2 =  data.clone();
            Uri.Builder dstUriBuilder = Uri.parse(data2.dstUrl).buildUpon();
            for(String key : realUri.getQueryParameterNames()){
                if(TextUtils.isEmpty(key)){
                    continue;
                }
                String val =  realUri.getQueryParameter(key);
                if(TextUtils.isEmpty(val)){
                    continue;
                }
                dstUriBuilder.appendQueryParameter(key,val);
            }
            data2.dstUrl = dstUriBuilder.toString();
            data = data2;
        } catch (Exception e) {
            AppLogger.logExceptionTagged("retail",e);
            return data;
        }
        return data;
    }

    /**
     * Horn configuration key passed to Horn.register.
     */
    public static String hornMapKey = "sm_b_redirect_map";
    /**
     * Prefix removed both from configured src values and from incoming URLs before comparison.
     */
    public static String appSchemePrefix = "itakeawaybiz://waimaieapi.meituan.com";
    /**
     * Field names read from each rule object in the Horn JSON, together with srcKey, switchKey and
     * traceNameKey.
     */
    public static String dstKey = "dst";
    public static String srcKey = "src";
    public static String switchKey = "switch";
    public static String traceNameKey = "nm";
    /**
     * Query keys that identify a flap page; the settle-in redirect does not copy them from the
     * incoming URL, so the values in the rule's dst are kept.
     */
    public static final List<String> reservedQueryParams = Arrays.asList(
            "mtf_page",
            "flap_id",
            "flap_entry",
            "moduleName"
    );
}
