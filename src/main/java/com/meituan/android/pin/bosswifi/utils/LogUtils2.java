/*
 * Routes info, logInfo, error and debug calls through one path. The parameters are flattened into
 * a single string, sent to the Android log only when DEBUG_ENABLED is set, and always passed to
 * Logan tagged with the log name. DEBUG_ENABLED is read once from RomUtils during class
 * initialisation, but it is public and non-final, so it can be switched later.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.util.Log;

import com.dianping.networklog.Logan;
import com.meituan.android.paladin.Paladin;

public final class LogUtils2 {
    public static boolean DEBUG_ENABLED;

    static {
        Paladin.record(6196568472887652455L);
        DEBUG_ENABLED = RomUtils.isLogEnabled();
    }

    public static final int LEVEL_DEBUG = 0;
    public static final int LEVEL_INFO = 1;
    public static final int LEVEL_WARN = 2;
    public static final int LEVEL_ERROR = 3;
    public static final String PARAM_LABEL = "Param";

    public static final String NULL_TEXT = "null";

    public static void info(String logName, Object... params) {
        log(LEVEL_INFO, logName, params);
    }

    public static void logInfo(String logName, Object... params) {
        log(LEVEL_INFO, logName, params);
    }

    public static void error(String logName, Object... params) {
        log(LEVEL_ERROR, logName, params);
    }

    public static void debug(String logName, Object... params) {
        log(LEVEL_DEBUG, logName, params);
    }

    private static void log(int level, String logName, Object... params) {
        // Formatting happens before the DEBUG_ENABLED check because Logan receives the message
        // either way.
        String m = formatParams(params);
        if (DEBUG_ENABLED) {
            switch (level) {
                case LEVEL_DEBUG:
                    Log.d(logName, m);
                    break;
                case LEVEL_INFO:
                    Log.i(logName, m);
                    break;
                case LEVEL_WARN:
                    Log.w(logName, m);
                    break;
                case LEVEL_ERROR:
                    Log.e(logName, m);
                    break;
                default:
                    break;
            }
        }
        // Runs regardless of level or DEBUG_ENABLED, so every call, including debug, reaches
        // Logan.
        Logan.w(m, 3, new String[] {logName});
    }

    private static String formatParams(Object... params) {
        try {
            // With two or more params, each gets its own indexed line after a leading newline. For
            // example, ("a", null) becomes a newline, then "Param[0] = a", then "Param[1] = null",
            // each ending in a newline.
            if (params.length > 1){
                StringBuilder param = new StringBuilder();
                param.append("\n");
                for (int i = 0; i < params.length; i++) {
                    Object object = params[i];
                    if (object == null){
                        param.append(PARAM_LABEL);
                        param.append("[");
                        param.append(i);
                        param.append("]");
                        param.append(" = ");
                        param.append(NULL_TEXT);
                        param.append("\n");
                    } else {
                        param.append(PARAM_LABEL);
                        param.append("[");
                        param.append(i);
                        param.append("]");
                        param.append(" = ");
                        param.append(object.toString());
                        param.append("\n");
                    }
                }
                return param.toString();
            } else {
                // A single param is returned bare without a label, and an empty params array gives
                // "null".
                if (params.length == 1){
                    Object object = params[0];
                    return object == null ? NULL_TEXT : object.toString();
                } else {
                    return NULL_TEXT;
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return NULL_TEXT;
    }
}
