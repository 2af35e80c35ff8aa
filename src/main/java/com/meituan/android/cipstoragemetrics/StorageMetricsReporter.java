/*
 * Collects storage statistics for the app and the device, reports them through MQC and Babel, and
 * starts several storage cleaners at startup. The static init creates the shared key-value store,
 * registers a lifecycle observer and this reporter, and schedules cleaning. Each time the app goes
 * to the background, at most once per 24 hours, a worker thread runs a report. A run first fills
 * the static metricsMap with common dimensions. It then sends app and device reports, plus
 * per-channel reports for sampled processes, and each of these copies those dimensions. Finally it
 * clears the map and trims oversized key-value files, including channels the channel scan queued
 * in pendingChannels.
 */
package com.meituan.android.cipstoragemetrics;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.util.Pair;

import com.dianping.networklog.Logan;
import com.google.gson.Gson;
import com.meituan.android.base.SystemInfo;
import com.meituan.android.cipstorage.AppContextHolder;
import com.meituan.android.cipstorage.CIPSIdleTaskManager;
import com.meituan.android.cipstorage.CIPSStrategy;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.ChannelUsage;
import com.meituan.android.cipstorage.DioCleanerManager;
import com.meituan.android.cipstorage.DirSizeUtil;
import com.meituan.android.cipstorage.MrnBundleCleaner;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.cipstorage.StorageGoalOptimizer;
import com.meituan.android.cipstorage.VideoCacheCleaner;
import com.meituan.android.cipstorage.utils.CipsMetricsUtils;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.babel.MQC;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.singleton.UserCenterSingleton;
import com.meituan.passport.pojo.User;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.Lifecycle.AppLifecycleListener;
import com.sankuai.meituan.Lifecycle.LifecycleManager2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reports CIPStorage related metrics on init and when the app enters background:
 * device storage, app storage and per channel storage.
 */
public final class StorageMetricsReporter implements AppLifecycleListener {
    /**
     * Passed to every PatchProxy check. When PatchProxy reports support for a method, the call
     * goes to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key of the single entry in the device detail maps, and prefix of the app cache and code
     * keys, for example "internal-cache".
     */
    public static final String internalKey = "internal";
    public static final String totalKey = "total";
    public static final String availableKey = "available";
    public static final String cacheKey = "cache";
    public static final String codeKey = "code";
    public static final String typeKey = "type";
    public static final String purposeKey = "purpose";
    /**
     * Passed as the second argument of every MQC.report call this instance makes.
     */
    public final String reportKey;
    /**
     * Shared dimensions for one report run. collectMetricsMap rebuilds it, every report copies it
     * into its optional data, and it is set back to null once the run's reports are sent.
     */
    public static Map<String, Object> metricsMap;

    /**
     * Application context set by the constructor; every collector and cleaner reached from a
     * report run reads it.
     */
    public static Context appContext;
    /**
     * Channels whose key-value size passed 2 MiB in the last channel scan. reportChannelUsage
     * fills it and trimMmkvChannels consumes and clears it. It is created lazily, so it stays null
     * until the first such channel.
     */
    public List<Pair<String, ChannelUsage>> pendingChannels;

    /**
     * Channel name used for whole-app and whole-device reports. Inside
     * FileMetricsConfig.channelList it also switches on trimming of large scanned channels.
     */
    public static final String allChannel = "all";
    public static final String allMarker = "all";
    public static final String logTag = "FileMetrics";

    /**
     * Key of the last report time, which limits background runs to one per day.
     */
    public static final String metricsTimestampKey = "metricsTimestamp";
    public static final String deviceTotalKey = "device_total";
    public static final String deviceAvailableKey = "device_available";
    public static final String activeDaysKey = "active_days";
    public static final String hfhsKey = "hfhs";
    public static final String daysSinceFirstUseKey = "days_since_first_use";
    public static final String userStorageTypeKey = "userStorageType";
    public static final String lflsKey = "lfls";
    public static final String lflsLargeKey = "lfls_l";
    public static final String lflsTransKey = "lfls_trans";
    public static final String lflsTransLargeKey = "lfls_trans_l";
    public static final String appStorageDataKey = "app_storage_data";
    public static final String userIdKey = "user_id";
    public static final String reportTimestampKey = "reportTimeStamp";
    public static final String frequencyRecordKey = "frequency_record";
    public static final String frequencyTimestampKey = "frequency_timestamp";
    public static final String firstRecordTimestampKey = "first_record_timestamp";
    /**
     * 24 * 60 * 60 * 1000 milliseconds.
     */
    public static final long ONE_DAY_MILLIS = 86400000L;
    /**
     * 1024 * 1024 = 1048576; byte counts are divided by this to get MB values.
     */
    public static final int BYTES_PER_MB = 1024 * 1024;



    /**
     * Keys under which the storage write and read permission check results are reported.
     */
    public static final String sdWriteKey = "sd-w";
    public static final String sdReadKey = "sd-r";
    /**
     * Channel whose directories are broken down by sub-entry instead of being reported under its
     * own name.
     */
    public static final String ddloadChannel = "ddload";
    /**
     * Joins the parts of detail keys. Because the left operand is a String, internalKey +
     * separator + cacheKey yields "internal-cache".
     */
    public static final char separator = '-';

