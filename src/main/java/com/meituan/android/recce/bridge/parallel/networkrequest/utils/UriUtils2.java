/*
 * Splits a URI into its scheme-and-authority prefix and a map of its query parameters.
 * iterateQueries cuts the raw encoded query into pairs and reports each decoded name and value to
 * a QueryIterator. collectQueries and collectQueriesAll pass those pairs to putQuery, which keeps
 * the first value seen for each name. Exceptions are passed to NeoException.handle and replaced by
 * empty results.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.parallel.networkrequest.exception.NeoException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class UriUtils2 {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(4435850359434298603L);
  }

  public static String getDomain(Uri uri) {
    if (uri == null) {
      return "";
    }
    try {
      String scheme = uri.getScheme();
      String authority = uri.getAuthority();
      String sche = (TextUtils.isEmpty(scheme) ? "" : scheme + "://");
      sche += (TextUtils.isEmpty(authority) ? "" : authority);
      return sche;
    } catch (Exception e) {
      NeoException.handle(e, "UrlUtils_getDomain");
    }
    return "";
  }

  /**
   * Never returns null. A null URI or a failure gives Collections.emptyMap(), which cannot be
   * modified, while a parsed result is a new HashMap. A repeated name keeps its first value, and
   * values spelled "null" in any case are dropped.
   */
  public static Map<String, String> getQueryMap(Uri uri) {
    if (uri == null) {
      return Collections.emptyMap();
    }

    try {
      Map<String, String> queries = new HashMap<>();
      collectQueries(uri, queries);
      return queries;
    } catch (Exception e) {
      NeoException.handle(e, "UrlUtils_getQueries");
    }

    return Collections.emptyMap();
  }

  public interface QueryIterator {

    void onIterateQuery(String key, String value);
  }


  private static void collectQueries(Uri uri, Map<String, String> queries) {
    if (uri == null || queries == null) {
      return;
    }
    iterateQueries(uri, (key, value) -> putQuery(queries, true, key, value));
  }

  /**
   * Keeps only the first stored value for a key. When skipNullValue is set, the text "null" in any
   * case is not stored, so with "a=null&a=1" the key a still ends up as "1".
   */
  private static void putQuery(Map<String, String> map, boolean skipNullValue, String key, String value) {
    if (map.containsKey(key) || (skipNullValue && "null".equalsIgnoreCase(value))) {
      return;
    }
    map.put(key, value);
  }

  /**
   * Returns without calling the iterator for a null or opaque URI, or for an empty query.
   */
  private static void iterateQueries(Uri uri, QueryIterator iterator) {
    Object[] args = {uri, iterator};
    ChangeQuickRedirect redirect = UriUtils2.changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, redirect, true, "96c0374c71cceaff96719a032c0db0ba",
      4611686018427387904L)) {
      PatchProxy.accessDispatch(args, null, redirect, true, "96c0374c71cceaff96719a032c0db0ba");
      return;
    }
    if (uri == null || uri.isOpaque() || iterator == null) {
      return;
    }
    String encodedQuery = uri.getEncodedQuery();
    if (TextUtils.isEmpty(encodedQuery)) {
      return;
    }
    int position = 0;
    int encodedQueryLength = encodedQuery.length();
    int next;
    do {
      next = encodedQuery.indexOf('&', position);
      int end = next != -1 ? next : encodedQueryLength;

      // Find start and end char indexes between the name and the value.
      int separator = encodedQuery.indexOf('=', position);
      if (separator > end || separator == -1) {
        separator = end;
      }

      // A pair with an empty name, as in "=v" or between "&&", is skipped.
      if (separator > position) {
        // Extract the name and value from the components.
        String name = encodedQuery.substring(position, separator);
        String value = separator == end ? "" : encodedQuery.substring(separator + 1, end);

        // url 参数的值含 '?' 时，取 '=' 之后直到整个 query 末尾的内容作为值
        if ("url".equalsIgnoreCase(name)) {
          // For a=1&url=x?y=2&z=3, the url value becomes x?y=2&z=3. z=3 is still reported as its
          // own pair on the next pass.
          if (value.contains("?")) {
            value = encodedQuery.substring(separator + 1);
          }
        }

        // Names and values are decoded only after splitting, so an encoded %26 or %3D inside a
        // value does not split the pair.
        iterator.onIterateQuery(Uri.decode(name), Uri.decode(value));
      }
      // After the last pair next is -1, so the loop ends.
      position = next + 1;
    } while (next != -1);
  }

  /**
   * Works like collectQueries, except that the caller chooses whether values spelled "null" are
   * dropped.
   */
  private static void collectQueriesAll(Uri uri, Map<String, String> queries, boolean skipNullValue) {
    if (uri == null || queries == null) {
      return;
    }

    iterateQueries(uri, (key, value) -> putQuery(queries, skipNullValue, key, value));
  }
}
