/*
 * Adds risk-control data to outgoing requests: buildUrlWithParams appends app-identity query
 * parameters to a URL, and buildRequestParams returns a separate map of user, device and token
 * values missing from the caller's parameters. joinParams folds such a map into the original one
 * and renders it as text. updateStrategy refreshes the strategy configuration and then asks
 * RiskStrategyManager whether a URL is on a risk domain. Neither builder removes or overwrites
 * anything the caller already supplied.
 */
package com.meituan.android.risk.mapi.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mapi.bean.RiskHeaderPair;
import com.meituan.android.risk.mapi.strategy.RiskStrategyManager;
import com.meituan.android.risk.mtretrofit.utils.AppInfoUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * description: 风控请求的一些工具方法
 */

public final class RiskRequestUtils {
    /**
     * Redirect slot for PatchProxy: at the start of buildUrlWithParams and buildRequestParams,
     * when PatchProxy.isSupport matches, the method returns PatchProxy.accessDispatch's result and
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String YODA_CHECK_HEADER = "sec-yoda-check";
    public static final String YODA_READY = "yodaReady";
    public static final String YODA_NATIVE = "native";
    public static final String TRUE_VALUE = "true";
    public static final String YODA_VERSION = "yodaVersion";
    public static final String CONTENT_TYPE_HEADER = "Content-Type";

    /**
     * The first six names are the keys buildRequestParams may add; the last four are the query
     * parameters buildUrlWithParams appends.
     */
    public static final String TOKEN_PARAM = "token";
    public static final String EP_TOKEN_PARAM = "eptoken";
    public static final String USER_ID_PARAM = "csecuserid";
    public static final String UUID_PARAM = "csecuuid";
    public static final String DPID_PARAM = "csecdpid";
    public static final String EPUID_PARAM = "csecepuid";
    public static final String PLATFORM_PARAM = "csecplatform";
    public static final String VERSION_NAME_PARAM = "csecversionname";
    public static final String PKG_NAME_PARAM = "csecpkgname";
    public static final String VERSION_PARAM = "csecversion";

    static {
        Paladin.record(-4218172943496557202L);
    }

