package com.sankuai.meituan.player.vodlibrary.preload;

/**
 * 视频预下载器接口，需要子类去完成相关实现
 */
public interface Preloader {

    /**
     * 开始预下载
     *
     * @param url      视频 url
     * @param duration 期望预下载的视频时长
     * @param speed    期望预下载的最高下载速度
     * @param listener 预下载回调
     */
    void preload(String url, int duration, long speed, PreloadListener listener);

    /**
     * 移除指定 url 的预下载
     *
     * @param url 视频 url
     */
    void remove(String url);

    /**
     * 获取指定 url 的视频已下载大小
     *
     * @param url 视频 url
     * @return 已下载大小
     */
    long getCachedSize(String url);

    /**
     * 判断指定 url 的视频是否已经预下载
     *
     * @param url 视频 url
     * @return 是否已经预下载
     */
    boolean isCached(String url);
}
