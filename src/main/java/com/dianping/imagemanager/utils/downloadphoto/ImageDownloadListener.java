package com.dianping.imagemanager.utils.downloadphoto;

/**
 * Callbacks of one image request: started, progress, failed or succeeded with its content, or
 * canceled.
 */
public interface ImageDownloadListener {

    void onDownloadStarted(BaseImageRequest request);

    void onDownloadProgress(BaseImageRequest request, int tag, int progress);

    void onDownloadFailed(BaseImageRequest request, DownloadContent downloadContent);

    void onDownloadSucceed(BaseImageRequest request, DownloadContent downloadContent);

    void onDownloadCanceled(BaseImageRequest request);
}
