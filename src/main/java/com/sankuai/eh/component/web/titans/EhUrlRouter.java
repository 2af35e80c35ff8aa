package com.sankuai.eh.component.web.titans;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.eh.component.service.EHGlobal;
import com.sankuai.eh.component.service.AppInfo2;
import com.sankuai.eh.component.service.tools.EHTrace;
import com.sankuai.eh.component.service.utils.JsonUtils2;
import com.sankuai.eh.component.service.utils.UrlUtils;
import com.sankuai.eh.component.service.utils.ConfigUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class EhUrlRouter {
    /**
     * Intent extra key that buildEhUriFromIntent sets to "web" on the intent it rewrites.
     */
    public static final String EH_ROUTER_KEY = "_eh_router_";
    public static final String WEB_SCHEME = "apppayment://www.shop.example/web";
    /**
     * Same scheme, host and path that buildEhSchemeUrl writes out as a literal string.
     */
    public static final String EH_SCHEME = "iapp://www.shop.example/eh";
    public static final String EH_PATH = "eh";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2822760379906805965L);
    }

    /**
     * Returns false for a null context or an empty url, before any logging or tracing happens.
     */
    public static boolean shouldHandleEh(Context context, String olderUrl) {
        Object[] objArr = {context, olderUrl};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d290f2432373029da2b9232cbc79ccd2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d290f2432373029da2b9232cbc79ccd2")).booleanValue();
        } else if (context == null || TextUtils.isEmpty(olderUrl)) {
            return false;
        } else {
            EHTrace.log("传入地址——" + olderUrl);
            // Non-http addresses carry the target url in a query parameter
            String newUrl = olderUrl.startsWith("http") ? olderUrl : UrlUtils.getQueryParameter(olderUrl, EHGlobal.getUrlKey());
            // The trace is sent before the enablement checks, so every non-empty call reports a
            // module start, even when the url is not routed.
            traceModuleStart(newUrl);
            // The && order means shouldRouteToEh, and the AppInfo2.init inside it, only runs once
            // the global gate passes.
            return isEhEnabled() && shouldRouteToEh(context, newUrl);
        }
    }

    /**
     * The intent must carry data, because withPath calls buildUpon on it. The intent itself is
     * changed: it gains the EH_ROUTER_KEY extra.
     */
    public static Uri buildEhUriFromIntent(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e8b085e4f20af7b7454dd14ba1f51043", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e8b085e4f20af7b7454dd14ba1f51043");
        }
        intent.putExtra(EH_ROUTER_KEY, "web");
        return withPath(intent.getData(), EH_PATH);
    }

    /**
     * The first argument becomes the "url" query parameter and the second becomes "ehc_inserturl".
     * Uri.Builder percent-encodes both values.
     */
    public static Uri buildEhInsertUri(String str, String url) {
        Object[] objArr = {str, url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b05b3bdc8f8712ad2b5c20bf1a159642", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b05b3bdc8f8712ad2b5c20bf1a159642");
        }
        return new Uri.Builder().scheme("iapp").authority("www.shop.example").path("/eh").appendQueryParameter("ehc_inserturl", url).appendQueryParameter("url", str).build();
    }

    public static String buildEhSchemeUrl(String str) throws UnsupportedEncodingException {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "157e6d9d63f1de72811b1fe535024065", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "157e6d9d63f1de72811b1fe535024065");
        } else if (TextUtils.isEmpty(str)) {
            return str;
        } else {
            return "iapp://www.shop.example/eh?url=" + URLEncoder.encode(str, "utf-8");
        }
    }

    /**
     * Keeps the query and fragment of the given uri but replaces its scheme, host and path with
     * the eh ones.
     */
    private static Uri withPath(Uri olderUri, String module) {
        Object[] objArr = {olderUri, module};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a7f853b4dd50930893a7a5d75d7a9402", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a7f853b4dd50930893a7a5d75d7a9402");
        }
        return olderUri.buildUpon().scheme("iapp").authority("www.shop.example").path(module).build();
    }

    private static void traceModuleStart(String url) {
        Object[] objArr = {url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "736ea98f437af8b17c13a784e7e38dd7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "736ea98f437af8b17c13a784e7e38dd7");
            return;
        }
        // The static moduleIndex is read and then incremented, so successive calls report 0, 1, 2
        // and so on, shared across all callers. The same url fills both "url" and "origin".
        EHTrace.trace("module_start", new EHTrace.ParamsBuilder().put("name", "ehc.module.start").put("url", url).put("origin", url).put("titansxIndex", Integer.valueOf(EHTrace.moduleIndex++)).put("category", "titansx").params);
        new EHTrace.MetricBuilder().name("ehc.module.start.titansx").report();
    }

    /**
     * The checks run in order and the first match decides. noehc=1 always vetoes, so
     * "…?noehc=1&__ehc_router=1" gives false. __ehc_router=1 forces true without reading config.
     * Otherwise the result depends on the config entry for this url.
     */
    private static boolean shouldRouteToEh(Context context, String url) {
        Object[] objArr = {context, url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7dfea93209511d366af4fd712919cf3c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7dfea93209511d366af4fd712919cf3c")).booleanValue();
        } else if (isNoEhcUrl(url)) {
            return false;
        } else {
            if (hasEhRouterParam(url)) {
                return true;
            }
            // AppInfo2 is initialised with the context before it is looked up per url.
            AppInfo2.init(context);
            JsonElement item = AppInfo2.getItemForUrl(url);
            // A url with no config entry is not routed.
            if (item == null) {
                return false;
            }
            // The entry's "data" member is passed to the same ConfigUtils.matches test that
            // isEhEnabled applies to the global section.
            return ConfigUtils.matches(JsonUtils2.getPath(item, new String[]{"data"}));
        }
    }

    private static boolean isEhEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cece81b836d74664b78adcba51290e79", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cece81b836d74664b78adcba51290e79")).booleanValue();
        }
        if (!EHGlobal.isEnabled()) {
            return false;
        }
        JsonElement root = AppInfo2.getConfig();
        JsonElement global = JsonUtils2.getMember(root, "global");
        // When the "enabled" member is absent, the default of true passed here applies, so only an
        // explicit false turns the feature off at this step.
        if (!JsonUtils2.getBoolean(JsonUtils2.getMember(global, "enabled"), true).booleanValue()) {
            return false;
        }
        return ConfigUtils.matches(global);
    }

    private static boolean isNoEhcUrl(String url) {
        Object[] objArr = {url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "006eb19a35d2ecfbecc40f2eb9366ad3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "006eb19a35d2ecfbecc40f2eb9366ad3")).booleanValue();
        }
        // Only the exact value "1" counts, so noehc=true or noehc=0 does not veto routing.
        return "1".equals(UrlUtils.getQueryParameter(url, "noehc"));
    }

    private static boolean hasEhRouterParam(String url) {
        Object[] objArr = {url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "72af33a82046e73f613d8d488edb58d9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "72af33a82046e73f613d8d488edb58d9")).booleanValue();
        }
        // As with noehc, only "__ehc_router=1" forces routing.
        return "1".equals(UrlUtils.getQueryParameter(url, "__ehc_router"));
    }
}
