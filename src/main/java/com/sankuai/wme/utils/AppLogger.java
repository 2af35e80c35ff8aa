/*
 * Sends app log calls to Logcat in debug builds and, except for VERBOSE, to the Logan library, and
 * uploads Logan files by day. Every logging method ends in logFormatted, which drops DEBUG and
 * VERBOSE outside debug mode, replaces a null tag with LOG_TAG and formats the text. logWithLevel
 * then writes Logcat and passes "tag:message" to postLog. postLog keeps Logan writes off the main
 * thread by handing them to a worker HandlerThread that is started on first use. writeLogan
 * performs the write only while the shared enabled flag is true, and getStackTraceString turns
 * throwables into text.
 */
package com.sankuai.wme.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.dianping.networklog.Logan;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.thread.ThreadManager;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * <p>
 * logging 工具类封装
 */
public class AppLogger {

    /**
     * Fallback tag that logFormatted uses when the caller passes a null tag.
     */
    public static final String LOG_TAG = "WaiMaiELog";
    public static final String REQUEST_TAG = "WaiMaiE_Request";
    /**
     * Tag for every untagged method, through getTag, and for setDeviceToken.
     */
    public static final String TAG = "WaiMaiE";
    // 上传logan日志时使用的TAG
    public static final String BIZ_REPORT_TAG = "biz_report";

    /**
     * logExceptionTagged puts this between the throwable's toString and its frames, so an entry
     * reads e.g. "java.lang.IllegalStateException: bad,\nStackTrace:\n,frame1\n...".
     */
    public static final String STACK_TRACE_PREFIX = "\nStackTrace:\n";

    /**
     * logWithLevel has Logcat branches only for ERROR, INFO, DEBUG and VERBOSE. Any other value,
     * such as LEVEL_EXTRA, skips Logcat but still reaches Logan, and writeLogan treats only ERROR
     * differently from the rest.
     */
    public static final int LEVEL_ERROR = 0;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_VERBOSE = 4;
    public static final int LEVEL_EXTRA = 5;

    // 工作线程写logan
    @Nullable
    public static Handler workerHandler;

