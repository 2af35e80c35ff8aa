/*
 * Carries a numeric load error code and a readable message that the constructor derives from that
 * code, used by both loaders to report failures.
 */
package com.sankuai.waimai.mach.assistant.playground.machpro.manager;

import com.meituan.android.paladin.Paladin;

/**
 * MachPro Bundle加载错误信息
 */
public final class LoadError {
    public static final int CODE_SUCCESS = 0;
    /**
     * 没有找到存在的资源
     */
    public static final int CODE_NO_RESOURCE = 1;
    /**
     * 下载失败
     */
    public static final int CODE_DOWNLOAD_FAILED = 2;
    /**
     * 读取失败
     */
    public static final int CODE_READ_FAILED = 3;
    /**
     * 加载超时
     */
    public static final int CODE_TIMEOUT = 4;
    /**
     * 其他错误
     */
    public static final int CODE_OTHER = 5;

    static {
        Paladin.record(-673243526453529403L);
    }

    /**
     * 错误码
     */
    public final int code;
    /**
     * 错误信息
     */
    public String message;

    /**
     * The message is always filled in from describe(), so even a code outside the listed constants
     * gets the unknown-error text.
     */
    public LoadError(int code) {
        this.code = code;
        this.message = this.describe();
    }

    private void setMessage(final String message) {
        this.message = message;
    }

    private int getCode() {
        return this.code;
    }

    @SuppressWarnings("checkstyle:MethodLength")
    private String describe() {
        // Codes 0 to 5 map to fixed texts, and any other value falls through to the default.
        switch (code) {
            case CODE_TIMEOUT:
                return "加载失败--加载超时";
            case CODE_NO_RESOURCE:
                return "加载失败--没有下载资源";
            case CODE_DOWNLOAD_FAILED:
                return "加载失败--bundle下载失败";
            case CODE_READ_FAILED:
                return "加载失败--Bundle读取失败";
            case CODE_SUCCESS:
                return "加载成功";
            case CODE_OTHER:
                return "加载失败--其他错误";
            default:
                return "未知错误";
        }
    }

    @Override
    public final String toString() {
        // For example, new LoadError(CODE_TIMEOUT) prints errorCode=4 with the timeout text as
        // errorMsg.
        return "MPLoadBundleError{" +
                "errorCode=" + code +
                ", errorMsg='" + message + '\'' +
                '}';
    }
}
