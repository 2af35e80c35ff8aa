/*
 * Helpers for loading web pages from offline bundles: they decide whether a page may use an
 * offline bundle, pick the load strategy, turn a bundle's URL config into resource descriptors,
 * and wrap a local stream as a web response. A caller typically resolves the bundle id with
 * getAvailableBundleId, which applies the remote blacklist and the URL-set-id check, maps the
 * front-end mode string with parseLoadStrategy, and combines both in canUseOffline.
 * generateOfflineRuleItemMap builds a url-keyed map of OfflineResource from the bundle's config
 * array, and createWebResourceResponse later serves a matched entry. The class keeps no state of
 * its own; remote config, local bundle lists and stored versions are read fresh on every call.
 */
package com.meituan.android.knb.offline;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.titans.offline.util.MimeUtil;
import com.google.gson.Gson;
import com.meituan.android.knb.common.DeviceUtils;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.UrlUtils2;
import com.meituan.android.knb.common.config.KnbRemoteConfigManager;
import com.meituan.android.knb.common.pike.KnbPikeManager;
import com.meituan.android.knb.common.url_set_id.UrlSetIdChecker;
import com.meituan.android.knb.offline.config.OfflineBlacklistConfig;
import com.meituan.android.knb.offline.config.OfflineConfig2;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbPageParams;
import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.met.mercury.load.core.DDLoaderFactory;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.mtwebkit.MTWebResourceResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 离线模式相关辅助类
 */
public final class OfflineUtils {

    public static final String TAG = "OfflineUtils";

    /**
     * Resource type passed to the loader factory, and also the prefix of the local resource name,
     * so bundle "abc" is looked up as "web_abc".
     */
    public static final String WEB_TYPE = "web";

    /**
     * Redirect hook read by PatchProxy; most methods first offer their arguments to
     * PatchProxy.isSupport with it and, when that reports support, return accessDispatch's result
     * and skip the rest of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8798505557153681546L);
    }

    /**
     * 创建离线资源描述
     *
     * @param urlConfig {fileName, headers, noQuery, url}
     * @param ddResource 离线包资源
     */
    private static OfflineResource createOfflineRuleItem(JSONObject urlConfig, DDResource ddResource) {
        if (PatchProxy.isSupport(new Object[]{urlConfig, ddResource}, null, changeQuickRedirect, true, "ce68ef1ba22f6200c587c981987ae2e9", 4611686018427387904L)) {
            return (OfflineResource) PatchProxy.accessDispatch(new Object[]{urlConfig, ddResource}, null, changeQuickRedirect, true, "ce68ef1ba22f6200c587c981987ae2e9");
        }
        // Both inputs are required; returning null here makes generateOfflineRuleItemMap skip this
        // entry and log a warning instead of adding it.
        if (urlConfig == null || ddResource == null) {
            Log.e(TAG, "createOfflineRuleItem failed, params is invalid");
            return null;
        }

        // optString yields an empty string for a missing key, so a config without fileName is
        // rejected rather than producing a resource with no file to read.
        String fileName = urlConfig.optString("fileName");
        if (TextUtils.isEmpty(fileName)) {
            Log.e(TAG, "createOfflineRuleItem failed, fileName is empty");
            return null;
        }

        String url = urlConfig.optString("url");
        // optBoolean defaults to false, so an entry without noQuery is stored with noQuery unset.
        boolean noQuery = urlConfig.optBoolean("noQuery");
        String headersJson = urlConfig.optString("headers");
        Gson gson = new Gson();
        // The headers value is a JSON object in string form, decoded by Gson into a plain HashMap
        // that is reused both for the MIME decision and as the response headers.
        Map<String, String> headers = gson.fromJson(headersJson, HashMap.class);
        // The MIME type is derived from the url, with an extra hint when the configured
        // Content-Type contains "html", so a header of "text/html; charset=utf-8" marks the
        // resource as HTML even when the url has no file extension.
        String defaultMime = MimeUtil.getDefaultMime(url, isHtmlContentType(headers));
        String md5 = ddResource.getMd5();
        String name = ddResource.getName();
        String version = ddResource.getVersion();
        OfflineResource offlineRuleItem = new OfflineResource();
        offlineRuleItem.mimeType = defaultMime;
        offlineRuleItem.noQuery = noQuery;
        offlineRuleItem.url = url;
        offlineRuleItem.headers = headers;
        // Content-Type is kept separately from the full header map; it is null when the header is
        // absent.
        offlineRuleItem.contentType = headers.get("Content-Type");
        // The local path and the md5, name and version all come from the same DDResource, so every
        // resource built in one map call shares one bundle's path and version.
        offlineRuleItem.localPath = ddResource.getLocalPath();
        offlineRuleItem.fileName = fileName;
        offlineRuleItem.md5 = md5;
        offlineRuleItem.packageName = name;
        offlineRuleItem.version = version;
        return offlineRuleItem;
    }

