/*
 * Rewrites a router URI into a configured redirect target, or returns null when nothing applies.
 * resolveRedirect first checks a shortcut: when RedirectRouterConfig's all-pass flag is on and an
 * http/https URI carries a non-empty knb_uid, that URI is wrapped in the KNB router URI. Otherwise
 * it drops the query and looks for mappings whose source equals the result. It takes the first
 * rule with a non-empty target whose include and exclude conditions both hold against the query
 * parameters. buildTargetUri then merges parameters and fills ${name} placeholders from the
 * incoming query.
 */
package com.sankuai.wme.environment.sdk.other.router.interceptor;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Applies the configured redirect rules to router URIs.
 */
public final class RouterRedirectHelper {

    /**
     * Group 1 is the text between "${" and the first following "}", so "${id}" yields "id".
     */
    public static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\$\\{([^}]*)\\}");
    public static final String KNB_ROUTER_URI = "itakeawaybiz://www.meituan.com/knb";
    public static final String URL_PARAM = "url";
    public static final String KNB_UID_PARAM = "knb_uid";

    /**
     * Resolve a new URI when redirect rules matched, return null if no redirect.
     */
    @Nullable
    public static Uri resolveRedirect(@NonNull Uri uri) {
        Map<String, String> queryParams = getQueryParams(uri);
        if (RedirectRouterConfig.getConfig().isHttpAllPass()
                && !TextUtils.isEmpty(queryParams.get(KNB_UID_PARAM))
                && isHttpUri(uri)) {
            return Uri.parse(KNB_ROUTER_URI)
                    .buildUpon()
                    .appendQueryParameter(URL_PARAM, uri.toString())
                    .appendQueryParameter(KNB_UID_PARAM, queryParams.get(KNB_UID_PARAM))
                    .build();
        }

        // Scheme, host and path are compared as one exact string, so config sources must be
        // written without a query; a fragment, if present, stays in the compared string.
        String routerWithoutQuery = uri.buildUpon().clearQuery().build().toString();
        // Every mapping with an equal source is scanned in config order, and the first qualifying
        // rule across all of them wins.
        for (RedirectRouterConfig.RouterMapping router : RedirectRouterConfig.getConfig().getRouter()) {
            if (!TextUtils.equals(routerWithoutQuery, router.source)) {
                continue;
            }
            for (RedirectRouterConfig.RedirectRule rule : router.getRules()) {
                if (rule.redirect == null || TextUtils.isEmpty(rule.redirect.target)) {
                    continue;
                }
                // These casts assume condition values are maps or null; any other type throws
                // ClassCastException here.
                Map<String, Object> include = (Map<String, Object>) rule.getConditionValue("include");
                Map<String, Object> exclude = (Map<String, Object>) rule.getConditionValue("exclude");
                if (!matchesRules(include, queryParams, true)
                        || !matchesRules(exclude, queryParams, false)) {
                    continue;
                }
                return buildTargetUri(queryParams, rule.redirect);
            }
        }
        return null;
    }

    /**
     * Include rules need every listed key present with a value fully matching its regex; exclude
     * rules reject when any listed key is present and fully matches. Null or empty rules pass.
     * Example: include {type: "1|2"} passes type=2 but fails type=12 or a missing type.
     */
    private static boolean matchesRules(Map<String, Object> rules, Map<String, String> queryParams, boolean include) {
        if (rules == null || rules.isEmpty()) {
            return true;
        }
        for (Map.Entry<String, Object> entry : rules.entrySet()) {
            String pattern = entry.getValue().toString();
            String value = queryParams.get(entry.getKey());
            if (include) {
                if (value == null || !Pattern.matches(pattern, value)) {
                    return false;
                }
            } else {
                if (value != null && Pattern.matches(pattern, value)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Later putAll calls overwrite earlier ones, so the target URI's own parameters beat rule
     * params, which beat copied incoming ones. Example: incoming a=1, rule a=2, target "?a=3"
     * gives a=3.
     */
    private static Uri buildTargetUri(Map<String, String> queryParams, RedirectRouterConfig.RedirectTarget target) {
        Uri targetUri = Uri.parse(target.target);
        Map<String, String> combinedParams = new HashMap<>();
        if (target.appendAllParams) {
            combinedParams.putAll(queryParams);
        }
        combinedParams.putAll(target.getParams());
        combinedParams.putAll(getQueryParams(targetUri));

        // The target's query is cleared because its parameters are already in combinedParams; they
        // are re-added in HashMap order, not their original order.
        Uri.Builder builder = targetUri.buildUpon().clearQuery();
        for (Map.Entry<String, String> entry : combinedParams.entrySet()) {
            // Placeholders are filled from the incoming query only, never from the rule or target
            // parameters.
            String value = fillPlaceholders(entry.getValue(), queryParams);
            builder.appendQueryParameter(entry.getKey(), value);
        }
        return builder.build();
    }

    /**
     * Example: "order_${id}" with id=5 gives "order_5"; a missing or empty id gives "order_".
     * quoteReplacement keeps any "$" or "\" in the value literal.
     */
    private static String fillPlaceholders(String value, Map<String, String> queryParams) {
        // Cheap substring test that skips the regex pass for plain values.
        if (value == null || !value.contains("${") || !value.contains("}")) {
            return value;
        }
        Matcher matcher = PLACEHOLDER_PATTERN.matcher(value);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            String key = matcher.group(1);
            String replacement = queryParams != null ? queryParams.get(key) : "";
            if (TextUtils.isEmpty(replacement)) {
                replacement = "";
            }
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }

    /**
     * Extract query parameters from uri.
     */
    @NonNull
    public static Map<String, String> getQueryParams(Uri uri) {
        // Always returns a new mutable map. Opaque URIs such as "mailto:" have no parsed query and
        // yield an empty map; for repeated names, getQueryParameter keeps the first value.
        Map<String, String> queryParams = new HashMap<>();
        if (uri == null || !uri.isHierarchical()) {
            return queryParams;
        }
        Set<String> paramSet = uri.getQueryParameterNames();
        if (paramSet == null || paramSet.isEmpty()) {
            return queryParams;
        }
        for (String name : paramSet) {
            queryParams.put(name, uri.getQueryParameter(name));
        }
        return queryParams;
    }

    public static boolean isHttpUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        // Case-insensitive, so "HTTPS" counts; a relative URI has a null scheme and returns false.
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
