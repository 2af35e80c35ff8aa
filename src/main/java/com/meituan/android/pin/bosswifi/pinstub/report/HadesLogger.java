/*
 * Builds log entries from a tag, message and optional extras, and writes each entry twice: once as
 * a formatted line on standard output (standard error for the throwable variants) and once as a
 * Logan record. logTagged is the only public entry; the private wrappers only fill in null tags,
 * extras or throwables before reaching logTagged or logThrowableTagged. Both format and writeLogan
 * add HADES to the entry's own tag set before using it, so the entry is changed in place.
 */
package com.meituan.android.pin.bosswifi.pinstub.report;

import android.text.TextUtils;

import com.dianping.networklog.Logan;
import com.meituan.android.hades.impl.utils.LogEntry;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class HadesLogger {

    /**
     * Added to every entry's tag set, both before the printed line is built and before the Logan
     * write.
     */
    public static final String TAG = "HADES";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8099056211138654097L);
    }

    private static void log(String message) {
        logTagged(TAG, message, null);
    }

    public static void logTagged(String tag, final String message, final Map<String, Object> extras) {
        // An empty or null message drops the whole call, even when extras are supplied.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // With tag "BabelHelper.log:" and message "wifi" the entry is created from
        // "BabelHelper.log:wifi"; with a null or empty tag it is created from "wifi" alone.
        String finalTag = TextUtils.isEmpty(tag) ? message : tag + "" + message;
        LogEntry logEntry = LogEntry.create(finalTag);
        // Extras are attached only when the map has entries, so an empty map behaves the same as
        // null.
        if (extras != null && !extras.isEmpty()) {
            logEntry.addExtras(extras);
        }
        dispatchLog(logEntry);
    }

    private static void logWithTag(String tag, final String message) {
        logTagged(tag, message, null);
    }

    private static void logWithExtras(final String message, final Map<String, Object> extras) {
        logTagged(null, message, extras);
    }

    private static void dispatchLog(final LogEntry logEntry) {
        if (logEntry == null) {
            return;
        }

        // Printing runs before the Logan write; both add HADES to the same set, so by the second
        // check the tag is already present.
        printLog(logEntry);
        writeLogan(logEntry);
    }

    private static void logError(final String message) {
        logThrowableTagged(null, message, null, null);
    }

    private static void logThrowable(final String message, final Throwable throwable) {
        logThrowableTagged(null, message, throwable, null);
    }

    private static void logErrorWithTag(String tag, final String message) {
        logThrowableTagged(tag, message, null, null);
    }

    private static void logThrowableWithTag(String tag, final String message, final Throwable throwable) {
        logThrowableTagged(tag, message, throwable, null);
    }

    private static void logThrowableTagged(String tag, final String message, final Throwable throwable, final Map<String, Object> extras) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        String finalTag = TextUtils.isEmpty(tag) ? message : tag + "" + message;
        LogEntry logEntry = LogEntry.create(finalTag);
        if (extras != null && !extras.isEmpty()) {
            logEntry.addExtras(extras);
        }
        // Stored as given, including null when one of the message-only error wrappers is used.
        logEntry.throwable = throwable;
        dispatchError(logEntry);
    }

    private static void dispatchError(final LogEntry logEntry) {
        if (logEntry == null) {
            return;
        }

        printErrorLog(logEntry);
        writeLogan(logEntry);
    }

    private static String format(LogEntry logEntry) {
        if (logEntry == null) {
            return "";
        }
        final String SEPARATOR = ", ";
        Set<String> tags = logEntry.tags;
        if (!tags.contains(TAG)) {
            tags.add(TAG);
        }
        // The line is each tag in brackets in the set's iteration order, then "msg:" and the
        // message, then ", extras:" and ", stackTrace:" sections that appear only when non-empty.
        StringBuilder sb = new StringBuilder();
        Iterator<String> iterator = tags.iterator();

        while(iterator.hasNext()) {
            String tag = iterator.next();
            sb.append("[").append(tag).append("]");
        }

        sb.append("msg:").append(logEntry.message);
        Map<String, Object> extras = logEntry.extras;
        if (extras != null && !extras.isEmpty()) {
            sb.append(SEPARATOR).append("extras:").append(extras.toString());
        }

        String stackTraceString = logEntry.getStackTraceString();
        if (!TextUtils.isEmpty(stackTraceString)) {
            sb.append(SEPARATOR).append("stackTrace:").append("\n").append(stackTraceString);
        }

        return sb.toString();
    }

    private static void printLog(final LogEntry logEntry) {
        if (logEntry == null) {
            return;
        }
        printLine(System.out, format(logEntry));
    }

    private static void printErrorLog(final LogEntry logEntry) {
        if (logEntry == null) {
            return;
        }
        // Same text as printLog; only the target stream differs, so error entries go to standard
        // error.
        printLine(System.err, format(logEntry));
    }

    private static void printLine(PrintStream printStream, String logInfo) {
        printStream.println(logInfo);
    }

    private static void writeLogan(final LogEntry logEntry) {
        if (logEntry == null) {
            return;
        }

        Set<String> tags = logEntry.tags;
        if (!tags.contains(TAG)) {
            tags.add(TAG);
        }

        // The Logan text holds only the message and extras; the tags go as a separate array and
        // the stack trace is not included.
        StringBuilder sb = new StringBuilder();
        sb.append(logEntry.message);
        Map<String, Object> extras = logEntry.extras;
        if (extras != null && !extras.isEmpty()) {
            sb.append(", extras:").append("\n").append(extras.toString());
        }
        // The array is sized to the set, so toArray fills and returns it with every tag, HADES
        // included.
        Logan.w(sb.toString(), 3, tags.toArray(new String[tags.size()]));
    }
}
