/*
 * Builds the text for log output. The message is expanded with MessageFormat, and a stack trace
 * may follow it. For logcat, a header names the calling frame and the current thread. The caller
 * is found by walking a fresh stack trace and skipping frames whose class is in the given set.
 */
package com.rentenia.android.logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Set;

class LogMessageFormatter {

    private LogMessageFormatter() {
    }

    public static String formatWithThrowable(Throwable throwable, String msg, Object... args) {
        StringBuilder builder = new StringBuilder();
        builder.append(formatMessage(msg, args));
        if (throwable != null) {
            builder.append('\n');
            builder.append(stackTraceToString(throwable));
        }
        return builder.toString();
    }

    /**
     * Output shape: 【◎From: Foo.bar☞(Foo.java:42) ☰Thread: main】, then a newline, the message, and
     * the trace when throwable is non-null.
     */
    public static String formatLogMessage(Set<String> ignoreClassSet, Throwable throwable, String msg, Object... args) {
        StringBuilder builder = new StringBuilder();
        builder.append("【◎From: ");
        builder.append(describeCaller(ignoreClassSet));
        builder.append(" ☰Thread: ");
        builder.append(Thread.currentThread().getName());
        builder.append("】");
        builder.append('\n');
        builder.append(formatMessage(msg, args));
        if (throwable != null) {
            builder.append('\n');
            builder.append(stackTraceToString(throwable));
        }
        return builder.toString();
    }

    /**
     * The first frame belongs to this class, so the set must include LogMessageFormatter or the
     * result would always name describeCaller. Matching is on the exact class name, so nested
     * classes of ignored classes are not skipped.
     */
    private static String describeCaller(Set<String> ignorePrefixSet) {
        StackTraceElement stacks[] = new Throwable().getStackTrace();
        for (StackTraceElement stack : stacks) {
            if (!ignorePrefixSet.contains(stack.getClassName())) {
                StringBuilder builder = new StringBuilder();
                builder.append(simpleClassName(stack.getClassName())).append(".").append(normalizeMethodName(stack.getMethodName()));
                builder.append("☞(").append(stack.getFileName()).append(":").append(stack.getLineNumber()).append(")");
                return builder.toString();
            }
        }
        return "EMPTY STACK";
    }

    private static String normalizeMethodName(String origin) {
        if (origin.startsWith("-")) {
            return "{lambda method}";
        }
        return origin;
    }

    private static String simpleClassName(String fullClassName) {
        // lastIndexOf gives -1 for a name without a dot, so the whole name is kept;
        // "a.b.Outer$Inner" becomes "Outer$Inner".
        return fullClassName.substring(fullClassName.lastIndexOf(".") + 1, fullClassName.length());
    }

    private static String stackTraceToString(Throwable throwable) {
        if (throwable == null) {
            return "";
        } else {
            // Any UnknownHostException anywhere in the cause chain suppresses the whole trace and
            // returns an empty string.
            for (Throwable t = throwable; t != null; t = t.getCause()) {
                if (t instanceof UnknownHostException) {
                    return "";
                }
            }
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }
    }

    private static String formatMessage(String msg, Object... args) {
        // Without args the message is returned verbatim, so braces and apostrophes are not treated
        // as MessageFormat syntax.
        if (args == null || args.length == 0) {
            return msg;
        }
        String realMessage;
        try {
            realMessage = MessageFormat.format(msg, args);
        } catch (Exception e) {
            // A bad pattern such as "{x}" with args [1] does not throw; it yields the exception
            // message followed by " -> 【{x}[1]】".
            realMessage = e.getMessage() + " -> 【" + msg + Arrays.toString(args) + "】";
        }
        return realMessage;
    }

}
