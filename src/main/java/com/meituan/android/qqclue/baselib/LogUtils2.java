/*
 * Formats module log and error records and sends each to the Logan log and, when debugEnabled is
 * set, to stdout or stderr. Every public entry point folds the optional tag into the record name
 * as "tag#message", attaches non-empty extras and, for errors, the throwable. It then passes the
 * ReportBuilder to dispatchLog or dispatchError. Both dispatchers print through buildLogText and
 * then call sendToLogan, and each of those adds TAG to the builder's tag set before formatting.
 */
package com.meituan.android.qqclue.baselib;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.networklog.Logan;

import java.io.PrintStream;
import java.util.Map;
import java.util.Set;

public final class LogUtils2 {

    public static final String TAG = "QQ_CLUE";

    /**
     * Gates only console printing; Logan receives every record with a non-empty message whatever
     * this is set to.
     */
    public static boolean debugEnabled = false;

    /**
     * 设置日志输出开关
     *
     * @param enabled true 表示打印 false 表示关闭打印
     */
    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    private static boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Uses TAG as the tag, so the record name becomes "QQ_CLUE#" followed by the message.
     */
    public static void logMessage(@NonNull String message) {
        logWithTagAndExtras(TAG, message, null);
    }


    /**
     * Passes a null tag, so the message alone becomes the record name; HadesReporter's store calls
     * this with its own tag as the message.
     */
    public static void logWithExtras(@NonNull String message, @NonNull Map<String, Object> extras) {
        logWithTagAndExtras(null, message, extras);
    }


    public static void logWithTag(@Nullable String tag, @NonNull String message) {
        logWithTagAndExtras(tag, message, null);
    }

    public static void logWithTagAndExtras(@Nullable String tag, @NonNull String message, @Nullable Map<String, Object> extras) {
        // An empty or null message drops the record entirely, even when extras are given. For
        // example, tag "init" with message "done" gives the name "init#done", and an empty tag
        // gives just "done".
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ReportBuilder builder = ReportBuilder.of(TextUtils.isEmpty(tag) ? message : (tag + "#" + message));
        if (extras != null && !extras.isEmpty()) {
            builder.addExtras(extras);
        }
        dispatchLog(builder);
    }


    /**
     * 上报log
     */
    private static void dispatchLog(ReportBuilder builder) {
        if (builder == null) {
            return;
        }
        printToStdout(builder);
        sendToLogan(builder);
    }

    //error


    /**
     * 输出异常信息
     */
    public static void logErrorMessage(@NonNull String message) {
        logErrorWithExtras(null, message, null, null);
    }

    /**
     * 输出异常信息
     *
     * @param message   异常信息描述
     * @param throwable 栈信息
     */
    public static void logErrorWithThrowable(@NonNull String message, @Nullable Throwable throwable) {
        logErrorWithExtras(null, message, throwable, null);
    }

    /**
     * 输出异常信息
     *
     * @param message 异常信息描述
     */
    public static void logErrorWithTag(@Nullable String tag, @NonNull String message) {
        logErrorWithExtras(tag, message, null, null);
    }

    /**
     * 输出异常信息
     *
     * @param message   异常信息描述
     * @param throwable 栈信息
     */
    public static void logErrorWithTagAndThrowable(@Nullable String tag, @NonNull String message, @Nullable Throwable throwable) {
        logErrorWithExtras(tag, message, throwable, null);
    }


    /**
     * 输出异常信息
     *
     * @param message   异常信息描述
     * @param throwable 栈信息
     * @param extras    附加信息
     */
    public static void logErrorWithExtras(@Nullable String tag, @NonNull String message, @Nullable Throwable throwable, @Nullable Map<String, Object> extras) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ReportBuilder builder = ReportBuilder.of(TextUtils.isEmpty(tag) ? message : tag + "#" + message);
        if (extras != null && !extras.isEmpty()) {
            builder.addExtras(extras);
        }
        // The throwable is stored even when null; only the stderr text includes its stack trace,
        // since sendToLogan formats the name and extras alone.
        builder.throwable = throwable;
        dispatchError(builder);
    }


    private static void dispatchError(ReportBuilder builder) {
        if (builder == null) {
            return;
        }
        printToStderr(builder);
        sendToLogan(builder);
    }


    private static String buildLogText(ReportBuilder builder) {
        if (builder == null) {
            return "";
        }
        Set<String> tags = builder.tags;
        // Adding TAG changes the builder's own tag set; because it is a Set, the later add in
        // sendToLogan leaves it unchanged. Tags are bracketed in set iteration order, so a set
        // holding only TAG gives "[QQ_CLUE]msg:init#done".
        tags.add(TAG);
        StringBuilder msgBuilder = new StringBuilder();
        for (String tag : tags) {
            msgBuilder.append("[").append(tag).append("]");
        }
        msgBuilder.append("msg:").append(builder.name);

        Map<String, Object> extras = builder.extras;
        if (extras != null && !extras.isEmpty()) {
            msgBuilder.append(", extras:").append(extras.toString());
        }

        Throwable throwable = builder.throwable;
        String stackString = throwable == null ? null : Log.getStackTraceString(throwable);
        // Skipped when there is no throwable or its stack text is empty, so no dangling stackTrace
        // label is printed.
        if (!TextUtils.isEmpty(stackString)) {
            msgBuilder.append(", stackTrace:").append("\n").append(stackString);
        }

        String message = msgBuilder.toString();
        return message;

    }

    private static void printToStdout(ReportBuilder builder) {
        if (builder == null) {
            return;
        }
        String message = buildLogText(builder);
        printIfEnabled(System.out, message);
    }


    private static void printToStderr(ReportBuilder builder) {
        if (builder == null) {
            return;
        }
        String message = buildLogText(builder);
        printIfEnabled(System.err, message);
    }

    private static void printIfEnabled(PrintStream stream, String message) {
        if (isDebugEnabled()) {
            stream.println(message);
        }
    }

    private static void sendToLogan(ReportBuilder builder) {
        if (builder == null) {
            return;
        }

        Set<String> tags = builder.tags;
        tags.add(TAG);
        StringBuilder msgBuilder = new StringBuilder();
        msgBuilder.append(builder.name);

        Map<String, Object> extras = builder.extras;
        if (extras != null && !extras.isEmpty()) {
            msgBuilder.append(", extras:").append("\n").append(extras.toString());
        }

        // The Logan text is the name, then ", extras:", a newline and the map's toString when
        // extras exist, e.g. "init#done, extras:\n{k=v}"; the tag set, now including TAG, is
        // passed as Logan's tags.
        Logan.w(msgBuilder.toString(), 3, tags.toArray(new String[tags.size()]));
    }
}