    /**
     * Returns -1 when the level is filtered out and 0 in every other case, including a deferred
     * write, so callers cannot tell whether anything was actually written.
     */
    private static int logFormatted(final String tag, final int level, final String format, final Object... args) {
        // Release builds return here for DEBUG and VERBOSE before any formatting, so their
        // arguments are never formatted.
        if (!AppEnv.isDebugMode() && (level == LEVEL_DEBUG || level == LEVEL_VERBOSE)) {
            //release下过滤级别
            return -1;
        }
        // A null format, e.g. from logThrowable on a throwable with no message, logs nothing and
        // returns 0.
        if (format == null) {
            return 0;
        }
        final String threadTag = (tag == null) ? LOG_TAG : tag;
        // With no arguments the text is used as it is, so a '%' in a message or stack trace stays
        // literal. The untagged methods and logStackTrace pass an empty array and always land
        // here.
        if (args == null || args.length <= 0) {
            return logWithLevel(threadTag, level, format);
        }
        // With arguments on the main thread, String.format and the write move to a BACKGROUND task
        // and 0 is returned at once. That task runs off the main thread, so postLog then writes
        // Logan directly instead of going through workerHandler.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            ThreadManager.getInstance().post(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                @Override
                public void run() {
                    logWithLevel(threadTag, level, String.format(format, args));
                }
            });
            return 0;
        }
        // Off the main thread the message is formatted and written synchronously on the caller's
        // thread.
        return logWithLevel(threadTag, level, String.format(format, args));
    }

    /**
     * In debug mode only, picks the Logcat method by level. The result is always 0.
     */
    private static int logWithLevel(String tag, int level, String message) {
        if (AppEnv.isDebugMode()) {
            if (level == LEVEL_ERROR) {
                Log.e(tag, message);
            } else if (level == LEVEL_INFO) {
                Log.i(tag, message);
            } else if (level == LEVEL_DEBUG) {
                Log.d(tag, message);
            } else if (level == LEVEL_VERBOSE) {
                Log.v(tag, message);
                // VERBOSE stops after Logcat and never reaches Logan. Because release drops
                // VERBOSE earlier, VERBOSE output only ever exists in Logcat.
                return 0;
            }
        }
        //异步写logan
        postLog(level, tag + ":" + message);
        return 0;
    }

    /**
     * Logs only the frames at ERROR, without the exception's toString. The trace serves as the
     * format with no args, so it is not formatted.
     */
    public static int logStackTrace(String tag, Throwable throwable) {
        return logFormatted(tag, LEVEL_ERROR, getStackTraceString(throwable), new Object[]{});
    }

    @Deprecated
    public static int logError(String message) {
        return logFormatted(getTag(), LEVEL_ERROR, message, new Object[]{});
    }

    /**
     * Untagged variants use TAG and pass the message with an empty argument array, so it is never
     * formatted.
     */
    public static int logInfo(String message) {
        return logFormatted(getTag(), LEVEL_INFO, message, new Object[]{});
    }

    public static int logDebug(String message) {
        return logFormatted(getTag(), LEVEL_DEBUG, message, new Object[]{});
    }

    public static int logVerbose(String message) {
        return logFormatted(getTag(), LEVEL_VERBOSE, message, new Object[]{});
    }

    /**
     * Tagged variants treat the second argument as a String.format pattern only when args are
     * given. A call with just a tag and text, as many aliases below make, logs the text unchanged.
     */
    public static int logError(String tag, String format, Object... args) {
        return logFormatted(tag, LEVEL_ERROR, format, args);
    }

    public static int logInfo(String tag, String format, Object... args) {
        return logFormatted(tag, LEVEL_INFO, format, args);
    }

    public static int logDebug(String tag, String format, Object... args) {
        return logFormatted(tag, LEVEL_DEBUG, format, args);
    }

    public static int logVerbose(String tag, String format, Object... args) {
        return logFormatted(tag, LEVEL_VERBOSE, format, args);
    }

    /**
     * Logs only getMessage() under TAG at ERROR, with no stack. An InvocationTargetException is
     * unwrapped even when its target is null; the message is then null, so logFormatted logs
     * nothing.
     */
    @Deprecated
    public static int logThrowable(Throwable throwable) {
        if (throwable instanceof InvocationTargetException) {
            throwable = ((InvocationTargetException) throwable).getTargetException();
        }
        final String message = throwable == null ? null : throwable.getMessage();
        return logError(message);
    }

    /**
     * Logs toString plus the stack under TAG. Most one-argument throwable aliases below route
     * here.
     */
    @Deprecated
    public static int logThrowableWithTag(Throwable throwable) {
        return logExceptionTagged(getTag(), throwable);
    }

    /**
     * 打印 Throwable 栈信息。
     **/
    public static int logExceptionTagged(final String tag, Throwable throwable) {
        // Unwraps a reflection wrapper only when it has a target, so a wrapper with no target is
        // still logged as itself.
        if (throwable instanceof InvocationTargetException) {
            Throwable target = ((InvocationTargetException) throwable).getTargetException();
            if (target != null) {
                throwable = target;
            }
        }
        // A null throwable logs nothing and returns 0.
        if (throwable == null) {
            return 0;
        }
        // The stack string is built on the calling thread, and only the final String.format may be
        // deferred. The entry joins toString, the prefix and the frames with commas.
        return logFormatted(tag, LEVEL_ERROR, "%s,%s,%s", throwable.toString(), STACK_TRACE_PREFIX, getStackTraceString(throwable));
    }

    /**
     * Returns only this throwable's own frames, each followed by "\n". For example, two frames
     * give "a.B.c(B.java:1)\na.B.d(B.java:2)\n". Causes and the toString line are left out, and an
     * empty trace gives "".
     */
    public static String getStackTraceString(final Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        String stacktrace = "";
        StackTraceElement traces[] = throwable.getStackTrace();
        for (int i = 0; i < traces.length; i++) {
            stacktrace += (traces[i].toString() + "\n");
        }
        return stacktrace;
    }

    /**
     * 日志写入logan，主线程时交给工作线程
     */
    private static void postLog(final int level, final String message) {
        // Only main-thread callers are queued. Other threads write Logan synchronously, which
        // keeps the Logan write off the UI thread.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (workerHandler == null) {
                // The thread must be started before getLooper is called, since getLooper returns
                // null for a HandlerThread that has not started.
                HandlerThread workThread = new HandlerThread("wmelog");
                workThread.start();
                workerHandler = new Handler(workThread.getLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg == null) {
                            return;
                        }
                        // what holds the level and obj holds the already-prefixed text, matching
                        // the fields set below.
                        writeLogan(msg.what, String.valueOf(msg.obj));
                    }
                };
            }
            // Message.obtain takes a message from the shared pool instead of allocating a new one
            // for each log line.
            Message msg = Message.obtain();
            msg.what = level;
            msg.obj = message;
            workerHandler.sendMessage(msg);
        } else {
            writeLogan(level, message);
        }
    }

    public static boolean isDebugMode() {
        return AppEnv.isDebugMode();
    }

    /**
     * While enabled is false the entry is dropped silently, although the debug Logcat output has
     * already been written. ERROR entries get a different Logan type value from every other level.
     */
    private static void writeLogan(int level, String message) {
        if (enabled) {
            if (level == LEVEL_ERROR) {
                Logan.w(message, 7);
            } else {
                Logan.w(message, 3);
            }
        }
    }


    /**
     * 上传昨天和今天的logan日志
     */
    public static void uploadRecentLogs(String platform) {
        // Calendar.add handles month and year rollover, so the first key is the previous calendar
        // day in the default time zone. Both keys use the yyyy-MM-dd pattern.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        long yesterday = calendar.getTimeInMillis();
        Logan.s(new String[]{
                dateFormat.format(yesterday),
                dateFormat.format(now)
        }, platform, BIZ_REPORT_TAG);
    }

    public static void sendTodayLogs(String platform) {
        // Sends only the current day's key, in the same yyyy-MM-dd form used by uploadRecentLogs.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        Logan.s(new String[]{today}, platform, BIZ_REPORT_TAG);
    }

    /**
     * writeLogan reads this on each write, on whichever thread is writing; setEnabled changes it.
     */
    public static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        AppLogger.enabled = enabled;
    }

    private static String getTag() {
        return TAG;
    }

    /**
     * No varargs are passed, so args is an empty array and the fixed text is logged unformatted.
     */
    private static void logEnter(@NonNull String tag) {
        logFormatted(tag, LEVEL_INFO, "come in");
    }

    private static void logExit(@NonNull String tag) {
        logFormatted(tag, LEVEL_INFO, "come out");
    }

    // ---- 调用方使用的其他名字。一个参数的是消息，两个以上参数的第一个是 tag，其余是格式和参数；
    // 带 Throwable 的记录完整栈（error 级别）。warn 按 info 级别记录。 ----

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

    /**
     * Two-string aliases like this one resolve to the varargs logInfo with no args, so the message
     * is not formatted.
     */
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
        // Debug aliases are dropped in release builds, where logFormatted returns -1.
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

    /**
     * Throwable overloads with the debug or info name still log at ERROR through
     * logExceptionTagged, so release builds keep them.
     */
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

    public static int handle(Throwable throwable) {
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

    public static int logInfoWithTag(String tag, String message) {
        return logInfo(tag, message);
    }

    public static int logInfoUntagged(String message) {
        return logInfo(message);
    }

    public static int logInfoWithExtra(String tag, String message, String extra) {
        // extra is appended with no separator, e.g. "paid" and "#12" give "paid#12". A null part
        // becomes "null" through string concatenation.
        return logInfo(tag, message + extra);
    }

    public static int logTaggedInfo(String tag, String key, String message) {
        // The key and message are joined with a colon, e.g. "order:paid", before the tag prefix is
        // added.
        return logInfo(tag, key + ":" + message);
    }

    public static int trace(String message) {
        return logInfo(message);
    }

    public static int logErrorWithTag(String tag, String message) {
        return logError(tag, message);
    }

    public static int logInfo(Throwable throwable) {
        // Despite the name, this logs the full stack at ERROR through logThrowableWithTag.
        return logThrowableWithTag(throwable);
    }

    public static int logInfo(String tag, Throwable throwable) {
        return logExceptionTagged(tag, throwable);
    }

    public static int warn(Throwable throwable) {
        return logThrowableWithTag(throwable);
    }

    public static int warn(String tag, Throwable throwable) {
        return logExceptionTagged(tag, throwable);
    }

    public static int logWarning(String tag, Throwable throwable) {
        return logExceptionTagged(tag, throwable);
    }

    public static int logThrowable(String tag, Throwable throwable) {
        return logExceptionTagged(tag, throwable);
    }

    public static int logErrorTagged(String tag, Throwable throwable) {
        return logExceptionTagged(tag, throwable);
    }

    public static int eThrowable(Throwable throwable) {
        return logThrowableWithTag(throwable);
    }

    public static int printThrowable(Throwable throwable) {
        return logThrowableWithTag(throwable);
    }

    public static int logStackTraceThrowable(Throwable throwable) {
        return logThrowableWithTag(throwable);
    }

    // ---- a message and a throwable: the message, then the stack ----

    public static int log(String tag, String message, Throwable throwable) {
        return logError(tag, message, throwable);
    }

    public static int e(String tag, String message, Throwable throwable) {
        return logError(tag, message, throwable);
    }

    public static int error(String tag, String message, Throwable throwable) {
        return logError(tag, message, throwable);
    }

    public static int logExceptionWithTag(String tag, String message, Throwable throwable) {
        return logError(tag, message, throwable);
    }

    /**
     * The three-argument aliases above pick this method over the varargs logError because a
     * non-varargs match wins. It writes two ERROR entries: first the unformatted message, then the
     * description and stack. A null throwable leaves only the first entry.
     */
    public static int logError(String tag, String message, Throwable throwable) {
        logError(tag, message);
        return logExceptionTagged(tag, throwable);
    }

    public static void uploadLog(String platform) {
        uploadRecentLogs(platform);
    }

    /**
     * 把日志对应的设备标识（push token 或设备 id）写进日志，上传后可以按它找到本机日志。
     */
    public static int setDeviceToken(String deviceToken) {
        // INFO is kept in release, so the token always reaches Logan. String.format writes a null
        // token as "null".
        return logInfo(TAG, "deviceToken:%s", deviceToken);
    }

    /**
     * Builds text only and logs nothing. The result looks like "msg:java.io.IOException: x
     * stackTrace:frame1\n...".
     */
    @NonNull
    public static String describeThrowable(@Nullable Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        return "msg:" + throwable.toString() + " stackTrace:" + AppLogger.getStackTraceString(throwable);
    }

    /**
     * 记录错误日志，debug模式下直接抛出异常崩溃
     */
    private static void failFast(String message) {
        // The message is logged before the debug-mode throw, so it is recorded even when the throw
        // then ends the caller's flow.
        logError(message);
        if (AppEnv.isDebugMode()) {
            throw new RuntimeException(message);
        }
    }

    /**
     * 和 failFast 配套的异常方法
     */
    public static void failFastException(Throwable e) {
        // Only the throwable's message is logged, through the one-argument logThrowable. In debug
        // mode a RuntimeException with the original as its cause follows; release builds return
        // normally.
        logThrowable(e);
        if (AppEnv.isDebugMode()) {
            throw new RuntimeException(e);
        }
    }
}
