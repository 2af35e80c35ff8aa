/*
 * Turns a raw page URL into the URL a KNB page actually loads, and converts http URLs to https.
 * prepareUrl runs a fixed chain in which each step takes the previous step's output. Plugin and
 * business parameters go in first. Common query parameters follow if the remote core config allows
 * them, then a trace id if the context's common config switch is on. Last, the prefetch module may
 * rewrite the URL. Every method first asks PatchProxy whether a patch should handle the call, and
 * if so returns that result instead of running its own body.
 */
package com.meituan.android.knb.core.utils;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.StrategyUrlMatcher;
import com.meituan.android.knb.common.UrlUtils2;
import com.meituan.android.knb.common.businessparam.BusinessParamUtils;
import com.meituan.android.knb.common.config.KnbCommonConfig;
import com.meituan.android.knb.common.config.KnbRemoteConfigManager;
import com.meituan.android.knb.common.raptor.KnbRaptorReporter;
import com.meituan.android.knb.core.config.KnbCoreConfig;
import com.meituan.android.knb.plugin.QueryPluginHelper;
import com.meituan.android.knb.prefetch.PrefetchModule;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbModuleType;
import com.meituan.android.knb.protocol.KnbNamed;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class KnbUrlUtils {

    public static final String TAG = "KnbUrlUtils";
    /**
     * Passed to every PatchProxy check in this class; when PatchProxy.isSupport answers true, the
     * method returns PatchProxy.accessDispatch's result and skips its own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3573216599647317965L);
    }

    /**
     * 拼接param
     *
     * @param knbContext knbContext
     * @param inputUrl   未处理的url
     * @return 完整的url
     */
    public static String prepareUrl(KnbContext knbContext, String inputUrl) {
        // Patch hook: if a patch is registered for this method, its result is returned and none of
        // the steps below run.
        if (PatchProxy.isSupport(
                new Object[]{knbContext, inputUrl},
                null,
                changeQuickRedirect,
                true,
                "f526b8bb79715d590160d278644e921d",
                4611686018427387904L)){
            return (String) PatchProxy.accessDispatch(
                    new Object[]{knbContext, inputUrl},
                    null,
                    changeQuickRedirect,
                    true,
                    "f526b8bb79715d590160d278644e921d");
        }
        // A null context cannot supply parameters, config or modules, so the input URL is returned
        // untouched, with no parameters added.
        if (knbContext == null) {
            KnbLog.error("knb_core", TAG, "knbContext is null");
            return inputUrl;
        }
        // Runs first so that common parameters, the trace id and the prefetch lookup all see the
        // plugin and business parameters already on the URL; this step dereferences the context,
        // which is why the null check comes before it.
        String mergedUrl = mergePluginParams(knbContext, inputUrl);
        // The decision comes from the remote KnbCoreConfig and is read on every call, not cached
        // here.
        if (isAppendCommonParams()) {
            mergedUrl = CommonQueryUtils.appendCommonQuery(knbContext.getPageParams(), mergedUrl);
        }
        // The trace id is appended only when the KnbCommonConfig service on this context has
        // traceIdAppendSwitch set.
        if (knbContext.getService(KnbCommonConfig.class, new KnbCommonConfig()).traceIdAppendSwitch) {
            mergedUrl = appendTraceId(mergedUrl, knbContext);
        }
        // Kept last so the prefetch module matches against the fully parameterised URL.
        mergedUrl = appendPrefetchId(knbContext, mergedUrl);
        return mergedUrl;
    }

    private static String mergePluginParams(KnbContext knbContext, String inputUrl) {
        if (PatchProxy.isSupport(
                new Object[]{knbContext, inputUrl},
                null,
                changeQuickRedirect,
                true,
                "079ec0f3451243e3039e58827a83b86b",
                4611686018427387904L)){
            return (String) PatchProxy.accessDispatch(
                    new Object[]{knbContext, inputUrl},
                    null,
                    changeQuickRedirect,
                    true,
                    "079ec0f3451243e3039e58827a83b86b");
        }
        Log.d(TAG, "start merge plugin params");
        // The start event and the finish tags bracket plugin parameter collection, so both are
        // reported on the context's raw view even when no plugin adds anything.
        knbContext.getRawView().reportEvent("knb.load.plugin.initialization.start");
        Map<String, String> pluginParams = QueryPluginHelper.collectPluginParams(knbContext, inputUrl);
        inputUrl = QueryPluginHelper.appendParams(inputUrl, pluginParams);
        knbContext.getRawView().reportTags("knb.load.plugin.finish", knbContext.getParamsMap());
        // Business parameters are merged onto the URL that already carries the plugin parameters.
        return BusinessParamUtils.mergeBusinessParams(inputUrl, knbContext);
    }

    private static String appendPrefetchId(KnbContext knbContext, String inputUrl) {
        if (PatchProxy.isSupport(
                new Object[]{knbContext, inputUrl},
                null,
                changeQuickRedirect,
                true,
                "6842d4fa41e2b05fee3054b18a8f4975",
                4611686018427387904L)){
            return (String) PatchProxy.accessDispatch(
                    new Object[]{knbContext, inputUrl},
                    null,
                    changeQuickRedirect,
                    true,
                    "6842d4fa41e2b05fee3054b18a8f4975");
        }
        // instanceof is also false for a null module, so a missing or differently typed prefetch
        // module leaves the URL unchanged.
        KnbNamed module = knbContext.getModule(KnbModuleType.KNB_PREFETCH);
        if (!(module instanceof PrefetchModule)) {
            Log.d(TAG, "cannot find prefetch module");
        } else {
            inputUrl = ((PrefetchModule)module).getPrefetched(inputUrl);
        }
        return inputUrl;
    }

    /**
     * 是否允许拼接通用参数
     */
    private static boolean isAppendCommonParams() {
        if (PatchProxy.isSupport(
                new Object[]{},
                null,
                changeQuickRedirect,
                true,
                "fe3dd30746e14402f2cffd301c4c21b0",
                4611686018427387904L)){
            return (Boolean) PatchProxy.accessDispatch(
                    new Object[]{},
                    null,
                    changeQuickRedirect,
                    true,
                    "fe3dd30746e14402f2cffd301c4c21b0");
        }
        // When the remote manager has no KnbCoreConfig, a fresh instance supplies the default
        // appendCommonParams value.
        KnbCoreConfig config = KnbRemoteConfigManager.getInstance().getConfig(KnbCoreConfig.class);
        if (config == null) {
            config = new KnbCoreConfig();
        }
        KnbLog.info("knb_core", TAG, "enableAppendCommonParams:" + config.appendCommonParams);
        return config.appendCommonParams;
    }

    public static String toHttpsUrl(String httpUrl) {
        if (PatchProxy.isSupport(
                new Object[]{httpUrl},
                null,
                changeQuickRedirect,
                true,
                "8bb5668f28a11482ca18fc23306acb91",
                4611686018427387904L)){
            return (String) PatchProxy.accessDispatch(
                    new Object[]{httpUrl},
                    null,
                    changeQuickRedirect,
                    true,
                    "8bb5668f28a11482ca18fc23306acb91");
        }
        // Non-http input yields null rather than the input, so callers must handle a null result.
        if (!UrlUtils2.isHttpUrl(httpUrl)) {
            return null;
        }
        if (httpUrl.toLowerCase().startsWith("http://")) {
            return "https://" + httpUrl.substring(7);
        }
        return httpUrl;
    }

    private static String appendTraceId(String url, KnbContext knbContext) {
        if (PatchProxy.isSupport(new Object[]{url, knbContext}, null, changeQuickRedirect, true, "95e70a356cab855792cdf232dc385aaf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, knbContext}, null, changeQuickRedirect, true, "95e70a356cab855792cdf232dc385aaf");
        }
        // The trace id is written only when the reporter has both a non-empty traceId and
        // monitorId and the URL matches the monitorId strategy; in every other case the URL comes
        // back unchanged.
        if (knbContext != null && knbContext.getRawView() != null) {
            final KnbRaptorReporter reporter = knbContext.getRawView();
            final String traceId = reporter.traceId;
            if (!TextUtils.isEmpty(traceId) && !TextUtils.isEmpty(reporter.monitorId)) {
                if (!StrategyUrlMatcher.matches(url, reporter.monitorId)) {
                    return url;
                }
                // Writes the reporter's trace id into the knb_trace_id query parameter through
                // UrlUtils2.replaceQueryParam.
                url = UrlUtils2.replaceQueryParam(url, "knb_trace_id", traceId);
            }
        }
        return url;
    }
}
