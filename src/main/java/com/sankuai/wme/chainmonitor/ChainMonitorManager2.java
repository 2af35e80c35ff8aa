/*
 * Static entry point that checks init and the enabled flag on every report, then routes starts,
 * events and completions to ReportDispatcher or straight to the helper's reporter. init must run
 * first: it stores the application context and config, sets up ChainMonitorHelper with the log
 * sink, runs a first archive and hooks foreground/background transitions to archive again.
 * Archiving is throttled by a last-archive timestamp kept both in a static field and in
 * SharedPreferences, so the gap also holds across process restarts. reportEnabled can be toggled
 * at any time to silence every entry point.
 */
package com.sankuai.wme.chainmonitor;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.sankuai.wme.chainmonitor.helper.ChainMonitorHelper;
import com.sankuai.wme.chainmonitor.helper.ForegroundListener;
import com.sankuai.wme.chainmonitor.helper.ForegroundTracker;
import com.sankuai.wme.chainmonitor.info.AbsReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainEventReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;

import java.util.ArrayList;

/**
 * 数据链路监控SDK
 */
public final class ChainMonitorManager2 {
    public static final String TAG = "ChainMonitorManager";
    public static final String SP_NAME = "chain_sdk";
    public static final String ARCHIVE_TIME_KEY = "chain_archive_time";
    /**
     * Application context set by init; getPrefs and the lifecycle registration depend on it, so it
     * is null until init runs.
     */
    public static Context appContext;
    public static ChainMonitorConfig config;
    /**
     * Runtime switch; when false every report and archive call returns early, including the
     * lifecycle-triggered archives.
     */
    public static boolean reportEnabled = true;

    /**
     * -1 means not yet loaded; getLastArchiveTime then reads the persisted value once and caches
     * it here.
     */
    public static long lastArchiveTime = -1;

    /**
     * True until init has completed or whenever reporting is switched off; each public entry
     * checks it first.
     */
    private static boolean isDisabled() {
        return !reportEnabled || !initialized;
    }

    public static boolean initialized = false;
    public static boolean isInactive(){
        return isDisabled();
    }
    /**
     * 初始化，仅首次调用生效
     */
    public static void init(Context context, @NonNull ChainMonitorConfig config) {
        if (initialized) {
            return;
        }
        appContext = context.getApplicationContext();
        // The helper is set up with the log sink before the first log call below, which goes
        // through ChainMonitorHelper.getLogger().
        ChainMonitorHelper.getInstance().init(appContext, config.getLogSink());

        ChainMonitorHelper.getLogger().log(TAG, "init ChainMonitorManager");
        ChainMonitorManager2.config = config;
        // Set before archiveIfDue, which returns immediately while initialized is still false.
        initialized = true;

        // Forced first archive at start-up; it still obeys the 30 ms throttle in archiveIfDue.
        archiveIfDue(true);
        //每次前后台切换的时候都汇总一次
        ((Application) appContext).registerActivityLifecycleCallbacks(new ForegroundTracker(new ForegroundListener() {
            @Override
            public void onForeground() {
                // Rechecked on every transition because setReportEnabled(false) may have been
                // called after init.
                if(isInactive()){
                    return;
                }
                archive();
            }

            @Override
            public void onBackground() {
                if(isInactive()){
                    return;
                }
                archive();
            }
        }));
    }

    public static void reportStart(@NonNull ChainStartReportInfo reportInfo, @NonNull ArchiveStrategy archiveStrategy) {
        if (isDisabled()) {
            return;
        }
        ChainMonitorHelper.getLogger().log(TAG, "reportStart" +
                " reportInfo:" + reportInfo +
                " time:" + System.currentTimeMillis() +
                " archiveStrategy:" + archiveStrategy);
        // Records the start by strategy type: a TimeoutReportSink goes straight to
        // ChainMonitorManager with its timeout and delay, a MainThreadArchiveStrategy is cached in
        // pendingReports, and any other strategy throws IllegalArgumentException before the
        // strategy's own archive runs.
        ReportDispatcher.archive(reportInfo, archiveStrategy);
        archiveStrategy.archive(reportInfo);
    }

    public static void reportStart(@NonNull ChainStartReportInfo reportInfo) {
        // Default strategy is a TimeoutReportSink built with 30, so the start is recorded directly
        // rather than cached.
        reportStart(reportInfo, new TimeoutReportSink(30));
    }

    public static void reportEvent(@NonNull ChainEventReportInfo reportInfo) {
        reportEvent(reportInfo, ArchiveStrategy.TYPE_DIRECT);
    }

    private static void reportEvent(@NonNull ChainEventReportInfo reportInfo, int archiveStrategyType) {
        if (isDisabled()) {
            return;
        }
        ChainMonitorHelper.getLogger().log(TAG, "reportEvent" +
                " reportInfo:" + reportInfo +
                " archiveStrategyType:" + archiveStrategyType);
        // Events from the public overload always use TYPE_DIRECT, so they go to
        // ChainMonitorManager.recordInfo instead of pendingReports.
        ReportDispatcher.archive(reportInfo, archiveStrategyType);
    }

