package com.meituan.msc.common.lib.preload;

import android.content.Context;

/**
 * Preload entry points for a biz identified by appId; each variant reports its result through the
 * given PreloadCallback.
 */
public interface IMSCPreloadBiz {
    /**
     * Shorter overload taking neither the preloadWebView flag nor the extra params.
     */
    void preloadBiz(Context context, String appId, String targetPath, PreloadCallback callback);

    /**
     * 预加载业务运行资源
     *
     * @param context        context for preload
     * @param appId          biz appId
     * @param targetPath     biz target path, eg: `/pages/test/index`
     * @param preloadWebView whether the WebView should be preloaded
     * @param extra          extra params
     * @param callback       preload callback
     */
    void preloadBiz(Context context, String appId, String targetPath, boolean preloadWebView, String extra, PreloadCallback callback);

    /**
     * Same arguments as the full overload except extra.
     */
    void preloadMSCAppSupportSubProcessBiz(Context context, String appId, String targetPath, boolean preloadWebView, PreloadCallback callback);

    /**
     * 只预加载 WebView 使用的进程，如果在多进程下，则是辅助进程的 WebView
     * @param context context
     * @param appId 业务 appId
     * @param callback preload callback
     */
    void preloadBizWebViewOnly(Context context, String appId, PreloadCallback callback);

}
