package com.meituan.android.knb.bridge.api.model;

import com.meituan.msi.annotations.MsiSupport;

import java.util.Map;

/**
 * Request of the knb prerender bridge: url of the page to prerender and its launch params.
 */
@MsiSupport
public class PrerenderParam {
    public String url;
    public Map<String, String> launchParams;
}
