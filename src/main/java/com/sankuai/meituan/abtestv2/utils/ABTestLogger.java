/*
 * Routes all AB test log calls through one path that prefixes the tag, writes to Logcat when
 * debugEnabled is set, and forwards to the current LogSink. setEnabled(true), which
 * ABTestHornConfig.initialize calls, installs a sink that writes to Logan. Until a sink exists,
 * and with debug off, log calls produce no output.
 */
package com.sankuai.meituan.abtestv2.utils;

import android.util.Log;

import com.dianping.networklog.Logan;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * ABTest日志工具类
 */
public final class ABTestLogger {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG_PREFIX = "【ABTest】";
    public static boolean debugEnabled = false;
    /**
     * Read once into a local in logInternal, so the null check and the write use the same sink.
     */
    public static LogSink logSink;

    static {
        Paladin.record(-7079917216021032739L);
    }

    public static void setEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "fbd7c94533b766003adbc9524a8b0295", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "fbd7c94533b766003adbc9524a8b0295");
            return;
        }
        // Passing false keeps any existing sink; passing true replaces it with a new Logan-backed
        // sink on each call.
        if (enabled) {
            installDefaultSink();
        }
        // Debug output is switched off whatever the argument, so Logcat stays silent after this
        // call until debugEnabled is set again.
        debugEnabled = false;
    }

    private static void installDefaultSink() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "19847c11fea675a8b54c627358e62003", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "19847c11fea675a8b54c627358e62003");
        } else {
            logSink = new LogSink() {
                @Override
                public void write(String tag, String message) {
                    if (PatchProxy.isSupport(new Object[]{tag, message}, this, changeQuickRedirect, false, "c3a46ba754c218867c5288bbb0a573b0", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{tag, message}, this, changeQuickRedirect, false, "c3a46ba754c218867c5288bbb0a573b0");
                    } else {
                        // Tag and message are joined into one Logan entry as "tag -> message".
                        Logan.w(tag + " -> " + message, 3);
                    }
                }
            };
        }
    }

    /**
     * 获取是否启用Debug日志
     */
    private static boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * 设置是否启用Debug日志
     */
    private static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void logInfo(String tag, String message) {
        logInternal(tag, message);
    }

    /**
     * Produces output identical to logInfo, since both go through logInternal.
     */
    public static void logWarn(String tag, String message) {
        logInternal(tag, message);
    }

    /**
     * 统一的日志输出方法
     */
    private static void logInternal(String tag, String message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, null, changeQuickRedirect, true, "063ed13ac66c7edde37f0e9b39fa2788", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, message}, null, changeQuickRedirect, true, "063ed13ac66c7edde37f0e9b39fa2788");
            return;
        }
        // For tag "HornConfig" the full tag becomes "【ABTest】HornConfig", with no separator.
        String fullTag = TAG_PREFIX + tag;
        if (debugEnabled) {
            Log.d(fullTag, message);
        }
        LogSink sink = logSink;
        if (sink != null) {
            sink.write(fullTag, message);
        }
    }

    /**
     * 设置日志输出实现
     */
    private static void setLogSink(LogSink newSink) {
        logSink = newSink;
    }

    /**
     * 日志输出接口
     */
    public interface LogSink {
        void write(String tag, String message);
    }
}
