/* Stand-in for the crash-reporting service SDK (outside code, not served by a registry): a plain
 * stand-in that writes reported exceptions to the Android log instead of uploading them. Only what
 * this app calls; written from the project's callers. */
package com.meituan.crashreporter;

import android.content.Context;
import android.util.Log;

import com.meituan.crashreporter.crash.CrashReportStrategy;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashReporter {
    private static final String TAG = "CrashReporter";
    private static final CrashReporter INSTANCE = new CrashReporter();
    private static ReportCallback reportCallback;

    /** Logs each report in full. */
    public boolean debug;
    private CrashReporterConfig config;
    private final java.util.List<CrashInfoProvider> customInfos = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    /** Adds a provider whose info goes into every crash report from now on. */
    public void addCustomInfo(CrashInfoProvider provider) {
        if (provider != null) {
            customInfos.add(provider);
        }
    }

    public void removeCustomInfo(CrashInfoProvider provider) {
        customInfos.remove(provider);
    }

    public static void setReportCallback(ReportCallback callback) {
        reportCallback = callback;
    }

    /**
     * Catches uncaught exceptions from now on: each one the config's strategy lets through is
     * logged with the config's extra info, then handed on to the handler that was installed
     * before. Only the first call installs the handler.
     */
    public synchronized void init(Context context, CrashReporterConfig config) {
        boolean installed = this.config != null;
        this.config = config;
        if (installed) {
            return;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                report(thread, throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    private void report(Thread thread, Throwable throwable) {
        try {
            CrashReportStrategy strategy = config.getCrashStrategy();
            String crashMsg = String.valueOf(throwable);
            if (strategy != null && !strategy.needReport(crashMsg, true)) {
                return;
            }
            JSONObject report = new JSONObject();
            report.put("thread", thread.getName());
            report.put("crash", Log.getStackTraceString(throwable));
            report.put("appVersion", config.getAppVersion());
            report.put("extra", config.getExtraInfo());
            JSONObject custom = new JSONObject();
            for (CrashInfoProvider provider : customInfos) {
                java.util.Map<String, Object> info = provider.getCrashInfo(null, true);
                if (info != null) {
                    for (java.util.Map.Entry<String, Object> entry : info.entrySet()) {
                        custom.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            report.put("custom", custom);
            Log.e(TAG, debug ? report.toString() : crashMsg);
            if (reportCallback != null) {
                reportCallback.onSuccess(report);
            }
        } catch (JSONException | RuntimeException e) {
            Log.e(TAG, "report failed", e);
            if (reportCallback != null) {
                reportCallback.onError();
            }
        }
    }

    /** Records a caught exception; level and the custom-upload flag are kept in the log line. */
    public static void reportException(Throwable throwable, int level, String tag, boolean upload) {
        Log.e(TAG, "[" + tag + "] level=" + level + " upload=" + upload, throwable);
    }
}
