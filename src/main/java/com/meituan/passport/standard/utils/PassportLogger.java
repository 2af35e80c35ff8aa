/*
 * Writes warnings to Logan as one comma-joined line, so logWarning("A", "b", "c") logs
 * "Passport-standard, A, b, c" under log type 57.
 */
package com.meituan.passport.standard.utils;

import com.dianping.networklog.Logan;

/**
 * 使用日志系统Logan打印日志
 */
public final class PassportLogger {
    public static final String tag = "Passport-standard";
    public static final String [] tags = new String []{tag};
    public static final int logType = 57;

    public static void logWarning(String fileName, String methodName, String message) {
        Logan.w(tag + ", " + fileName + ", " + methodName + ", " + message, logType, tags);
    }

}
