/*
 * Response holder with a numeric code, a message and a nested UrlData pair of tempUrl and url
 * strings, both fixed when the pair is constructed.
 */
package com.sankuai.meituan.retail.settle_in.model;

import android.support.annotation.Keep;

@Keep
public class ImageUploadResponse {

    public int code;
    public String msg;
    public UrlData data;

    @Keep
    public static class UrlData {
        public final String tempUrl;
        public final String url;

        public UrlData(String tempUrl, String url) {
            this.tempUrl = tempUrl;
            this.url = url;
        }
    }
}
