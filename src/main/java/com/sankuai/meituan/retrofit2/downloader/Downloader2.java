package com.sankuai.meituan.retrofit2.downloader;

/**
 * 文件下载接口
 */
public interface Downloader2 {

    /**
     * 下载
     *
     * @param request          下载请求
     * @param downloadListener 下载流程监听
     */
    void download(DownloadRequest request, DownloadListener2 downloadListener);

    /**
     * 入队下载
     *
     * @param request          下载请求
     * @param downloadListener 下载流程监听
     */
    void enqueue(DownloadRequest request, DownloadListener2 downloadListener);

    /**
     * 根据请求Id取消当前的下载任务
     *
     * @param requestId 下载请求
     * @return true, 取消成功，否则取消失败
     */
    boolean cancel(int requestId);
}
