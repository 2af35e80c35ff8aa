/*
 * Adds user parameters to the query of URLs whose host lies under one of four fixed domains, plus
 * the current region id and region version for hosts in the whitelist. addCommonParams is the
 * entry point: getParamsForUrl picks the parameter map, appendIfKnownHost checks the host, and
 * mergeQueryParams rebuilds the query. URLs with other hosts, URLs that fail to parse, and null
 * inputs come back unchanged.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.SetManager;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RegionUrlParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5354896170674568241L);
    }

    private static String appendIfKnownHost(String url, Map<String, String> params) {
        Object[] objArr = {url, params};
        final ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a redirect is installed and claims this method, its result replaces the body below.
        // The same check opens the other dispatching methods here.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "805b21f1e37e8c54bcd12feaa9dd35eb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "805b21f1e37e8c54bcd12feaa9dd35eb");
        }
        Uri uri = null;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            AppLogger.logError("Parse to uri error with url: " + url);
        }

        // A failed parse only logs the error and leaves uri null, so the URL is returned
        // unchanged, just as for a null url or params.
        if (url == null || params == null || uri == null) {
            return url;
        } else {
            final String host = uri.getHost();
            // A host matches a domain when it equals the domain or ends in a dot followed by it.
            // So "a.corp-one.example" matches, while "xcorp-one.example" does not, and a URL with
            // no host is never changed.
            if (host == null || !isHostUnder(host, "corp-two.example") && !isHostUnder(host, "corp-two-info.example") && !isHostUnder(host, "corp-one.example")
                    && !isHostUnder(host, "corp-four.example")) {
                AppLogger.logDebug("Not matched url, not add the params, url: " + url + ", host: " + host);
                return url;
            } else {
                return mergeQueryParams(url, params);
            }
        }
    }

    private static boolean isHostUnder(String host, String domain) {
        return host.equals(domain) || host.endsWith("." + domain);
    }

    public static String mergeQueryParams(String url, Map<String, String> queryParams) {
        Object[] objArr = {url, queryParams};
        final ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cc2b2e6519b6b5bc5c2f0d46d7c106d4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cc2b2e6519b6b5bc5c2f0d46d7c106d4");
        }
        Uri uri = null;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            AppLogger.logError("Parse to uri error with url: " + url);
        }

        if (url == null || queryParams == null || uri == null) {
            return url;
        } else {
            // Example: with url "?a=1&a=2&b=&zz__=x" and params {a=9, b=7, c=3}, this map holds
            // a=1, b="" and zz__=x. The result keeps a=1 and a=2, takes b=7 and c=3, and ends with
            // zz__=end.
            Map<String, String> currentQueryParams = new HashMap<String, String>();
            // getQueryParameter returns only the first value of a repeated name; all values of a
            // name kept from url are read again below, so none is lost.
            Set<String> paramNames = uri.getQueryParameterNames();
            for (String p : paramNames) {
                currentQueryParams.put(p, uri.getQueryParameter(p));
            }

            Uri.Builder builder = uri.buildUpon();
            // The query is cleared and rebuilt in two passes. Supplied keys come first, in the
            // order the supplied map iterates, followed by keys found only in the URL, so
            // parameter order can differ from the input.
            builder.clearQuery();
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                // zz__ from either source is dropped here and in the loop below. The output
                // therefore carries exactly one zz__=end, last in the query, even when run on its
                // own output.
                if (!"zz__".equals(entry.getKey())) {
                    if (TextUtils.isEmpty(currentQueryParams.get(entry.getKey()))) {
                        builder.appendQueryParameter(entry.getKey(), entry.getValue());
                    } else {
                        for (String v : uri.getQueryParameters(entry.getKey())) {
                            builder.appendQueryParameter(entry.getKey(), v);
                        }
                    }
                }
            }

            for (Map.Entry<String, String> entry : currentQueryParams.entrySet()) {
                if (!queryParams.containsKey(entry.getKey())) {
                    if (!"zz__".equals(entry.getKey())) {
                        for (String v : uri.getQueryParameters(entry.getKey())) {
                            builder.appendQueryParameter(entry.getKey(), v);
                        }
                    }
                }
            }
            builder.appendQueryParameter("zz__", "end");
            return builder.toString();
        }

    }


    public static String addCommonParams(String url) {
        Object[] objArr = {url};
        final ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ac9107be6f1374510573f7d84df8e213", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ac9107be6f1374510573f7d84df8e213");
        }
        // A null or empty url has no host, so appendIfKnownHost returns it unchanged whatever map
        // is chosen.
        HashMap<String, String> params = getParamsForUrl(url);
        return appendIfKnownHost(url, params);
    }

    private static HashMap<String, String> getParamsForUrl(String url) {
        Object[] objArr = {url};
        final ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ba9110b4b8e859fe5a6c70e0c312ba9c", 4611686018427387904L)) {
            return (HashMap<String, String>) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ba9110b4b8e859fe5a6c70e0c312ba9c");
        }
        HashMap<String, String> params;
        if (TextUtils.isEmpty(url)) {
            params = UserParams.getInstance();

        } else {
            Uri uri = Uri.parse(url);
            // Region parameters go only to hosts in SetManager's hostWhitelist. Copying into a new
            // HashMap keeps the two puts out of the map that UserParams.getInstance returns, and
            // region_version is looked up by the URL's path.
            if (!SetManager.getInstance().hostWhitelist.contains(uri.getHost())) {
                params = UserParams.getInstance();
            } else {
                params = new HashMap<>(UserParams.getInstance());
                params.put("region_id", SetManager.getInstance().getCurrentRegionId());
                params.put("region_version", String.valueOf(SetManager.getInstance().getRegionVersionForUrl(uri.getPath())));
            }
        }
        return params;
    }
}
