/*
 * Appends one query parameter to an http or https URL by rebuilding it through Uri, and holds a
 * format string for service URLs with two placeholders.
 */
package com.meituan.msc.common.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.meituan.android.paladin.Paladin;

public final class UrlUtils2 {

   static {
      Paladin.record(-6262858679794682534L);
   }

    public static final String TAG = "OkHttpUtil";

    /**
     * 服务URL格式
     */
    public static final String SERVICE_URL_FORMAT = "https://service.example/%s/%s/service";

    /**
     * 给Uri追加query参数
     * @param url 待追加参数的URL
     * @param key 参数名
     * @param value 参数值
     * @return 追加参数后的URL
     */
    public static String appendQueryParam(String url, String key, String value) {
      // URLUtil.isNetworkUrl accepts only http and https URLs. Other schemes, or an empty key or
      // value, return the input unchanged.
      if (!URLUtil.isNetworkUrl(url) || TextUtils.isEmpty(key)
          || TextUtils.isEmpty(value)) {
        return url;
      }
      Uri parse = Uri.parse(url);
      Uri.Builder builder = parse.buildUpon();
      builder.appendQueryParameter(key, value);
      return builder.build().toString();
    }
}
