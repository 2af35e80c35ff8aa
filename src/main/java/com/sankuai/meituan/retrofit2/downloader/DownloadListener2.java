package com.sankuai.meituan.retrofit2.downloader;

import android.support.annotation.NonNull;

/**
 * 下载进度监听
 */
public interface DownloadListener2 {

    /**
     * 下载开始
     *
     * @param downloadInfo 下载任务
     */
    void onStart(@NonNull DownloadInfo downloadInfo);

    /**
     * 下载进度
     *
     * @param downloadInfo 下载任务
     */
    void onProgress(@NonNull DownloadInfo downloadInfo);

    /**
     * 下载取消
     *
     * @param downloadInfo 下载任务
     */
    void onCancel(@NonNull DownloadInfo downloadInfo);

    /**
     * 下载完成
     *
     * @param downloadInfo 下载任务
     */
    void onComplete(@NonNull DownloadInfo downloadInfo);

    /**
     * 下载异常
     *
     * @param downloadInfo 下载任务
     */
    void onError(@NonNull DownloadInfo downloadInfo);
}
