/*
 * Keeps one shared Logger2 in a static field and sends every log call to it. The static
 * initializer picks a LogcatLogger when ClipperEnvironment reports offline and a LoganLogger
 * otherwise, both tagged with the ElsaClipper_ prefix. setDebugMode can later replace the
 * instance, and every call after that goes to the new one.
 */
package com.meituan.android.elsa.clipper.utils;

import com.meituan.android.elsa.clipper.ClipperEnvironment;
import com.meituan.elsa.LogcatLogger;
import com.meituan.elsa.LoganLogger;
import com.meituan.elsa.Logger2;

/**
 * 功能：ClipperLogger
 */
public final class ClipperLogger {
    public static final String TAG_PREFIX = "ElsaClipper_";
    /**
     * Public and reassigned by setDebugMode, so each call uses whichever instance is current at
     * that moment.
     */
    public static Logger2 logger;

    static {
        if (ClipperEnvironment.isOffline()) {
            logger = new LogcatLogger(TAG_PREFIX);
        } else {
            logger = new LoganLogger(TAG_PREFIX);
        }
    }

    private static void setLogger(Logger2 childLogger) {
        logger = childLogger;
    }

    private static Logger2 getLogger() {
        return logger;
    }

    /**
     * True selects logcat output and false the LoganLogger, whatever the environment chose at
     * startup.
     */
    public static void setDebugMode(boolean isDebug) {
        if (isDebug) {
            logger = new LogcatLogger(TAG_PREFIX);
        } else {
            logger = new LoganLogger(TAG_PREFIX);
        }
    }

    public static void logInfo(String tag, String message) {
        logger.info(tag, message);
    }

    public static void logDebug(String tag, String message) {
        logger.debug(tag, message);
    }

    public static void logWarning(String tag, String message) {
        logger.warn(tag, message);
    }

    public static void logError(String tag, String message) {
        logger.error(tag, message);
    }

    public static void logException(String tag, Throwable throwable) {
        logger.logException(tag, throwable);
    }

    /**
     * Passes errorFlag unchanged to logOrThrow of the current logger.
     */
    public static void logWithFlag(String tag, String message, boolean errorFlag) {
        logger.logOrThrow(tag, message, errorFlag);
    }
}