    /**
     * Category passed to every MQC.report call.
     */
    public static final String metricsGeneralCategory = "metrics_general";
    public static final String deviceStorageName = "storage.device";
    public static final String appStorageName = "storage.app";
    /**
     * Store key holding the app data size from the previous report. It is also sent as an extra,
     * so two runs can be compared.
     */
    public static final String appStorageLastName = "storage.app.last";
    public static final String lastTimestampKey = "last_ts";
    public static final String installedStorageName = "storage.installed";
    // storage used by each channel
    public static final String channelSizeName = "cips.channel.size";
    /**
     * Drawn once when the class loads, so the sampling decision in isSampled stays the same for
     * the whole process.
     */
    public static final double randomSample = Math.random();
    /**
     * Each name yields an optional entry "autoCleanABTestKey_" + name that holds the auto-clean
     * group from CIPSStrategy.
     */
    public static final String[] BUSINESS_NAMES = {"MRN", "MSC", "KNB", "MGC", "MACH"};
    /**
     * Store for report bookkeeping: last report time and previous app size. It is assigned in
     * init, which must run before the first background event reads it.
     */
    public static CIPStorageCenter storageCenter;
    /**
     * Set only through setExtraProvider; null means no extra entries are added.
     */
    public static FileMetricsExtraProvider extraProvider;

    private static void setExtraProvider(FileMetricsExtraProvider extraProvider) {
        StorageMetricsReporter.extraProvider = extraProvider;
    }

    /**
     * Supplies extra entries for the metrics map.
     */
    public interface FileMetricsExtraProvider {
        /**
         * May return null, which adds nothing.
         */
        Map<String, Object> getExtraInfo();
    }

    /**
     * Wires up reporting and startup cleaning. The store is created first because the reporter's
     * background handler reads it. FileMetricsConfig.init runs before the cleaning opportunity is
     * checked, because that check reads FileMetricsConfig.opportunity. The reporter itself is
     * registered last, after the cleaners are scheduled.
     */
    private static void init(Context context, String reportKey) {
        if (PatchProxy.isSupport(new Object[]{context, reportKey}, null, changeQuickRedirect, true, "6233dedf4dd33553b5b6151f0d0e88b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, reportKey}, null, changeQuickRedirect, true, "6233dedf4dd33553b5b6151f0d0e88b4");
            return;
        }
        storageCenter = CIPStorageCenter.instance(context, "mtplatform_cipsMetrics");
        LifecycleManager2 lifecycleManager = LifecycleManager2.getInstance();
        
        // A separate lifecycle observer, registered before the reporter.
        final CipsMetricsLifecycle lifecycle = new CipsMetricsLifecycle(context);
        lifecycleManager.register(lifecycle);
        
        // Created here but registered only at the end of init.
        StorageMetricsReporter storageMetricsReporter = new StorageMetricsReporter(context, reportKey);
        FileMetricsConfig.init(context);

        CIPSIdleTaskManager manager = CIPSIdleTaskManager.getInstance();
        // This check uses the idle task manager's own redirect field; when it applies, the startup
        // branch below is skipped.
        if (PatchProxy.isSupport(new Object[]{}, manager, CIPSIdleTaskManager.changeQuickRedirect, false, "74ac4b9f3681027868ae86051b226a58", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, manager, CIPSIdleTaskManager.changeQuickRedirect, false, "74ac4b9f3681027868ae86051b226a58");
        } else if ("startup".equals(FileMetricsConfig.opportunity)) {
            XLog.i("CIPSIdleTaskManager", "onStartup startup\u6e05\u7406\u65f6\u673a\uff0c\u51b7\u542f\u52a8\u6267\u884c\u6e05\u7406\u4efb\u52a1");
            manager.runCleanTasks();
        } else {
            XLog.i("CIPSIdleTaskManager", "onStartup \u975estartup\u6e05\u7406\u65f6\u673a\uff0c\u51b7\u542f\u52a8\u4e0d\u6267\u884c\u6e05\u7406\u4efb\u52a1");
        }
        
        // The DIO cleaner is scheduled only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DioCleanerManager.scheduleClean(context);
        }

        // Bundle cleaning is scheduled with a 10000 ms argument.
        MrnBundleCleaner.scheduleClean(context, 10000L);
        
        VideoCacheCleaner.cleanOnStartup(context);

        StorageGoalOptimizer.startOptimization(context);

        lifecycleManager.register(storageMetricsReporter);
        XLog.i(logTag, "init");
    }

