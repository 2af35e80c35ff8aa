package com.meituan.msc.modules.api.msi.preload;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Request of the preloadMSCBiz API: the mini program to preload, the page to preload in it and
 * whether its WebView is preloaded too.
 */
@MsiSupport
public class PreloadParam {
    public String appId;
    public String targetPath;
    public boolean preloadWebView;
}
