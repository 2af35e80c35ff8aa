package com.meituan.android.knb.knbRouter;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.knb.common.CommonUtils;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.UrlUtils2;
import com.meituan.android.knb.common.config.KnbRemoteConfigManager;
import com.meituan.android.knb.common.url_set_id.UrlSetIdChecker;
import com.meituan.android.knb.core.init.KnbInitializer;
import com.meituan.android.knb.core.utils.UrlFormatUtils;
import com.meituan.android.knb.knbRouter.config.KnbRouterConfig;
import com.meituan.android.knb.knbRouter.config.WhitelistEntry;
import com.meituan.android.knb.protocol.KnbPageData;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KnbRouterProcessor {

    /**
     * Robust patch hook shared by every method here; when PatchProxy.isSupport reports a patch,
     * the method returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6561264350329310430L);
    }

    public static final String urlKey = "url";

    public static final String uidKey = "knb_uid";

    public static final String standardKey = "knb_standard";

    public static final String routerTag = "KnbRouter";

    public static final String processorTag = "KnbRouterProcessor";

    /**
     * Fetched once when the instance is constructed, with a new KnbRouterConfig passed to
     * getConfig as the default.
     */
    public final KnbRouterConfig routerConfig = KnbRemoteConfigManager.getInstance().getConfig(KnbRouterConfig.class, new KnbRouterConfig());

    //路由入口
    private Uri routeUri(Uri uri, String postUrl){
        Object[] objArr = { uri, postUrl };
        ChangeQuickRedirect changeQuickRedirect = KnbRouterProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ee05c684fc0d9e3074a9e566b4ffd0fb", 4611686018427387904L)) {
            return (Uri)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ee05c684fc0d9e3074a9e566b4ffd0fb");
        }
        if (!isRouterEnabled()) {
            KnbLog.info(routerTag, processorTag, "routeUri: knbRouter is disabled");
            return null;
        }
        // Opaque URIs such as mailto:x are rejected, because Android's getQueryParameter throws on
        // non-hierarchical URIs.
        if (uri == null || !uri.isHierarchical()) {
            KnbLog.info(routerTag, processorTag, "routeUri: uri is null");
            return null;
        }

        String includeStandard = UrlUtils2.getQueryParamWithFallback(uri, postUrl, standardKey);
        // Only a case-insensitive "true" selects the uid path, so "TRUE" goes there, while "1",
        // "yes" or a missing value use the URL whitelist; postUrl is then reused as the uid
        // fallback source.
        if (!"true".equalsIgnoreCase(includeStandard)) {
            return routeUriByUrl(uri);
        }

        return routeByUid(uri, postUrl);
    }

    //按url白名单处理
    private Uri routeUriByUrl(Uri uri){
        Object[] objArr = { uri };
        ChangeQuickRedirect changeQuickRedirect = KnbRouterProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5f4b9cbdd5f770d1e75e615494f9cf91", 4611686018427387904L)) {
            return (Uri)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5f4b9cbdd5f770d1e75e615494f9cf91");
        }
        if (uri == null) {
            return null;
        }
        // getQueryParameter returns the target decoded; a missing or empty value ends routing.
        String targetUrl = uri.getQueryParameter(urlKey);
        if (TextUtils.isEmpty(targetUrl)) {
            return null;
        }

        String url = UrlFormatUtils.formatUrl(targetUrl);
        List<WhitelistEntry> entries = routerConfig.whitelist;
        if (CollectionUtils2.isEmpty(entries)) {
            return null;
        }

        Map<String, String> knbStartupParams = null;
        // Entries are scanned in list order, and the first entry with a non-empty urlSetId that
        // matches the formatted URL wins, so earlier entries take precedence over later
        // overlapping ones.
        for (WhitelistEntry knbEntry : entries) {
            if (knbEntry == null) {
                continue;
            }
            String urlSetId = knbEntry.urlSetId;
            if (TextUtils.isEmpty(urlSetId)) {
                continue;
            }
            if (UrlSetIdChecker.isUrlSetIdValid(url, urlSetId)) {
                knbStartupParams = knbEntry.startupParams;
                break;
            }
        }
        // No matching entry means the URL is not whitelisted, and no rewrite happens.
        if (knbStartupParams == null) {
            return null;
        }
        // The URL's own query parameters are merged with the entry's startup parameters through
        // CommonUtils.mergeMaps, and the URL is rebuilt from its part before the fragment plus the
        // merged map.
        Map<String, String> queryParams = UrlUtils2.getQueryParams(url);
        String beforeFragment = UrlUtils2.getBeforeFragment(url);
        queryParams = CommonUtils.mergeMaps(queryParams, knbStartupParams);
        Uri totalUri = UrlUtils2.buildUri(beforeFragment, queryParams);
        String newUrl = totalUri != null ? totalUri.toString() : null;
        return buildKnbUri(uri, newUrl);
    }

    //按uid白名单处理
    private Uri routeByUid(Uri uri, String uid) {
        Object[] objArr = { uri, uid };
        ChangeQuickRedirect changeQuickRedirect = KnbRouterProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ab5f5e23a873cc84b280e520a3f8c130", 4611686018427387904L)) {
            return (Uri)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ab5f5e23a873cc84b280e520a3f8c130");
        }
        if (uri == null) {
            return null;
        }
        // The uid argument is the postUrl that routeUri passes, given as the fallback argument
        // when looking up knb_uid.
        String knbUid = UrlUtils2.getQueryParamWithFallback(uri, uid, uidKey);
        String targetUrl = uri.getQueryParameter(urlKey);
        // The target URL is forwarded as it came in, with no formatting and no startup parameters,
        // and only when knb_uid is non-empty and UrlSetIdChecker accepts the pair.
        boolean valid = !TextUtils.isEmpty(knbUid) && UrlSetIdChecker.isUrlSetIdValid(targetUrl, knbUid);
        if (valid) {
            return buildKnbUri(uri, targetUrl);
        }
        return null;
    }

    //构造knbPage对应的uri
    private static Uri buildKnbUri(Uri uri, String newTargetUrl) {
        Object[] objArr = { uri, newTargetUrl };
        ChangeQuickRedirect changeQuickRedirect = KnbRouterProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c5286a2986b61cbbae23824d00c6b996", 4611686018427387904L)) {
            return (Uri)PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c5286a2986b61cbbae23824d00c6b996");
        }
        if (uri == null) {
            return null;
        }
        // With no target there is nothing to put in the url parameter, so the rewrite is
        // abandoned.
        if (TextUtils.isEmpty(newTargetUrl)) {
            KnbLog.warn(routerTag, processorTag, "newUrl is empty, returning null");
            return null;
        }
        try {
            Uri.Builder builder = new Uri.Builder();
            String scheme = getScheme();
            Uri.Builder targetBuilder = builder.scheme(scheme).authority("www.app.example").path("/knb");
            // url is appended first, then each other original parameter, so ?url=a&from=h5 with a
            // new target b yields /knb?url=b&from=h5 and keeps a single url.
            targetBuilder.appendQueryParameter(urlKey, newTargetUrl);
            Set<String> oldParams = uri.getQueryParameterNames();
            if (oldParams != null) {
                for (String key : oldParams) {
                    if (urlKey.equals(key)) {
                        continue;
                    }
                    // getQueryParameter returns only the first value, so tag=1&tag=2 is carried
                    // over as tag=1.
                    String value = uri.getQueryParameter(key);
                    targetBuilder.appendQueryParameter(key, value);
                }
            }
            Uri knbUri = targetBuilder.build();
            return knbUri;
        } catch (Exception e) {
            KnbLog.error(routerTag, processorTag, "Error changing web to knb", e);
            return null;
        }
    }

    //是否打开了knbRouter
    private boolean isRouterEnabled() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = KnbRouterProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5ea2e314edac6210e26b98705b66fd8a", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5ea2e314edac6210e26b98705b66fd8a");
        }
        // A null config counts as disabled; otherwise the remote enabled flag decides.
        if (routerConfig == null) {
            return false;
        }
        KnbLog.debug(routerTag, processorTag, "readKnbRouterHornConfig: " + routerConfig.enabled);
        return routerConfig.enabled;
    }

    //获取scheme
    private static String getScheme() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = KnbRouterProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "7ca532a3e7fdced043b7102059fb6c34", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "7ca532a3e7fdced043b7102059fb6c34");
        }
        // Returns the current page data's url field, or "iapp" when that field is empty, or null
        // when there is no page data; the result goes straight into Uri.Builder.scheme.
        KnbPageData currentData = KnbInitializer.getProtocol().getPageData();
        if (currentData == null) {
            return null;
        }
        String url = currentData.url;
        if (TextUtils.isEmpty(url)) {
             url = "iapp";
        }
        return url;
    }

}
