package com.meituan.android.mss.msi.upload;

import android.support.annotation.Keep;

/**
 * Upload progress event sent to JS: bytes sent, bytes in total and their ratio.
 */
@Keep
public class MssUploadProcessMsiEvent {
    public String taskId;
    public long totalBytesSent;
    public long totalBytesExpectedToSend;
    public double progress;
}
