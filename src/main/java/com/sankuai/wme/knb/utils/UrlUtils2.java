/*
 * Adds query parameters to web page URLs, but only when the host matches a fixed list of domain
 * names. Every merge goes through appendParams and then mergeParams, which rebuild the query and
 * end it with zz__=end. addKnbParams chains three merges: stats parameters, a test token, then
 * user and region parameters. The class also reads one query value from http(s) URLs and a
 * sceneToken from JSON. Several methods first ask PatchProxy.isSupport and, when it answers true,
 * return PatchProxy.accessDispatch's result instead of running their own body.
 */
package com.sankuai.wme.knb.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.SetManager;
import com.sankuai.meituan.waimaib.account.StatsParams;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class UrlUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all callers and compiled lazily on the first getHostPattern call; two threads
     * racing on that first call would each compile the same pattern.
     */
    public static Pattern hostPattern;

    static {
        Paladin.record(1420389684835725268L);
    }

    /**
     * Returns url unchanged when the url or map is null, when parsing fails (the exception is
     * logged and uri stays null), or when the host is empty or fails the pattern; only a matching
     * host reaches mergeParams.
     */
    public static String appendParams(String url, Map<String, String> paramsMap) {
        Uri uri = null;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            AppLogger.logError("Parse to uri error with url: " + url);
        }
        if (url == null || paramsMap == null || uri == null) {
            return url;
        }
        String host = uri.getHost();
        Pattern matchedHostPattern = getHostPattern();
        // matches() needs the whole host to fit, so a subdomain of a listed name under .com, .cn,
        // .net or .info passes, while the same name under .org does not.
        if (matchedHostPattern == null || TextHighlightUtils.isEmptyOrNullText(host) || !matchedHostPattern.matcher(host).matches()) {
            AppLogger.logDebug("Not matched url, not add the params, url: " + url + ", host: " + host);
            return url;
        }
        return mergeParams(url, paramsMap);
    }

    private static Pattern getHostPattern() {
        if (hostPattern == null) {
            hostPattern = Pattern.compile("^(.*\\.)?((meituan|sankuai|dianping|maoyan|51ping|dpfile|alpha|dper|kuxun|jchunuo|m-zl-st\\.cfcmu|m-zl\\.mucfc|m\\.kuaidi100)\\.(com|cn|net|info))|(kuxun\\.cn)(\\.)?$");
        }
        return hostPattern;
    }

    /**
     * Returns the first value of key, or "" for an empty url or key, a parse failure, a scheme
     * other than http or https, or an absent key.
     */
    public static String getQueryParam(String url, String key) {
        Object[] objArr = {url, key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "07f1784e96e7519df7be4b6fbe6efb13", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "07f1784e96e7519df7be4b6fbe6efb13");
        }
        Uri uri = null;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            AppLogger.logError("Parse to uri error with url: " + url);
        }
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key) || uri == null) {
            return "";
        }
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            for (String s : uri.getQueryParameterNames()) {
                if (key.equals(s)) {
                    return uri.getQueryParameter(s);
                }
            }
        }
        return "";
    }

    /**
     * Output order is the given params, then the url's other params, then zz__=end. Every value of
     * a repeated key kept from the url is kept.
     */
    private static String mergeParams(String url, Map<String, String> params) {
        Uri uri = null;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            AppLogger.logError("Parse to uri error with url: " + url);
        }
        if (url == null || params == null || uri == null) {
            return url;
        }
        // Holds only the first value of each key; it serves as a presence and emptiness test,
        // while every value is read again through getQueryParameters.
        Map<String, String> queryMap = new HashMap<>();
        for (String key : uri.getQueryParameterNames()) {
            queryMap.put(key, uri.getQueryParameter(key));
        }
        Uri.Builder builder = uri.buildUpon();
        // Only the query is cleared; scheme, authority, path and fragment stay as they were.
        builder.clearQuery();
        // values already in the url win over the given defaults
        for (Map.Entry<String, String> kv : params.entrySet()) {
            if (!"zz__".equals(kv.getKey())) {
                // Example: url "?a=&b=2&b=3&c=4" with params {a=1, b=9} gives a=1, b=2, b=3, then
                // c=4, then zz__=end, because an empty value in the url does not count as present.
                // The given params come out in the map's iteration order, which for a HashMap is
                // unspecified.
                if (TextUtils.isEmpty(queryMap.get(kv.getKey()))) {
                    builder.appendQueryParameter(kv.getKey(), kv.getValue());
                } else {
                    for (String v : uri.getQueryParameters(kv.getKey())) {
                        builder.appendQueryParameter(kv.getKey(), v);
                    }
                }
            }
        }
        for (Map.Entry<String, String> kv : queryMap.entrySet()) {
            // Skipping zz__ in both loops drops any zz__ that an earlier merge added, so chained
            // merges end with exactly one zz__=end.
            if (!params.containsKey(kv.getKey()) && !"zz__".equals(kv.getKey())) {
                for (String v : uri.getQueryParameters(kv.getKey())) {
                    builder.appendQueryParameter(kv.getKey(), v);
                }
            }
        }
        // "zz__" marks the end of the appended params
        builder.appendQueryParameter("zz__", "end");
        return builder.toString();
    }

    private static String appendUserParams(String url) {
        // The user map goes through appendParams, so it is also held to the host pattern.
        return appendParams(url, getUserParams(url));
    }

    private static String appendStatsParams(String url) {
        Object[] objArr = {url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6e6d90d87dcd1d11c4cb29e4943ec42e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6e6d90d87dcd1d11c4cb29e4943ec42e");
        }
        return appendParams(url, StatsParams.getInstance());
    }

    public static String addKnbParams(String url) {
        Object[] objArr = {url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1d714385a33dfa5baf83af35f54d97ad", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1d714385a33dfa5baf83af35f54d97ad");
        }
        // Because values already in the url win, a key set by the stats step keeps that value when
        // the user step later supplies the same key.
        String newUrl = appendStatsParams(url);
        return appendUserParams(insertTestToken(newUrl));
    }

    private static HashMap<String, String> getUserParams(String url) {
        Object[] objArr = {url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "634ead706b33e210673c56dfa28286b8", 4611686018427387904L)) {
            return (HashMap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "634ead706b33e210673c56dfa28286b8");
        } else if (TextUtils.isEmpty(url)) {
            return UserParams.getInstance();
        } else {
            Uri uri = Uri.parse(url);
            if (!SetManager.getInstance().hostWhitelist.contains(uri.getHost())) {
                return UserParams.getInstance();
            }
            // Region keys go into a copy, so they are never written into the instance that
            // getInstance returns.
            HashMap<String, String> params = new HashMap<>(UserParams.getInstance());
            params.put("region_id", SetManager.getInstance().getCurrentRegionId());
            params.put("region_version", String.valueOf(SetManager.getInstance().getRegionVersionForUrl(uri.getPath())));
            return params;
        }
    }

    private static String insertTestToken(String url) {
        Object[] objArr = {url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "605e4c1b2978496aaecc16f86f3b8518", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "605e4c1b2978496aaecc16f86f3b8518");
        }
        // The token is added only when AppEnv.getFlavor() returns 1 and the path is exactly
        // "/knbtest/b.html"; any other path returns the url unchanged.
        if (AppEnv.getFlavor() == 1) {
            String urlPath = Uri.parse(url).getPath();
            if (TextUtils.isEmpty(urlPath) || !urlPath.equals("/knbtest/b.html")) {
                return url;
            }
            HashMap<String, String> tokenParam = new HashMap<>();
            String token = EPassportPersistUtil.getToken();
            tokenParam.put("bsid", token);
            AppLogger.logInfo("KNBParamUtils", "insertKnbTestEpassportToken");
            // A bsid that already has a value in the url is kept over the stored token.
            return appendParams(url, tokenParam);
        }
        return url;
    }

    public static String appendProcessParam(String url) {
        Object[] objArr = {url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9240982ec823f277278c5af079339b72", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9240982ec823f277278c5af079339b72");
        }
        HashMap<String, String> processParam = new HashMap<>();
        processParam.put("process", "webprocess");
        // The url keeps its own non-empty process value if it has one; otherwise
        // process=webprocess is added, provided the host passes the pattern.
        return appendParams(url, processParam);
    }

    public static String getSceneToken(JSONObject obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c23bb35e39e1ba4432ce5e09b0b1be35", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c23bb35e39e1ba4432ce5e09b0b1be35");
        } else if (obj == null) {
            return "";
        } else {
            // Returns "" when obj is null or has no sceneToken; a value that is not a string comes
            // back in string form through optString.
            return obj.optString("sceneToken", "");
        }
    }
}
