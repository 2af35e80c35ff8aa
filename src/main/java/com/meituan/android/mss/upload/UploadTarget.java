/*
 * Names a multipart upload by bucket, object key and upload id. abortUpload builds its URL and
 * query from these three fields.
 */
package com.meituan.android.mss.upload;

import com.meituan.android.paladin.Paladin;

public final class UploadTarget {
    static {
        Paladin.record(-6037081199750217064L);
    }

    public String uploadId;
    public String bucket;
    public String objectKey;

    public UploadTarget(String bucket, String objectKey, String uploadId) {
        this.bucket = bucket;
        this.objectKey = objectKey;
        this.uploadId = uploadId;
    }
}
