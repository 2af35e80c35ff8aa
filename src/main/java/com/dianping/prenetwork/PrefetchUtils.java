/*
 * Resolves prefetch request templates against a page URI and extra parameters. transformParam
 * strips the braces from strings such as ${URL=>id, CUSTOM=>x}, splits the inside into
 * comma-separated alternatives and tries each one through getTemplateValue. getTemplateValue
 * dispatches on the prefix to the URI query, a custom value, a JS executor from PrefetchManager,
 * or a two-second cache that sits in front of KNB, MC and business-parameter lookups. formatParams
 * walks parsed JSON and resolves string leaves this way. generateFilterMap builds a marker tree
 * that filterWhiteList then uses to strip entries from the resolved maps. The remaining methods
 * are helpers for Gson and JSON conversion, app info, page detection, logging and stream reading.
 */
package com.dianping.prenetwork;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.networklog.Logan;
import com.dianping.prenetwork.interceptors.PrefetchBusinessParamsManager;
import com.google.gson.Gson;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.mrn.config.AppInfoProvider;
import com.meituan.android.mrn.config.AppInfo2;
import com.meituan.android.mrn.container.MRNContainer;
import com.meituan.android.mrn.utils.SceneUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrefetchUtils {
    /**
     * 解析URL
     */
    public final static String TAG_URL = "URL";
    /**
     * 解析KNB
     */
    public final static String TAG_KNB = "KNB";
    /**
     * Prefix tested by getCacheValue; its length of 4 is the offset used to cut the function name
     * out of the template.
     */
    public final static String TAG_KNB_DOT = "KNB.";

    /**
     * 解析MC
     */
    public final static String TAG_MC = "MC";
    /**
     * Prefix tested by getCacheValue; its length of 3 is the offset used to cut the function name
     * out of the template.
     */
    public final static String TAG_MC_DOT = "MC.";
    /**
     * 自定义的输出内容
     */
    public final static String TAG_CUSTOM = "CUSTOM";
    /**
     * 用于执行JS语句
     */
    public final static String TAG_JS = "JS";
    /**
     * Separator between a source name and its argument, as in URL=>id; getTemplateValue skips its
     * two characters to reach the argument.
     */
    public final static String TAG_ARROW = "=>";
    public final static String BABEL_TAG = "MRNThrowable";
    /**
     * Log type passed to Logan.w by babel.
     */
    public final static int LOGAN_TYPE_MRN = 33;

    /**
     * Lookup results keyed by tag, function, argument and extra-params JSON, each stored with an
     * expiry two seconds ahead; this plain static HashMap is shared by every caller.
     */
    public static Map<String, CacheValue> cacheValueMap = new HashMap<>();

    /**
     * Resolves one alternative of a template. Without => the text itself is the value, so the 0 in
     * ${URL=>id, 0} works as a literal fallback. With =>, the part before it picks the source and
     * the part after it is the argument; for example, URL=>id on a URI with ?id=7 gives 7. A URL
     * template with a null uri falls through to the cache path with varName URL.
     */
    public static String getTemplateValue(String template, Uri uri, JSONObject extraParams) {
        if (template.contains(TAG_ARROW)) {
            String functionSuffix = template.substring(template.indexOf(TAG_ARROW) + 2).trim();
            String varName = template.substring(0, template.indexOf(TAG_ARROW)).trim();
            // This is null when there are no extraParams or no name before =>. Otherwise it is the
            // object stored under varName, or null if that entry is not a JSON object.
            JSONObject varParams = extraParams == null || TextUtils.isEmpty(varName) ? null : extraParams.optJSONObject(varName);

            if (template.startsWith(TAG_URL) && uri != null) {
                // getQueryParameter returns null when the parameter is absent, which lets
                // transformParam move on to the next alternative.
                return uri.getQueryParameter(functionSuffix);
            } else if (template.startsWith(TAG_CUSTOM)) {
                return PrefetchManager.getInstance().getCustomValue(functionSuffix);
            } else if (template.startsWith(TAG_JS)) {
                // The argument is the script itself; executeJS resolves any ${...=>...} templates
                // nested inside it first.
                return executeJS(functionSuffix, uri, extraParams);
            } else {
                /* 处理缓存逻辑，默认缓存两秒钟,缓存的值是字符串 */
                return getCacheValue(template, varName, functionSuffix, varParams);
            }
        } else {
            return template;
        }
    }

    /**
     * The source is chosen from the template prefix. KNB.fn=>arg and MC.fn=>arg take fn from
     * between the dot and =>, any other named var goes to PrefetchBusinessParamsManager, and an
     * empty var name yields null. For example, KNB.getCity=>id with no params builds the key
     * KNB._getCity_id. Each fresh result, even null, is stored with a new two-second expiry.
     */
    public static String getCacheValue(String template, String varName, String functionSuffix, JSONObject extraParams) {
        // No case in the switch matches -1, so plain var names reach the default business-value
        // branch.
        String tag = "-1";
        String targetFunction = varName;
        if (template.startsWith(TAG_KNB_DOT)) {
            tag = TAG_KNB_DOT;
            targetFunction = template.substring(template.indexOf(TAG_KNB_DOT) + 4, template.indexOf(TAG_ARROW)).trim();
        } else if (template.startsWith(TAG_MC_DOT)) {
            tag = TAG_MC_DOT;
            targetFunction = template.substring(template.indexOf(TAG_MC_DOT) + 3, template.indexOf(TAG_ARROW)).trim();
        } else if (TextUtils.isEmpty(varName)) {
            return null;
        }
        String cacheKey = tag + "_" + targetFunction + "_" + functionSuffix;
        if (extraParams != null) {
            // Calls with different extra params get separate entries, because their JSON text is
            // part of the key.
            cacheKey += "_" + extraParams.toString();
        }
        CacheValue value = cacheValueMap.get(cacheKey);
        // A null or empty result is never served from the cache, so a lookup that returned nothing
        // runs again on the next call.
        if (value != null && value.expiredTime > System.currentTimeMillis() && !TextUtils.isEmpty(value.cacheResult)) {
            return value.cacheResult;
        }
        // Drops the stale or empty entry before the source is queried again.
        cacheValueMap.remove(cacheKey);
        String result = null;
        switch (tag) {
            case TAG_KNB_DOT:
                result = PrefetchManager.getInstance().getKNBValue(targetFunction, functionSuffix, extraParams);
                break;
            case TAG_MC_DOT:
                result = PrefetchManager.getInstance().getMCValue(targetFunction, functionSuffix);
                break;
            default:
                result = PrefetchBusinessParamsManager.INSTANCE.getBusinessValue(varName, functionSuffix);
                break;
        }
        //目前只支持缓存两秒钟
        cacheValueMap.put(cacheKey, new CacheValue(System.currentTimeMillis() + 2 * 1000, result));
        return result;
    }

    /**
     * Holds an absolute expiry time in epoch milliseconds, compared against
     * System.currentTimeMillis, together with the cached string.
     */
    public static class CacheValue {
        public long expiredTime;
        public String cacheResult;

        public CacheValue(long expiredTime, String cacheResult) {
            this.expiredTime = expiredTime;
            this.cacheResult = cacheResult;
        }

    }

    public static final String KEY_BASE_URL = "baseURL";
    public static final String KEY_URL = "url";

    /**
     * Resolves templates in the baseURL and url fields, maps each through
     * PrefetchManager.getRuleUrl and writes the results back into the same item, which is also
     * returned. A missing field is left untouched. A JSONException is printed, and the item is
     * returned with whatever changes were made before it.
     */
    public static JSONObject replaceJsUrl(JSONObject item, Uri uri, JSONObject extraParams) {
        try {
            if (item.has(KEY_BASE_URL)) {
                String baseUrl = transformParam(item.optString(KEY_BASE_URL), uri, extraParams);
                String ruleUrl = PrefetchManager.getInstance().getRuleUrl(baseUrl);
                item.put(KEY_BASE_URL, ruleUrl);
            }
            if (item.has(KEY_URL)) {
                String url = transformParam(item.optString(KEY_URL), uri, extraParams);
                item.put(KEY_URL, PrefetchManager.getInstance().getRuleUrl(url));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Resolves the condition template, then reads the resulting text as a JavaScript-like truth
     * value.
     */
    public static boolean executeCondition(String condition, Uri uri, JSONObject extraParams) {
        String result = transformParam(condition, uri, extraParams);
        return convertJsResultToBool(result);
    }

    /**
     * Null, empty, and the case-insensitive strings false, null, undefined, empty and 0 count as
     * false. Anything else is true, including 0.0 or a single space.
     */
    public static boolean convertJsResultToBool(String result) {
        if (TextUtils.isEmpty(result)) {
            return false;
        }
        String resultLowerCase = result.toLowerCase();
        return !("false".equals(resultLowerCase) || "null".equals(resultLowerCase)
                || "undefined".equals(resultLowerCase)
                || "empty".equals(resultLowerCase)
                || "0".equals(resultLowerCase));
    }


    public static final String KEY_PN_UNDEFINED = "pn_undefined";
    public static final String KEY_PN_NULL = "pn_null";

    /**
     * Concatenates baseURL, url and a double-underscore suffix, so base a, url /b and suffix x
     * give a/b__x, then maps the result through getRuleUrl. optString turns missing fields into
     * empty strings.
     */
    public static String getFullUrl(JSONObject item, String pnSuffix) {
        String baseUrl = item.optString(KEY_BASE_URL);
        String url = item.optString(KEY_URL);
        if (!TextUtils.isEmpty(pnSuffix)) {
            pnSuffix = "__" + pnSuffix;
        } else {
            pnSuffix = "";
        }
        String fullUrl = baseUrl + url + pnSuffix;
        return PrefetchManager.getInstance().getRuleUrl(fullUrl);
    }

    //JS里面访问变量的API
    //1.从全局作用域取value：value会在GCPN_BUILT_IN_VAR里面，可以sendBatchBuilder.data(GCPN_BUILT_IN_VAR.var_1).build()形式的调用形式
    public static final String KEY_BUILT_IN_VAR = "GCPN_BUILT_IN_VAR";

    /**
     * Each embedded ${name=>arg} template in the script is replaced with GCPN_BUILT_IN_VAR.var_N,
     * and its resolved value is stored under var_N in the injected object. The script is then
     * wrapped in braces and run by the executor from PrefetchManager. For example, return
     * ${URL=>id} > 0 becomes return GCPN_BUILT_IN_VAR.var_0 > 0, with var_0 set to the id query
     * value. Any exception is logged and null is returned.
     */
    public static String executeJS(String functionString, Uri uri, JSONObject extraParams) {
        String jsResult = null;
        JSONObject jsParams = new JSONObject();
        try {
            if (functionString.contains(TAG_ARROW)) {
                // The lazy quantifiers make two templates on one line match separately instead of
                // as one span.
                Pattern pattern = Pattern.compile("\\$\\{.+?=>.*?\\}");
                Matcher matcher = pattern.matcher(functionString);
                int index = 0;
                while (matcher.find()) {
                    String oldValue = matcher.group(0);
                    String key = "var_" + index;
                    String newValue = String.format("%s.%s", KEY_BUILT_IN_VAR, key);
                    jsParams.put(key, transformParam(oldValue, uri, extraParams));
                    // replace swaps every occurrence of the same template text, so repeated copies
                    // all refer to the current var_N.
                    functionString = functionString.replace(oldValue, newValue);
                    index++;
                }
            }

            functionString = String.format("{%s}", functionString);
            // The object is injected before execution even when it is empty, so the script reads
            // the values resolved in this call.
            PrefetchManager.getInstance().getJSExecutor().injectGlobalJSObject(KEY_BUILT_IN_VAR, jsParams);
            jsResult = PrefetchManager.getInstance().getJSExecutor().execJS(functionString, uri);
        } catch (Exception e) {
            PrefetchLog.e(e);
        }
        return jsResult;
    }

    public static String transformParam(String param, Uri uri) {
        return transformParam(param, uri, null);
    }

    /**
     * 协议规定模板需要加上{}，先把{}切掉再逐项解析
     */
    public static String transformParam(String param, Uri uri, JSONObject extraParams) {
        // Only text that begins with $ or * and contains both braces is treated as a template;
        // anything else is returned unchanged. The content between the first { and the last } is
        // split into alternatives, which are tried in order. The first non-null value wins, and
        // null means none resolved; for example, ${URL=>id, CUSTOM=>uid, 0} yields the id
        // parameter, else the custom value, else 0.
        if ((param.startsWith("$") || param.startsWith("*")) && param.contains("{") &&
                param.contains("}")) {
            String configs = param.substring(param.indexOf("{") + 1, param.lastIndexOf("}"));
            List<String> inputs = splitToList(configs);
            for (String input : inputs) {
                input = input.trim();
                String result = PrefetchUtils.getTemplateValue(input, uri, extraParams);
                if (result != null) {
                    return result;
                }
            }
            return null;
        }
        return param;
    }

    public static Object formatParams(Object object, Uri uri, JSONObject extraParams) {
        return formatParams(object, uri, false, extraParams);
    }

    /**
     * Converts parsed JSON into plain Lists and Maps, resolving each string leaf through
     * transformParam and dropping keys whose value resolves to null. Numbers, booleans and other
     * leaves become their string form. Array elements go through the four-argument overload, so
     * lowercasing is not carried into arrays.
     */
    public static Object formatParams(Object object, Uri uri, boolean needLowerCase, JSONObject extraParams) {
        if (object instanceof JSONArray) {
            JSONArray array = (JSONArray) object;
            List<Object> result = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                result.add(formatParams(array.opt(i), uri, extraParams));
            }
            return result;
        } else if (object instanceof JSONObject) {
            JSONObject json = ((JSONObject) object);
            Map<String, Object> resultJson = new HashMap<>();
            Iterator<String> iterator = json.keys();

            while (iterator.hasNext()) {
                String key = iterator.next();
                //处理headers嵌套替换逻辑,key为小写
                boolean keyIsHeader = "headers".equals(key);
                // The flag is recomputed for each key, so lowercasing applies to one level only:
                // the keys directly inside a headers object.
                Object formatParams = formatParams(json.opt(key), uri, keyIsHeader, extraParams);
                if (formatParams != null) {
                    if (needLowerCase) {
                        resultJson.put(key.toLowerCase(), formatParams);
                    } else {
                        resultJson.put(key, formatParams);
                    }
                }

            }
            return resultJson;
        } else if (object instanceof String) {
            return PrefetchUtils.transformParam((String) object, uri, extraParams);
        }
        return object.toString();
    }

    /**
     * Performs the same walk as formatParams but never lowercases keys. A null leaf stays null, so
     * it is dropped from its parent map but kept as null in a list.
     */
    public static Object formatParamsWithoutLowCase(Object object, Uri uri, JSONObject extraParams) {
        if (object instanceof JSONArray) {
            JSONArray array = (JSONArray) object;
            List<Object> result = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                result.add(formatParamsWithoutLowCase(array.opt(i), uri, extraParams));
            }
            return result;
        } else if (object instanceof JSONObject) {
            JSONObject json = ((JSONObject) object);
            Map<String, Object> resultJson = new HashMap<>();
            Iterator<String> iterator = json.keys();

            while (iterator.hasNext()) {
                String key = iterator.next();
                Object formatParams = formatParamsWithoutLowCase(json.opt(key), uri, extraParams);
                if (formatParams != null) {
                    resultJson.put(key, formatParams);
                }
            }
            return resultJson;
        } else if (object instanceof String) {
            return PrefetchUtils.transformParam((String) object, uri, extraParams);
        }
        return object != null ? object.toString() : null;
    }

    /**
     * Splits the inside of a template on commas into trimmed alternatives. The -1 limit keeps
     * empty pieces, so URL=>a, ,x gives URL=>a, an empty string and x. An empty alternative
     * resolves to the empty string, which is non-null and ends the search in transformParam. Empty
     * input gives an empty list.
     */
    public static List<String> splitToList(String str) {
        List<String> values = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            str = str.trim();
            // This matches both JS=>... and JS => ...; the whole string, prefix included, becomes
            // the single alternative so that commas inside the script are not split.
            if (str.startsWith(PrefetchUtils.TAG_JS) && str.substring(2).trim().startsWith(TAG_ARROW)) {
                //防止JS语句里面有逗号分隔，导致丢失数据
                values.add(str);
            } else {
                String[] vls = str.split(",", -1);
                for (String item : vls) {
                    values.add(item.trim());
                }
            }
        }
        return values;
    }

    /**
     * Expects a JSON object, whose marker tree is a Map; the cast relies on that.
     */
    public static Object generateFilterAndWhiteListMap(Object object) {
        return (Map) generateFilterMap(object, false);
    }

    /**
     * Mirrors the JSON shape, putting true wherever a string contains both * and {. An object
     * keeps only keys whose branch yields a marker, though an object with no marked keys still
     * becomes an empty map. In arrays, unmarked items become false so that positions line up for
     * filterWhiteList. Keys directly inside a headers object are lowercased to match formatParams.
     */
    public static Object generateFilterMap(Object object, boolean needLowerCase) {
        if (object instanceof JSONArray) {
            JSONArray array = (JSONArray) object;
            List<Object> result = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                Object ing = generateFilterMap(array.opt(i), false);
                if (ing == null) {
                    result.add(false);
                } else {
                    result.add(ing);
                }
            }
            return result;
        } else if (object instanceof JSONObject) {
            JSONObject json = ((JSONObject) object);
            Map<String, Object> resultJson = new HashMap<>();
            Iterator<String> iterator = json.keys();

            while (iterator.hasNext()) {
                String key = iterator.next();
                //处理headers嵌套替换逻辑,key为小写，headers的值全部保留
                boolean keyIsHeader = "headers".equals(key);
                Object filterOrNull = generateFilterMap(json.opt(key), keyIsHeader);
                if (filterOrNull != null) {
                    if (needLowerCase) {
                        resultJson.put(key.toLowerCase(), filterOrNull);
                    } else {
                        resultJson.put(key, filterOrNull);
                    }
                }
            }
            return resultJson;
        } else if (object instanceof String) {
            String param = (String) object;
            if (param.contains("*") && param.contains("{")) {
                return true;
            }
        }
        return null;
    }

    /**
     * Modifies source, shaped as formatParams builds it, in place while walking it in step with
     * the marker tree. An entry whose marker is true is removed. For any other marker the walk
     * recurses, then removes the entry if it is null or has become an empty map. Lists are paired
     * by position, and the walk stops at the shorter one.
     */
    public static void filterWhiteList(Object source, Object whiteList) {
        if (whiteList == null) {
            return;
        }
        if (whiteList instanceof Map && source instanceof Map) {
            Map sourceMap = (Map) source;
            Map whiteListMap = (Map) whiteList;
            for (Object sort : whiteListMap.keySet()) {
                String key = (String) sort;
                Object whiteData = whiteListMap.get(key);
                Object sourceData = sourceMap.get(key);
                if (whiteData instanceof Boolean && ((Boolean) whiteData)) {
                    sourceMap.remove(key);
                } else {
                    filterWhiteList(sourceData, whiteData);
                    if (isEmptyMap(sourceData)) {
                        //只剩下大括号了
                        sourceMap.remove(key);
                    }
                }
            }

        } else if (whiteList instanceof ArrayList && source instanceof ArrayList) {
            ArrayList whiteListArray = (ArrayList) whiteList;
            ArrayList sourceArray = (ArrayList) source;
            Iterator whiteIterator = whiteListArray.iterator();
            Iterator sourceIterator = sourceArray.iterator();
            while (whiteIterator.hasNext() && sourceIterator.hasNext()) {
                Object whiteData = whiteIterator.next();
                Object sourceData = sourceIterator.next();
                if (whiteData instanceof Boolean && ((Boolean) whiteData)) {
                    // Removing through the iterator keeps the pairing, so the next source element
                    // is still compared with the next marker.
                    sourceIterator.remove();
                } else {
                    filterWhiteList(sourceData, whiteData);
                    if (isEmptyMap(sourceData)) {
                        sourceIterator.remove();
                    }
                }
            }

        }

    }

    /**
     * Null and a Map with no entries count as empty; any other object, including an empty list,
     * does not.
     */
    public static boolean isEmptyMap(Object obj) {
        boolean empty = false;
        if (obj == null) {
            empty = true;
        } else if (obj instanceof Map && ((Map) obj).size() == 0) {
            empty = true;
        }
        return empty;
    }

    /**
     * Round-trips the map through the shared Gson to get an org.json object, and returns null
     * after logging on failure.
     */
    public static JSONObject transformToJson(Map<String, Object> finalMap) {
        try {
            return new JSONObject(PrefetchManager.getInstance().getGson().toJson(finalMap));
        } catch (Exception e) {
            PrefetchLog.e(e);
        }
        return null;
    }

    /**
     * Deep-copies the map through JSON text. Nested values come back as new Gson-built maps and
     * lists, and numbers come back as Double.
     */
    public static Map cloneMap(Map paramMap) {
        try {
            Gson gson = PrefetchManager.getInstance().getGson();
            String paramStr = gson.toJson(paramMap);
            return gson.fromJson(paramStr, Map.class);
        } catch (Exception e) {
            PrefetchLog.e(e);
        }
        return null;
    }

    /**
     * Returns an empty string when no app info is available.
     */
    public static String getAppId() {
        AppInfo2 appInfo2 = AppInfoProvider.getAppInfo();
        if (appInfo2 != null) {
            return String.valueOf(appInfo2.getAppId());
        }
        return "";
    }

    /**
     * Returns an empty string when no app info is available.
     */
    public static String getVersion() {
        AppInfo2 appInfo2 = AppInfoProvider.getAppInfo();
        if (appInfo2 != null) {
            return appInfo2.getVersion();
        }
        return "";
    }

    /** As {@link #isDoraemon(MRNContainer)}, for a page known by its context. */
    public static boolean isDoraemon(Context context) {
        if (context != null) {
            Activity activity = SceneUtils.getActivity(context);
            if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null && activity.getIntent().getData().toString().contains("doraemon?")) {
                return true;
            }
            return context.getClass().getName().contains("MCCommonFragment");
        }
        return false;
    }

    /**
     * True when the hosting activity's intent URI contains doraemon? or when the container's class
     * name contains MCCommonFragment; false for null.
     */
    public static boolean isDoraemon(MRNContainer mrnc) {
        if (mrnc != null) {
            Activity activity = SceneUtils.getActivity(mrnc);
            if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null && activity.getIntent().getData().toString().contains("doraemon?")) {
                return true;
            }
            return mrnc.getClass().getName().contains("MCCommonFragment");
        }
        return false;
    }

    /**
     * 自定义log方法
     */
    public static void babel(String tag, Throwable tr, Object... msg) {
        // Writes the tag, the joined messages and the stack trace to Logan with type 33, then
        // reports the trace to Babel under MRNThrowable with the tag as MrnTag. Any failure while
        // logging is swallowed.
        try {
            Logan.w(tag + " : " + joinMessage(msg) + "\r\n" + Log.getStackTraceString(tr), LOGAN_TYPE_MRN);
            Map<String, Object> extras = new HashMap<>(1);
            if (!TextUtils.isEmpty(tag)) {
                extras.put("MrnTag", tag);
            }
            Babel.logRT(BABEL_TAG, android.util.Log.getStackTraceString(tr), extras);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Joins the messages with single spaces, so null elements print as null. A null array gives
     * null, and an empty array gives an empty string.
     */
    private static String joinMessage(Object... msg) {
        if (msg == null) {
            return "null";
        }
        int length = msg.length;
        if (length == 0) {
            return "";
        }
        StringBuilder buf = new StringBuilder();
        buf.append(msg[0]);
        for (int i = 1; i < length; i++) {
            buf.append(" ");
            buf.append(msg[i]);
        }
        return buf.toString();
    }


    /**
     * 读取全部文本
     */
    public static String readAllText(InputStream inputStream) {
        // Reads the stream to its end in 4 KB chunks and decodes the bytes with the platform
        // default charset. A read error is reported through babel, and whatever was read so far is
        // returned. Closing the wrapping buffer also closes the caller's stream.
        if (inputStream == null) {
            return null;
        }
        ByteArrayOutputStream bufOutStream = null;
        BufferedInputStream bufInStream = null;
        try {
            bufOutStream = new ByteArrayOutputStream();
            bufInStream = new BufferedInputStream(inputStream);
            byte[] buffer = new byte[4096];
            int len = -1;
            while ((len = bufInStream.read(buffer)) != -1) {
                bufOutStream.write(buffer, 0, len);
            }
            bufOutStream.flush();
        } catch (Throwable e) {
            babel("mrn_readAllText_error", e);
        } finally {
            closeQuietly(bufInStream);
            closeQuietly(bufOutStream);
        }
        // Closing a ByteArrayOutputStream has no effect, so toString still returns the collected
        // bytes after the finally block.
        return bufOutStream != null ? bufOutStream.toString() : null;
    }

    /**
     * Ignores only IOException from close; other exceptions still propagate to the caller.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // ignore
        }
    }

}
