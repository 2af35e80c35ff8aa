/*
 * Central logging entry point: a lazily created singleton that hands info and error messages to
 * the remote libraries (Logan, NovaCodeLog) and to a local KLAndroidLogger. It also reports
 * metrics through MetricMonitorService and builds LoganEnvironment requests for Logan.s. Static
 * configuration is set once by init, which LoggerInitializer calls. Every write path first checks
 * debugEnabled and returns when it is false. Messages are formatted with LogMessageFormatter
 * before the remote calls.
 */
package com.rentenia.android.logger;

import android.support.annotation.NonNull;

import com.dianping.codelog.NovaCodeLog;
import com.dianping.monitor.impl.MetricMonitor;
import com.dianping.monitor.impl.MetricMonitorService;
import com.dianping.networklog.Logan;
import com.dianping.networklog.LoganEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LoggerFacade {

    /**
     * Set from init's enableLocalLog. When it is false, every log, send and metrics method returns
     * immediately.
     */
    private static boolean debugEnabled = true;
    /**
     * Set from init's debug argument; when true, reportMetrics throws if no provider is set.
     */
    private static boolean raptorTagsRequired = false;
    private static InfoProvider2 raptorTagsProvider;
    /**
     * Volatile so the unsynchronized fast-path read in init sees a completed initialization.
     */
    private static volatile boolean initialized = false;

    private LoggerFacade() {
    }

    private static final class InstanceHolder {
        private static final LoggerFacade INSTANCE = new LoggerFacade();
    }

    /**
     * The holder class is initialized on the first call, so the instance is created once under JVM
     * class-initialization locking.
     */
    public static LoggerFacade getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Enabled from raptorTagsRequired as it stands when the singleton is constructed. An init that
     * runs after the first getInstance call does not change it.
     */
    private KLAndroidLogger localLogger = new KLAndroidLogger(raptorTagsRequired);

    /**
     * Double-checked: only the first call's arguments take effect, and later calls return without
     * changing anything.
     */
    static void init(boolean enableLocalLog, boolean debug, InfoProvider2 raptorTags) {
        if (initialized) {
            return;
        }
        synchronized (LoggerFacade.class) {
            if (!initialized) {
                LoggerFacade.debugEnabled = enableLocalLog;
                LoggerFacade.raptorTagsRequired = debug;
                LoggerFacade.raptorTagsProvider = raptorTags;
                initialized = true;
            }
        }
    }

    private void logWarn(@NonNull String message, Object... args) {
        writeLog(3, null, message, args);
    }

    public final void logInfo(@NonNull String message, Object... args) {
        writeLog(2, null, message, args);
    }

    private void logWithLevel(int lever, @NonNull String message, Object... args) {
        writeLog(lever, null, message, args);
    }


    /**
     * The numeric level and tags go to Logan.w unchanged, while the local copy is always written
     * at Level.I. A null message is replaced by "NULL MESSAGE".
     */
    private void writeLog(int level, String[] tags, @NonNull String message, Object... args) {

        if (!debugEnabled) {
            return;
        }
        if (message == null) {
            message = "NULL MESSAGE";
        }
        Logan.w(LogMessageFormatter.formatWithThrowable(null, message, args), level, tags);
        localLogger.log(KLAndroidLogger.Level.I, null, message, args);
    }

    private void sendLog(String unionId, String userId, String pushTokenKey, String date) {
        if (!debugEnabled) {
            return;
        }
        // Locale.US keeps the yyyy-MM-dd digits ASCII. The day is today's date in the default time
        // zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String day = simpleDateFormat.format(new Date());
        String[] sendDates = {day};
        LoganEnvironment loganEnvironment = new LoganEnvironment();
        loganEnvironment.setPushtokenKey(pushTokenKey);
        loganEnvironment.setUserid(userId);
        loganEnvironment.setUnionid(unionId);
        Logan.s(sendDates, unionId, loganEnvironment, date);
    }

    private void logErrorWithTag(Throwable throwable, String tag, @NonNull String message, Object... args) {
        // Passes the throwable's runtime class, or Class.class when it is null.
        logErrorWithClass(throwable, tag, throwable == null ? Class.class : throwable.getClass(), message, args);
    }

    private void logErrorWithClass(Throwable throwable, String tag, Class klass, @NonNull String message, Object... args) {
        if (!debugEnabled) {
            return;
        }
        try {
            if (message == null) {
                message = "NULL MESSAGE";
            }
            final String error = LogMessageFormatter.formatWithThrowable(throwable, message, args);
            // ASCII commas in the tag become full-width commas before NovaCodeLog.e receives it;
            // for example, "net,timeout" becomes "net，timeout".
            if (tag != null && tag.contains(",")) {
                tag = tag.replace(",", "，");
            }
            NovaCodeLog.e(klass, tag, error);
            localLogger.log(KLAndroidLogger.Level.E, throwable, message, args);
        } catch (Exception e) {
            localLogger.log(KLAndroidLogger.Level.E, e, String.format("logToRaptor error,original message is %s", message), args);
        }
    }

    private void reportMetrics(Map<String, List<Float>> report, Map<String, String> tags) {
        if (!debugEnabled) {
            return;
        }
        if (report == null || report.isEmpty()) {
            return;
        }

        int catAppId = 0;
        String uuid = "";
        // A provider is mandatory only when raptorTagsRequired is true. Otherwise a missing
        // provider leaves catAppId 0 and uuid empty.
        if (raptorTagsProvider == null && raptorTagsRequired) {
            throw new IllegalArgumentException("raptorTagsProvider can not be null");
        }
        if (raptorTagsProvider != null) {
            catAppId = raptorTagsProvider.getCatAppId();
            uuid = raptorTagsProvider.getUuid();
        }
        // Uses LoggerInitializer.appContext, which stays null until initKLLogger has run.
        MetricMonitor monitor = new MetricMonitorService(catAppId, LoggerInitializer.appContext, uuid);
        for (String key : report.keySet()) {
            monitor.addValues(key, report.get(key));
        }
        if (tags != null && tags.size() > 0) {
            for (String key : tags.keySet()) {
                monitor.addTags(key, tags.get(key));
            }
        }

        // Provider tags are added after the caller's tags, under fixed keys such as userId and
        // cityId.
        InfoProvider2 infoProvider2 = raptorTagsProvider;
        if (infoProvider2 != null) {
            monitor.addTags("userId", infoProvider2.getUserId());
            monitor.addTags("cityId", infoProvider2.getCityId());
            monitor.addTags("appVersion", infoProvider2.getAppVersion());
            monitor.addTags("appName", infoProvider2.getAppName());
            monitor.addTags("system", infoProvider2.getSystemVersion());
            monitor.addTags("brand", infoProvider2.getBrand());
            monitor.addTags("model", infoProvider2.getModel());
            monitor.addTags("networkType", infoProvider2.getNetworkType());
            monitor.addTags("pageUrl", infoProvider2.getPageUrl());
        }
        monitor.send();
    }

    /**
     * Same steps as sendLog, but passes an empty string as the final Logan.s argument.
     */
    private void sendLogWithoutExtra(String unionid, String userid, String pushtokenKey) {
        if (!debugEnabled) {
            return;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String day = simpleDateFormat.format(new Date());
        String[] sendDates = {day};
        LoganEnvironment loganEnvironment = new LoganEnvironment();
        loganEnvironment.setPushtokenKey(pushtokenKey);
        loganEnvironment.setUserid(userid);
        loganEnvironment.setUnionid(unionid);
        Logan.s(sendDates, unionid, loganEnvironment, "");
    }

    public final void logError(Throwable e, @NonNull String message, Object... args) {
        logErrorWithClass(e, null, e == null ? Class.class : e.getClass(), message, args);
    }

}
