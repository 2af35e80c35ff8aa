/*
 * Parses URIs into a scheme-plus-authority string and a map of decoded query parameters.
 * getQueries passes a new map through fillQueries and MapPutCallback into parseQuery. parseQuery
 * scans the encoded query by hand and reports each pair, and putQuery decides which pairs are
 * kept. Exceptions go to RequestException.handle and become empty results, so callers receive ""
 * or an empty map instead of an exception.
 */
package com.meituan.android.recce.common.bridge.request.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.common.bridge.request.exception.RequestException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class UrlUtils2 {

    static {
        Paladin.record(7948126780051118130L);
    }

    public static String getDomain(Uri uri) {
        if (uri == null) {
            return "";
        }

        try {
            String scheme = uri.getScheme();
            scheme = TextUtils.isEmpty(scheme) ? "" : scheme + "://";

            String authority = uri.getAuthority();
            authority = TextUtils.isEmpty(authority) ? "" : authority;
            return scheme + authority;
        } catch (Exception e) {
            RequestException.handle(e, "UrlUtils_getDomain");
            return "";
        }
    }

    /**
     * Null input and the error path both return an immutable empty map; success returns a mutable
     * HashMap.
     */
    public static Map<String, String> getQueries(final Uri uri) {
        if (uri == null) {
            return Collections.emptyMap();
        }

        try {
            Map<String, String> map = new HashMap<>();
            fillQueries(uri, map);
            return map;
        } catch (Exception e) {
            RequestException.handle(e, "UrlUtils_getQueries");
            return Collections.emptyMap();
        }
    }

    private static void fillQueries(final Uri uri, final Map<String, String> map) {
        fillQueriesWithFlag(uri, map, true);
    }

    private static void fillQueriesWithFlag(final Uri uri, final Map<String, String> map, final boolean flag) {
        if (uri == null || map == null) {
            return;
        }

        parseQuery(uri, new MapPutCallback(map, flag));
    }

    /**
     * The first value seen for a key wins, so "a=1&a=2" keeps "1". With nullInvalid, a value of
     * "null" in any letter case is skipped and does not claim the key.
     */
    public static void putQuery(Map map, boolean nullInvalid, String key, String value) {
        if (map.containsKey(key)
                || (nullInvalid && "null".equalsIgnoreCase(value))) {
            return;
        }

        map.put(key, value);
    }


    /**
     * @param uri      The appropriate Uri that will be parsed
     * @param callback The callback to use for notification of parsed name value pairs
     */
    private static void parseQuery(final Uri uri, final QueryCallback callback) {
        // Opaque URIs have no parseable query, and without a callback there is nowhere to report
        // pairs.
        if (uri == null || uri.isOpaque()) {
            return;
        }

        if (callback == null) {
            return;
        }

        final String str = uri.getEncodedQuery();
        if (TextUtils.isEmpty(str)) {
            return;
        }

        int pos = 0;
        final int length = str.length();
        while (true) {
            // Each pass of the loop handles one segment, running from pos to the next '&' or to
            // the end of the string.
            int amp = str.indexOf('&', pos);
            int end = (amp == -1) ? length : amp;

            // An '=' found past the segment's end belongs to a later pair, so the segment is read
            // as a bare name with an empty value. For example, "a&b=2" gives a="" and then b="2".
            int equals = str.indexOf('=', pos);
            if (equals > end || equals == -1) {
                equals = end;
            }

            // Segments with an empty name are skipped, such as "=v" or the gap in "a=1&&b=2".
            if (equals > pos) {
                String name = str.substring(pos, equals);
                String value;
                if (equals == end) {
                    value = "";
                } else {
                    value = str.substring(equals + 1, end);
                }

                // A "url" parameter carrying its own query keeps the rest of the string
                if ("url".equalsIgnoreCase(name) && value.contains("?")) {
                    value = str.substring(equals + 1);
                }

                // Decoding happens after slicing, so an encoded '&' or '=' inside a name or value
                // does not split the pair.
                callback.accept(Uri.decode(name), Uri.decode(value));
            }

            if (amp == -1) {
                return;
            }
            pos = amp + 1;
        }
    }

    public interface QueryCallback {
        void accept(String key, String value);
    }
}
