package com.meituan.doraemon.api.upload;

/**
 * Result of uploading one image: its local path, whether it succeeded, and on success its url
 * and watermarked url.
 */
public class SingleImgUploadResult {

    public enum Status {
        SUCCESS,
        FAIL
    }

    public String filePath;
    public Status status;
    public String successUrl;
    public String watermarkUrl;
}
