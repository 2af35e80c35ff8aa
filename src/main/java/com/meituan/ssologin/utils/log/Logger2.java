/*
 * Static front for the SsoLogger singleton. The static block fetches the instance, which also
 * creates SsoLogger.writer, and each method forwards to it. Only info and writeLog are public.
 * writeLog and sendLogs go straight to SsoLogger.writer while holding the SsoLogger.class lock,
 * the same lock that SsoLogger's own writes take, so their calls are serialized with those writes.
 */
package com.meituan.ssologin.utils.log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class Logger2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static SsoLogger logger;

    static {
        Paladin.record(3825212812265849679L);
        // This runs before any static method here, so SsoLogger.writer is already set when
        // writeLog reaches it.
        logger =  SsoLogger.getInstance();
    }


    private static void verbose(Object tag, String format, Object... args){
        logger.verbose(tag, format, args);
    }

    private static void debug(Object tag, String format, Object... args){
        logger.debug(tag, format, args);
    }

    public static void info(Object tag, String format, Object... args){
        logger.info(tag, format, args);
    }

    private static void warn(Object tag, String format, Object... args){
        logger.warn(tag, format, args);
    }

    private static void error(Object tag, String format, Object... args){
        logger.error(tag, format, args);
    }

    private static void errorThrowable(Object tag, Throwable throwable){
        logger.errorThrowable(tag, throwable);
    }

    private static void errorWithStack(Object tag, Throwable throwable, String format, Object... args){
        logger.errorWithStack(tag, throwable, format, args);
    }
    public static void writeLog(String log) {
        // A null log is dropped silently, and a failing write is printed to standard output
        // instead of being rethrown.
        if (log != null) {
            try {
                synchronized (SsoLogger.class) {
                    SsoLogger.writer.writeLog(log);
                }
            } catch (Exception e) {
                System.out.println(e.toString());
            }
        }
    }

    private static void sendLogs(String startDate, String endDate) {
        synchronized (SsoLogger.class) {
            SsoLogger.writer.sendLogs(startDate, endDate);
        }
    }

    private static boolean isReady() {
        return logger.isInitialized();
    }
}
