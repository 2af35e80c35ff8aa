package com.meituan.android.bizpaysdk.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Url helpers of the payment pages.
 */
public final class UriUtils2 {

    private UriUtils2() {
    }

    /**
     * The url with key=value added to its query (the value is encoded). An empty url is returned
     * as it is.
     */
    public static String appendQueryParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString();
    }
}
