package com.sankuai.wme.utils;

/**
 * 图片上传任务 AsyncUploader（即 ImageUploadTask2）的另一个名字。
 */
public final class UploadTask extends AsyncUploader {

    public UploadTask(ImageUploadTask2.UploadCallback callback, boolean compress, long uploadId) {
        super(callback, compress, uploadId);
    }
}
