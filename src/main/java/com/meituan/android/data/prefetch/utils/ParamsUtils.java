/*
 * Builds prefetch request parameters from rule maps and page query values. resolveParams fills
 * "$name" placeholders from the query map and flattens nested rule maps. expandJsonParams turns
 * JSON-object string values into dotted keys, level by level, up to a depth limit.
 * matchesQueryParams checks query values against regex rules.
 */
package com.meituan.android.data.prefetch.utils;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.data.prefetch.PrefetchLog;
import com.sankuai.common.utils.CollectionUtils2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class ParamsUtils {

    public static final String LOG_TAG = "ParamsUtils";

    /**
     * With allMatch true, the result is true only if every rule key is present in the URI and its
     * value fully matches the regex. With allMatch false, the method returns false as soon as any
     * present value matches, so true means none matched. Null or empty rules always pass.
     */
    private static boolean matchesQueryParams(Map<String, Object> params, Uri uri, boolean allMatch) {
        if (params == null || params.isEmpty()) {
            return true;
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Pattern.matches needs the whole value to match: pattern "\\d+" accepts "123" but not
            // "a123".
            String pattern = entry.getValue().toString(); // 正则
            String uriValue = uri.getQueryParameter(entry.getKey());
            if (allMatch) {
                // 所有参数都命中正则匹配条件，才执行
                if (uriValue == null || !Pattern.matches(pattern, uriValue)) {
                    return false;
                }
            } else {
                // 只要有一个参数命中正则匹配条件，就不执行
                if (uriValue != null && Pattern.matches(pattern, uriValue)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * If queryParams is null, the rule map itself is returned with placeholders left unresolved.
     * Otherwise a new map is built and the rule map is not modified.
     */
    @NonNull
    public static Map<String, Object> resolveParams(@NonNull Map<String, Object> paramsRule, Map<String, String> queryParams) {
        if (queryParams == null) {
            return paramsRule;
        }
        Map<String, Object> resolvedParams = new HashMap<>();
        for (Map.Entry<String, Object> entry : paramsRule.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Map) {
                // Nested rule maps are resolved recursively and merged into the top level. Their
                // keys lose the nesting, and when names clash one value overwrites the other.
                resolvedParams.putAll(resolveParams((Map<String, Object>) value, queryParams));
                continue;
            }
            // Only strings that start with "$" and are longer than one character count as
            // placeholders. For example, rule {cityId: "$ci"} with query {ci: "10"} gives {cityId:
            // "10"}. If ci is missing or empty, cityId is dropped, and a lone "$" is copied as is.
            if (value instanceof String && value.toString().startsWith("$") && value.toString().length() > 1) {
                String v = CollectionUtils2.value(queryParams, ((String) value).substring(1), "");
                if (!TextUtils.isEmpty(v)) {
                    resolvedParams.put(entry.getKey(), v);
                }
            } else {
                resolvedParams.put(entry.getKey(), value);
            }
        }
        return resolvedParams;
    }

    /**
     * Each value that is a JSON object adds its top-level fields as "key.field" string entries.
     * The depth check comes before putAll, so depth 1 adds nothing and depth n adds at most n-1
     * levels. For example, depth 2 with {a: "{\"b\":1}"} adds a.b = "1" to expandParams, and
     * params itself is left unchanged.
     */
    public static void expandJsonParams(Map<String, String> params,
                                             Map<String, String> expandParams,
                                             int nestedDepth) {
        Map<String, String> nestedParams = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            try {
                if (JsonUtils2.isJsonObject2(entry.getValue())) {
                    String key = entry.getKey();
                    JSONObject jsonObject = new JSONObject(entry.getValue());
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String jsonKey = keys.next();
                        String v = jsonObject.optString(jsonKey, "");
                        nestedParams.put(key + "." + jsonKey, v);
                    }
                }
            } catch (Exception e) {
                PrefetchLog.error("prefetchSDK", LOG_TAG, "expandJsonParams: ", e);
            }
        }
        if (nestedParams.isEmpty() || nestedDepth <= 1) {
            return;
        }
        expandParams.putAll(nestedParams);
        expandJsonParams(nestedParams, expandParams, nestedDepth - 1);
    }
}
