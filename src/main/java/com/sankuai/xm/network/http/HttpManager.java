package com.sankuai.xm.network.http;

import com.sankuai.xm.network.systemhttp.SysHttpHelper;

/**
 * Opens HTTP connections through the HttpHelper in use (HttpURLConnection unless another is set).
 */
public class HttpManager {
    private static volatile HttpHelper sHelper = new SysHttpHelper();

    public static void setHttpHelper(HttpHelper helper) {
        if (helper != null) {
            sHelper = helper;
        }
    }

    /**
     * Null when the url cannot be opened.
     */
    public static HttpConnection openConnection(String url) {
        return sHelper.openConnection(url);
    }
}
