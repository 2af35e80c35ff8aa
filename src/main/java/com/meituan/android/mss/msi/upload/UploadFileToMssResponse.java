package com.meituan.android.mss.msi.upload;

import android.support.annotation.Keep;

/**
 * Result of uploadFileToMss for JS: the task, the file and object name, how it was sent, and the
 * address of the stored object (S3 or Venus, whichever service took it).
 */
@Keep
public class UploadFileToMssResponse {
    public String taskId;
    public String name;
    public String filePath;
    public String uploadType;
    public String sThreeUrl;
    public String venusUrl;
}
