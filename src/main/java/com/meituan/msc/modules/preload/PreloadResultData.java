// Stand-in for the MSC engine's preload result (outside SDK absent from the tree; not the original).
package com.meituan.msc.modules.preload;

/**
 * What a finished preload covered: the mini-app, the page path and whether a WebView was preloaded.
 */
public class PreloadResultData {
    public String appId;
    public String targetPath;
    public boolean preloadWebView;

    public PreloadResultData() {
    }

    public PreloadResultData(String appId, String targetPath, boolean preloadWebView) {
        this.appId = appId;
        this.targetPath = targetPath;
        this.preloadWebView = preloadWebView;
    }

    public String getAppId() {
        return appId;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public boolean isPreloadWebView() {
        return preloadWebView;
    }
}
