/*
 * Static helpers around android.net.Uri: the base URL that NetworkClient targets, plus extraction
 * of a URI's origin, its path and its query parameters as a map. Each helper catches exceptions
 * and falls back to an empty string, null or an empty map instead of throwing.
 */
package com.meituan.android.pay.uniffi.kernel.impl.network;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class UrlUtils2 {

    public static final String BASE_URL = "https://npay.example";
    public static final String HTTPS_PREFIX = "https://";
    public static final String HTTP_PREFIX = "http://";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5234857578924534924L);
    }

    public static String getOrigin(Uri uri) {
        Object[] objArr = {uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "32bb418a182ba70b6fb16ea17f3021d7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "32bb418a182ba70b6fb16ea17f3021d7");
        } else if (uri == null) {
            return "";
        } else {
            try {
                String scheme = uri.getScheme();
                String str = "";
                String str2 = TextUtils.isEmpty(scheme) ? str : scheme + "://";
                String authority = uri.getAuthority();
                if (!TextUtils.isEmpty(authority)) {
                    str = authority;
                }
                return str2 + str;
            } catch (Exception unused) {
                return "";
            }
        }
    }

    /**
     * Returns the decoded path of a hierarchical URI; empty input, an opaque URI such as
     * "mailto:x", or a parse failure gives null.
     */
    private static String parsePath(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            Uri parse = Uri.parse(str);
            if (parse.isHierarchical()) {
                return parse.getPath();
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    public static Map<String, String> getQueryParams(Uri uri) {
        String str;
        Object[] objArr = {uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d2365b2b32d5614911bb613e764eacd8", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d2365b2b32d5614911bb613e764eacd8");
        } else if (uri == null) {
            // A null URI or an empty query gives Collections.emptyMap(), which cannot be modified,
            // whereas a non-empty query returns a mutable HashMap.
            return Collections.emptyMap();
        } else {
            try {
                String encodedQuery = uri.getEncodedQuery();
                if (TextUtils.isEmpty(encodedQuery)) {
                    return Collections.emptyMap();
                }
                HashMap hashMap = new HashMap();
                int i = 0;
                int length = encodedQuery.length();
                do {
                    int indexOf = encodedQuery.indexOf('&', i);
                    int indexOf2 = encodedQuery.indexOf('=', i);
                    if (indexOf2 > (indexOf != -1 ? indexOf : length) || indexOf2 == -1) {
                        indexOf2 = indexOf != -1 ? indexOf : length;
                    }
                    if (indexOf2 > i) {
                        String substring = encodedQuery.substring(i, indexOf2);
                        String str2 = "";
                        if (indexOf2 == (indexOf != -1 ? indexOf : length)) {
                            str = str2;
                        } else {
                            str = encodedQuery.substring(indexOf2 + 1, indexOf != -1 ? indexOf : length);
                        }
                        // a "url" value carrying its own query string takes the rest of the query
                        if ("url".equalsIgnoreCase(substring) && str.contains("?")) {
                            str = encodedQuery.substring(indexOf2 + 1);
                        }
                        // Key and value are percent-decoded only after splitting, so an encoded
                        // '&' or '=' stays inside them.
                        String decode = Uri.decode(substring);
                        String decode2 = Uri.decode(str);
                        if (!hashMap.containsKey(decode) && !TextUtils.isEmpty(decode2)) {
                            hashMap.put(decode, decode2);
                        }
                    }
                    if (indexOf == -1) {
                        return hashMap;
                    }
                    // A trailing '&' moves i to length; the next pass finds no pair and returns
                    // the map.
                    i = indexOf + 1;
                } while (i <= length);
                return hashMap;
            } catch (Exception unused) {
                return Collections.emptyMap();
            }
        }
    }
}
