/*
 * Provides logging. Each d and e overload forwards to its own LogUtils2 method, chosen by which of
 * tag, extras map and throwable the caller supplies. No level filtering or message formatting
 * happens here.
 */
package com.meituan.android.qqclue.dyadapter;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.qqclue.baselib.LogUtils2;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

/**
 * 日志输出适配器
 */
@Keep
@SuppressWarnings({"unused", "WeakerAccess"})
public class LoggerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6081426686774667221L);
    }

    // With two strings, the first is the tag. Compare d(String, Map), where the only string is the
    // message.
    public static void d(String tag, String message) {
        LogUtils2.logWithTag(tag, message);
    }

    public static void e(String tag, String message) {
        LogUtils2.logErrorWithTag(tag, message);
    }

    public static void d(String tag, String message, Map<String, Object> map) {
        LogUtils2.logWithTagAndExtras(tag, message, map);
    }

    public static void d(String message, Map<String, Object> map) {
        LogUtils2.logWithExtras(message, map);
    }

    public static void d(String message) {
        LogUtils2.logMessage(message);
    }

    public static void e(String message) {
        LogUtils2.logErrorMessage(message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        LogUtils2.logErrorWithTagAndThrowable(tag, message, throwable);
    }

    public static void e(String message, Throwable throwable) {
        LogUtils2.logErrorWithThrowable(message, throwable);
    }

    // This is the fullest error form: tag, message, throwable and an extras map all go to
    // LogUtils2.logErrorWithExtras.
    public static void e(String tag, String message, Throwable throwable, Map<String, Object> errorMap) {
        LogUtils2.logErrorWithExtras(tag, message, throwable, errorMap);
    }
}
