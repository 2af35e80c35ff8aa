package com.sankuai.xm.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log of the IM SDK: every line goes to logcat and, once {@link #init} has named a folder, to the
 * plain-text file of this run in that folder, named "yyyy-MM-dd-HH-mm-ss-sdk-v2.txt" (the form
 * the log upload picks up).
 */
public class MLog {

    private static final String FILE_SUFFIX = "-sdk-v2.txt";

    private static volatile String sLogPath;
    private static Writer sWriter;

    public static synchronized void init(String logPath, Context context) {
        if (logPath == null || logPath.equals(sLogPath)) {
            return;
        }
        closeWriter();
        File dir = new File(logPath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w("MLog", "cannot create log folder " + logPath);
            return;
        }
        sLogPath = logPath;
        String name = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(new Date()) + FILE_SUFFIX;
        try {
            sWriter = new OutputStreamWriter(new FileOutputStream(new File(dir, name), true), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.w("MLog", "cannot open log file", e);
        }
    }

    public static String getLogPath() {
        return sLogPath;
    }

    /**
     * Logs are written through this class, not through Logan.
     */
    public static boolean isUseLogan() {
        return false;
    }

    /**
     * Without Logan there are no Logan files to send.
     */
    public static void uploadLoganFiles(String name) {
        Log.w("MLog", "uploadLoganFiles(" + name + "): Logan is not used");
    }

    /**
     * The log files are plain text.
     */
    public static boolean isOpenEncrypt() {
        return false;
    }

    public static void v(String tag, String format, Object... args) {
        write(Log.VERBOSE, tag, format(format, args), null);
    }

    public static void d(String tag, String format, Object... args) {
        write(Log.DEBUG, tag, format(format, args), null);
    }

    public static void i(String tag, String format, Object... args) {
        write(Log.INFO, tag, format(format, args), null);
    }

    public static void i(Object tag, String message) {
        write(Log.INFO, tagOf(tag), message, null);
    }

    public static void w(String tag, String format, Object... args) {
        write(Log.WARN, tag, format(format, args), null);
    }

    public static void e(String tag, String format, Object... args) {
        write(Log.ERROR, tag, format(format, args), null);
    }

    public static void e(Object tag, String message) {
        write(Log.ERROR, tagOf(tag), message, null);
    }

    public static void e(String tag, Throwable throwable) {
        write(Log.ERROR, tag, "", throwable);
    }

    public static void e(String tag, Throwable throwable, String format, Object... args) {
        write(Log.ERROR, tag, format(format, args), throwable);
    }

    private static String tagOf(Object tag) {
        if (tag == null) {
            return "MLog";
        }
        if (tag instanceof String) {
            return (String) tag;
        }
        if (tag instanceof Class) {
            return ((Class<?>) tag).getSimpleName();
        }
        return tag.getClass().getSimpleName();
    }

    private static String format(String format, Object... args) {
        if (format == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(Locale.US, format, args);
        } catch (RuntimeException e) {
            StringBuilder text = new StringBuilder(format);
            for (Object arg : args) {
                text.append(' ').append(arg);
            }
            return text.toString();
        }
    }

    private static void write(int level, String tag, String message, Throwable throwable) {
        String text = message;
        if (throwable != null) {
            StringWriter trace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(trace));
            text = message + '\n' + trace;
        }
        Log.println(level, tag == null ? "MLog" : tag, text);
        synchronized (MLog.class) {
            if (sWriter == null) {
                return;
            }
            try {
                sWriter.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                        + ' ' + "VDIWE".charAt(Math.max(0, Math.min(4, level - Log.VERBOSE))) + '/' + tag + ": " + text + '\n');
                sWriter.flush();
            } catch (IOException e) {
                closeWriter();
            }
        }
    }

    private static void closeWriter() {
        if (sWriter != null) {
            try {
                sWriter.close();
            } catch (IOException ignored) {
                // the file is given up either way
            }
            sWriter = null;
        }
    }
}
