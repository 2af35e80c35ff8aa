/*
 * Turns string key/value startup parameters, taken from an Intent or a map, into KnbPageParams
 * through StartupParams.Builder, and reads single values back out of a KnbPageParams. fromIntent
 * hands the intent's map to fromParams. fromParams first rewrites the notitlebar key in
 * normalizeTitleBarParam, then feeds every entry to applyParam. mergeParams reuses applyParam to
 * layer extra entries onto an existing StartupParams. applyParam is the one place that maps knb_*
 * keys to builder fields, while isValidParamValue separately checks which values each key accepts;
 * every method first offers the call to PatchProxy, which can answer it instead of the body.
 */
package com.meituan.android.knb.common;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.knb.core.runtime.StartupParams;
import com.meituan.android.knb.core.utils.IntentUtils;
import com.meituan.android.knb.protocol.KnbPageParams;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class StartupParamsUtils {

    public static final String TAG = "StartupParamsUtils";
    /**
     * Read by every PatchProxy.isSupport check below; when a method is reported as supported,
     * PatchProxy.accessDispatch supplies the result and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6918301271116755987L);
    }

    public static KnbPageParams fromIntent(Intent intent) {
        Object[] args = {intent};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1f0234109c14eb50a12b9189b5735cf0",
                4611686018427387904L)) {
            return (KnbPageParams) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "1f0234109c14eb50a12b9189b5735cf0");
        }
        // Whatever IntentUtils returns for the extras, including null, goes down the same path as
        // a direct fromParams call.
        return fromParams(IntentUtils.getMapFromIntent(intent));
    }

    public static KnbPageParams fromParams(Map<String, String> params) {
        Object[] args = {params};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "26e7c5a58085b8632652208103862a1d",
                4611686018427387904L)) {
            return (KnbPageParams) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "26e7c5a58085b8632652208103862a1d");
        }
        // Normalization runs before the null check because normalizeTitleBarParam passes null
        // straight through; it only ever returns the input or a copy, so the caller's map is never
        // written to.
        params = normalizeTitleBarParam(params);
        StartupParams.Builder builder = new StartupParams.Builder();
        // A null map still yields a StartupParams with builder defaults, never null.
        if (params == null) return builder.build();
        // Keys applyParam does not know are ignored, and each known key sets its own field, so
        // HashMap iteration order does not change the result.
        for (String key : params.keySet()) {
            applyParam(builder, key, params.get(key));
        }
        return builder.build();
    }

    // Applies secondaryParams on top of a copy of params.
    public static KnbPageParams mergeParams(
        KnbPageParams params, Map<String, String> secondaryParams) {
        Object[] args = {params, secondaryParams};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "dc1008f7f1de8d21e86844e48d63937b",
                4611686018427387904L)) {
            return (KnbPageParams) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "dc1008f7f1de8d21e86844e48d63937b");
        }

        // With no base params the result is built from secondaryParams alone, and this is the only
        // merge path where notitlebar gets normalized.
        if (params == null) return fromParams(secondaryParams);
        // Any KnbPageParams that is not a StartupParams, or a null or empty overlay, comes back as
        // the very same instance without changes.
        if (!(params instanceof StartupParams)
            || secondaryParams == null
            || secondaryParams.isEmpty()) {
            return params;
        }

        StartupParams.Builder newParams = ((StartupParams) params).newBuilder();
        for (String key : secondaryParams.keySet()) {
            // Overlay entries skip normalizeTitleBarParam, so notitlebar has no effect here, and
            // applyParam drops empty values, so an overlay can overwrite a field but never blank
            // it: base uid a plus {knb_uid: b} gives b, while {knb_uid: ""} keeps a.
            applyParam(newParams, key, secondaryParams.get(key));
        }
        return newParams.build();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> normalizeTitleBarParam(Map<String, String> params) {
        Object[] args = {params};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8e84912ede12b3686b6f0ce6ef99741d",
                4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "8e84912ede12b3686b6f0ce6ef99741d");
        }
        // An explicit knb_no_title_bar wins: when it is present the map is returned as is and
        // notitlebar is ignored.
        if (params != null && (!params.containsKey("knb_no_title_bar"))) {
            // Maps notitlebar=1/true to knb_no_title_bar=true
            String noTitleBarStr = params.get("notitlebar");
            // The copy is made even when notitlebar is absent, so any non-null input lacking
            // knb_no_title_bar comes back as a new map.
            Map<String, String> newParams = new HashMap<>(params);
            if (!TextUtils.isEmpty(noTitleBarStr)) {
                // Any other non-empty value counts as false: notitlebar=yes yields
                // knb_no_title_bar=false, while notitlebar=TRUE yields true.
                boolean noTitleBar = ("1".equals(noTitleBarStr) || "true".equalsIgnoreCase(noTitleBarStr));
                newParams.put("knb_no_title_bar", String.valueOf(noTitleBar));
            }
            return newParams;
        }
        return params;
    }

    public static boolean isValidParamValue(String key, String value) {
        Object[] args = {key, value};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "85969929515ba4c30757d4287d20f1a2",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "85969929515ba4c30757d4287d20f1a2");
        }
        // A switch on a String throws NullPointerException for a null key, so the key must not be
        // null; any key not listed gives false.
        switch (key) {
            case "knb_uid":
            case "knb_offline_id":
            case "knb_offline_mode":
            case "knb_prefetch_id":
            case "knb_prerender_id":
            case "knb_business_tag":
            case "knb_monitor_id":
            case "knb_enable_plugins":
            case "knb_domcache_id":
            case "knb_biz_default_domcache_key":
            case "knb_business_param_id":
                // Identifier-like keys accept any non-empty text.
                return !TextUtils.isEmpty(value);
            case "knb_offline":
            case "knb_no_prefetch":
            case "knb_prerender_enable":
            case "knb_enable_redirect":
            case "knb_no_status_bar":
            case "knb_request":
            case "knb_no_title_bar":
            case "knb_mixrender":
            case "knb_domcache":
            case "knb_loading_enable":
            case "knb_business_param":
                // Flag keys accept only true or false in any letter case: (knb_offline, TRUE) is
                // valid, (knb_offline, 1) is not, even though applyParam would read 1 there as
                // false.
                return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value);
        }
        return false;
    }

    private static void applyParam(
        final StartupParams.Builder newParams, final String key, final String value) {
        Object[] args = {newParams, key, value};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "239f9ff087fd1d94d9b75bb82e277c3e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "239f9ff087fd1d94d9b75bb82e277c3e");
            return;
        }
        // Empty or null values are dropped before the key is looked at, so they never reset a
        // field, and a null key paired with an empty value never reaches the switch.
        if (TextUtils.isEmpty(value)) return;
        // Logs every pair that gets applied at debug level, values included.
        Log.d(TAG, key + ": " + value);
        // Keys not listed fall through with no change; a null key with a non-empty value throws
        // NullPointerException here.
        switch (key) {
            case "knb_uid":
                newParams.uid = value;
                break;
            case "knb_offline_id":
                newParams.offlineId = value;
                break;
            case "knb_offline":
                // Most flags are true only for a case-insensitive true, so 1 or yes leave them
                // false.
                newParams.offline = "true".equalsIgnoreCase(value);
                break;
            case "knb_offline_mode":
                newParams.offlineMode = value;
                break;
            case "knb_prefetch_id":
                newParams.prefetchId = value;
                break;
            case "knb_no_prefetch":
                newParams.noPrefetch = "true".equalsIgnoreCase(value);
                break;
            case "knb_prerender_id":
                newParams.prerenderId = value;
                break;
            case "knb_business_tag":
                newParams.businessTag = value;
                break;
            case "knb_monitor_id":
                newParams.monitorId = value;
                break;
            case "knb_prerender_enable":
                // This flag defaults on: anything but false, such as 1 or yes, enables it.
                newParams.prerenderEnabled = !"false".equalsIgnoreCase(value);
                break;
            case "knb_enable_redirect":
                newParams.redirectEnabled = "true".equalsIgnoreCase(value);
                break;
            case "knb_no_status_bar":
                newParams.noStatusBar = "true".equalsIgnoreCase(value);
                break;
            case "knb_enable_plugins":
                newParams.enabledPlugins = value;
                break;
            case "knb_no_title_bar":
                newParams.noTitleBar = "true".equalsIgnoreCase(value);
                break;
            case "knb_request":
                // knb_request maps to docPrefetch.
                newParams.docPrefetch = "true".equalsIgnoreCase(value);
                break;
            case "knb_mixrender":
                // knb_mixrender maps to pageLoadStrategy as a boolean.
                newParams.pageLoadStrategy = "true".equalsIgnoreCase(value);
                break;
            case "knb_domcache":
                newParams.domCache = "true".equalsIgnoreCase(value);
                break;
            case "knb_domcache_id":
                newParams.domCacheId = value;
                break;
            case "knb_biz_default_domcache_key":
                newParams.defaultDomCacheKey = value;
                break;
            case "knb_loading_enable":
                // Same default-on reading as knb_prerender_enable: only false turns it off.
                newParams.loadingEnabled = !"false".equalsIgnoreCase(value);
                break;
            case "knb_business_param":
                newParams.businessParam = "true".equalsIgnoreCase(value);
                break;
            case "knb_business_param_id":
                newParams.businessParamId = value;
                break;
        }
    }

    public static String getTitle(KnbPageParams params) {
        Object[] args = {params};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "69c0a209228c4d579e02ff1258540ddc",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "69c0a209228c4d579e02ff1258540ddc");
        }
        // Null params give null rather than throwing.
        if (params == null) return null;
        String title = params.getBackgroundColor();
        // An empty or null first value falls back to getSubtitle; getUrl, getPrefetchId and
        // getBusinessParamId use the same fallback.
        return TextUtils.isEmpty(title) ? params.getSubtitle() : title;
    }

    public static String getUrl(KnbPageParams params) {
        Object[] args = {params};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b628facceefd4e70aa2125e5d9346797",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "b628facceefd4e70aa2125e5d9346797");
        }
        if (params == null) return null;
        String url = params.getReferer();
        return TextUtils.isEmpty(url) ? params.getSubtitle() : url;
    }

    public static boolean shouldShowTitleBar(KnbPageParams params) {
        Object[] args = {params};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "50cfb7aaa201a12c8a567caee4514432",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "50cfb7aaa201a12c8a567caee4514432");
        }
        // Null params report false.
        if (params == null) return false;
        return !params.isSwipeBack();
    }

    public static boolean isPrerenderEnabled(KnbPageParams params) {
        Object[] args = {params};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d3c4834ad84c54edd3faac491a6a9e5c",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "d3c4834ad84c54edd3faac491a6a9e5c");
        }
        // Null params read as disabled; isRedirectEnabled and isPrefetchEnabled treat null the
        // same way.
        return params != null && params.isPrerender();
    }

    public static boolean isRedirectEnabled(KnbPageParams params) {
        Object[] args = {params};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "78d3f1394903c3c0b99873e5421c4d05",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "78d3f1394903c3c0b99873e5421c4d05");
        }
        return params != null && params.isOffline();
    }

    public static boolean isPrefetchEnabled(KnbPageParams params) {
        Object[] args = {params};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9e5d2ef42cdf9a656a2afc7b779ef4e9",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "9e5d2ef42cdf9a656a2afc7b779ef4e9");
        }
        return params != null && params.isAutoRefresh();
    }

    public static String getPrefetchId(KnbPageParams params) {
        Object[] args = {params};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "5799ba3d0e274b4b692fe9ea45f2b6e0",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "5799ba3d0e274b4b692fe9ea45f2b6e0");
        }
        if (params == null) return null;
        String prefetchId = params.getShareTitle();
        return TextUtils.isEmpty(prefetchId) ? params.getSubtitle() : prefetchId;
    }

    public static String getBusinessParamId(KnbPageParams params) {
        Object[] args = {params};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "5f7126450d6ed4f20e5e25f37345b784",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "5f7126450d6ed4f20e5e25f37345b784");
        }
        if (params == null) return null;
        String businessParamId = params.getExtra();
        return TextUtils.isEmpty(businessParamId) ? params.getSubtitle() : businessParamId;
    }

    public static String getDomcacheKey(KnbPageParams params) {
        Object[] args = {params};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9af8bce49af4365f5aa62265a7469c6f",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "9af8bce49af4365f5aa62265a7469c6f");
        }
        if (params == null) return null;
        // Unlike the other string getters there is no subtitle fallback, so an empty value is
        // returned as is.
        return params.getShareUrl();
    }
}
