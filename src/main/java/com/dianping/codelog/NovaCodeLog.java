package com.dianping.codelog;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.codelog.Appender.Appender;
import com.dianping.codelog.Appender.ConsoleAppender;
import com.dianping.codelog.Appender.SqliteAppender;
import com.dianping.codelog.Utils.ConfigChecker;
import com.dianping.codelog.Utils.LogConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the code log: i and e go to every appender named in the output target list
 * (0 = console, 1 = local database), tagged with the calling class and an optional tag.
 */
public class NovaCodeLog {
    private static final int TARGET_CONSOLE = 0;
    private static final int TARGET_SQLITE = 1;

    private static volatile Context sContext;
    private static volatile IExtraLogInfo sExtraLogInfo;
    private static volatile List<Appender> sAppenders = new ArrayList<>();

    public static synchronized void init(Context context, IExtraLogInfo extraLogInfo) {
        if (context == null) {
            return;
        }
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sExtraLogInfo = extraLogInfo;
        List<Appender> appenders = new ArrayList<>();
        for (int target : ConfigChecker.getOutputTargetList()) {
            Appender appender = null;
            if (target == TARGET_CONSOLE) {
                appender = ConsoleAppender.getInstance();
            } else if (target == TARGET_SQLITE) {
                appender = SqliteAppender.getInstance();
            }
            if (appender != null) {
                appender.open();
                appenders.add(appender);
            }
        }
        sAppenders = appenders;
    }

    public static Context getApplicationContext() {
        return sContext;
    }

    public static IExtraLogInfo getExtraLogInfo() {
        return sExtraLogInfo;
    }

    public static void i(Class<?> clazz, String message) {
        i(clazz, null, message);
    }

    public static void i(Class<?> clazz, String tag, String message) {
        for (Appender appender : sAppenders) {
            appender.i(ConfigChecker.getInfoTag(), category(clazz, tag), format(clazz, message));
        }
    }

    public static void e(Class<?> clazz, String message) {
        e(clazz, null, message);
    }

    public static void e(Class<?> clazz, String tag, String message) {
        for (Appender appender : sAppenders) {
            appender.e(ConfigChecker.getErrorTag(), category(clazz, tag), format(clazz, message));
        }
    }

    /**
     * The tag when given, else the class name, cut to the maximum tag length.
     */
    private static String category(Class<?> clazz, String tag) {
        String category = !TextUtils.isEmpty(tag) ? tag : (clazz != null ? clazz.getSimpleName() : "");
        return category.length() > LogConfig.MAX_LENGTH_TAG ? category.substring(0, LogConfig.MAX_LENGTH_TAG) : category;
    }

    /**
     * The message prefixed with the class name, cut to the maximum single log length.
     */
    private static String format(Class<?> clazz, String message) {
        String text = (clazz != null ? clazz.getName() + " " : "") + message;
        return text.length() > LogConfig.MAX_LENGTH_SINGLE_LOG ? text.substring(0, LogConfig.MAX_LENGTH_SINGLE_LOG) : text;
    }
}