    /**
     * 异常完成
     */
    public static void reportCompleteException(@NonNull ChainCompleteReportInfo reportInfo) {
        if (isDisabled()) {
            return;
        }
        ChainMonitorHelper.getLogger().log(TAG, "reportCompleteException" +
                " reportInfo:" + reportInfo);
        // Flag true makes ReportDispatcher attach the cached chain nodes as exact-type JSON; the
        // tag comes from the info itself.
        ReportDispatcher.report(ChainMonitorHelper.getReporter(), reportInfo, reportInfo.tag, true);
    }

    /**
     * 完成
     */
    public static void reportCompleteNormal(@NonNull ChainCompleteReportInfo reportInfo) {
        if (isDisabled()) {
            return;
        }
        ChainMonitorHelper.getLogger().log(TAG, "reportCompleteNormal" +
                " reportInfo:" + reportInfo);
        // Flag false reports only business, chainKey and tag; either way the cached list for this
        // chainKey+taskId is removed.
        ReportDispatcher.report(ChainMonitorHelper.getReporter(), reportInfo, reportInfo.tag, false);
    }

    /**
     * 非链路方案，直接上报
     */
    public static void reportNormal(@NonNull ChainCompleteReportInfo reportInfo) {
        // Bypasses pendingReports entirely: nothing is removed or attached, only one report call
        // with no JSON.
        reportCompleteInternal(reportInfo, true);
    }

    private static void reportCompleteInternal(@NonNull ChainCompleteReportInfo reportInfo, boolean normal) {
        if (isDisabled()) {
            return;
        }
        // normal only controls logging; the reporter call below runs either way.
        if (normal) {
            ChainMonitorHelper.getLogger().log(TAG, "reportNormal" +
                    " reportInfo:" + reportInfo);
        }
        ChainMonitorHelper.getReporter().report(reportInfo.business, reportInfo.chainKey, reportInfo.tag);
    }

    /**
     * 以exact类型直接上报单条数据
     */
    public static void reportException(@NonNull ChainCompleteReportInfo reportInfo) {
        if (isDisabled()) {
            return;
        }
        ChainMonitorHelper.getLogger().log(TAG, "reportException" +
                " reportInfo:" + reportInfo);
        // Wraps the single info in a one-element list so buildReportJson produces the same layout
        // as chain reports, with taskId taken from this info and exceptionType "exact".
        final String dataJson = ReportDispatcher.buildReportJson((new ArrayList<AbsReportInfo>() {
            {
                add(reportInfo);
            }
        }), ReportDispatcher.EXACT_TYPE);
        ChainMonitorHelper.getReporter().report(reportInfo.business, reportInfo.chainKey, reportInfo.tag, dataJson);

    }

    /**
     * 汇总并上报
     */
    public static void archive() {
        // Unforced archive, the form used by the foreground/background callbacks.
        archiveIfDue(false);
    }
    /**
     * 防止高频多次调用导致的性能问题
     */
    private static void archiveIfDue(boolean forceStart) {
        if(isDisabled())
        {
            return;
        }
        long cur =  System.currentTimeMillis();
        // Throttle in milliseconds: with the last archive at 1000, a call at 1020 gives 20 < 30
        // and is dropped, while one at 1030 proceeds. With nothing stored, the default 0 makes the
        // gap large, so the first call runs; if the clock moves backwards the difference goes
        // negative and calls are skipped until it catches up.
        if (cur - getLastArchiveTime() < 30) {
            return;
        }
        // The timestamp is saved before archiving starts, so another call within 30 ms of this one
        // is skipped.
        saveArchiveTime();
        ChainMonitorHelper.getLogger().log(TAG, "startArchive");
        // forceStart is passed through to ChainMonitorManager.processChainStarts.
        ReportDispatcher.startArchive(forceStart);
    }

    public static void setReportEnabled(boolean reportEnabled) {
        ChainMonitorManager2.reportEnabled = reportEnabled;
    }

    private static void saveArchiveTime() {
        long archiveTime = System.currentTimeMillis();
        // apply() writes asynchronously; the static field is updated at once so later calls in
        // this process see the new time without reading prefs.
        getPrefs().edit().putLong(ARCHIVE_TIME_KEY, archiveTime).apply();
        lastArchiveTime = archiveTime;
    }

    private static SharedPreferences getPrefs() {
        // Only reached from archiveIfDue after the init check, so appContext is already set.
        return appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static long getLastArchiveTime() {
        if (lastArchiveTime < 0) {
            long archiveTime = getPrefs().getLong(ARCHIVE_TIME_KEY, 0);
            lastArchiveTime = archiveTime;
        }
        return lastArchiveTime;
    }

    public static ChainMonitorConfig getConfig() {
        // Null before init; ReportDispatcher.buildReportJson checks for that and then adds no
        // extra info.
        return config;
    }

}
