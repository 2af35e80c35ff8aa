package com.meituan.msc.common.lib.preload;

public interface PreloadCallback {
    void onPreloadStart();

    /**
     * Success hands back a PreloadMSCBizData describing the preloaded biz.
     */
    void onPreloadSuccess(PreloadMSCBizData preloadMSCBizData);

    void onPreloadFailed(String failMsg, Exception exception);

    /**
     * The preload was cancelled, or not started (e.g. called outside the main process).
     */
    void onPreloadCancel();
}