    /**
     * 给 URL 增加固定参数
     */
    public static String buildUrlWithParams(Context context, String url, RiskHeaderPair userTokenHeader, RiskHeaderPair epTokenHeader) {
        ChangeQuickRedirect changeQuickRedirect = RiskRequestUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context, url, userTokenHeader, epTokenHeader},
                null, changeQuickRedirect, true, "8d0937d530038d02297cc53562de3f78",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, url, userTokenHeader, epTokenHeader},
                    null, changeQuickRedirect, true, "8d0937d530038d02297cc53562de3f78");
        }

        // A null context or an empty URL returns the input unchanged; the version and package
        // lookups below need the context.
        if (context == null || TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri;
        uri = Uri.parse(url);
        if (uri == null) {
            return url;
        }
        final Uri.Builder builder = Uri.parse(url).buildUpon();
        boolean isEndsWithSignal = false;
        // appendQueryParameter inserts its own & before each new pair, so a query already ending
        // in & would get &&. In that case the first pair is added by rewriting the encoded query
        // as the original text plus name=value. Clearing the flag then sends later pairs through
        // appendQueryParameter. Example: a=1& becomes a=1&csecplatform=1, and &csecversionname=...
        // follows.
        if (!TextUtils.isEmpty(uri.getEncodedQuery()) &&
                uri.getEncodedQuery().endsWith("&")) {
            isEndsWithSignal = true;
        }

        // Names come from the original URL, so any of the four parameters the caller already
        // supplied is left as is; the match is exact and case-sensitive.
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        // Platform is always added as 1 when absent; the version name and package name blocks skip
        // their parameter when the lookup returns empty.
        if (queryParameterNames == null || !queryParameterNames.contains(PLATFORM_PARAM)) {
            if (isEndsWithSignal) {
                String queryUrlStr = new StringBuilder().
                        append(uri.getEncodedQuery()).
                        append(PLATFORM_PARAM).
                        append("=").
                        append("1")
                        .toString();
                builder.encodedQuery(queryUrlStr);
                isEndsWithSignal = false;
            } else {
                builder.appendQueryParameter(PLATFORM_PARAM, "1");
            }
        }
        if (queryParameterNames == null || !queryParameterNames.contains(VERSION_NAME_PARAM)) {
            String versionName = AppInfoUtils.getVersionName(context);
            if (!TextUtils.isEmpty(versionName)) {
                if (isEndsWithSignal) {
                    // encodedQuery takes its text as already encoded, so the value is run through
                    // Uri.encode here, while appendQueryParameter encodes on its own.
                    String queryUrlStr = new StringBuilder().
                            append(uri.getEncodedQuery()).
                            append(VERSION_NAME_PARAM).
                            append("=").
                            append(Uri.encode(versionName))
                            .toString();
                    builder.encodedQuery(queryUrlStr);
                    isEndsWithSignal = false;
                } else {
                    builder.appendQueryParameter(VERSION_NAME_PARAM, versionName);
                }
            }
        }

        if (queryParameterNames == null || !queryParameterNames.contains(PKG_NAME_PARAM)) {
            String pkgName = AppInfoUtils.getPackageName(context);
            if (!TextUtils.isEmpty(pkgName)) {
                if (isEndsWithSignal) {
                    String queryUrlStr = new StringBuilder().
                            append(uri.getEncodedQuery()).
                            append(PKG_NAME_PARAM).
                            append("=").
                            append(Uri.encode(pkgName))
                            .toString();
                    builder.encodedQuery(queryUrlStr);
                    isEndsWithSignal = false;
                } else {
                    builder.appendQueryParameter(PKG_NAME_PARAM, pkgName);
                }
            }
        }

        // The version is a hard-coded literal matching BuildInfo.VERSION_NAME; the two are
        // separate, so changing one leaves the other. Being last, this branch needs no flag reset.
        if (queryParameterNames == null || !queryParameterNames.contains(VERSION_PARAM)) {
            if (isEndsWithSignal) {
                String queryUrlStr = new StringBuilder().
                        append(uri.getEncodedQuery()).
                        append(VERSION_PARAM).
                        append("=").
                        append("1.0.0.55")
                        .toString();
                builder.encodedQuery(queryUrlStr);
            } else {
                builder.appendQueryParameter(VERSION_PARAM, "1.0.0.55");
            }
        }


        // Example: query a=1 with both lookups non-empty ends as
        // a=1&csecplatform=1&csecversionname=<name>&csecpkgname=<pkg>&csecversion=1.0.0.55.
        return builder.build().toString();
    }

    /**
     * 给请求参数 Map 增加风控需要的信息
     */
    public static Map<String, String> buildRequestParams(Context context, Map<String, String> originParamMap, RiskHeaderPair userTokenHeader, RiskHeaderPair epTokenHeader, int riskVersion) {
        ChangeQuickRedirect changeQuickRedirect = RiskRequestUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context, originParamMap, userTokenHeader, epTokenHeader, riskVersion},
                null, changeQuickRedirect, true, "f31d59dd90f67f5538c24aaf270a8822",
                4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[]{context, originParamMap, userTokenHeader, epTokenHeader, riskVersion},
                    null, changeQuickRedirect, true, "f31d59dd90f67f5538c24aaf270a8822");
        }
        boolean isExist;
        // Only additions go into this new map; originParamMap is read, never changed, so the
        // caller merges the result, for example with joinParams.
        Map<String, String> requestParamMap = new HashMap<>();
        // Each block adds its key only when the source value is non-empty and the original map
        // lacks the key; a null or empty original map lacks every key. Example: an origin of
        // {csecuuid=u1} gets no new csecuuid, while the other keys are still added when available.
        if (userTokenHeader != null && !TextUtils.isEmpty(userTokenHeader.name)) {
            if (originParamMap == null || originParamMap.size() == 0) {
                requestParamMap.put(USER_ID_PARAM, userTokenHeader.name);
            } else if (!originParamMap.containsKey(USER_ID_PARAM)) {
                requestParamMap.put(USER_ID_PARAM, userTokenHeader.name);
            }
        }

        if (originParamMap == null || originParamMap.size() == 0) {
            String uuid = RiskIdentity.getUuid(context, riskVersion);
            if (!TextUtils.isEmpty(uuid)) {
                requestParamMap.put(UUID_PARAM, uuid);
            }
        } else if (!originParamMap.containsKey(UUID_PARAM)) {
            String uuid = RiskIdentity.getUuid(context, riskVersion);
            if (!TextUtils.isEmpty(uuid)) {
                requestParamMap.put(UUID_PARAM, uuid);
            }
        }

        // csecdpid is considered only when ReflectionUtil's app check passes for this context.
        if (ReflectionUtil.isDianpingApp(context)) {
            if (originParamMap == null || originParamMap.size() == 0) {
                String dpid = RiskIdentity.getDpid(context, riskVersion);
                if (!TextUtils.isEmpty(dpid)) {
                    requestParamMap.put(DPID_PARAM, dpid);
                }
            } else if (!originParamMap.containsKey(DPID_PARAM)) {
                String dpid = RiskIdentity.getDpid(context, riskVersion);
                if (!TextUtils.isEmpty(dpid)) {
                    requestParamMap.put(DPID_PARAM, dpid);
                }
            }
        }

        // Each header feeds two keys: its name goes to csecuserid or csecepuid and its value to
        // token or eptoken. The two are checked separately, so a header with a name but an empty
        // value adds only the id key.
        if (epTokenHeader != null && !TextUtils.isEmpty(epTokenHeader.name)) {
            if (originParamMap == null || originParamMap.size() == 0) {
                requestParamMap.put(EPUID_PARAM, epTokenHeader.name);
            } else if (!originParamMap.containsKey(EPUID_PARAM)) {
                requestParamMap.put(EPUID_PARAM, epTokenHeader.name);
            }
        }

        // Unlike the other keys, token is matched case-insensitively by scanning the entries, so
        // an original key Token or TOKEN also blocks it.
        if (userTokenHeader != null && !TextUtils.isEmpty(userTokenHeader.value)) {
            if (originParamMap == null || originParamMap.size() == 0) {
                requestParamMap.put(TOKEN_PARAM, userTokenHeader.value);
            } else {
                isExist = false;
                Set<Map.Entry<String, String>> originParamEntrySet = originParamMap.entrySet();
                for (Map.Entry<String, String> entry : originParamEntrySet) {
                    if (entry != null &&
                            TOKEN_PARAM.equalsIgnoreCase(entry.getKey())) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    requestParamMap.put(TOKEN_PARAM, userTokenHeader.value);
                }
            }
        }

        if (epTokenHeader != null && !TextUtils.isEmpty(epTokenHeader.value)) {
            if (originParamMap == null || originParamMap.size() == 0) {
                requestParamMap.put(EP_TOKEN_PARAM, epTokenHeader.value);
            } else if (!originParamMap.containsKey(EP_TOKEN_PARAM)) {
                requestParamMap.put(EP_TOKEN_PARAM, epTokenHeader.value);
            }
        }

        return requestParamMap;
    }

    /**
     * 是否当前的 Url 属于风控域名
     *
     * @param context 环境
     * @param url     需要判别的 url
     * @return 是否属于风控域名
     */
    public static boolean updateStrategy(Context context, String url, final String requestType) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // A null context falls back to ReflectionUtil's application context; with neither, the URL
        // is reported as not on a risk domain.
        Context app = context == null ? ReflectionUtil.getAppContext() : context;
        if (app == null) {
            return false;
        }

        // The configuration refresh runs on every call and always before the domain check;
        // requestType is used only by that check.
        RiskStrategyManager.getInstance().refreshConfig(app);

        return RiskStrategyManager.getInstance().isRiskDomainUrl(url, requestType);
    }

    /**
     * 加入参数
     *
     * @param originParamMap 原始参数
     * @param addParamMap    新加入的参数
     * @return 参数拼接字符串
     */
    public static String joinParams(Map<String, String> originParamMap, Map<String, String> addParamMap) {
        // A null or empty original map returns null, even if addParamMap has entries.
        if (originParamMap == null || originParamMap.size() == 0) {
            return null;
        }
        if (addParamMap != null) {
            // This changes the caller's map: added entries overwrite original ones with the same
            // key.
            originParamMap.putAll(addParamMap);
        }
        Set<Map.Entry<String, String>> paramSet = originParamMap.entrySet();
        if (paramSet == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        // Each entry becomes key:value plus a comma and a newline, in the map's iteration order;
        // empty keys are skipped and a null value prints as null. Example: {a=1} plus {b=2} gives
        // a:1, and b:2, each on its own line, if iterated in that order.
        for (Map.Entry<String, String> entry : paramSet) {
            if (entry == null || TextUtils.isEmpty(entry.getKey()))
                continue;
            sb.append(entry.getKey()).append(":").append(entry.getValue()).append(",\n");
        }
        return sb.toString();
    }

}
