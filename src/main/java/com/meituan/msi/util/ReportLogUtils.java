/*
 * Turns a JSON array of report entries into Babel Log objects and sends them in one batch through
 * Babel.logRT. reportLogs walks the array, and buildLog handles each entry: for category
 * "prism-report-knb" it branches on the "type" field to sample, add bundle name, build info or
 * details, or hand the entry to the callback's metrics reporter. Every entry then gets env and
 * path tags, and its tags are converted into a plain nested Map by toMap and toList before
 * createLogWithDetails builds the Log. Sampling decisions draw from the shared Random in the range
 * 0 to 9999, so a rate of N per ten thousand keeps about N entries in 10000.
 */
package com.meituan.msi.util;

import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.context.SwitchExecutor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportLogUtils {
    /**
     * Tag key for the sample rate, stored as a fraction (for example 0.001), not per ten thousand.
     */
    public static final String sampleRateKey = "$sr";
    /**
     * Shared by all sampling draws. java.util.Random is thread-safe, so concurrent reportLogs
     * calls can use it.
     */
    public static final Random random = new Random();
    /**
     * putBundleName never overwrites an existing value under this key.
     */
    public static final String bundleNameKey = "bundle_name";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4928872212334937390L);
    }

    /**
     * Returns null for a null entry or when sampling drops it. The callback is dereferenced
     * without a null check whenever tags are present, and in the fields, execute and cmetrics
     * branches. JSONException from put propagates to reportLogs.
     */
    private static Log buildLog(JSONObject info, MsiCallback callback) throws JSONException {
        Object[] objArr = {info, callback};
        ChangeQuickRedirect changeQuickRedirect = ReportLogUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true,
                "7a28981832d55e5cffb7a271ee58433a", 4611686018427387904L)) {
            return (Log) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "7a28981832d55e5cffb7a271ee58433a");
        }
        if (info == null) {
            return null;
        }
        String category = info.optString("category");
        String tag = info.optString("type");
        JSONObject tagObj = info.optJSONObject("tags");
        String details = null;
        // Per-ten-thousand rate from native sampling. It stays -1 unless a duration entry has no
        // feSampleRate.
        int msiRate = -1;
        if ("prism-report-knb".equals(category) && "msi.api.duration".equals(tag)) {
            if (tagObj != null) {
                String apiName = tagObj.optString("name");
                String scope = tagObj.optString("scope");
                String rate = tagObj.optString("feSampleRate");
                // Without a front-end rate, the native rate decides: rate 10 keeps a draw only
                // when it is 0 to 9, about 0.1%; 10000 keeps all; 0 drops all. A front-end rate is
                // parsed with Float.valueOf, so a non-numeric string throws NumberFormatException
                // out of reportLogs.
                if (TextUtils.isEmpty(rate)) {
                    msiRate = getSampleRate(callback, scope, apiName);
                    if (random.nextInt(10000) >= msiRate) {
                        return null;
                    }
                } else {
                    tagObj.put(sampleRateKey, Float.valueOf(rate));
                }
                // For duration entries the bundle name is only added when tags exist. In the
                // exception branch putBundleName itself ignores null tags.
                putBundleName(tagObj, callback);
            }
        } else if ("prism-report-knb".equals(category) && "msi.api.exception".equals(tag)) {
            putBundleName(tagObj, callback);
        } else if ("prism-report-knb".equals(category) && "msi.api.fields".equals(tag)) {
            if (tagObj != null) {
                // Field reports get the bundle name as bizTag plus build info. Their "details"
                // object is sent as a serialized string.
                if (callback.getEnvironment() != null) {
                    tagObj.putOpt("bizTag", callback.getEnvironment().bundleName);
                    appendBuildInfo(callback, tagObj);
                }
            }
            JSONObject detailsJson = info.optJSONObject("details");
            if (detailsJson != null) {
                details = detailsJson.toString();
            }
        } else if ("prism-report-knb".equals(category) && "msi.api.execute".equals(tag)) {
            // optDouble gives NaN for a missing key and there are no tags, and NaN >= 1 is false,
            // so such entries are kept. A ratio of 1 or more implies tags exist, so tagObj is
            // non-null inside the branch.
            double ratio = tagObj != null ? tagObj.optDouble(sampleRateKey) : Double.NaN;
            // 全量采样时降为千分之一
            if (ratio >= 1) {
                // Full sampling is cut to 10 in 10000, and the kept entry's $sr is rewritten to
                // 0.001 to match.
                if (random.nextInt(10000) >= 10) {
                    return null;
                } else {
                    tagObj.putOpt(sampleRateKey, 0.001f);
                }
            }
            putBundleName(tagObj, callback);
            details = callback.getMetricsReporter().getExecuteDetails(callback, info, tagObj);
        } else if ("prism-report-knb".equals(category) && "msi.api.cmetrics".equals(tag)) {
            //cmetrics上报
            callback.getMetricsReporter().reportCmetrics(callback, info, tagObj);
        }


        long value = info.optLong("value", 0);

        // These puts overwrite any env or path the entry already carried.
        if (tagObj != null && callback.getEnvironment() != null) {
            tagObj.put("env", callback.getEnvironment().env);
        }
        if (tagObj != null && callback.getPageContext() != null) {
            tagObj.put("path", callback.getPageContext().getPath());
        }
        // Null tags give an empty map, so optional is never null.
        Map<String, Object> optional = toMap(tagObj);
        // Reaching here with msiRate not equal to -1 means it is above 0, because a rate of 0
        // drops every draw. For example, 500 becomes 0.05f.
        if (msiRate > 0) {
            optional.put(sampleRateKey, msiRate / 10000.f);
        }
        // The entry's category becomes the report channel, and the log content is null.
        return createLogWithDetails(tag, null, value, category, optional, details);
    }

    private static void appendBuildInfo(MsiCallback callback, JSONObject tagObj) throws JSONException {
        Object[] objArr = {callback, tagObj};
        ChangeQuickRedirect changeQuickRedirect = ReportLogUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true,
                "5edd7f5f40de1a793bc841c0612d84d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "5edd7f5f40de1a793bc841c0612d84d3");
            return;
        }
        // The caller has already checked getEnvironment() for null. putOpt skips null values, so a
        // missing key leaves that tag absent. The source key "renderType" is written as
        // "rendererType".
        Map<String, Object> buildInfo = callback.getEnvironment().getBuildInfo();
        if (null != buildInfo && buildInfo.size() > 0) {
            tagObj.putOpt("buildId", buildInfo.get("buildId"));
            tagObj.putOpt("basePkgVersion", buildInfo.get("basePkgVersion"));
            tagObj.putOpt("rendererType", buildInfo.get("renderType"));
            tagObj.putOpt("bizPkgEnv", buildInfo.get("bizPkgEnv"));
        }
    }

    private static void putBundleName(JSONObject tagObj, MsiCallback callback) {
        Object[] objArr = {tagObj, callback};
        ChangeQuickRedirect changeQuickRedirect = ReportLogUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true,
                "741cff2bdd7c62088eb71edfdc914dad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "741cff2bdd7c62088eb71edfdc914dad");
            return;
        }
        // Returns without a change for null tags, a missing callback or environment, or a bundle
        // name already present. A JSONException from put is only printed.
        if (tagObj == null || callback == null || callback.getEnvironment() == null || tagObj.has(bundleNameKey)) {
            return;
        }
        try {
            tagObj.put(bundleNameKey, callback.getEnvironment().bundleName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static Log createLog(String tag, String content, long value, String reportChannel, Map<String, Object> optional) {
        return createLogWithDetails(tag, content, value, reportChannel, optional, null);
    }

    private static Log createLogWithDetails(String tag, String content, long value, String reportChannel, Map<String, Object> optional,
                                            String details) {
        Object[] objArr = {tag, content, Long.valueOf(value), reportChannel, optional, details};
        ChangeQuickRedirect changeQuickRedirect = ReportLogUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true,
                "895f055515ddf2311a2172331d39c5e9", 4611686018427387904L)) {
            return (Log) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "895f055515ddf2311a2172331d39c5e9");
        }
        // Details are set only when non-empty, so an empty string behaves like null.
        Log.Builder logBuilder = new Log.Builder(content);
        logBuilder.tag(tag);
        logBuilder.value(value);
        logBuilder.optional(optional);
        logBuilder.reportChannel(reportChannel);
        if (!TextUtils.isEmpty(details)) {
            logBuilder.details(details);
        }
        return logBuilder.build();
    }

    /**
     * Deep conversion: nested arrays and objects become List and Map recursively. Other values,
     * including JSONObject.NULL, are stored as-is.
     */
    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        if (object == null) {
            return map;
        }
        Iterator<String> keysItr = object.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = object.get(key);

            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }

            else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * Mirrors toMap and keeps element order.
     */
    private static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        if (array == null) {
            return list;
        }

        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }

            else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    /**
     * A null array does nothing. Non-object elements and dropped entries are skipped, and
     * Babel.logRT is called once per batch, or not at all when nothing is left. A JSONException
     * from any entry aborts the whole batch before anything is sent.
     */
    public static void reportLogs(JSONArray arr, MsiCallback callback) throws JSONException {
        Object[] objArr = {arr, callback};
        ChangeQuickRedirect changeQuickRedirect = ReportLogUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true,
                "4e15101cdb2b11910cc55045516a8bd9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "4e15101cdb2b11910cc55045516a8bd9");
            return;
        }
        if (arr == null) {
            return;
        }
        List<Log> logs = new ArrayList<>(arr.length());
        for (int i = 0; i < arr.length(); i++) {
            JSONObject item = arr.optJSONObject(i);
            if (item != null) {
                Log log = buildLog(item, callback);
                if (log != null) {
                    logs.add(log);
                }
            }
        }

        if (logs.size() > 0) {
            Babel.logRT(logs);
        }
    }

    private static int getSampleRate(MsiCallback callback, String scopeName, String apiName) {
        Object[] objArr = {callback, scopeName, apiName};
        ChangeQuickRedirect changeQuickRedirect = ReportLogUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true,
                "9f1a943033409010c20d7c27aa78f2d5", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "9f1a943033409010c20d7c27aa78f2d5");
        }
        // Returns a rate per ten thousand. It defaults to 10 (0.1%) when there is no callback,
        // request or switch executor, or when the configured rate is outside 0 to 10000.
        // getContainerContext() is dereferenced without a null check.
        if (callback == null) {
            return 10;
        }

        ApiRequest apiRequest = callback.apiRequest;
        if (apiRequest != null) {
            SwitchExecutor switchExecutor = apiRequest.getContainerContext().switchExecutor;
            int rate = -1;
            if (switchExecutor != null) {
                rate = switchExecutor.getRate(scopeName, apiName);
            }
            if (rate < 0 || rate > 10000) {
                return 10;
            }
            return rate;
        }

        return 10;
    }
}
