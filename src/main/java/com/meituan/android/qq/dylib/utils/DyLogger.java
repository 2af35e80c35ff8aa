/*
 * Builds log entries and routes them to Logan. Each logging method prepends an optional tag to the
 * message, wraps it with any extras and, on the error path, a Throwable in a LogEntry, then passes
 * it to dispatchDebug or dispatchError. Both dispatchers first hand the entry to a standard-stream
 * printer and then to reportToLogan, which writes message, extras and tags with Logan.w. The
 * printers format the entry through formatEntry but printLine writes nothing, so Logan.w is the
 * only place the text is written. The printer runs first and adds logTag to the entry's own tag
 * set, which reportToLogan then finds already present.
 */
package com.meituan.android.qq.dylib.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.networklog.Logan;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 组件化日志打点类
 *
 */
@SuppressWarnings("unused")
public final class DyLogger {
    /**
     * Global tag put into every entry's tag set before formatting or reporting; logDebug also uses
     * it as the message prefix.
     */
    public static final String logTag = "dy-file";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3744306475185160050L);
    }


    // region debug log


    private static void logDebug(String message) {

        // The tag is joined with no separator, so a message "start" becomes "dy-filestart".
        logInternal(logTag, message, null);
    }


    private static void logDebugWithExtras(String message, Map<String, Object> extras) {

        // A null tag means the message is used as given, with only the extras added.
        logInternal(null, message, extras);
    }


    /**
     * 打印日志信息
     */
    public static void log(String tag, String message) {

        logInternal(tag, message, null);
    }

    /**
     * 全局日志（标准输出，标准异常）
     */
    private static void logInternal(String tag, String message, Map<String, Object> extras) {
        // A null or empty message is dropped before any entry is built, so nothing reaches Logan.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // 1.logan 打点逻辑处理
        String finalMsg = TextUtils.isEmpty(tag) ? message : tag + "" + message;
        LogEntry entry = LogEntry.create(finalMsg);
        // Null or empty extras are skipped; otherwise they are copied into the entry's own map
        // rather than kept by reference.
        if (extras != null && !extras.isEmpty()) {
            entry.addExtras(extras);
        }
        dispatchDebug(entry);

    }

    private static void dispatchDebug(LogEntry entry) {
        if (PatchProxy.isSupport(new Object[]{entry}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{entry}, null, changeQuickRedirect, true, "");
            return;
        }
        // A null entry ends the call before either output is touched.
        if (entry == null) {
            return;
        }
        // stdout
        printToStdout(entry);
        reportToLogan(entry);

    }
    // endregion

    // region error log

    private static void logErrorMessage(String message) {
        // These four helpers all funnel into logErrorWithExtras with null extras, differing only
        // in whether a tag and a Throwable are supplied.
        logErrorWithExtras(null, message, null, null);
    }



    private static void logException(String message, Throwable throwable) {
        logErrorWithExtras(null, message, throwable, null);
    }



    private static void logErrorTagged(String tag, String message) {
        logErrorWithExtras(tag, message, null, null);
    }



    private static void logExceptionTagged(String tag, String message, Throwable throwable) {
        logErrorWithExtras(tag, message, throwable, null);
    }


    /**
     * 全局日志（标准输出，标准异常）
     */
    private static void logErrorWithExtras(String tag, String message, @Nullable Throwable throwable, Map<String, Object> extras) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        String finalMsg = TextUtils.isEmpty(tag) ? message : tag + "" + message;
        LogEntry entry = LogEntry.create(finalMsg);
        if (extras != null && !extras.isEmpty()) {
            entry.addExtras(extras);
        }
        // The Throwable may be null; getStackTrace then returns null and formatEntry adds no
        // stack-trace section.
        entry.setThrowable(throwable);
        dispatchError(entry);

    }

    /**
     * Same order as dispatchDebug, with the printer bound to stderr instead of stdout.
     */
    private static void dispatchError(LogEntry entry) {
        if (PatchProxy.isSupport(new Object[]{entry}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{entry}, null, changeQuickRedirect, true, "");
            return;
        }
        if (entry == null) {
            return;
        }
        // stderr
        printToStderr(entry);
        // reportToLogan uses only message, extras and tags, so the Throwable's stack trace is not
        // part of the text written to Logan.
        reportToLogan(entry);

    }
    // endregion


    // region 日志输出到标准管道

    private static String formatEntry(LogEntry entry) {
        if (PatchProxy.isSupport(new Object[]{entry}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{entry}, null, changeQuickRedirect, true, "");
        }

        if (entry == null) {
            return "";
        }
        // getTags returns the entry's live set, so adding logTag here changes the entry itself and
        // is why the later Logan call already sees it.
        Set<String> tags = entry.getTags();
        // 全局tag
        tags.add(logTag);
        StringBuilder builder = new StringBuilder();
        // HashSet order is unspecified, so with several tags the bracket order may vary; a lone
        // tag gives "[dy-file]msg:hello".
        for (String tag : tags) {
            builder.append("[").append(tag).append("]");
        }
        builder.append("msg:").append(entry.getMessage());
        Map<String, Object> extras = entry.getExtras();
        if (extras != null && !extras.isEmpty()) {
            // With extras {k=v} the line continues as "[dy-file]msg:hello, extras:{k=v}".
            builder.append(", extras:").append(extras.toString());
        }
        String stacktrace = entry.getStackTrace();
        if (!TextUtils.isEmpty(stacktrace)) {
            // The stack trace begins on its own line after the label.
            builder.append(", stackTrace:").append("\n").append(stacktrace);
        }
        return builder.toString();
    }

    private static void printToStdout(LogEntry entry) {

        if (PatchProxy.isSupport(new Object[]{entry}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{entry}, null, changeQuickRedirect, true, "");
            return;
        }
        if (entry == null) {
            return;
        }

        PrintStream stream = System.out;
        String line = formatEntry(entry);
        printLine(stream, line);
    }

    private static void printToStderr(LogEntry entry) {
        if (PatchProxy.isSupport(new Object[]{entry}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{entry}, null, changeQuickRedirect, true, "");
            return;
        }
        if (entry == null) {
            return;
        }

        PrintStream stream = System.err;
        String line = formatEntry(entry);
        printLine(stream, line);
    }

    // 标准管道输出已关闭，不做任何打印
    private static void printLine(PrintStream stream, String line) {}

    private static void reportToLogan(LogEntry entry) {
        if (PatchProxy.isSupport(new Object[]{entry}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{entry}, null, changeQuickRedirect, true, "");
            return;
        }
        if (entry == null) {
            return;
        }

        Set<String> tags = entry.getTags();
        // 全局tag
        if (!tags.contains(logTag)) {
            tags.add(logTag);
        }
        StringBuilder builder = new StringBuilder();
        String message = entry.getMessage();
        builder.append(message);
        Map<String, Object> extras = entry.getExtras();
        if (extras != null && !extras.isEmpty()) {
            builder.append(", extras:").append("\n").append(extras.toString());
        }
        // Unlike formatEntry, the text has no brackets or "msg:" label and puts extras after a
        // line break, e.g. "hello, extras:\n{k=v}"; tags travel separately as an array sized to
        // the set.
        Logan.w(builder.toString(), 3, tags.toArray(new String[tags.size()]));
    }

    // endregion

    // region 日志模型类
    public static final class LogEntry {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The tag set and extras map are final and returned directly by getTags and getExtras, so
         * callers change the entry's own collections.
         */
        public final HashSet<String> tags = new HashSet<>();
        public final Map<String, Object> extras = new HashMap<>();
        public String message;
        public Throwable throwable;

        private LogEntry(String message) {
            this.message = message;
        }


        private LogEntry setMessage(String message) {
            this.message = message;
            return this;
        }

        private LogEntry setThrowable(Throwable throwable) {
            this.throwable = throwable;
            return this;
        }

        private LogEntry addTag(@NonNull String tag) {
            if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (LogEntry) PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "");
            }
            // Null or empty tags are ignored, because TextUtils.isEmpty treats null as empty.
            if (!TextUtils.isEmpty(tag)) {
                this.tags.add(tag);
            }
            return this;
        }

        private LogEntry addExtra(String key, Object value) {
            if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (LogEntry) PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "");
            }
            extras.put(key, value);
            return this;
        }

        @NonNull
        public final LogEntry addExtras(@NonNull Map<String, Object> extras) {
            if (PatchProxy.isSupport(new Object[]{extras}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (LogEntry) PatchProxy.accessDispatch(new Object[]{extras}, this, changeQuickRedirect, false, "");
            }
            // Keys already present are overwritten by the incoming values, and a null map makes
            // putAll throw a NullPointerException.
            this.extras.putAll(extras);
            return this;
        }

        private String getMessage() {
            return message;
        }

        private HashSet<String> getTags() {
            return tags;
        }

        private Map<String, Object> getExtras() {
            return extras;
        }

        private String getStackTrace() {
            if (throwable == null) {
                return null;
            }
            return Log.getStackTraceString(throwable);
        }

        ;

        @NonNull
        public static LogEntry create(@NonNull String message) {
            if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
                return (LogEntry) PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, "");
            }
            return new LogEntry(message);
        }


    }
    // endregion


}
