package com.sankuai.xm.log;

import com.sankuai.xm.extend.ILogger;

/**
 * Log of the SDK's base parts, written through {@link MLog} under the tag "BaseLog"; other parts
 * log with their own tag through {@link #logger()}.
 */
public class BaseLog {

    private static final String TAG = "BaseLog";

    private static final ILogger LOGGER = new ILogger() {
        @Override
        public void v(Object tag, String format, Object... args) {
            MLog.v(tagOf(tag), format, args);
        }

        @Override
        public void d(Object tag, String format, Object... args) {
            MLog.d(tagOf(tag), format, args);
        }

        @Override
        public void i(Object tag, String format, Object... args) {
            MLog.i(tagOf(tag), format, args);
        }

        @Override
        public void w(Object tag, String format, Object... args) {
            MLog.w(tagOf(tag), format, args);
        }

        @Override
        public void e(Object tag, String format, Object... args) {
            MLog.e(tagOf(tag), format, args);
        }

        @Override
        public void e(Object tag, Throwable throwable) {
            MLog.e(tagOf(tag), throwable);
        }

        @Override
        public void e(Object tag, Throwable throwable, String format, Object... args) {
            MLog.e(tagOf(tag), throwable, format, args);
        }
    };

    public static ILogger logger() {
        return LOGGER;
    }

    public static void i(String format, Object... args) {
        MLog.i(TAG, format, args);
    }

    public static void e(String format, Object... args) {
        MLog.e(TAG, format, args);
    }

    public static void e(Throwable throwable) {
        MLog.e(TAG, throwable);
    }

    public static void e(Throwable throwable, String format, Object... args) {
        MLog.e(TAG, throwable, format, args);
    }

    private static String tagOf(Object tag) {
        if (tag == null) {
            return TAG;
        }
        if (tag instanceof String) {
            return (String) tag;
        }
        if (tag instanceof Class) {
            return ((Class<?>) tag).getSimpleName();
        }
        return tag.getClass().getSimpleName();
    }
}
