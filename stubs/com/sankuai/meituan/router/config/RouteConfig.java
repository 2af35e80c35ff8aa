// Stand-in for the Meituan page router's RouteConfig (com.sankuai.meituan.router.config, outside code not in the tree): written from the app's calls (not the original).
package com.sankuai.meituan.router.config;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

/**
 * One routing rule, as delivered in the Horn "aid" JSON list or by a RouteConfigProvider: starts
 * of the source page (an activity class, or a page address) go to the target address instead,
 * with the given extra parameters.
 */
public class RouteConfig {
    public Config_Activity activity;
    /** Parameters added to the target's query. */
    public Map<String, String> params;
    /** Set by the router when the rule came from the online list. */
    public transient boolean isFromOnline;

    /** Source and target of a rule. */
    public static class Config_Activity {
        /** Source activity class name. */
        public String src;
        /** Source page address (scheme://host/path). */
        public String srcUri;
        /** Target page address; may carry a query. */
        public String target;
        /** Target address with extra query parameters merged into target. */
        public String targetUri;
        /** Target activity class name. */
        public String targetActivity;
    }

    /**
     * The target address for a start of origin: null when the rule has no target, or names a
     * source address that origin (without its query) is not. With withParams the origin's query,
     * the given parameters and the rule's parameters are added to the target's query (without
     * replacing the target's own).
     */
    public Uri transformURIIfNeed(Uri origin, Map<String, String> queryParams, boolean withParams) {
        if (activity == null || TextUtils.isEmpty(activity.target) || origin == null) {
            return null;
        }
        if (!TextUtils.isEmpty(activity.srcUri)) {
            String address = origin.getScheme() + "://" + origin.getAuthority() + origin.getPath();
            if (!TextUtils.equals(activity.srcUri, address)) {
                return null;
            }
        }
        Uri target = targetUri();
        if (!withParams) {
            return target;
        }
        Uri.Builder builder = target.buildUpon();
        for (String key : origin.getQueryParameterNames()) {
            appendIfAbsent(builder, target, key, origin.getQueryParameter(key));
        }
        appendAll(builder, target, queryParams);
        appendAll(builder, target, params);
        return builder.build();
    }

    /** The target address for a start without a source address, with the given and the rule's parameters; null without a target. */
    public Uri transformNoOriginUri(Map<String, String> queryParams) {
        if (activity == null || TextUtils.isEmpty(activity.target)) {
            return null;
        }
        Uri target = targetUri();
        Uri.Builder builder = target.buildUpon();
        appendAll(builder, target, queryParams);
        appendAll(builder, target, params);
        return builder.build();
    }

    /** target with the query parameters of extra that target does not have. */
    public static Uri mergeUri(String target, Uri extra, Uri targetUri) {
        Uri base = targetUri != null ? targetUri : Uri.parse(target);
        if (extra == null) {
            return base;
        }
        Uri.Builder builder = base.buildUpon();
        for (String key : extra.getQueryParameterNames()) {
            appendIfAbsent(builder, base, key, extra.getQueryParameter(key));
        }
        return builder.build();
    }

    private Uri targetUri() {
        Uri target = Uri.parse(activity.target);
        return TextUtils.isEmpty(activity.targetUri) ? target : mergeUri(activity.target, Uri.parse(activity.targetUri), target);
    }

    private static void appendAll(Uri.Builder builder, Uri target, Map<String, String> values) {
        if (values == null) {
            return;
        }
        for (Map.Entry<String, String> entry : values.entrySet()) {
            appendIfAbsent(builder, target, entry.getKey(), entry.getValue());
        }
    }

    private static void appendIfAbsent(Uri.Builder builder, Uri target, String key, String value) {
        if (key != null && target.getQueryParameter(key) == null && !builder.build().getQueryParameterNames().contains(key)) {
            builder.appendQueryParameter(key, value);
        }
    }
}
