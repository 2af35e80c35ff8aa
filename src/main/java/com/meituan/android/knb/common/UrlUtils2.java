/*
 * Parses, inspects and rewrites url strings and android.net.Uri objects, mainly their query
 * parameters. Most methods start from parseUri, which turns parse failures into null. They then
 * treat a null or opaque uri as nothing to do and return the input, an empty map, false or null.
 * Query reading goes through getAllQueries and extractParamsByPrefix, while the two write paths
 * differ: mergeUrlWithQueryMap only adds missing keys to a url string, and mergeQueryParams
 * rebuilds a Uri's whole query with the new values taking precedence. getAllParamsFromUri combines
 * both kinds of reading to lift knb_-prefixed parameters out of a nested http(s) url.
 */
package com.meituan.android.knb.common;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class UrlUtils2 {
    public static final String TAG = "UriUtils";
    public static final String URL_KEY = "url";
    /**
     * Prefix for parameters of a nested url that getAllParamsFromUri lifts to the outer level;
     * that method uses the literal "knb_" rather than this field.
     */
    public static final String PREFIX = "knb_";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9076797055203328364L);
    }

    public UrlUtils2() {

    }

    public static Uri parseUri(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "72cf56caabab2b0114e81266db77672f", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "72cf56caabab2b0114e81266db77672f");
        } else {
            // Any exception from Uri.parse is logged and turned into null, so callers test for
            // null instead of catching.
            try {
                return Uri.parse(url);
            } catch (Exception e) {
                Log.e(TAG, "uri parse error", e);
                return null;
            }
        }
    }

    public static boolean isHttpsScheme(String scheme) {
        if (PatchProxy.isSupport(new Object[]{scheme}, null, changeQuickRedirect, true, "052175d498d24ffb6547c602bfe3b4b2", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{scheme}, null, changeQuickRedirect, true, "052175d498d24ffb6547c602bfe3b4b2");
        } else {
            // Exact, case-sensitive comparison, so "HTTPS" or a null scheme gives false.
            return "https".equals(scheme);
        }
    }

    public static boolean isHttpOrHttps(String scheme) {
        if (PatchProxy.isSupport(new Object[]{scheme}, null, changeQuickRedirect, true, "c174409a347701f87e10d1b8d7ca774a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{scheme}, null, changeQuickRedirect, true, "c174409a347701f87e10d1b8d7ca774a");
        } else {
            // Also case-sensitive; a null scheme is not in the list and gives false.
            return Arrays.asList("https", "http").contains(scheme);
        }
    }

    public static boolean isHttpUrl(String sourceUrl) {
        if (PatchProxy.isSupport(new Object[]{sourceUrl}, null, changeQuickRedirect, true, "ea4fd786885955c367a8da3c916cf8dd", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{sourceUrl}, null, changeQuickRedirect, true, "ea4fd786885955c367a8da3c916cf8dd");
        } else {
            Uri uri = parseUri(sourceUrl);
            if (uri == null) {
                return false;
            } else {
                // A relative url such as "/path" has no scheme, so it does not count as http.
                return isHttpOrHttps(uri.getScheme());
            }
        }
    }

    public static String replaceQueryParam(String url, @NonNull String queryParam, @NonNull String newValue) {
        if (PatchProxy.isSupport(new Object[]{url, queryParam, newValue}, null, changeQuickRedirect, true, "6af1fc2d6e78fe75366950d1a23888ba", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, queryParam, newValue}, null, changeQuickRedirect, true, "6af1fc2d6e78fe75366950d1a23888ba");
        } else {
            // Wraps the one parameter in a map for mergeUrlWithQueryMap, whose add-only rules
            // decide whether it appears.
            Map<String, String> queryParamMap = new HashMap();
            queryParamMap.put(queryParam, newValue);
            return mergeUrlWithQueryMap(url, queryParamMap);
        }
    }

    public static String mergeUrlWithQueryMap(String url, @NonNull Map<String, String> queryParamMap) {
        if (PatchProxy.isSupport(new Object[]{url, queryParamMap}, null, changeQuickRedirect, true, "15e0d8a1208353c0a080842ff7c3a35c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, queryParamMap}, null, changeQuickRedirect, true, "15e0d8a1208353c0a080842ff7c3a35c");
        } else {
            Uri uri = parseUri(url);
            // An unparseable or opaque url (such as "mailto:a@b") or an empty map returns the input
            // string itself, unchanged.
            if (uri != null && uri.isHierarchical() && !queryParamMap.isEmpty()) {
                Uri.Builder builder = uri.buildUpon();
                Set<String> queryNames = uri.getQueryParameterNames();
                Map<String, String> newQueryMap = new HashMap(queryParamMap);
                Iterator queryNameIterator = queryNames.iterator();
                Iterator entryIterator;
                while (queryNameIterator.hasNext()) {
                    String queryName = (String) queryNameIterator.next();
                    newQueryMap.remove(queryName);
                }
                entryIterator = newQueryMap.entrySet().iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry<String, String> entry = (Map.Entry) entryIterator.next();
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // A null or empty key, or a null value, is skipped with a warning. An
                    // empty-string value is still appended, giving "k=".
                    if (!TextUtils.isEmpty(key) && value != null) {
                        builder.appendQueryParameter(key, value);
                    } else {
                        Log.w("UriUtils", "mergeUrlWithQueryMap: Skipping invalid parameter. Key=" + key + ", Value=" + value);
                    }
                }
                // The new parameters follow the existing query in HashMap iteration order, so
                // their order among themselves is not fixed.
                return builder.build().toString();
            } else {
                return url;
            }
        }
    }

    public static Uri replaceQueryParam(Uri sourceUri, String queryParam, String newValue) {
        if (PatchProxy.isSupport(new Object[]{sourceUri, queryParam, newValue}, null, changeQuickRedirect, true, "a34d0fe53f3d88d76c8313801c3b4f11", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{sourceUri, queryParam, newValue}, null, changeQuickRedirect, true, "a34d0fe53f3d88d76c8313801c3b4f11");
        } else {
            // singletonMap is immutable, which works because mergeQueryParams only reads the map.
            return mergeQueryParams(sourceUri, Collections.singletonMap(queryParam, newValue));
        }
    }

    public static Uri mergeQueryParams(Uri originalUri, Map<String, String> newQueryMap) {
        if (PatchProxy.isSupport(new Object[]{originalUri, newQueryMap}, null, changeQuickRedirect, true, "08fb8e3e73bc06b66b214251657c3f20", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{originalUri, newQueryMap}, null, changeQuickRedirect, true, "08fb8e3e73bc06b66b214251657c3f20");
        } else {
            // A null or opaque uri, or a null or empty map, returns originalUri unchanged.
            if (originalUri != null && originalUri.isHierarchical() && newQueryMap != null && !newQueryMap.isEmpty()) {
                // The union of new and existing names visits every parameter once before the query
                // is cleared and rebuilt.
                Set<String> allKeys = new HashSet(newQueryMap.keySet());
                allKeys.addAll(originalUri.getQueryParameterNames());
                Uri.Builder builder = originalUri.buildUpon();
                builder.clearQuery();
                Iterator keyIterator = allKeys.iterator();
                String key;
                while (keyIterator.hasNext()) {
                    key = (String) keyIterator.next();
                    if (key != null) {
                        // New values win over existing ones, and a key mapped to null is dropped.
                        // For example, "?a=1&b=2" with {b:null, c:3} yields a=1 and c=3. For a
                        // repeated existing name only its first value survives, because
                        // getQueryParameter returns the first.
                        String value = newQueryMap.containsKey(key) ? newQueryMap.get(key) : originalUri.getQueryParameter(key);
                        if (value != null) {
                            builder.appendQueryParameter(key, value);
                        }
                    }
                }
                // The rebuilt query follows HashSet order, so parameter order can change even for
                // keys that were left untouched.
                return builder.build();
            } else {
                return originalUri;
            }
        }
    }

    public static String toBaseUrl(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, "b1ec81f074126d42877f33ad208c8fc2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, "b1ec81f074126d42877f33ad208c8fc2");
        } else {
            if (uri == null) {
                return "";
            } else {
                String scheme = uri.getScheme();
                String authority = uri.getEncodedAuthority();
                String path = uri.getEncodedPath();
                StringBuilder sb = new StringBuilder();
                if (scheme != null) {
                    sb.append(scheme).append(":");
                }
                if (uri.isOpaque()) {
                    return sb.append(uri.getEncodedSchemeSpecificPart()).toString();
                } else {
                    if (authority != null) {
                        sb.append("//").append(authority);
                    }
                    if (path != null && !path.isEmpty()) {
                        sb.append(path);
                    }
                    return sb.toString();
                }
            }
        }
    }

    public static boolean queryParamEquals(Uri uri, String name, String value) {
        if (PatchProxy.isSupport(new Object[]{uri, name, value}, null, changeQuickRedirect, true, "d52b4d08b303b2b65724546550d1e7c8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{uri, name, value}, null, changeQuickRedirect, true, "d52b4d08b303b2b65724546550d1e7c8")).booleanValue();
        } else {
            // A null in any argument gives false. Otherwise value is compared, case-sensitively,
            // with the first decoded value of the name.
            return uri != null && name != null && value != null ? value.equals(uri.getQueryParameter(name)) : false;
        }
    }

    public static boolean hasQueryParam(String sourceUrl, String queryParam) {
        if (PatchProxy.isSupport(new Object[]{sourceUrl, queryParam}, null, changeQuickRedirect, true, "ecb4a4afd5239ed47c35966d8145d818", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{sourceUrl, queryParam}, null, changeQuickRedirect, true, "ecb4a4afd5239ed47c35966d8145d818");
        } else if (sourceUrl != null && queryParam != null) {
            Uri uri = parseUri(sourceUrl);
            // Presence alone counts: "?a=" yields an empty, non-null value and so returns true.
            return (uri != null ? uri.getQueryParameter(queryParam) : null) != null;
        } else {
            return false;
        }
    }

    public static String getQueryParamWithFallback(Uri uri, String primaryParamName, String fallbackParamName) {
        if (PatchProxy.isSupport(new Object[]{uri, primaryParamName, fallbackParamName}, null, changeQuickRedirect, true, "dab075d57a50e782da23a3f783f2023c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{uri, primaryParamName, fallbackParamName}, null, changeQuickRedirect, true, "dab075d57a50e782da23a3f783f2023c");
        } else if (uri != null && uri.isHierarchical() && !TextUtils.isEmpty(fallbackParamName)) {
            String fallbackValue = uri.getQueryParameter(fallbackParamName);
            Uri nestedUri = parseUri(uri.getQueryParameter(primaryParamName));
            if (nestedUri != null && nestedUri.isHierarchical() && isHttpOrHttps(nestedUri.getScheme())) {
                String nestedValue = nestedUri.getQueryParameter(fallbackParamName);
                if (nestedValue != null) {
                    return nestedValue;
                }
            }
            // Also returned when primaryParamName is missing or is not an http(s) url, and it may
            // be null.
            return fallbackValue;
        } else {
            return null;
        }
    }

    @NonNull
    public static Map<String, String> getQueryParams(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "bfc2e909f0452fd4095aab74d57da11b", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "bfc2e909f0452fd4095aab74d57da11b");
        } else {
            // A null or empty url gives an immutable empty map, and so does a url that parseUri
            // cannot parse.
            return TextUtils.isEmpty(url) ? Collections.emptyMap() : getAllQueries(parseUri(url));
        }
    }

    @NonNull
    private static Map<String, String> getAllQueries(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, "25ed25ef943963a83621a9d3d515f98d", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, "25ed25ef943963a83621a9d3d515f98d");
        } else if (uri == null) {
            return Collections.emptyMap();
        } else {
            Map<String, String> queries = new HashMap();

            try {
                // For a repeated name only its first value is stored. Any exception here is logged
                // and the entries gathered so far are returned, so the result is never null.
                Set<String> queryNames = uri.getQueryParameterNames();
                Iterator<String> nameIterator = queryNames.iterator();

                while (nameIterator.hasNext()) {
                    String name = nameIterator.next();
                    queries.put(name, uri.getQueryParameter(name));
                }
            } catch (Exception e) {
                Log.e("UriUtils", "getQueries error", e);
            }
            return queries;
        }
    }

    public static Map<String, String> getAllParamsFromUri(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, "bd939b62d7b207e3db813b2a834df993", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, "bd939b62d7b207e3db813b2a834df993");
        } else if (uri != null && uri.isHierarchical()) {
            Map<String, String> originParams = getAllQueries(uri);
            // Only a nested "url" parameter that parses as http or https contributes. Otherwise
            // prefixParams stays null and is passed to CommonUtils.mergeMaps as null.
            String urlParam = uri.getQueryParameter("url");
            Map<String, String> prefixParams = null;
            if (isHttpUrl(urlParam)) {
                prefixParams = getParamsByPrefix(urlParam, "knb_");
            }

            // CommonUtils.mergeMaps decides which side wins when the outer query and the nested
            // url share a knb_ key.
            return CommonUtils.mergeMaps(originParams, prefixParams);
        } else {
            KnbLog.d("knb_common", "UriUtils", "getAllParamsFromUri: uri is null");
            return Collections.emptyMap();
        }
    }

    @NonNull
    private static Map<String, String> getParamsByPrefix(String sourceUrl, String prefix) {
        if (PatchProxy.isSupport(new Object[]{sourceUrl, prefix}, null, changeQuickRedirect, true, "601cdf37b5f191fceb091824353c1f0d", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{sourceUrl, prefix}, null, changeQuickRedirect, true, "601cdf37b5f191fceb091824353c1f0d");
        } else if (TextUtils.isEmpty(prefix)) {
            return Collections.emptyMap();
        } else {
            Uri uri = parseUri(sourceUrl);
            return uri == null ? Collections.emptyMap() : extractParamsByPrefix(uri, prefix);
        }
    }

    @NonNull
    private static Map<String, String> extractParamsByPrefix(Uri uri, String prefix) {
        if (PatchProxy.isSupport(new Object[]{uri, prefix}, null, changeQuickRedirect, true, "7812540f0d5b6d565a7d97e8630d9d5a", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{uri, prefix}, null, changeQuickRedirect, true, "7812540f0d5b6d565a7d97e8630d9d5a");
        } else if (uri != null && uri.isHierarchical() && !TextUtils.isEmpty(prefix)) {
            Map<String, String> filteredParams = new HashMap();

            try {
                Set<String> queryKeys = uri.getQueryParameterNames();
                Iterator keyIterator = queryKeys.iterator();

                while (keyIterator.hasNext()) {
                    String key = (String) keyIterator.next();
                    // Matching is case-sensitive and the prefix stays in the key, so "knb_title=A"
                    // becomes {"knb_title": "A"} and "KNB_title" is ignored.
                    if (key != null && key.startsWith(prefix)) {
                        filteredParams.put(key, uri.getQueryParameter(key));
                    }
                }
            } catch (Exception e) {
                // Any failure keeps the entries found so far.
                KnbLog.error("knb_common", "UriUtils", "extractParamsByPrefix error", e);
            }
            return filteredParams;
        } else {
            return Collections.emptyMap();
        }
    }

    /**
     * All query parameters of the uri; a null uri gives an immutable empty map.
     */
    @NonNull
    public static Map<String, String> getQueryParams(Uri uri) {
        return getAllQueries(uri);
    }

    /**
     * "scheme://authority" of the uri, e.g. "https://h.example" for "https://h.example/p?q=1".
     */
    public static String getSchemeAndHost(Uri uri) {
        if (uri == null) {
            return "";
        }
        return uri.getScheme() + "://" + uri.getEncodedAuthority();
    }

    /**
     * The url without its "#fragment" part.
     */
    public static String getBeforeFragment(String url) {
        if (url == null) {
            return null;
        }
        // Cuts at the first '#', so "a?b#c#d" becomes "a?b"; a url without '#' is returned as it
        // is.
        int index = url.indexOf('#');
        return index >= 0 ? url.substring(0, index) : url;
    }

    /**
     * Replaces the query of url by the given params; null when the url can't be parsed.
     */
    public static Uri buildUri(String url, Map<String, String> params) {
        Uri uri = parseUri(url);
        if (uri == null || !uri.isHierarchical()) {
            return null;
        }
        Uri.Builder builder = uri.buildUpon().clearQuery();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder.build();
    }
}
