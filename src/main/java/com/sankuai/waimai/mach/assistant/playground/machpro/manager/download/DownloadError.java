/*
 * Carries a numeric download error code and a readable message derived from it; BundleDownloader
 * builds one at each failure point and passes it to DownloadListener2.onError.
 */
package com.sankuai.waimai.mach.assistant.playground.machpro.manager.download;

import com.meituan.android.paladin.Paladin;

/**
 * 下载中可能遇到的错误
 */
public final class DownloadError {
    static {
        Paladin.record(-2765463499577193710L);
    }

    /**
     * 错误码：下载成功
     */
    public static final int SUCCESS = 0;

    /**
     * 错误码：下载被取消
     */
    public static final int CANCELED = 1;

    /**
     * 错误码：网络连接错误
     */
    public static final int NETWORK_ERROR = 2;

    /**
     * 错误码：MD5校验错误
     */
    public static final int MD5_MISMATCH = 3;

    public static final int UNZIP_FAILED = 4;

    public static final int MOVE_FAILED = 5;

    public static final int UNKNOWN = 6;

    public final int errorCode;
    public String message;

    private void setMessage(String message) {
        this.message = message;
    }

    /**
     * The message is filled from the code at construction, but the field stays public and
     * writable, so callers can replace it, as the exception path in BundleDownloader does.
     */
    public DownloadError(int errorCode) {
        this.errorCode = errorCode;
        this.message = getErrorMessage();
    }

    private int getErrorCode() {
        return errorCode;
    }

    /**
     * Codes outside 0 to 6 match no case and yield an empty message.
     */
    private String getErrorMessage() {
        String message = "";
        switch (errorCode) {
            case SUCCESS:
                message = "下载成功";
                break;
            case CANCELED:
                message = "下载被取消";
                break;
            case NETWORK_ERROR:
                message = "下载网络错误";
                break;
            case MD5_MISMATCH:
                message = "下载MD5校验失败";
                break;
            case UNZIP_FAILED:
                message = "下载解压失败";
                break;
            case MOVE_FAILED:
                message = "下载移动文件失败";
                break;
            case UNKNOWN:
                message = "未知错误";
                break;
        }
        return message;
    }

    @Override
    public String toString() {
        return "MPDownloadError{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + message + '\'' +
                '}';
    }
}
