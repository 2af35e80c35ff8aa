/*
 * Implements all five DownloadListener2 callbacks as empty methods. It can be passed wherever a
 * listener is required but no reaction to start, progress, cancel, completion or error is wanted.
 */
package com.sankuai.meituan.retrofit2.downloader;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * @Description : 默认无操作监听器
 **/
public final class NoopDownloadListener implements DownloadListener2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-560692153182991219L);
    }

    @Override
    public final void onStart(DownloadInfo downloadInfo) {

    }

    @Override
    public final void onProgress(DownloadInfo downloadInfo) {

    }

    @Override
    public final void onCancel(DownloadInfo downloadInfo) {

    }

    @Override
    public final void onComplete(DownloadInfo downloadInfo) {

    }

    @Override
    public final void onError(DownloadInfo downloadInfo) {

    }
}
