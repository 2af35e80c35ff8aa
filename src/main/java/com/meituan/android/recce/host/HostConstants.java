// Stand-in for Recce's host constants (the native Recce engine is not rebuilt; not the original).
package com.meituan.android.recce.host;

/**
 * Names the error levels and categories of a LogRecord for the error collector.
 */
public final class HostConstants {

    private HostConstants() {
    }

    public static final class ErrorLevel {
        public static final int DEBUG = 0;
        public static final int ERROR = 1;
        public static final int WARN = 2;
        public static final int INFO = 3;

        private ErrorLevel() {
        }

        public static String getLevelName(int level) {
            switch (level) {
                case DEBUG:
                    return "debug";
                case ERROR:
                    return "error";
                case WARN:
                    return "warn";
                case INFO:
                    return "info";
                default:
                    return "error";
            }
        }
    }

    public static final class ErrorCategory {
        public static final int JS = 0;
        public static final int PLATFORM = 1;

        private ErrorCategory() {
        }

        public static String getRaptorErrorCategory(int category) {
            return "jsError";
        }
    }
}
