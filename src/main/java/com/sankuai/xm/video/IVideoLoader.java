package com.sankuai.xm.video;

/**
 * Uploads short videos to the video server and downloads them to local files; the callbacks
 * report progress in percent and the result codes of {@link VideoRes}.
 */
public interface IVideoLoader {

    void upload(String token, String path, long duration, long bitRate, int width, int height, UploadCallback callback);

    UploadVideoResult uploadSyn(String token, String path, long duration, long bitRate, int width, int height, UploadCallback callback);

    void download(String url, String localFilePath, DownloadCallback callback);

    interface UploadCallback {
        void onProgress(int percent);

        void onSuccess(int res, String videoUrl, String staticPicUrl);

        void onFailure(int res, String msg);
    }

    interface DownloadCallback {
        void onProgress(int percent);

        void onSuccess(int res, String path);

        void onFailure(int res, String msg);
    }
}
