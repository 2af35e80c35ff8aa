/*
 * Holds the state for sending one part of a multipart upload: its number, byte size, upload id,
 * retry count, data buffer, result callback and owning MultipartUpload request. The constructor
 * fills in only the number, size, upload id and callback. retryCount starts at 0, and data and
 * multipartRequest stay null until a caller assigns these public fields directly.
 */
package com.meituan.android.mss.upload;

import com.meituan.android.mss.MssCallback;
import com.meituan.android.mss.model.Part;
import com.meituan.android.mss.net.error.ErrorWrapper;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分片上传任务
 */
public final class UploadTask2 {
    public int partNumber;
    /**
     * A long, matching the type MultipartUpload.calcPartSize returns for a part's size.
     */
    public long partSize;
    public String uploadId;
    public int retryCount;
    public byte[] data;
    /**
     * Typed with Part for the result and ErrorWrapper for the error.
     */
    public MssCallback<Part, ErrorWrapper> callback;
    public MultipartUpload multipartRequest;

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(736635562948396827L);
    }

    public UploadTask2(int partNumber, long partSize, String uploadId, MssCallback<Part, ErrorWrapper> callback) {
        if (PatchProxy.isSupport(new Object[]{new Integer(partNumber), new Long(partSize), uploadId, callback}, this, changeQuickRedirect, false, "7db8932ebc2bdb7ed964948371f91c63", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(partNumber), new Long(partSize), uploadId, callback}, this, changeQuickRedirect, false, "7db8932ebc2bdb7ed964948371f91c63");
            return;
        }
        this.partSize = partSize;
        this.uploadId = uploadId;
        this.partNumber = partNumber;
        this.callback = callback;
    }

    private String getUploadId() {
        return uploadId;
    }

    private void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    private long getPartSize() {
        return partSize;
    }

    private void setData(byte[] data) {
    }

    private int getPartNumber() {
        return partNumber;
    }

    private int getRetryCount() {
        return retryCount;
    }

    private void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    private MssCallback getCallback() {
        return callback;
    }
}
