/*
 * Collects URL query parameters from the page's query plugins and appends a parameter map to http
 * or https URLs. collectPluginParams finds the KNB_PLUGIN provider on a KnbContext and asks each
 * KnbQueryPlugin for parameters for the parsed URI. It merges them so that the first plugin to
 * supply a key keeps it, and it stores per-plugin timings on the context. appendParams merges a
 * map, such as that result, into the URL string.
 */
package com.meituan.android.knb.plugin;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.UrlUtils2;
import com.meituan.android.knb.plugin.constants.PluginConstants;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbModuleType;
import com.meituan.android.knb.protocol.KnbNamed;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class QueryPluginHelper {
    public static final String LOG_TAG = "QueryPluginHelper";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6731745621007084945L);
    }

    /**
     * Returns str unchanged when it is empty or cannot be parsed, when it lacks an http or https
     * scheme, or when map is null or empty. Otherwise UrlUtils2.mergeUrlWithQueryMap builds the
     * result. For example, a tel: URL with a non-empty map comes back as it was passed.
     */
    public static String appendParams(String str, Map<String, String> map) {
        Uri uri;
        Object[] objArr = {str, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy.isSupport reports a redirect, the result of accessDispatch replaces the
        // body. Each method in these files opens with this same guard.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9ab069d8c9a5875f113c8da7f359a600", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9ab069d8c9a5875f113c8da7f359a600");
        } else if (!TextUtils.isEmpty(str) && (uri = UrlUtils2.parseUri(str)) != null) {
            if (uri.getScheme() == null || !UrlUtils2.isHttpOrHttps(uri.getScheme())) {
                return str;
            }
            if (map == null || map.isEmpty()) {
                return str;
            }
            String urlWithParams = UrlUtils2.mergeUrlWithQueryMap(str, map);
            Log.d(LOG_TAG, "url with params" + urlWithParams);
            return urlWithParams;
        } else {
            return str;
        }
    }

    /**
     * Returns null when knbContext is null or the URL does not parse. It also returns null when
     * the KNB_PLUGIN module is missing or is not a KnbPluginProvider, when no query plugin is
     * registered, or when no plugin contributes a usable entry. Callers get null, never an empty
     * map.
     */
    public static Map<String, String> collectPluginParams(KnbContext knbContext, String str) {
        Map<String, String> result;
        Object[] objArr = {knbContext, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4d6f96f1094f5a9d1f4d44c9d573c144", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4d6f96f1094f5a9d1f4d44c9d573c144");
        } else if (knbContext == null) {
            return null;
        } else {
            Uri uri = UrlUtils2.parseUri(str);
            if (uri == null) {
                return null;
            }
            KnbNamed module = knbContext.getModule(KnbModuleType.KNB_PLUGIN);
            if (!(module instanceof KnbPluginProvider)) {
                return null;
            }
            List<IKnbPlugin> pluginsByType = ((KnbPluginProvider) module).getPluginsByType(KnbQueryPlugin.class);
            if (pluginsByType != null && !pluginsByType.isEmpty()) {
                Map<String, Object> timings = new HashMap<>();
                Map<String, String> mergedParams = new HashMap<>();
                for (IKnbPlugin plugin : pluginsByType) {
                    // start and end time of each plugin, keyed by plugin name
                    Map<String, Object> timing = new HashMap<String, Object>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        {
                            put("start", Long.valueOf(System.currentTimeMillis()));
                        }
                    };
                    try {
                        if (plugin instanceof KnbQueryPlugin) {
                            try {
                                Map<String, String> uriParams = ((KnbQueryPlugin) plugin).getUriParams(uri);
                                if (uriParams != null && !uriParams.isEmpty()) {
                                    for (Map.Entry<String, String> entry : uriParams.entrySet()) {
                                        // The first plugin in list order to supply a key wins, and
                                        // entries with an empty key or value are dropped. For
                                        // example, A returning {a=1, b=} followed by B returning
                                        // {a=2, c=3} yields {a=1, c=3}.
                                        if (!mergedParams.containsKey(entry.getKey()) && !TextUtils.isEmpty(entry.getValue()) && !TextUtils.isEmpty(entry.getKey())) {
                                            mergedParams.put(entry.getKey(), entry.getValue());
                                        }
                                    }
                                    KnbLog.logInfo(knbContext, PluginConstants.MODULE_NAME, LOG_TAG, "Merged parameters from plugin: " + plugin.getClass().getSimpleName());
                                }
                            } catch (Exception e) {
                                // The failure is logged and the loop moves on, so one throwing
                                // plugin does not stop later plugins from contributing.
                                KnbLog.logError(knbContext, PluginConstants.MODULE_NAME, LOG_TAG, "Failed to merge parameters from plugin: " + plugin.getClass().getSimpleName() + ", exception: " + e);
                            }
                        }
                    } finally {
                        // The end time is recorded whether or not the plugin threw. Timings are
                        // keyed by getName, so two plugins with the same name leave only the later
                        // one's entry.
                        timing.put("end", Long.valueOf(System.currentTimeMillis()));
                        timings.put(plugin.getName(), timing);
                    }
                }
                // Timings reach the context even when the merged map is empty and the method
                // returns null.
                knbContext.setParams(timings);
                if (mergedParams.isEmpty()) {
                    result = null;
                } else {
                    result = mergedParams;
                }
                return result;
            }
            return null;
        }
    }
}
