package com.sankuai.meituan.retrofit2.downloader.exception;

/**
 * A failed download with its error code (negative codes are the downloader's own, such as -102
 * for a missing body, -108 for a timeout).
 */
public class DownloadException extends Exception {
    private final int errCode;

    public DownloadException(int errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public DownloadException(int errCode, String message, Throwable cause) {
        super(message, cause);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }

    @Override
    public String toString() {
        return "DownloadException{code=" + errCode + ", message=" + getMessage() + "}";
    }
}
