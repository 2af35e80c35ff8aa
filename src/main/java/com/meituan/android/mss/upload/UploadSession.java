/*
 * Holds the changeable state of one file upload. It keeps the target bucket and key, the source
 * path and open stream, and the call in flight and a list of calls. It also tracks byte progress
 * against file size, whether resuming is allowed, and a status code.
 */
package com.meituan.android.mss.upload;

import com.meituan.android.mss.MssCallback;
import com.meituan.android.mss.model.InitiateMultipartUploadResult;
import com.meituan.android.mss.net.error.ErrorWrapper;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.Call;

import java.io.FileInputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UploadSession {
    static {
        Paladin.record(5322910053109885791L);
    }

    public String bucket;
    public String objectKey;
    public Call currentCall;
    public List<Call> calls;
    public MssCallback<InitiateMultipartUploadResult, ErrorWrapper> callback;
    public long uploadedBytes; // 已上传的字节数
    public long fileSize;
    public String filePath;
    public FileInputStream fileStream;
    public boolean resumable; // 是否允许断点续传
    public int status; // 上传状态

    public UploadSession(String bucket, String objectKey, String filePath, FileInputStream fileStream, boolean resumable, MssCallback<InitiateMultipartUploadResult, ErrorWrapper> callback) {
        this.bucket = bucket;
        this.objectKey = objectKey;
        this.filePath = filePath;
        this.callback = callback;
        this.fileStream = fileStream;
        this.resumable = resumable;
        // A CopyOnWriteArrayList lets calls be added and iterated from different threads without
        // locking.
        this.calls = new CopyOnWriteArrayList<>();
        // A new session starts with status 2. This constructor leaves fileSize and uploadedBytes
        // at zero.
        this.status = 2;
    }
}
