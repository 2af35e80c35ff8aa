package com.dianping.networklog;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.dianping.networklog.util.DateUtil2;
import com.dianping.networklog.util.DebugLog;

import dianping.com.nvlinker.NVLinker;

/**
 * Entry point of the Logan log: w() writes a line of a given type, WARN() a warn line under a biz
 * id, s() asks for the files of some days to be uploaded. The work is done by LoganCenter, which
 * queues the requests for the LoganThread worker; init() hands it the context and starts it.
 */
public class Logan {

    /** Set by LoganCenter once the worker thread has started. */
    public static volatile boolean initEnd = false;
    /** Debug output of the Logan classes (DebugLog); on for debuggable apps. */
    public static volatile boolean debug = false;
    /** Uploads go to the test host while set. */
    public static volatile boolean beta = false;
    public static volatile int appid;

    private static volatile Context sContext;
    private static volatile String sBuildId = "";
    private static volatile String sAppVersion = "";

    /**
     * Status of an upload started by s(): key is the day or task, status the result code.
     */
    public interface OnLisenterUploadStatus {
        void onLisenterUploadLogStatus(String key, int status);
    }

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sContext = appContext;
        ApplicationInfo info = appContext.getApplicationInfo();
        debug = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        LoganCenter.getInstance().initContextInBackground();
    }

    public static void init(Context context, int appId) {
        appid = appId;
        init(context);
    }

    /**
     * Also starts NVLinker with the same values when nobody has, so uploads carry its union id.
     */
    public static void init(Context context, int appId, String buildId, String appVersion, NVLinker.ILikner linker) {
        appid = appId;
        sBuildId = buildId == null ? "" : buildId;
        sAppVersion = appVersion == null ? "" : appVersion;
        if (context != null && linker != null && !NVLinker.isLinkerInit()) {
            NVLinker.init(context, appId, buildId, appVersion, linker);
        }
        init(context);
    }

    public static Context getContext() {
        return sContext;
    }

    public static int getAppId() {
        return appid;
    }

    public static String getBuildId() {
        return sBuildId;
    }

    public static boolean getDebug() {
        return debug;
    }

    public static boolean getBeta() {
        return beta;
    }

    public static void setBeta(boolean isBeta) {
        beta = isBeta;
    }

    /**
     * Folder of the log files; empty until the worker has started.
     */
    public static String getPath() {
        return LoganCenter.getInstance().getLogPath();
    }

    public static void w(String log, int type) {
        long now = DateUtil2.currentTime();
        LoganCenter.getInstance().writeLog(log, type, null, now, now);
    }

    public static void w(String log, int type, String... tags) {
        long now = DateUtil2.currentTime();
        LoganCenter.getInstance().writeLog(log, type, tags, now, now);
    }

    /**
     * The level is not kept: the file writer stores type, tags and time only.
     */
    public static void w(String log, int type, int level, String[] tags) {
        w(log, type, tags);
    }

    /**
     * A line that belongs to targetTime (ms) rather than to now; reportInfoId and level are not
     * kept.
     */
    public static void w(String log, int type, int level, String[] tags, long reportInfoId, long targetTime) {
        long time = targetTime > 0 ? targetTime : DateUtil2.currentTime();
        LoganCenter.getInstance().writeLog(log, type, tags, time, time);
    }

    public static void WARN(String bizId, String log, int type, String[] tags) {
        LoganCenter.getInstance().writeWarnLog(bizId, log, type, tags);
    }

    /**
     * Upload of the given days (yyyy-MM-dd), asked for by the app (send type 1).
     */
    public static void s(String[] dates, String unionId) {
        s(dates, unionId, 1, null, null);
    }

    public static void s(String[] dates, String unionId, String source) {
        s(dates, unionId, 1, source, null);
    }

    public static void s(String[] dates, String unionId, LoganEnvironment environment, String environmentId) {
        LoganCenter.getInstance().send(dates, unionId, false, 0, 1, false, false, null, environment, environmentId);
    }

    public static void s(String[] dates, String unionId, int sendType, String source, LoganEnvironment environment) {
        LoganCenter.getInstance().send(dates, unionId, false, 0, sendType, false, false, source, environment, null);
    }

    /**
     * The server took the file of fileName under taskId.
     */
    public static void notify(String fileName, String taskId) {
        DebugLog.log("Logan", "upload accepted: file - " + fileName + "; taskId - " + taskId);
    }

    public static void onListenerLogWriteStatus(String cmd, int code) {
        DebugLog.log("Logan", "write status: " + cmd + " - " + code);
    }

    public static void onListenerUploadLogStatus(String key, int status) {
        DebugLog.log("Logan", "upload status: " + key + " - " + status);
    }
}
