package com.meituan.android.knb.protocol.prefetch;

/**
 * 预加载处理器接口
 */
public interface PrefetchHandler {

    /**
     * 启动预加载
     *
     * @param url 预加载 URL
     */
    void startPrefetch(String url);

    /**
     * 获取预加载结果
     *
     * @param url 预加载 URL
     * @return 预加载结果
     */
    String getPrefetched(String url);

}
