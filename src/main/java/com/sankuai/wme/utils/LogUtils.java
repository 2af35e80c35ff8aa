package com.sankuai.wme.utils;

/**
 * <p>
 * AppLogger 的各种调用名。日志都交给 AppLogger：一个参数的是消息，两个以上参数的第一个是 tag，其余是格式和参数；
 * Throwable 记录完整栈。LogUtils2、LogUtil、LogUtil2、Logger2、WMELog、Logger、ExceptionLogger、
 * ErrorLogUtils 是同一个日志类的其他名字，继承本类。
 * The calls that these names share with AppLogger (logInfo, logError, logDebug, logVerbose,
 * logThrowable, logThrowableWithTag, logExceptionTagged, getStackTraceString, describeThrowable)
 * are AppLogger's own.
 */
public class LogUtils extends AppLogger {

    // ---- info ----

    public static int log(String message) {
        return logInfo(message);
    }

    public static int log(String tag, String format, Object... args) {
        return logInfo(tag, format, args);
    }

    public static int info(String message) {
        return logInfo(message);
    }

    public static int info(String tag, String format, Object... args) {
        return logInfo(tag, format, args);
    }

    public static int i(String message) {
        return logInfo(message);
    }

    public static int i(String tag, String format, Object... args) {
        return logInfo(tag, format, args);
    }

    public static int logWithTag(String tag, String message) {
        return logInfo(tag, message);
    }

    public static int taggedInfo(String tag, String message) {
        return logInfo(tag, message);
    }

    public static int print(String message) {
        return logInfo(message);
    }

    public static int printTagged(String tag, String message) {
        return logInfo(tag, message);
    }

    public static int logMessage(String message) {
        return logInfo(message);
    }

    public static int show(String message) {
        return logInfo(message);
    }

    public static int trace(String tag, String message) {
        return logInfo(tag, message);
    }

    public static int logFormat(String tag, String format, Object... args) {
        return logInfo(tag, format, args);
    }

    // ---- warn, logged at info level ----

    public static int warn(String message) {
        return logInfo(message);
    }

    public static int warn(String tag, String format, Object... args) {
        return logInfo(tag, format, args);
    }

    public static int w(String message) {
        return logInfo(message);
    }

    public static int w(String tag, String format, Object... args) {
        return logInfo(tag, format, args);
    }

    // ---- debug ----

    public static int d(String message) {
        return logDebug(message);
    }

    public static int d(String tag, String format, Object... args) {
        return logDebug(tag, format, args);
    }

    public static int debug(String message) {
        return logDebug(message);
    }

    public static int debug(String tag, String format, Object... args) {
        return logDebug(tag, format, args);
    }

    // ---- error ----

    public static int error(String message) {
        return logError(message);
    }

    public static int error(String tag, String format, Object... args) {
        return logError(tag, format, args);
    }

    public static int e(String message) {
        return logError(message);
    }

    public static int e(String tag, String format, Object... args) {
        return logError(tag, format, args);
    }

    public static int logErrorMessage(String message) {
        return logError(message);
    }

    // ---- throwables: the stack is logged at error level ----

    public static int log(Throwable throwable) {
        return logThrowableWithTag(throwable);
    }

    public static int log(String tag, Throwable throwable) {
        return logExceptionTagged(tag, throwable);
    }

    public static int info(String tag, Throwable throwable) {
        return logExceptionTagged(tag, throwable);
    }

    public static int d(String tag, Throwable throwable) {
        return logExceptionTagged(tag, throwable);
    }

    public static int debug(Throwable throwable) {
        return logThrowableWithTag(throwable);
    }

    public static int debug(String tag, Throwable throwable) {
        return logExceptionTagged(tag, throwable);
    }

    public static int error(Throwable throwable) {
        return logThrowableWithTag(throwable);
    }

    public static int error(String tag, Throwable throwable) {
        return logExceptionTagged(tag, throwable);
    }

    public static int e(Throwable throwable) {
        return logThrowableWithTag(throwable);
    }

    public static int e(String tag, Throwable throwable) {
        return logExceptionTagged(tag, throwable);
    }

    public static int logError(Throwable throwable) {
        return logThrowableWithTag(throwable);
    }

    public static int logError(String tag, Throwable throwable) {
        return logExceptionTagged(tag, throwable);
    }

    public static int logErrorMessage(String tag, Throwable throwable) {
        return logExceptionTagged(tag, throwable);
    }

    public static int logWarning(Throwable throwable) {
        return logThrowableWithTag(throwable);
    }

    public static int logException(Throwable throwable) {
        return logThrowableWithTag(throwable);
    }

    public static int logException(String tag, Throwable throwable) {
        return logExceptionTagged(tag, throwable);
    }

    public static int logExceptionWithTag(String tag, Throwable throwable) {
        return logExceptionTagged(tag, throwable);
    }

    public static int logTaggedException(String tag, Throwable throwable) {
        return logExceptionTagged(tag, throwable);
    }

    public static int printException(Throwable throwable) {
        return logThrowableWithTag(throwable);
    }

    public static int printStackTrace(Throwable throwable) {
        return logThrowableWithTag(throwable);
    }

    public static int printError(Throwable throwable) {
        return logThrowableWithTag(throwable);
    }

    public static int print(Throwable throwable) {
        return logThrowableWithTag(throwable);
    }

    public static int report(Throwable throwable) {
        return logThrowableWithTag(throwable);
    }

    public static int reportException(Throwable throwable) {
        return logThrowableWithTag(throwable);
    }

    public static int catchException(Throwable throwable) {
        return logThrowableWithTag(throwable);
    }

    public static String stackTraceOf(Throwable throwable) {
        return getStackTraceString(throwable);
    }

    public static String getStackTrace(Throwable throwable) {
        return getStackTraceString(throwable);
    }

    /**
     * 把日志对应的设备标识（push token 或设备 id）写进日志，上传后可以按它找到本机日志。
     */
    public static int setDeviceToken(String deviceToken) {
        return logInfo(TAG, "deviceToken:%s", deviceToken);
    }
}
