package com.meituan.android.knb.bridge.api.webview_api;

import com.meituan.msi.annotations.MsiSupport;

import java.util.Map;

/**
 * Request of the knb openPage bridge: url of the page to open and the query added to it.
 */
@MsiSupport
public class OpenPageParam {
    public String url;
    public Map<String, String> query;
}
