package com.sankuai.meituan.player.vodlibrary.preload;

/**
 * Callbacks a Preloader reports through; a failure passes an error code and a text description.
 */
public interface PreloadListener {

    /**
     * 预下载开始执行时回调
     *
     * @param url 预下载的视频地址
     */
    void onPreloadStart(String url);

    /**
     * 预下载执行失败时回调
     *
     * @param url            预下载的视频地址
     * @param errorCode      错误码
     * @param errorInfoModel 错误描述
     */
    void onPreloadFailed(String url, int errorCode, String errorInfoModel);
}
