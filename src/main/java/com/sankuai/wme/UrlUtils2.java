/*
 * String helpers for query parameters. Two methods append a map of parameters to a URL string, one
 * of them URL-encoding the values, and getQueryParam reads a parameter, preferring one found
 * inside a nested url parameter. Each method with a patch check first offers its arguments to a
 * Robust patch and returns the patch's result when one is registered.
 */
package com.sankuai.wme;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

public final class UrlUtils2 {

  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-1158591618598062753L);
  }

  /**
   * 在url后添加参数
   *
   * @param url    地址
   * @param params 参数 name:value.
   */
  public static String appendParams(String url, Map<String, String> params) {
    Object[] objArr = {url, params};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
            "1127a3d9f1bc6229dd378295073d2e67", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
              "1127a3d9f1bc6229dd378295073d2e67");
    }
    // url must not be null, because the StringBuilder constructor throws NullPointerException for
    // it; null or empty params return url unchanged.
    StringBuilder stringBuilder = new StringBuilder(url);
    if (params == null || params.isEmpty()) {
      return stringBuilder.toString();
    }
    // A ? is added only when the URL has none, so an existing query string is extended with &
    // instead.
    if (!stringBuilder.toString().contains("?")) {
      stringBuilder.append("?");
    }
    Set<Map.Entry<String, String>> entrySet = params.entrySet();
    for (Map.Entry<String, String> entry : entrySet) {
      if (stringBuilder.toString().endsWith("?")) {
        stringBuilder.append(entry.getKey());
        stringBuilder.append("=");
        stringBuilder.append(entry.getValue());
      } else {
        stringBuilder.append("&");
        stringBuilder.append(entry.getKey());
        stringBuilder.append("=");
        stringBuilder.append(entry.getValue());
      }
    }
    return stringBuilder.toString();
  }

  /**
   * 在url后添加参数，参数值按utf-8编码
   *
   * @param url    地址
   * @param params 参数 name:value.
   */
  public static String appendEncodedParams(String url, Map<String, String> params) {
    Object[] objArr = {url, params};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
            "17b442becf87c05afe5361f2f1078bbc", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
              "17b442becf87c05afe5361f2f1078bbc");
    }
    StringBuilder stringBuilder = new StringBuilder(url);
    if (params == null || params.isEmpty()) {
      return stringBuilder.toString();
    }
    if (!stringBuilder.toString().contains("?")) {
      stringBuilder.append("?");
    }
    Set<Map.Entry<String, String>> entrySet = params.entrySet();
    for (Map.Entry<String, String> entry : entrySet) {
      // Same joining as appendParams, except that each value passes through encodeValue; keys stay
      // as given.
      if (stringBuilder.toString().endsWith("?")) {
        stringBuilder.append(entry.getKey());
        stringBuilder.append("=");
        stringBuilder.append(encodeValue(entry.getValue()));
      } else {
        stringBuilder.append("&");
        stringBuilder.append(entry.getKey());
        stringBuilder.append("=");
        stringBuilder.append(encodeValue(entry.getValue()));
      }
    }
    return stringBuilder.toString();
  }

  /**
   * URL-encodes the value as UTF-8 in form style, so a b&c becomes a+b%26c; on any exception it
   * logs and returns the value unchanged.
   */
  private static String encodeValue(String value) {
    Object[] objArr = {value};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
            "a1b6bb3df3adce73122a40de18a35afb", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
              "a1b6bb3df3adce73122a40de18a35afb");
    }
    try {
      return URLEncoder.encode(value, "utf-8");
    } catch (Exception e) {
      AppLogger.logThrowableWithTag(e);
      return value;
    }
  }

  private static String appendQueryParam(String url, String key, String value) {
    if (TextUtils.isEmpty(url)) {
      return url;
    }
    Uri parsed = Uri.parse(url);
    Uri.Builder builder = parsed.buildUpon();
    return builder.appendQueryParameter(key, value).toString();
  }

  public static String getQueryParam(final String uri, final String queryName) {
    // TextUtils.isEmpty treats null and empty alike, so either one for either argument returns
    // null.
    if (TextUtils.isEmpty(uri) || TextUtils.isEmpty(queryName)) {
      return null;
    }
    final Uri parsed = Uri.parse(uri);
    // A missing url parameter becomes an empty string, so the nested lookup below still has a
    // string to parse.
    final String urlValue = parsed.getQueryParameter("url") != null
            ? parsed.getQueryParameter("url") : "";
    // 优先从内嵌的url参数中取值
    final String value = Uri.parse(
            com.sankuai.ehcore.util.UrlUtils2.decodeUrl(urlValue)).getQueryParameter(queryName);
    if (!TextUtils.isEmpty(value)) {
      return value;
    }
    return parsed.getQueryParameter(queryName);
  }
}