    private static boolean isLargeStorageDetailEnabled() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "a861ec1c1a197a4517a96e9f40d4c920", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "a861ec1c1a197a4517a96e9f40d4c920");
        }
        return AppContextHolder.config.isLargeStorageDetailsReportEnabled();
    }

    /**
     * Private, so instances come only from init. The application context goes into a static field
     * so static helpers such as getAppSizeMb can use it.
     */
    private StorageMetricsReporter(Context context, String reportKey) {
        StorageMetricsReporter.appContext = context.getApplicationContext();
        this.reportKey = reportKey;
    }


    @Override
    public void applicationEnterForeground() {
        //do nothing
    }

    /**
     * Runs on every background transition but does the reporting work at most once per 24 hours.
     * Video cache cleaning comes first and is not throttled.
     */
    @Override
    public void applicationEnterBackground() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "c3c75cabe487fbe68b55ec3f8babf5f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "c3c75cabe487fbe68b55ec3f8babf5f6");
            return;
        }
        
        VideoCacheCleaner.cleanOnBackground(appContext);

        // report at most once a day
        long lastReportTime = storageCenter.getLong(metricsTimestampKey, 0);
        // 86400000 ms is one day, and a stored time of 0 (never reported) always passes. Example:
        // a last report 10 hours ago gives 36000000 < 86400000, so the method returns.
        if(lastReportTime > 0 && System.currentTimeMillis() - lastReportTime < 86400000){
            return;
        }
        // The timestamp is saved before the worker starts. A run that later fails still counts for
        // the day, and the next attempt waits a full day.
        storageCenter.setLong(metricsTimestampKey, System.currentTimeMillis());

        // Scanning and reporting happen off the calling thread.
        Jarvis.newThread("mtplatform_cipsMetrics", new Runnable() {
            @Override
            public void run() {
                runMetricsReport();
            }
        }).start();
    }

    /**
     * Collection and reporting sit in separate try blocks. If collecting throws, the map keeps the
     * entries already added and the reports still run. Order matters: the reports read metricsMap
     * before clearMetricsMap nulls it, and reportChannelUsage fills pendingChannels before
     * trimMmkvChannels reads it. An exception in the second block skips its remaining steps.
     */
    private void runMetricsReport(){
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "bd308188b83cbfe96c75ef5f76fe10f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "bd308188b83cbfe96c75ef5f76fe10f7");
            return;
        }
        
        try {
            collectMetricsMap();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        
        try {
            reportAppStorage();
            reportDeviceStorage();
            if(isSampled()){
                reportChannelUsage();
            }
            clearMetricsMap();
            trimMmkvChannels();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Builds a fresh map each run from the metrics store, device stats, CIPSStrategy and the user
     * center. Active days and days since first use default to 0 when never stored.
     */
    private void collectMetricsMap() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "4f8239e9f724236efabdf1ff6c9053ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "4f8239e9f724236efabdf1ff6c9053ae");
            return;
        }
        
        metricsMap = new HashMap<>();
        CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(appContext, "mtplatform_cipsMetrics");
        final int activeDays = cipStorageCenter.getInteger(activeDaysKey, 0);
        final long deviceTotal = FileMetricsUtil.getDeviceTotalBytes();
        final long deviceAvailable = FileMetricsUtil.getDeviceAvailableBytes();
        final long daysSinceFirstUse = cipStorageCenter.getLong(daysSinceFirstUseKey, 0L);
        
        metricsMap.put(activeDaysKey, activeDays);
        metricsMap.put(deviceTotalKey, deviceTotal);
        metricsMap.put(deviceAvailableKey, deviceAvailable);
        metricsMap.put(daysSinceFirstUseKey, daysSinceFirstUse);
        metricsMap.put("goalOptStatus", StorageGoalOptimizer.goalOptStatus);
        
        // values stored by the previous report
        int lflsLargeValue = cipStorageCenter.getInteger(lflsLargeKey, -1);
        // These stored values are the lfls flags written by the previous run, read before being
        // overwritten below. -1 marks no earlier run, and such values are left out. Example: the
        // previous run stored 1 and this run computes 0, so the map gets lfls_l=1 and lfls=0.
        if (lflsLargeValue >= 0) {
            metricsMap.put(lflsLargeKey, lflsLargeValue);
        }
        int lflsTransLargeValue = cipStorageCenter.getInteger(lflsTransLargeKey, -1);
        if (lflsTransLargeValue >= 0) {
            metricsMap.put(lflsTransLargeKey, lflsTransLargeValue);
        }
        
        final boolean isLfls = CIPSStrategy.isLfls();
        final int lflsValue = isLfls ? 1 : 0;
        metricsMap.put(lflsKey, lflsValue);
        // Stored so the next run can report it as the previous value.
        cipStorageCenter.setInteger(lflsLargeKey, lflsValue);
        
        // The current lflsTrans value is reported and stored for the next run the same way.
        final int lflsTrans = CIPSStrategy.getLflsTrans();
        metricsMap.put(lflsTransKey, lflsTrans);
        cipStorageCenter.setInteger(lflsTransLargeKey, lflsTrans);
        
        // isLowStorage is added only when true; its absence means not low.
        if (CIPSStrategy.isLowStorage()) {
            metricsMap.put("isLowStorage", 1);
        }
        
        metricsMap.put(userStorageTypeKey, CIPSStrategy.getUserStorageType());
        // hfhs is 1 only when the user storage type equals 4, otherwise 0.
        metricsMap.put(hfhsKey, CIPSStrategy.getUserStorageType() == 4 ? 1 : 0);
        metricsMap.put("autoCleanEnable", CIPSStrategy.isAutoCleanEnabled() ? 1 : 0);

        // Logged-in users are reported by id; everyone else gets 0.
        if (UserCenterSingleton.getUserCenter().isLogin()) {
            metricsMap.put(userIdKey, ((User) UserCenterSingleton.getUserCenter().getUser()).id);
        } else {
            metricsMap.put(userIdKey, 0);
        }
        
        // App data bytes from the storage stats query are added only on API 26 and above, and only
        // when the query returns stats.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            FileMetricsUtil.AppStorageStats appStorageStats = FileMetricsUtil.queryStorageStats(appContext);
            if (appStorageStats != null) {
                metricsMap.put(appStorageDataKey, appStorageStats.dataBytes);
            }
        }
        
        // Adds the group id that the util derives from this request code and the device uuid.
        metricsMap.put("horn_group_H373416704", CipsMetricsUtils.getGroupIdByRequestCodeAndUuid("H373416704", SystemInfo.uuid));
        
        // Applied last, so extra entries replace any same-named keys set above.
        if (extraProvider != null) {
            Map<String, Object> extraInfo = extraProvider.getExtraInfo();
            if (extraInfo != null) {
                metricsMap.putAll(extraInfo);
            }
        }
    }
    
    /**
     * Called only after all reports of a run; the next run rebuilds the map in collectMetricsMap.
     */
    private void clearMetricsMap() {
        metricsMap = null;
    }

    /**
     * Set once a low-activity Logan upload has finished. reportLargeStorageDetail then adds
     * loganReported=true to its optional data.
     */
    public static boolean loganReported = false;

    /**
     * Returns the value it stores.
     */
    public static boolean setLoganReported(boolean loganReported) {
        StorageMetricsReporter.loganReported = loganReported;
        return loganReported;
    }

    /**
     * Trims key-value files in two passes. First, every configured channel other than "all" is
     * trimmed with the DEFAULT config. Then each pending channel not already in the list is
     * trimmed once per config whose size exceeds 2 MiB, and the pending list is cleared. Nothing
     * happens when trimming is disabled or the list is null or empty, and in that case the pending
     * list is left as it is.
     */
    @VisibleForTesting
    private void trimMmkvChannels() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "9f609222755fed3fd8264c3950095fc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "9f609222755fed3fd8264c3950095fc1");
            return;
        }

        if (!FileMetricsConfig.enabled ||
                FileMetricsConfig.channelList == null ||
                FileMetricsConfig.channelList.isEmpty() ) {
            XLog.i(logTag, "trimMMKV failed, trimMMKVEnable:", FileMetricsConfig.enabled, "trimMMKVChannelList:", FileMetricsConfig.channelList);
            return;
        }

        for (String channel : FileMetricsConfig.channelList) {
            if (TextUtils.equals(channel, allChannel)) {
                continue;
            }
            trimChannel(channel, StorageConfig.DEFAULT);
        }

        if (!CollectionUtils2.isEmpty(pendingChannels)) {
            for (Pair<String, ChannelUsage> channelUsagePair: pendingChannels) {
                String channel = channelUsagePair.first;
                // Channels already trimmed in the first loop are skipped.
                if (FileMetricsConfig.channelList.contains(channel)) {
                    continue;
                }
                ChannelUsage channelUsage = channelUsagePair.second;
                // 2 * 1024 * 1024 = 2097152 bytes. Example: a storageSize of 3 MB and a cacheSize
                // of 1 MB trims only the STORAGE file.
                if (channelUsage.storageSize > 2 * 1024 * 1024) {
                    trimChannel(channel, StorageConfig.STORAGE);
                }
                if (channelUsage.fileStorageSize > 2 * 1024 * 1024) {
                    trimChannel(channel, StorageConfig.FILE_STORAGE);
                }
                if (channelUsage.cacheSize > 2 * 1024 * 1024) {
                    trimChannel(channel, StorageConfig.CACHE);
                }
                if (channelUsage.fileCacheSize > 2 * 1024 * 1024) {
                    trimChannel(channel, StorageConfig.FILE_CACHE);
                }
            }
            pendingChannels.clear();
        }
    }

    /**
     * Logs the file length and used size before and after the trim, so the effect of
     * CIPStorageCenter.trim shows in the log.
     */
    private void trimChannel(String fileName, StorageConfig storageConfig) {
        if (PatchProxy.isSupport(new Object[]{fileName, storageConfig}, this, changeQuickRedirect, false, "53b9ca7d750e5cabe73d6824a71c73b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fileName, storageConfig}, this, changeQuickRedirect, false, "53b9ca7d750e5cabe73d6824a71c73b6");
            return;
        }
        CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(appContext, fileName);
        String path = DirSizeUtil.getKvFilePath(fileName, storageConfig);
        XLog.i(logTag, "trimMMKV beforeTrim channel:", fileName, "fileSize:", new File(path).length(), "used:", cipStorageCenter.getKVFileUsedSize(storageConfig));
        cipStorageCenter.trim(storageConfig);
        XLog.i(logTag, "trimMMKV afterTrim channel:", fileName, "fileSize:", new File(path).length(), "used:", cipStorageCenter.getKVFileUsedSize(storageConfig));
    }

    /**
     * Sends total and available device bytes as two storage.device reports, each with a one-entry
     * detail map under "internal", then the installed size. The detail map is cleared between the
     * two reports so the available report carries only its own value.
     */
    private void reportDeviceStorage() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "413dd371093b28bcb5c3084eb6b7f018", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "413dd371093b28bcb5c3084eb6b7f018");
            return;
        }

        Map<String, Object> storageMap = new HashMap();
        long deviceTotal = FileMetricsUtil.getDeviceTotalBytes();
        storageMap.put(internalKey, deviceTotal);
        reportWithDetail(deviceStorageName, allChannel, totalKey, storageMap, deviceTotal, metricsMap);
        storageMap.clear();

        long deviceAvailable = FileMetricsUtil.getDeviceAvailableBytes();
        storageMap.put(internalKey, deviceAvailable);
        reportWithDetail(deviceStorageName, allChannel, availableKey, storageMap, deviceAvailable, metricsMap);

        // Permission and installed-size reporting is wrapped so any exception there is dropped
        // without affecting the device reports above.
        try {
            Map<String, Object> permissionMap = new HashMap<>();
            IPermissionGuard permissionGuard = Privacy.createPermissionGuard();
            if (permissionGuard != null) {
                // "__checkOnly" is passed for both the write and the read check. When no guard is
                // returned, both keys are omitted.
                Object checkResult = permissionGuard.checkPermission(appContext, "Storage.write", "__checkOnly");
                permissionMap.put(sdWriteKey, checkResult);
                checkResult = permissionGuard.checkPermission(appContext, "Storage.read", "__checkOnly");
                permissionMap.put(sdReadKey, checkResult);
            }
            long installedSize;
            // The installed size is the size of the directory holding the package resource file;
            // with no parent it is reported as 0.
            File file = new File(appContext.getPackageResourcePath()).getParentFile();
            if (file != null) {
                installedSize = FileMetricsUtil.getFileSize(file, null);
            } else {
                installedSize = 0;
            }
            // Metrics are added after the permission results, so a metrics key with the same name
            // would replace them.
            permissionMap.putAll(metricsMap);
            // Sent under storage.installed with the installed size in bytes as its value.
            reportGeneral(installedStorageName, installedSize, permissionMap);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Sends the app data size as storage.app, then stores it as the previous size. Based on the
     * size in MB, it may also start a Logan upload and a large-storage detail report.
     */
    private void reportAppStorage() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "df6064c12c15a45ff311305349a2dbf1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "df6064c12c15a45ff311305349a2dbf1");
            return;
        }
        
        Map<String, Object> extraMap = new HashMap<>();
        FileMetricsUtil.AppStorageStats appStorageStats = FileMetricsUtil.getAppStorageStats(appContext, false);
        // Cache bytes are always sent; code bytes only when above 0.
        extraMap.put(internalKey + separator + cacheKey, appStorageStats.cacheBytes);
        if (appStorageStats.appBytes > 0) {
            extraMap.put(internalKey + separator + codeKey, appStorageStats.appBytes);
        }
        long lastAppStorage = storageCenter.getLong(appStorageLastName, -1);
        // The previous size and its timestamp are attached only when an earlier run stored a size
        // above 0. The default of -1 keeps the first run without them.
        if (lastAppStorage > 0) {
            extraMap.put(appStorageLastName, lastAppStorage);
            extraMap.put(lastTimestampKey, storageCenter.getLong(lastTimestampKey, -1));
        }

        long appTotalSize = appStorageStats.dataBytes;
        reportWithDetail(appStorageName, allChannel, totalKey, extraMap, appTotalSize, metricsMap);
        
        // remember the first measured size
        if (storageCenter.getDouble("total_size", 0.0) <= 0) {
            // total_size keeps the first measured size: it is written only while the stored value
            // is 0 or less.
            storageCenter.setDouble("total_size", appTotalSize);
        }
        
        // keep the current size for the next report
        storageCenter.setLong(appStorageLastName, appTotalSize);
        // Saved after reporting, so the next run sees this run's size and time as the previous
        // ones.
        storageCenter.setLong(lastTimestampKey, System.currentTimeMillis());

        // Example: 629145600 bytes / 1048576 = 600.0 MB.
        final double appTotalMb = appTotalSize * 1.0 / BYTES_PER_MB;

        // A Logan upload starts only when all three conditions hold: the size is above 500 MB,
        // lfls is true, and the enableLoganReport strategy is true (it defaults to false).
        if (appTotalMb > 500.0d &&
                CIPSStrategy.isLfls() &&
                AppContextHolder.config.getStrategy("enableLoganReport", false)) {
            Jarvis.newThread("logan_report", new Runnable() {
                @Override
                public void run() {
                    // The upload is given today's date as yyyy-MM-dd, the device uuid and a fixed
                    // tag.
                    Logan.s(
                            new String[]{new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()))},
                            SystemInfo.uuid,
                            "low_activity_users_report"
                    );
                    setLoganReported(true);
                }
            }).start();
        }

        // Detail scanning needs API 26, since reportLargeStorageDetail is annotated RequiresApi O,
        // and a size above the configured threshold in MB.
        if (appTotalMb > FileMetricsConfig.largeStorageThreshold &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Rounds to two decimals in MB. Example: 123456789 bytes * 100 / 1048576 = 11773.76,
            // rounded to 11774, divided by 100 gives 117.74.
            double sizeMb = 1.0 * Math.round(appTotalSize * 100.0 / BYTES_PER_MB) / 100;
            reportLargeStorageDetail(sizeMb);
        }
    }

    /**
     * Builds a size tree of the app's internal data directory (the parent of the files dir) and,
     * when present, of the external app directory, then logs it as JSON through Babel. The event
     * value is the tree's total size. The optional data holds the rounded MB size, the run's
     * metrics and any scan failure messages.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void reportLargeStorageDetail(double sizeMb) {
        if (PatchProxy.isSupport(new Object[]{sizeMb}, this, changeQuickRedirect, false, "624cc8007db900576723baba7e861592", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{sizeMb}, this, changeQuickRedirect, false, "624cc8007db900576723baba7e861592");
            return;
        }
        // Stops unless the config switch allows detail reports.
        if (!isLargeStorageDetailEnabled()) {
            return;
        }
        
        DirectorySizeCalculator.FileInfo rootInfo = DirectorySizeCalculator.calculate(appContext.getFilesDir().getParentFile().toPath(), FileMetricsConfig.detailScanConfig);
        File externalFilesDir = appContext.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            DirectorySizeCalculator.FileInfo externalRootInfo = DirectorySizeCalculator.calculate(externalFilesDir.getParentFile().toPath(), FileMetricsConfig.detailScanConfig);
            // The external origin size is added to the root, and the external scan's first child,
            // renamed "external", is attached beside the internal one.
            rootInfo.addOriginSize(externalRootInfo.getOriginSize());
            if (!externalRootInfo.getFiles().isEmpty()) {
                externalRootInfo.getFiles().get(0).setName("external");
                rootInfo.addFile(externalRootInfo.getFiles().get(0));
            }
        }
        // Without an internal child there is nothing to name or report.
        if (rootInfo.getFiles().isEmpty()) {
            return;
        }
        rootInfo.getFiles().get(0).setName("internal");
        // Gson turns the whole tree, including both renamed children, into the details string.
        String details = new Gson().toJson(rootInfo);
        Map<String, Object> optionalData = new LinkedHashMap<>();
        optionalData.put("total_size", sizeMb);
        if (loganReported) {
            optionalData.put("loganReported", true);
        }
        optionalData.putAll(metricsMap);
        Map<String, String> failMap = DirectorySizeCalculator.getFailMessages();
        // failMsg is the empty string when no failures were recorded, otherwise the failure map.
        optionalData.put("failMsg", failMap.isEmpty() ? "" : failMap);
        // The tag depends on lfls, so lfls users are logged under a separate tag.
        String largeStorageType = CIPSStrategy.isLfls() ? "cips.lfls.largestoragedetail" : "cips.largestoragedetail";
        Log log = new Log.Builder(null)
                .reportChannel("metrics-meituan-android")
                .tag(largeStorageType)
                .value(rootInfo.getSize())
                .details(details)
                .lv4LocalStatus(true)
                .optional(optionalData)
                .build();
        Babel.log(log);
    }

    /**
     * Runs the same three reports as runMetricsReport, without collecting or clearing metricsMap
     * and without trimming.
     */
    private void reportStorageMetrics() {
        reportAppStorage();
        reportDeviceStorage();
        if (isSampled()) {
            reportChannelUsage();
        }
    }

    /**
     * Compares the per-process random draw in [0, 1) with the configured rate. Example: with a
     * rate of 0.1, a process whose draw is 0.07 reports channel usage on every run, and one whose
     * draw is 0.4 never does.
     */
    private static boolean isSampled() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "a850435f93e6146043fe40d0207e63f7", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "a850435f93e6146043fe40d0207e63f7");
        }

        return randomSample <= FileMetricsConfig.getSampleRate();
    }

    /**
     * Queries storage stats and converts data bytes to MB; for example, 52428800 bytes gives 50.0.
     */
    private static double getAppSizeMb() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "9bfc3f387046dbeed5af19d6226cb07f", 4611686018427387904L)) {
            return (double) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "9bfc3f387046dbeed5af19d6226cb07f");
        }

        FileMetricsUtil.AppStorageStats appStorageStats = FileMetricsUtil.queryStorageStats(appContext);
        return appStorageStats.dataBytes * 1.0 / BYTES_PER_MB;
    }

    /**
     * Scans all channels and sends three cips.channel.size reports (storage, cache and total),
     * each with a per-channel MB breakdown. The report values are byte sums over the scanned
     * channels: storage is fileStorage + storage, cache is fileCache + cache, and total adds
     * otherSize. Large key-value channels are queued for trimming along the way.
     */
    private void reportChannelUsage() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "90efcfd3204c82c714675701f9e10168", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "90efcfd3204c82c714675701f9e10168");
            return;
        }
        
        HashMap<String, Object> storageMap = new HashMap<>();
        HashMap<String, Object> cacheMap = new HashMap<>();
        HashMap<String, Object> totalMap = new HashMap<>();
        HashMap<String, Object> ddloadMap = new HashMap<>();
        long timestamp = System.currentTimeMillis();
        XLog.i("FileMetrics","reportCIPSStorage\uff0c\u5f00\u59cb\u8ba1\u7b97\u5404\u9891\u9053\u5b58\u50a8\uff0ctimestamp:",timestamp);
        // Large scanned channels are queued only when trimming is enabled and the channel list
        // contains "all".
        boolean isTrimMmkv = FileMetricsConfig.enabled && !CollectionUtils2.isEmpty(FileMetricsConfig.channelList) && FileMetricsConfig.channelList.contains(allChannel);
        long mmkvTotalSize = 0;
        long storageSize = 0;
        long cacheSize = 0;
        long totalSize = 0;
        // Counts every scanned channel, whatever its size.
        int mmkvCount = 0;
        Map<String, ChannelUsage> channelUsageMap = CIPStorageCenter.scanChannelUsage(appContext, true, false);
        for (Map.Entry<String, ChannelUsage> entry : channelUsageMap.entrySet()) {
            ChannelUsage channelUsage = entry.getValue();
            long channelUsageCode = channelUsage.fileStorageSize + channelUsage.storageSize;
            long channelUsageCache = channelUsage.fileCacheSize + channelUsage.cacheSize;
            storageSize += channelUsageCode;
            cacheSize += channelUsageCache;
            totalSize += channelUsageCode + channelUsageCache + channelUsage.otherSize;
            mmkvTotalSize += channelUsage.kvSize;
            mmkvCount++;
            String channelName = entry.getKey();

            // The ddload channel is broken down by its sub-entries; every other channel is added
            // under its name with numeric parts stripped.
            if (ddloadChannel.equals(channelName)) {
                collectDdloadUsage(channelUsage, ddloadMap, storageMap, cacheMap, totalMap);
            } else {
                collectChannelSizes( channelUsage,channelName, storageMap, cacheMap, totalMap);
            }
            // remember large kv channels for trimming
            if (isTrimMmkv && channelUsage.kvSize > 2 * 1024 * 1024) {
                // A channel with more than 2 MiB of key-value data is queued with its usage.
                // trimMmkvChannels then trims each of its files that exceeds 2 MiB.
                if (pendingChannels == null) {
                    pendingChannels = new ArrayList<>();
                }
                pendingChannels.add(new Pair<>(channelName, channelUsage));
            }
        }

        // configured extra directories
        Map<String, String> channelsMap = FileMetricsConfig.getChannels();
        // Configured extra directories add only to the total breakdown, in MB, and only when above
        // 0.01 MB. They do not change the total value or the count, and they replace any channel
        // entry with the same name. A missing directory is skipped.
        if(channelsMap != null){
            for (Map.Entry<String, String> channelEntry : channelsMap.entrySet()) {
                String channelName = channelEntry.getKey();
                File channelFile = new File(channelEntry.getValue());
                if(!channelFile.exists()){
                    continue;
                }
                long channelSize = FileMetricsUtil.getFileSize(channelFile, null);
                double channelSizeMb = channelSize * 1.0 / BYTES_PER_MB;
                if(channelSizeMb > 0.01){
                    totalMap.put(channelName, channelSizeMb);
                }
            }
        }

        // A copy, so the per-report keys added below stay out of the shared metricsMap.
        HashMap<String, Object> metricsData = new HashMap<>(metricsMap);
        // auto clean AB test group of each business
        for (String businessType : BUSINESS_NAMES) {
            String abTestKey = "autoCleanABTestKey_" + businessType;
            Object groupId = CIPSStrategy.getAutoCleanAbTestGroup(businessType);
            metricsData.put(abTestKey, groupId);
        }

        metricsData.put(reportTimestampKey, System.currentTimeMillis());
        // channel_count and kv_total_size are the scan's channel count and its summed key-value
        // bytes.
        metricsData.put("channel_count", mmkvCount);
        metricsData.put("kv_total_size", mmkvTotalSize);
        XLog.i("FileMetrics","reportCIPSStorage typeMap:", metricsData,"\uff0c\u5206\u9891\u9053\u5b58\u50a8\u8ba1\u7b97\u8017\u8d39\u65f6\u95f4:", System.currentTimeMillis() - timestamp);
        // The same data map is reused for all three reports, with typeKey switched to storage,
        // cache and total before each call.
        metricsData.put(typeKey, "storage");
        reportGeneral(channelSizeName, storageSize, metricsData, storageMap);
        metricsData.put(typeKey, cacheKey);
        reportGeneral(channelSizeName, cacheSize, metricsData, cacheMap);
        metricsData.put(typeKey, totalKey);
        // Only the total breakdown is sorted, largest first.
        reportGeneral(channelSizeName, totalSize, metricsData, sortByValue(totalMap));
    }

    /**
     * Converts a channel's sizes to MB and adds them under the stripped name, so channels whose
     * names differ only in numeric parts share one entry. Example: "img_123" and "img_456" both
     * add to "img". Each threshold check applies to this channel's own value before merging.
     */
    @VisibleForTesting
    private void collectChannelSizes(
            ChannelUsage channelUsage,
            String channelName,
            Map<String, Object> storageMap,
            Map<String, Object> cacheMap,
            Map<String, Object> totalMap
    ) {
        if (PatchProxy.isSupport(new Object[]{channelUsage, channelName, storageMap, cacheMap, totalMap}, this, changeQuickRedirect, false, "01d7028f4d850290ff1e9c7998b1a58f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{channelUsage, channelName, storageMap, cacheMap, totalMap}, this, changeQuickRedirect, false, "01d7028f4d850290ff1e9c7998b1a58f");
            return;
        }
        
        double codeSize = (channelUsage.fileStorageSize + channelUsage.storageSize) * 1.0 / BYTES_PER_MB;
        double cacheSize = (channelUsage.fileCacheSize + channelUsage.cacheSize) * 1.0 / BYTES_PER_MB;
        double totalSize = codeSize + cacheSize + channelUsage.otherSize * 1.0 / BYTES_PER_MB;
        String baseName = stripNumericSegments(channelName);
        
        putIfAboveThreshold(baseName, codeSize, storageMap);
        putIfAboveThreshold(baseName, cacheSize, cacheMap);
        putIfAboveThreshold(baseName, totalSize, totalMap);
    }
    
    /**
     * Values of 0.01 MB (about 10 KB) or less are ignored. An existing entry is summed with the
     * new value; a non-Double entry is parsed from its string form, falling back to 0.
     */
    private void putIfAboveThreshold(String key, double value, Map<String, Object> map){
        if (PatchProxy.isSupport(new Object[]{key, value, map}, this, changeQuickRedirect, false, "3efda61b3b01890c4c42aebb10b008e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, value, map}, this, changeQuickRedirect, false, "3efda61b3b01890c4c42aebb10b008e5");
            return;
        }
        
        if(value > 0.01){
            Object v = map.get(key);
            if(v != null){
                double size = v instanceof Double ? (Double) v : NumberUtils.parseDouble(String.valueOf(v), 0d);
                map.put(key, size + value);
            }else {
                map.put(key, value);
            }
        }
    }

    /**
     * Records the ddload total in ddloadMap. It then regroups the channel's file storage and file
     * cache directories by sub-entry name and passes each group to collectChannelSizes like a
     * normal channel.
     */
    private void collectDdloadUsage(
            ChannelUsage channelUsage,
            Map<String, Object> ddloadMap,
            HashMap<String, Object> storageMap,
            HashMap<String, Object> cacheMap,
            HashMap<String, Object> totalMap) {
        if (PatchProxy.isSupport(new Object[]{channelUsage, ddloadMap, storageMap, cacheMap, totalMap}, this, changeQuickRedirect, false, "432339e5f57593ae7f6eb6ad29e96182", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{channelUsage, ddloadMap, storageMap, cacheMap, totalMap}, this, changeQuickRedirect, false, "432339e5f57593ae7f6eb6ad29e96182");
            return;
        }
        HashMap<String, ChannelUsage> channelUsageMap = new HashMap<>();
        ddloadMap.put("ddTotal", channelUsage.fileCacheSize + channelUsage.fileStorageSize);
        File ddloadPath = CIPStorageCenter.requestFilePath(appContext, ddloadChannel, null, StorageConfig.FILE_STORAGE);
        // Storage is scanned first, then cache. Both add into the same usage entries, keyed by
        // name.
        collectDdloadFiles(ddloadPath, channelUsageMap, false);
        ddloadPath = CIPStorageCenter.requestFilePath(appContext, ddloadChannel, null, StorageConfig.FILE_CACHE);
        collectDdloadFiles(ddloadPath, channelUsageMap, true);
        for (Map.Entry<String, ChannelUsage> entry : channelUsageMap.entrySet()) {
            collectChannelSizes( entry.getValue(), entry.getKey(), storageMap, cacheMap, totalMap);
        }
    }

    /**
     * Sizes each top-level entry of the directory and adds it to a usage keyed "ddd::" plus the
     * stripped entry name, as file cache or file storage depending on isCache. A missing,
     * unreadable or empty directory adds nothing.
     */
    private void collectDdloadFiles(File filePath,
                                    Map<String, ChannelUsage> channelsCacheMap,
                                    boolean isCache){
        if (PatchProxy.isSupport(new Object[]{filePath,channelsCacheMap,isCache}, this, changeQuickRedirect, false, "5d523c1690f819ae05697debf09ed451", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{filePath,channelsCacheMap,isCache}, this, changeQuickRedirect, false, "5d523c1690f819ae05697debf09ed451");
            return;
        }
        File[] channelFiles = filePath.listFiles();
        if (channelFiles == null || channelFiles.length < 1) {
            return;
        }

        for (File file : channelFiles) {
            String businessKey = stripNumericSegments(file.getName());
            businessKey = "ddd::" + businessKey;
            long size = FileMetricsUtil.getFileSize(file, null);
            ChannelUsage cacheUsage = channelsCacheMap.get(businessKey);
            if (cacheUsage == null) {
                cacheUsage = new ChannelUsage();
                channelsCacheMap.put(businessKey, cacheUsage);
            }
            if (isCache) {
                cacheUsage.fileCacheSize += size;
            } else {
                cacheUsage.fileStorageSize += size;
            }
        }
    }


    // drops "_"-separated parts that are mostly digits
    private static String stripNumericSegments(String filename) {
        if (PatchProxy.isSupport(new Object[]{filename}, null, changeQuickRedirect, true, "7a1b0cdf8ffa8a0c847ea8de05f75efa", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{filename}, null, changeQuickRedirect, true, "7a1b0cdf8ffa8a0c847ea8de05f75efa");
        }
        
        // A part is kept when digits make up at most half its length (digits * 2 <= length), and
        // kept parts are rejoined with "_". Examples: "cache_1234_data" gives "cache_data"; "ab12"
        // is kept (4 <= 4) but "v12" is dropped (4 > 3). Empty parts count as kept, and a name
        // made only of numeric parts becomes the empty string.
        String[] parts = filename.split("_");
        StringBuilder builder = new StringBuilder();
        boolean isFirstPart = true;
        for (String part : parts) {
            int length = part.length();
            int numericCount = 0;
            for (int i = 0; i < length; i++) {
                char ch = part.charAt(i);
                if (ch >= '0' && ch <= '9') {
                    numericCount++;
                }
            }
            if (numericCount * 2 <= length) {
                if (!isFirstPart) {
                    builder.append("_");
                } else {
                    isFirstPart = false;
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    /**
     * Returns a LinkedHashMap that iterates by value, largest first. Values that are not Double
     * are parsed from their string form, with 0 on failure. Collections.sort is stable, so equal
     * values keep the input map's iteration order.
     */
    @VisibleForTesting
    private Map<String, Object> sortByValue(Map<String, Object> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "c894c81f6c347e01f68bed49cdcbad3b", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "c894c81f6c347e01f68bed49cdcbad3b");
        }

        List<Map.Entry<String, Object>> entryList = new ArrayList<>(map.entrySet());

        Collections.sort(entryList, new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> left, Map.Entry<String, Object> right) {
                if (PatchProxy.isSupport(new Object[]{left, right}, this, changeQuickRedirect, false, "b9dcd2e6f01f93a5d6b47dcbde760199", 4611686018427387904L)) {
                    return (int) PatchProxy.accessDispatch(new Object[]{left, right}, this, changeQuickRedirect, false, "b9dcd2e6f01f93a5d6b47dcbde760199");
                }

                Object value1 = left.getValue();
                Object value2 = right.getValue();

                double num1 = (value1 instanceof Double) ? (Double) value1 : NumberUtils.parseDouble(String.valueOf(value1), 0d);
                double num2 = (value2 instanceof Double) ? (Double) value2 : NumberUtils.parseDouble(String.valueOf(value2), 0d);

                // descending by value
                return Double.compare(num2, num1);
            }
        });

        Map<String, Object> sortedMap = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : entryList) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }

        return sortedMap;
    }

    /**
     * Sends one metrics_general event named by purpose, with no detail map and with map as
     * optional data.
     */
    private void reportGeneral(String purpose, long number, Map map) {
        if (PatchProxy.isSupport(new Object[]{purpose, number, map}, this, changeQuickRedirect, false, "927e3891a33db17e13989704842c46b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{purpose, number, map}, this, changeQuickRedirect, false, "927e3891a33db17e13989704842c46b0");
            return;
        }
        
        MQC.report(metricsGeneralCategory, reportKey, purpose, (double) number, null, null, map);
    }

    /**
     * Same as the overload above, but passes mapDetail as the detail map.
     */
    private void reportGeneral(String purpose, long number, Map map, Map mapDetail) {
        if (PatchProxy.isSupport(new Object[]{purpose, number, map, mapDetail}, this, changeQuickRedirect, false, "773171597aead6695be6d22c035f7212", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{purpose, number, map, mapDetail}, this, changeQuickRedirect, false, "773171597aead6695be6d22c035f7212");
            return;
        }
        
        MQC.report(metricsGeneralCategory, reportKey, purpose, (double) number, mapDetail, null, map);
    }

    /**
     * Builds optional data in order: type=channel, purpose and the current time, then the given
     * optional entries, then the auto-clean groups. Each later step replaces same-named keys. The
     * event is named by type, not by purpose.
     */
    private void reportWithDetail(String type, String channel, String purpose, Map detailMap, long number, Map optional) {
        if (PatchProxy.isSupport(new Object[]{type, channel, purpose, detailMap, number, optional}, this, changeQuickRedirect, false, "8c15c1103b430a9d46722e5681264aeb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, channel, purpose, detailMap, number, optional}, this, changeQuickRedirect, false, "8c15c1103b430a9d46722e5681264aeb");
            return;
        }
        
        Map map = new HashMap<>();
        map.put(typeKey, channel);
        map.put(purposeKey, purpose);
        map.put(reportTimestampKey, System.currentTimeMillis());
        map.putAll(optional);

        // auto clean AB test group of each business
        for (String businessType : BUSINESS_NAMES) {
            String abTestKey = "autoCleanABTestKey_" + businessType;
            Object groupId = CIPSStrategy.getAutoCleanAbTestGroup(businessType);
            map.put(abTestKey, groupId);
        }

        XLog.i("FileMetrics","reportWithDetail type:", type, "option:", map);
        MQC.report(metricsGeneralCategory, reportKey, type, (double) number, detailMap, null, map);
    }
}
