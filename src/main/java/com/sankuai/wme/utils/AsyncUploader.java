package com.sankuai.wme.utils;

/**
 * 图片上传任务 ImageUploadTask2 的另一个名字。这里的回调可以用 onFailure 代替 onError 接收失败。
 */
public class AsyncUploader extends ImageUploadTask2 {

    public AsyncUploader(ImageUploadTask2.UploadCallback callback, boolean compress) {
        super(callback, compress);
    }

    public AsyncUploader(ImageUploadTask2.UploadCallback callback, boolean compress, long uploadId) {
        super(callback, compress, uploadId);
    }

    /**
     * ImageUploadTask2.UploadCallback whose failures can be received by onFailure instead of
     * onError.
     */
    public interface UploadCallback extends ImageUploadTask2.UploadCallback {
        @Override
        default void onError(String errorMsg, long uploadId) {
            onFailure(errorMsg, uploadId);
        }

        default void onFailure(String errorMsg, long uploadId) {
        }
    }

    public interface UploadListener extends UploadCallback {
    }
}
