package com.meituan.android.uitool.biz.uitest.base;

/**
 * Server reply to a screenshot upload: its "code" and "message".
 */
public class ScreenshotUploader {
    public String message;
    public int code;
}