    /**
     * 提取URL的唯一Key。
     * @param uri URL对应的URI
     * @return URL的key
     */
    public static String extractUrlKey(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, "d94a2d689f13ffd224c86f99047f3608", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, "d94a2d689f13ffd224c86f99047f3608");
        }

        // The key is whatever UrlUtils2.toBaseUrl returns for the uri, and callers use it to look
        // up entries in the map built by generateOfflineRuleItemMap.
        String urlKey = UrlUtils2.toBaseUrl(uri);
        Log.d(TAG, "Extracted URL key: " + urlKey);

        return urlKey;

    }

    /**
     * 创建 WebResourceResponse
     *
     * @param offlineResource 本地资源
     * @param is              本地资源的流
     * @param startTimestamp  请求接收的时间戳
     */
    @NonNull
    public static OfflineWebResponse createWebResourceResponse(OfflineResource offlineResource,
                                                               InputStream is,
                                                               long startTimestamp) {
        if (PatchProxy.isSupport(new Object[]{offlineResource, is, Long.valueOf(startTimestamp)}, null, changeQuickRedirect, true, "938151b942a8328e601fb51f89a3605e", 4611686018427387904L)) {
            return (OfflineWebResponse) PatchProxy.accessDispatch(new Object[]{offlineResource, is, Long.valueOf(startTimestamp)}, null, changeQuickRedirect, true, "938151b942a8328e601fb51f89a3605e");
        }
        // Any failure, including a null offlineResource, is caught and turned into an error
        // response, so this method never returns null and never throws.
        try {
            // The response is always built with status 200, reason "OK" and UTF-8 encoding; only
            // the MIME type, headers and body stream vary per resource.
            MTWebResourceResponse mtWebResourceResponse = new MTWebResourceResponse(
                    offlineResource.mimeType,
                    "UTF-8",
                    200,
                    "OK",
                    offlineResource.headers,
                    is
            );
            Log.d(TAG, "Successfully created WebResourceResponse for mime: " + offlineResource.mimeType);
            // The start timestamp is attached to both the success and the error result, so callers
            // can measure elapsed time in either case.
            return new OfflineWebResponse(offlineResource, mtWebResourceResponse).setTimestamp(startTimestamp);
        } catch (Exception e) {
            String format = "Exception while creating WebResourceResponse: " + Log.getStackTraceString(e);
            // This constructor carries only the error text with its stack trace and has no
            // resource or web response.
            return new OfflineWebResponse(format).setTimestamp(startTimestamp);
        }
    }

    /**
     * 生成离线资源 Map
     */
    public static Map<String, OfflineResource> generateOfflineRuleItemMap(JSONArray urlConfigList, DDResource ddResource) {
        if (PatchProxy.isSupport(new Object[]{urlConfigList, ddResource}, null, changeQuickRedirect, true, "01d2e96a780973401fef265bc3441b0f", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{urlConfigList, ddResource}, null, changeQuickRedirect, true, "01d2e96a780973401fef265bc3441b0f");
        }

        // The map is created before validation so that invalid input yields an empty map rather
        // than null.
        Map<String, OfflineResource> offlineRuleItemMap = new HashMap<>();
        if (urlConfigList == null || ddResource == null) {
            Log.e(TAG, "generateOfflineRuleItemMap: Invalid parameters. urlConfigList or ddResource is null.");
            return offlineRuleItemMap;
        }

        // Each entry is handled on its own; a malformed entry is logged and skipped, and the loop
        // moves on to the next index.
        for (int i = 0; i < urlConfigList.length(); i++) {
            try {
                JSONObject urlConfig = urlConfigList.getJSONObject(i);
                OfflineResource offlineRuleItem = createOfflineRuleItem(urlConfig, ddResource);
                if (offlineRuleItem != null) {
                    String url = offlineRuleItem.url;
                    if (!url.isEmpty()) {
                        // Entries are keyed by their configured url, so when two entries share a
                        // url the later one replaces the earlier one.
                        offlineRuleItemMap.put(url, offlineRuleItem);
                        Log.d(TAG, "generateOfflineRuleItemMap: Added offlineRuleItem=" + offlineRuleItem);
                    } else {
                        Log.w(TAG, "generateOfflineRuleItemMap: Skipped item with empty URL for index=" + i);
                    }
                } else {
                    Log.w(TAG, "generateOfflineRuleItemMap: Skipped null offlineRuleItem for index=" + i);
                }
            } catch (JSONException e) {
                Log.e(TAG, "generateOfflineRuleItemMap: Failed to parse urlConfig at index=" + i, e);
            } catch (Exception e) {
                Log.e(TAG, "generateOfflineRuleItemMap: Unexpected error while creating OfflineRuleItem at index=" + i, e);
            }
        }

        return offlineRuleItemMap;
    }

    /**
     * 判断是否为 HTML 类型的 Content-Type
     *
     * @param headers 请求头Map
     * @return 是否为 HTML 类型的 Content-Type
     */
    private static boolean isHtmlContentType(Map<String, String> headers) {
        if (PatchProxy.isSupport(new Object[]{headers}, null, changeQuickRedirect, true, "9ae29e06d9473772eea6a5a76eb408eb", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{headers}, null, changeQuickRedirect, true, "9ae29e06d9473772eea6a5a76eb408eb");
        }
        // Matching is a case-sensitive substring test on the exact key "Content-Type"; a header
        // stored under "content-type" is not seen.
        final String contentType = headers.get("Content-Type");
        return !TextUtils.isEmpty(contentType) && contentType.contains("html");
    }

    /**
     * 校验是否能够使用离线加载功能
     *
     * @param knbPageParams 页面创建参数
     * @return 是否能够使用离线
     */
    public static boolean isPageOfflineEnabled(KnbPageParams knbPageParams) {
        if (PatchProxy.isSupport(new Object[]{knbPageParams}, null, changeQuickRedirect, true, "82f5f220127797511e65d133076ba688", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{knbPageParams}, null, changeQuickRedirect, true, "82f5f220127797511e65d133076ba688");
        }
        // A null params object disables offline loading instead of throwing.
        if (knbPageParams == null) {
            KnbLog.warn("knb_offline", TAG, "isPageOfflineEnabled: params is null");
            return false;
        }
        // The result is exactly the page params' isShareHidden flag; no other condition is
        // checked.
        return knbPageParams.isShareHidden();
    }

    /**
     * 根据前端提供的 knbOfflineMode 字段解析缓存策略
     *
     * @param knbOfflineMode 前端页面创建参数里提供的离线资源参数字段
     * @return 缓存策略枚举
     */
    public static DDLoadStrategy parseLoadStrategy(String knbOfflineMode) {
        if (PatchProxy.isSupport(new Object[]{knbOfflineMode}, null, changeQuickRedirect, true, "eabfafeac8ff474301eae4389b735fb8", 4611686018427387904L)) {
            return (DDLoadStrategy) PatchProxy.accessDispatch(new Object[]{knbOfflineMode}, null, changeQuickRedirect, true, "eabfafeac8ff474301eae4389b735fb8");
        }
        DDLoadStrategy strategy;
        // A missing mode falls back to LOCAL_FIRST and logs a warning, the same strategy as an
        // unknown mode but with a log entry.
        if (knbOfflineMode == null) {
            strategy = DDLoadStrategy.LOCAL_FIRST;
            KnbLog.warn("knb_offline", TAG, "knbOfflineMode is null, defaulting to LOCAL_FIRST");
        } else {
            // The String switch is case-sensitive, so "net_only" gives NET_ONLY while "NET_ONLY"
            // or "netonly" falls through to LOCAL_FIRST.
            switch (knbOfflineMode) {
                case "net_first":
                    strategy = DDLoadStrategy.NET_FIRST;
                    break;
                case "net_only":
                    strategy = DDLoadStrategy.NET_ONLY;
                    break;
                case "local_only":
                    strategy = DDLoadStrategy.LOCAL_ONLY;
                    break;
                default:
                    strategy = DDLoadStrategy.LOCAL_FIRST;
                    break;
            }
        }
        return strategy;
    }

    /**
     * 获取当次 URL 可用的离线包 BundleId
     *
     * @param url
     * @param knbPageParams
     * @return 可用的 BundleId，命中黑名单或校验不通过时返回 null
     */
    public static String getAvailableBundleId(String url, KnbPageParams knbPageParams) {
        if (PatchProxy.isSupport(new Object[]{url, knbPageParams}, null, changeQuickRedirect, true, "f2d1c738901f2ae1b63244ec9b7a2656", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, knbPageParams}, null, changeQuickRedirect, true, "f2d1c738901f2ae1b63244ec9b7a2656");
        }
        // Both the url and the params are required; the url is needed later for the URL-set-id
        // check.
        if (knbPageParams == null || TextUtils.isEmpty(url)) {
            KnbLog.warn("knb_offline", TAG, "getAvailableBundleId: startupParams is null or url is empty");
            return null;
        }

        // The candidate id starts as the subtitle and is replaced by the params url whenever that
        // is non-empty; for subtitle "a" and url "b" the id checked and returned is "b".
        String subTitle = knbPageParams.getSubtitle();
        String urlFromParams = knbPageParams.getUrl();
        if (!TextUtils.isEmpty(urlFromParams)) {
            // 优先使用 getUrl 提供的 BundleId
            subTitle = urlFromParams;
        }
        // 判断是否命中拦截黑名单
        boolean blocked = isInBlacklist(subTitle);
        // The blacklist check runs before the URL-set-id check, so a blacklisted id is rejected
        // without calling UrlSetIdChecker.
        if (blocked) {
            KnbLog.warn("knb_offline", TAG, "getAvailableBundleId: bundleId is in blacklist");
            return null;
        }
        // 判断 UrlSetId 是否可以通过
        boolean checkPass = checkBundleId(url, subTitle);
        if (!checkPass) {
            return null;
        }
        // Reaching here means the candidate is not blacklisted and the checker mapped the url back
        // to exactly this id.
        return subTitle;
    }


    /**
     * 验证bundleId是否可用
     *
     * @param url
     * @param bundleId
     */
    private static boolean checkBundleId(String url, String bundleId) {
        if (PatchProxy.isSupport(new Object[]{url, bundleId}, null, changeQuickRedirect, true, "ed741797ff7408e6711895643bb98945", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url, bundleId}, null, changeQuickRedirect, true, "ed741797ff7408e6711895643bb98945");
        }
        // An empty id or url fails at once, so matchUrlSetId only ever receives two non-empty
        // strings.
        if (TextUtils.isEmpty(bundleId) || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            String filterId = UrlSetIdChecker.matchUrlSetId(url, bundleId);
            // Passing requires an exact, case-sensitive match between the id returned for the url
            // and the requested id; an empty result or a different id fails.
            return !TextUtils.isEmpty(filterId) && filterId.equals(bundleId);
        } catch (Exception e) {
            KnbLog.exception("knb_offline", TAG, "checkBundleId failed", e);
        }

        return false;
    }

    /**
     * 判断指定URL是否可以使用离线模式
     *
     * @param hide     前端开启的离线模式字段，true 表示开启
     * @param bundleId 根据 URL 获取的离线包 Id
     * @param strategy 加载离线包的策略
     * @return true 可以使用离线，false 不能使用离线
     */
    public static boolean canUseOffline(Boolean hide, String bundleId, DDLoadStrategy strategy) {
        if (PatchProxy.isSupport(new Object[]{hide, bundleId, strategy}, null, changeQuickRedirect, true, "0197c53d60df38d072d67b048b9dac6d", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{hide, bundleId, strategy}, null, changeQuickRedirect, true, "0197c53d60df38d072d67b048b9dac6d");
        }
        // All three conditions must hold: offline mode switched on by the front end, a non-empty
        // bundle id and a resolved strategy.
        return hide && !TextUtils.isEmpty(bundleId) && strategy != null;
    }

    /**
     * 判断BundleId是否在拦截黑名单中
     *
     * @param bundleId
     */
    private static boolean isInBlacklist(String bundleId) {
        // The remote config is fetched on every call, and a fresh default instance is supplied in
        // case no config has been delivered.
        OfflineBlacklistConfig knbOfflineBlacklistConfig = KnbRemoteConfigManager.getInstance().getConfig(
                OfflineBlacklistConfig.class, new OfflineBlacklistConfig());
        return knbOfflineBlacklistConfig.isInBlacklist(bundleId);
    }

    /**
     * 判断BundleId是否在预加载黑名单中
     *
     * @param bundleId
     */
    public static boolean isInPreloadBlacklist(String bundleId) {
        if (PatchProxy.isSupport(new Object[]{bundleId}, null, changeQuickRedirect, true, "343174de7061249900cf2e649c3cc4bd", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{bundleId}, null, changeQuickRedirect, true, "343174de7061249900cf2e649c3cc4bd");
        }
        // Uses the same remote config object as isInBlacklist but consults its separate preload
        // list, so an id can be allowed for loading and still blocked for preloading.
        OfflineBlacklistConfig knbOfflineBlacklistConfig = KnbRemoteConfigManager.getInstance().getConfig(
                OfflineBlacklistConfig.class, new OfflineBlacklistConfig());
        return knbOfflineBlacklistConfig.isInPreloadBlacklist(bundleId);
    }

    /**
     * 判断本地包是否为最新版本；无可用 BundleId 或本地没有包时返回 false
     *
     * @param url
     * @param knbPageParams
     */
    public static boolean isLocalBundleUpToDate(String url, KnbPageParams knbPageParams, Context context) {
        if (PatchProxy.isSupport(new Object[]{url, knbPageParams, context}, null, changeQuickRedirect, true, "7ba2d8d59df3529d0009acecdb818bfe", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url, knbPageParams, context}, null, changeQuickRedirect, true, "7ba2d8d59df3529d0009acecdb818bfe");
        }
        // The same blacklist and URL-set-id rules as page loading apply, so a blocked or
        // mismatched bundle is never reported as up to date.
        String bundleId = getAvailableBundleId(url, knbPageParams);
        if (TextUtils.isEmpty(bundleId)) {
            return false;
        }
        String newestLocalBundleVersion = getNewestLocalBundleVersion(bundleId, context);
        if (TextUtils.isEmpty(newestLocalBundleVersion)) {
            return false;
        }
        // Without a context there is nothing stored to compare against, so having any local
        // version counts as up to date.
        if (context == null) {
            return true;
        }
        // The stored version lives under the key "web_" plus the bundle id; for bundle "abc" that
        // key is "web_abc".
        String cacheVersion = "web_" + bundleId;
        String storedValue = KnbPikeManager.getInstance(context).getStoredValue(cacheVersion);
        // An empty stored value is treated as up to date, so only a stored version that differs
        // from the newest local one returns false; local "3" against stored "4" gives false, while
        // local "3" against stored "3" or nothing stored gives true.
        if (TextUtils.isEmpty(storedValue) || TextUtils.equals(newestLocalBundleVersion, storedValue)) {
            return true;
        }
        return false;
    }

    /**
     * 根据 bundleId 获取本地最新的包的版本号
     *
     * @param bundleId
     */
    @Nullable
    private static String getNewestLocalBundleVersion(String bundleId, Context context) {
        if (PatchProxy.isSupport(new Object[]{bundleId, context}, null, changeQuickRedirect, true, "925a4a3beb68ad1babad11d1b91efbdf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bundleId, context}, null, changeQuickRedirect, true, "925a4a3beb68ad1babad11d1b91efbdf");
        }
        //获取本地包的最新版本号
        List<DDResource> resources = DDLoaderFactory.getLoader(WEB_TYPE).getLocalResources(context, WEB_TYPE + "_" + bundleId);
        if (CollectionUtils2.isEmpty(resources)) {
            KnbLog.error("knb_offline", TAG, "getNewestLocalBundleVersion error:resources is null");
            return null;
        }
        String newestVersion = null;
        // The first entry in the returned list is taken as the newest; a null first entry leaves
        // the result null, which callers treat as no local bundle.
        if (resources.size() > 0 && resources.get(0) != null) {
            newestVersion = resources.get(0).getVersion();
            KnbLog.info("knb_offline", TAG, "getNewestLocalBundleVersion, newestVersion:" + newestVersion);
        }
        return newestVersion;
    }

    /**
     * 获取离线资源加载超时时间，参数无效或出现异常时返回默认值 150
     */
    public static long getOfflineResourceTimeout(KnbContext knbContext, OfflineConfig2 offlineConfig2, String bundleId) {
        if (PatchProxy.isSupport(new Object[]{knbContext, offlineConfig2, bundleId}, null, changeQuickRedirect, true, "2a2cd875d289cd22fd9fbc6dd3897d4e", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{knbContext, offlineConfig2, bundleId}, null, changeQuickRedirect, true, "2a2cd875d289cd22fd9fbc6dd3897d4e");
        }
        long timeout;
        try {
            // The per-bundle timeout is looked up only when all three inputs are present; it is
            // keyed by the bundle id and the device level's enum name, for example "HIGH" when the
            // level constant is HIGH.
            if (knbContext != null && offlineConfig2 != null && !TextUtils.isEmpty(bundleId)) {
                String deviceLevelEnum = DeviceUtils.getDeviceLevel(knbContext).name();
                timeout = offlineConfig2.getResourceStreamTimeout(bundleId, deviceLevelEnum);
            } else {
                timeout = 150L;
            }
        } catch (Exception e) {
            // A failed lookup falls back to the same 150 used for missing inputs, and the
            // exception is logged along with the context.
            timeout = 150L;
            KnbLog.warnWithContext(knbContext, "knb_offline", TAG, "getOfflineResourceTimeout: 获取离线资源加载超时时间异常", e);
        }
        return timeout;
    }

}
