package com.meituan.msc.modules.engine.requestPrefetch;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

/**
 * A page's request-prefetch configuration (from the app config): the request to send before the
 * page asks for it, and how to send it.
 */
public class PrefetchConfig {
    public String url;
    public String pagePath;
    /** HTTP method; GET when not configured. */
    public String method;
    public String contentType;
    /** Request timeout in milliseconds, sent as the retrofit timeout header. */
    public long timeout;
    /** Parameter name in the request -> key of the page's launch value it is filled from. */
    public Map<String, String> keyMap;
    public List<String> colorTags;
    public boolean enableShark;
    public boolean enableSecuritySign;
    public boolean enableSecuritySiua;

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return TextUtils.isEmpty(method) ? "GET" : method.toUpperCase();
    }
}
