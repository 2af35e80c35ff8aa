/*
 * Collects resource metrics about MRN bundles (fetches, deletes, preset hits, download timing,
 * disk use, tag downloads and business access) and sends them as realtime logs on one report
 * channel; it also deletes bundles during storage cleanup. Most report methods check a config
 * switch on the caller's thread and then do the work on a shared cached executor. Some logs go out
 * at once, while others are buffered by addLog and sent in batches once more than 20 wait.
 * reportWbrCleanup drives cleanup: same-name version removal, LRU trimming above a size limit, the
 * code cache size report and the business access report, in that order. Two name sets are kept in
 * memory and mirrored as JSON in preferences.
 */
package com.meituan.android.mrn.monitor;

import android.text.TextUtils;

import com.facebook.common.logging.FLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPSStrategy;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.mrn.codecache.CodeCacheEntry;
import com.meituan.android.mrn.codecache.CodeCacheManager;
import com.meituan.android.mrn.common.MRNContextHolder;
import com.meituan.android.mrn.common.PreferenceStore;
import com.meituan.android.mrn.config.ConfigRegistry;
import com.meituan.android.mrn.config.horn.ResReportConfig;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNBundle.MRNBundleDependency;
import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.mrn.engine.MRNBundleStorageInfo;
import com.meituan.android.mrn.engine.MRNStorageManager;
import com.meituan.android.mrn.update.BundleSourceType;
import com.meituan.android.mrn.utils.FileSizeUtils;
import com.meituan.android.mrn.utils.collection.BundleStorageInfoMap;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.CollectionUtils;
import com.sankuai.common.utils.VersionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * One shared instance comes from getInstance; the helper tasks in this package hold a reference to
 * it and use its lock, its log buffer and its two name sets.
 */
public class ResourceReporter {
    public static final String PACKAGE_FETCH_TAG = "MRNPackageFetch";
    public static final String PACKAGE_DELETE_TAG = "MRNPackageDelete";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String USE_PRESET_PACKAGE_TAG = "MRNUsePresetPackage";
    public static final String BUNDLE_DOWNLOAD_TIMING_TAG = "MRNBundleDownloadTiming";
    public static final String USED_STORAGE_TAG = "MRNUsedPackageStorageSpace";
    public static final String UNUSED_STORAGE_TAG = "MRNUnusedPackageStorageSpace";
    public static final String TAG_DOWNLOAD_TAG = "MRNTagDownload";
    public static final String BIZ_ACCESS_TAG = "MRNBizAccess";
    public static final String ZIP_UNZIP_TAG = "MRNZipPackageUnzip";
    public static final String PACKAGE_SOURCE_KEY = "packageSource";
    public static final String LOW_VERSION_REASON = "lowVersion";
    public static final String OVER_STORAGE_REASON = "overStorage";
    public static final String LOAD_FAIL_REASON = "loadFail";
    public static final String MIN_VERSION_REASON = "minVersion";
    public static final String MARK_DELETE_REASON = "markDelete";
    public static final String ZIP_BUNDLE_DELETE_REASON = "zipBundleDelete";
    public static final String ASSERT_BUNDLE_DELETE_LIST_KEY = "assertBundleDeleteList";
    public static final String BIZ_ACCESS_LIST_KEY = "bizAccessList";
    public static final String DEFAULT_TAG = "default";
    public static final String LAST_TAG_KEY = "lastTag";
    public static final String TAG_NAME_KEY = "tagName";
    /**
     * Every log built in this class and its task classes is sent on this channel.
     */
    public static final String REPORT_CHANNEL = "prism-report-mrn";
    /**
     * 24 × 60 × 60 × 1000 milliseconds; toStorageDayIndex divides elapsed time by it and drops the
     * fraction.
     */
    public static final int ONE_DAY_MILLIS = 86400000;
    public static final String TAG;
    /**
     * 按最后使用时间从新到旧排序
     */
    public static final Comparator<BundleUsageInfo> LAST_ACTIVE_ORDER;
    /**
     * Shared by every asynchronous report, so report tasks may run at the same time on several
     * threads of this cached pool.
     */
    public ExecutorService executor = Jarvis.newCachedThreadPool("mrn-res-report");
    /**
     * Buffer for batched logs; addLog appends to it under this object's lock and sends the whole
     * list once it holds more than 20 entries.
     */
    public volatile List<Log> pendingLogs = new LinkedList<>();
    /**
     * Names of asset-inner bundles that have been deleted. It is null until
     * loadAssertBundleDeleteSet reads it from preferences, and PackageDeleteTask saves it back as
     * JSON after each add.
     */
    public Set<String> assertBundleDeleteSet;
    /**
     * Business names seen by package fetch reports since the last access report. It is null until
     * loaded, and BizAccessReportTask replaces it with an empty set after each report.
     */
    public Set<String> bizAccessSet;

    /**
     * 是否已经出现过 homepage tag 的下载
     */
    public boolean homepageTagged;
    /**
     * Stays "default" until TagDownloadTask sees its first "homepage" tag; package fetch reports
     * attach it under lastTag.
     */
    public String lastTag = DEFAULT_TAG;

    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile ResourceReporter sInstance;

    static {
        Paladin.record(-3541077482384372939L);
        // The simple class name serves as the debug log tag for this class and its task classes.
        TAG = ResourceReporter.class.getSimpleName();
        // Sorts newest first. For example, last page enter times 300, 100 and 200 come out as 300,
        // 200, 100; evictLruStorage walks the result backwards to reach the oldest first.
        LAST_ACTIVE_ORDER = new Comparator<BundleUsageInfo>() {
            @Override
            public int compare(BundleUsageInfo first, BundleUsageInfo second) {
                return Long.compare(second.mLastPageEnterTime, first.mLastPageEnterTime);
            }
        };
    }

    /**
     * Static bridges let the task classes in this package reach private instance methods of the
     * reporter.
     */
    public static Map bundleParamsOf(ResourceReporter reporter, MRNBundle bundle) {
        return reporter.buildBundleParams(bundle);
    }

    /**
     * Routes task logs into the same synchronized buffer used by the reporter's own batched
     * reports.
     */
    public static void addLog(ResourceReporter reporter, Log log) {
        reporter.addLog(log);
    }

    /**
     * Returns the loaded set, which is also stored in bizAccessSet, so callers may ignore the
     * return value and read the field.
     */
    public static Set ensureBizAccessSet(ResourceReporter reporter) {
        return reporter.loadBizAccessSet();
    }

    public static String getLogTag() {
        return TAG;
    }

    public static Set ensureAssertBundleDeleteSet(ResourceReporter reporter) {
        return reporter.loadAssertBundleDeleteSet();
    }

    /**
     * Every method here first asks PatchProxy whether a replacement is registered for it; if one
     * is, the call is dispatched there and the body below does not run.
     */
    public static ResourceReporter getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b33930ac1faa7e5496db66ee0d2f5c29",
                4611686018427387904L)) {
            return (ResourceReporter) PatchProxy.accessDispatch(args, null, redirect, true,
                    "b33930ac1faa7e5496db66ee0d2f5c29");
        }
        // Double-checked locking: the unsynchronized check keeps later calls lock-free, and the
        // second check stops two threads that both passed the first from each creating an
        // instance.
        if (sInstance == null) {
            synchronized (ResourceReporter.class) {
                if (sInstance == null) {
                    sInstance = new ResourceReporter();
                }
            }
        }
        return sInstance;
    }

    private Map<String, Object> buildBundleParams(MRNBundle bundle) {
        Object[] args = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "26c45db46337351db432ceae70ba5838",
                4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, this, redirect, false,
                    "26c45db46337351db432ceae70ba5838");
        }
        // Base optional map for bundle logs; with a null bundle it holds only the fields from
        // createOptionalMap, without bundle_name or bundle_version.
        Map<String, Object> params = MRNMonitor2.createOptionalMap();
        if (bundle != null) {
            params.put("bundle_name", bundle.name);
            params.put("bundle_version", bundle.version);
        }
        return params;
    }

    /**
     * Lazily loads the delete set from the JSON saved in preferences, so callers can use the field
     * without null checks afterwards.
     */
    private synchronized Set<String> loadAssertBundleDeleteSet() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2455f712cdd5a8213f5196748f523be9",
                4611686018427387904L)) {
            return (Set) PatchProxy.accessDispatch(args, this, redirect, false,
                    "2455f712cdd5a8213f5196748f523be9");
        }
        if (assertBundleDeleteSet == null) {
            String json = PreferenceStore.getString(MRNContextHolder.getContext(), ASSERT_BUNDLE_DELETE_LIST_KEY, "");
            if (!TextUtils.isEmpty(json)) {
                assertBundleDeleteSet = new Gson().fromJson(json, new TypeToken<Set<String>>() {
                }.getType());
            }
            // Covers both an empty stored string and a JSON null, which Gson turns into null.
            if (assertBundleDeleteSet == null) {
                assertBundleDeleteSet = new HashSet<>();
            }
        }
        return assertBundleDeleteSet;
    }

    /**
     * Same lazy load, for the business set. It takes this reporter's lock, which is reentrant, so
     * calls from inside the synchronized blocks of the fetch and access reports do not block
     * themselves.
     */
    private synchronized Set<String> loadBizAccessSet() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0bca3fd8f81e67d8bfb13bbc7bdb8c8f",
                4611686018427387904L)) {
            return (Set) PatchProxy.accessDispatch(args, this, redirect, false,
                    "0bca3fd8f81e67d8bfb13bbc7bdb8c8f");
        }
        if (bizAccessSet == null) {
            String json = PreferenceStore.getString(MRNContextHolder.getContext(), BIZ_ACCESS_LIST_KEY, "");
            if (!TextUtils.isEmpty(json)) {
                bizAccessSet = new Gson().fromJson(json, new TypeToken<Set<String>>() {
                }.getType());
            }
            if (bizAccessSet == null) {
                bizAccessSet = new HashSet<>();
            }
        }
        return bizAccessSet;
    }

    public final void reportPackageFetchIfNeeded(MRNBundle mrnBundle, boolean success, boolean shouldReport) {
        Object[] args = {mrnBundle, new Byte(success ? (byte) 1 : (byte) 0),
                new Byte(shouldReport ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "580fa68716187e3d9c8b63573d79b2e3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "580fa68716187e3d9c8b63573d79b2e3");
            return;
        }
        // With shouldReport false nothing is logged, and the bundle's source type and used flag
        // stay as they are because only reportPackageFetch changes them.
        if (shouldReport) {
            reportPackageFetch(mrnBundle, success);
        }
    }

    public final void reportZipUnzip(final long a1) {
        Object[] args = {new Long(a1)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d6db76f2652594e47fddf01774d3528c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d6db76f2652594e47fddf01774d3528c");
            return;
        }
        // Like most reports here, the switch is read on the caller's thread, so a report skipped
        // here is never queued.
        if (!isResReportEnabled()) {
            return;
        }
        // The unzip time a1 becomes the log value and goes through the buffer, so it is sent with
        // a later batch.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> optionalMap = MRNMonitor2.createOptionalMap();
                FLog.d(TAG, "MRNZipPackageUnzip, time:%s", String.valueOf(a1));
                addLog(new Log.Builder("")
                        .tag(ZIP_UNZIP_TAG)
                        .optional(optionalMap)
                        .reportChannel(REPORT_CHANNEL)
                        .value(a1)
                        .lv4LocalStatus(true)
                        .build());
            }
        });
    }

    /**
     * Measures the disk use of bundle names that exist in more than one version, first for every
     * version and then for only the highest version of each name. It is called before any bundle
     * is removed, so both numbers come from the current disk, and the second is what would remain.
     * Each dependency is counted once per complete name. Example: versions 1.0 (10 MB) and 2.0 (12
     * MB) of one name, both depending on the same 3 MB sub bundle, give 25 MB before and 15 MB
     * after.
     */
    private void reportSameNamePackageStorage(Map<String, List<MRNBundle>> sameBundleNameMap) {
        Object[] args = {sameBundleNameMap};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5537bb31d20d4cb436791246a4512bfc",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5537bb31d20d4cb436791246a4512bfc");
            return;
        }
        long beforeSize = 0, afterSize = 0;
        // 每个主包名下版本最高的包
        Map<String, MRNBundle> baseBundleMap = new HashMap<>();
        // 已统计过的子包
        List<String> subBundleKeys = new ArrayList<>();
        Iterator<Entry<String, List<MRNBundle>>> iterator = sameBundleNameMap.entrySet().iterator();
        List<MRNBundle> baseBundleList;
        MRNBundle baseBundle;
        while (iterator.hasNext()) {
            baseBundleList = iterator.next().getValue();
            // Names with a single bundle have nothing to clean and are left out of both totals.
            if (baseBundleList == null || baseBundleList.size() <= 1) {
                continue;
            }
            for (MRNBundle bundle : baseBundleList) {
                baseBundle = baseBundleMap.get(bundle.name);
                // Keeps the highest version of each name for the second pass.
                if (baseBundle == null || VersionUtils.compareVersion(bundle.version, baseBundle.version) > 0) {
                    baseBundleMap.put(bundle.name, bundle);
                }
                beforeSize += sizeOfBundleVersion(bundle.name, bundle.version);
                List<MRNBundleDependency> dependencies = bundle.dependencies;
                // subBundleKeys removes duplicates among dependencies shared across all versions
                // and names in this pass.
                for (MRNBundleDependency subBundle : dependencies) {
                    if (!subBundleKeys.contains(subBundle.getCompleteName())) {
                        beforeSize += sizeOfBundleVersion(subBundle.name, subBundle.version);
                        subBundleKeys.add(subBundle.getCompleteName());
                    }
                }
            }
        }
        // A zero total is not logged; beforeCleanUp "0" marks this first figure.
        if (beforeSize > 0) {
            Map<String, Object> options = MRNMonitor2.createOptionalMap();
            options.put("beforeCleanUp", String.valueOf(0));
            Babel.logRT(new Log.Builder("")
                    .tag("MRNSameNamePackageStorage")
                    .optional(options)
                    .reportChannel(REPORT_CHANNEL)
                    .value(beforeSize)
                    .lv4LocalStatus(true)
                    .build());
            FLog.i("reportWBR", "tag:MRNSameNamePackageStorage" + "; value:" + beforeSize + "; options" + options.toString());
        }
        // Cleared so the second pass can count each dependency again, once.
        subBundleKeys.clear();
        // Only the highest version of each multi-version name is summed here, with its
        // dependencies.
        for (MRNBundle bundle : baseBundleMap.values()) {
            afterSize += sizeOfBundleVersion(bundle.name, bundle.version);
            for (MRNBundleDependency dependency : bundle.dependencies) {
                if (!subBundleKeys.contains(dependency.getCompleteName())) {
                    afterSize += sizeOfBundleVersion(dependency.name, dependency.version);
                    subBundleKeys.add(dependency.getCompleteName());
                }
            }
        }
        if (afterSize > 0) {
            Map<String, Object> options = MRNMonitor2.createOptionalMap();
            // beforeCleanUp "1" marks the projected size after keeping only the highest versions.
            options.put("beforeCleanUp", String.valueOf(1));
            Babel.logRT(new Log.Builder("")
                    .tag("MRNSameNamePackageStorage")
                    .optional(options)
                    .reportChannel(REPORT_CHANNEL)
                    .value(afterSize)
                    .lv4LocalStatus(true)
                    .build());
            FLog.i("reportWBR", "tag:MRNSameNamePackageStorage" + "; value:" + afterSize + "; options" + options.toString());
        }
    }

    /**
     * Sends one fetch log per call, carrying the bundle's source, the last tag and a first-use
     * flag, and records the bundle's business name for the next access report.
     */
    public final void reportPackageFetch(final MRNBundle mrnBundle, final boolean success) {
        Object[] args = {mrnBundle, new Byte(success ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "994039cc94ddad3c7690155bcd434323",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "994039cc94ddad3c7690155bcd434323");
            return;
        }
        // Gated by its own fetch switch rather than isResReportEnabled, so fetch logs can be on
        // while other resource reports are off.
        if (!ResReportConfig.instance.isPackageFetchEnabled()) {
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // A local copy lets a null bundle force the reported value to 0, since success
                // itself must stay final to be captured.
                boolean reportSuccess = success;
                Map<String, Object> optionalMap = buildBundleParams(mrnBundle);
                if (mrnBundle != null) {
                    String sourceType = mrnBundle.bundleSourceType.getDownloadType();
                    optionalMap.put(PACKAGE_SOURCE_KEY, sourceType);
                    optionalMap.put(LAST_TAG_KEY, lastTag);
                    // isFirstUsed stays 1 until this bundle object has been reported once, because
                    // isUsed is set to true after the log below.
                    optionalMap.put("isFirstUsed", !mrnBundle.isUsed ? 1 : 0);
                    // Same lock as BizAccessReportTask, so adding a name and saving the set cannot
                    // interleave with a report that reads and resets it.
                    synchronized (ResourceReporter.this) {
                        if (bizAccessSet == null) {
                            loadBizAccessSet();
                        }
                        // Repeated business names collapse in the set; the full set is saved to
                        // preferences on every fetch.
                        bizAccessSet.add(mrnBundle.biz);
                        PreferenceStore.putString(MRNContextHolder.getContext(), BIZ_ACCESS_LIST_KEY, new Gson().toJson(bizAccessSet));
                    }
                    FLog.d(TAG, "MRNPackageFetch, bundleName:%s, sourceType:%s", mrnBundle.name, sourceType);
                } else {
                    // A fetch without a bundle is always reported as a failure, whatever success
                    // said.
                    reportSuccess = false;
                }
                // Sent immediately rather than buffered.
                Babel.logRT(new Log.Builder("")
                            .tag(PACKAGE_FETCH_TAG)
                            .optional(optionalMap)
                            .reportChannel(REPORT_CHANNEL)
                            .value(reportSuccess ? 1L : 0L)
                            .lv4LocalStatus(true)
                            .build());
                // After the first report the bundle counts as local and used, so later fetch
                // reports for the same object show the DOWNLOAD_LOCAL source and isFirstUsed 0.
                if (mrnBundle != null) {
                    mrnBundle.bundleSourceType = BundleSourceType.DOWNLOAD_LOCAL;
                    mrnBundle.isUsed = true;
                }
            }
        });
    }

    private void reportPackageDelete(final MRNBundle mrnBundle, final String reason) {
        Object[] args = {mrnBundle, reason};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9e4cc9d4ef75e9dab0d8a30477bae16a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9e4cc9d4ef75e9dab0d8a30477bae16a");
            return;
        }
        if (!isResReportEnabled()) {
            return;
        }
        // The deletion log itself is built on the executor by PackageDeleteTask.
        executor.submit(new PackageDeleteTask(this, mrnBundle, reason));
    }

    /**
     * 将一个上报实体添加到对列中去
     */
    private synchronized void addLog(Log log) {
        Object[] args = {log};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "58750711e7e2b7b62bfeeb449050d0d0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "58750711e7e2b7b62bfeeb449050d0d0");
            return;
        }
        // Synchronized with other addLog calls, so the size check and the clear see one consistent
        // list. Example: the 21st buffered log triggers sending all 21 in one call and leaves the
        // buffer empty.
        pendingLogs.add(log);
        if (pendingLogs.size() > 20) {
            Babel.logRT(pendingLogs);
            pendingLogs.clear();
        }
    }

    private void flushPendingLogs() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6ab9d327cffe364d35a4b04c9e49e6f9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6ab9d327cffe364d35a4b04c9e49e6f9");
            return;
        }
        // Sends whatever is buffered without waiting for the batch threshold.
        executor.submit(new PendingLogFlushTask(this));
    }

    /**
     * 上报预置包命中
     *
     * @param mrnBundle
     */
    public final void reportPresetPackageUse(final MRNBundle mrnBundle) {
        Object[] args = {mrnBundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e65ad6ec4fa7486ee8b6cadd87c93495",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e65ad6ec4fa7486ee8b6cadd87c93495");
            return;
        }
        if (!isResReportEnabled()) {
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // The log is sent with value 1 even for a null bundle, then without the newUser
                // and deleted fields.
                Map<String, Object> optionalMap = buildBundleParams(mrnBundle);
                int value = 1;
                if (mrnBundle != null) {
                    // newUser is 1 unless the storage manager reports an old user.
                    int newUser = MRNStorageManager.getInstance().isOldUser() ? 0 : 1;
                    optionalMap.put("newUser", newUser);
                    if (assertBundleDeleteSet == null) {
                        loadAssertBundleDeleteSet();
                    }
                    // deleted is 0 when PackageDeleteTask has recorded this name as a deleted
                    // asset-inner bundle, and 1 otherwise; the debug line prints true for 0.
                    int deleted = assertBundleDeleteSet.contains(mrnBundle.name) ? 0 : 1;
                    optionalMap.put("deleted", deleted);
                    FLog.d(TAG, "MRNUsePresetPackage, bundleName:%s, newUser:%s, deleted:%s", mrnBundle.name, newUser == 0 ? "false" : "true", deleted == 0 ? "true" : "false");
                }

                // Uses Babel.log rather than logRT, unlike the other logs in this class.
                Babel.log(new Log.Builder("")
                        .tag(USE_PRESET_PACKAGE_TAG)
                        .optional(optionalMap)
                        .reportChannel(REPORT_CHANNEL)
                        .value(value)
                        .lv4LocalStatus(true)
                        .build());
            }
        });
    }

    /**
     * 上报bundle下载到cips的信息
     */
    private CIPSStrategy.CleanRequest buildDownloadCipsInfo(MRNBundle mrnBundle, long packageSize, boolean diffUpdate) {
        Object[] args = {mrnBundle, new Long(packageSize), new Byte(diffUpdate ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "da19b8cc14d81a02b9a1bd5c58293f07",
                4611686018427387904L)) {
            return (CIPSStrategy.CleanRequest) PatchProxy.accessDispatch(args, this, redirect, false,
                    "da19b8cc14d81a02b9a1bd5c58293f07");
        }
        // Whether to report to CIPS storage depends on the enableDownloadResCIPStorageReport
        // config value, read directly or through PatchProxy when a replacement is registered, and
        // on a non-null bundle.
        ResReportConfig config = ResReportConfig.instance;
        Object[] configArgs = new Object[0];
        ChangeQuickRedirect configRedirect = ResReportConfig.changeQuickRedirect;
        if ((PatchProxy.isSupport(configArgs, config, configRedirect, false, "966a823c00d992fdaa7c799a78e347e1",
                4611686018427387904L)
                ? ((Boolean) PatchProxy.accessDispatch(configArgs, config, configRedirect, false,
                "966a823c00d992fdaa7c799a78e347e1")).booleanValue()
                : ((Boolean) ConfigRegistry.instance.getValue("enableDownloadResCIPStorageReport")).booleanValue())
                && mrnBundle != null) {
            // Builds a request with one file entry holding the bundle's name, version and package
            // size and hands it to CIPSStrategy. The request is also returned; null comes back
            // when the switch is off or the bundle is null.
            CIPSStrategy.CleanRequest downloadInfo = new CIPSStrategy.CleanRequest();
            downloadInfo.files = new ArrayList<>();
            CIPSStrategy.CleanFile bundleInfo = new CIPSStrategy.CleanFile();
            bundleInfo.name = mrnBundle.name;
            bundleInfo.version = mrnBundle.version;
            bundleInfo.size = packageSize;
            downloadInfo.files.add(bundleInfo);
            CIPSStrategy.handleCleanRequest(1, downloadInfo);
            FLog.d("[MRNResReporter@]reportMRNBundleDownload", "download bundle info " + downloadInfo.files);
            return downloadInfo;
        }
        return null;
    }

    /**
     * 当mrn业务bundle下载时，上报当前包的下载时机
     */
    public final void reportBundleDownloadTiming(final MRNBundle mrnBundle, final long packageSize, final boolean diffUpdate) {
        Object[] args = {mrnBundle, new Long(packageSize), new Byte(diffUpdate ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0ee64e246a996dd4c236e7a2c00a80ed",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0ee64e246a996dd4c236e7a2c00a80ed");
            return;
        }
        // Runs before the resource-report switch, so the CIPS record is made even when the timing
        // log is off.
        buildDownloadCipsInfo(mrnBundle, packageSize, diffUpdate);
        if (!isResReportEnabled()) {
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> optionalMap = buildBundleParams(mrnBundle);
                int value = 1;
                // With a null bundle nothing is logged at all.
                if (mrnBundle != null) {
                    optionalMap.put("diffUpdate", diffUpdate ? 1 : 0);
                    optionalMap.put("packageSize", packageSize);
                    BundleSourceType bundleSourceType;
                    // Collapses source types into four reported values. Remote and async-update
                    // types pass through, both tag types become DOWNLOAD_TAG_HOMEPAGE, and
                    // anything else becomes DOWNLOAD_OTHER. Example: DOWNLOAD_TAG_OTHER is
                    // reported with the download type of DOWNLOAD_TAG_HOMEPAGE.
                    switch (mrnBundle.bundleSourceType) {
                        case DOWNLOAD_REMOTE:
                        case DOWNLOAD_ASYNC_UPDATE:
                            bundleSourceType = mrnBundle.bundleSourceType;
                            break;
                        case DOWNLOAD_TAG_HOMEPAGE:
                        case DOWNLOAD_TAG_OTHER:
                            bundleSourceType = BundleSourceType.DOWNLOAD_TAG_HOMEPAGE;
                            break;
                        default:
                            bundleSourceType = BundleSourceType.DOWNLOAD_OTHER;
                            break;
                    }
                    optionalMap.put("downloadTiming", bundleSourceType.getDownloadType());
                    FLog.d(TAG, "MRNBundleDownloadTiming, bundleName:%s, bundleType:%s", mrnBundle.name, bundleSourceType.getDownloadType());
                    addLog(new Log.Builder("")
                            .tag(BUNDLE_DOWNLOAD_TIMING_TAG)
                            .optional(optionalMap)
                            .reportChannel(REPORT_CHANNEL)
                            .value(value)
                            .lv4LocalStatus(true)
                            .build());
                }
            }
        });
    }

    private boolean isResReportEnabled() {
        Boolean isResReportEnabled = ResReportConfig.instance.isResReportEnabled();
        return isResReportEnabled;
    }

    /**
     * 上报磁盘占用情况，以及最后访问时间分布
     */
    public final void reportStorageSpace(final List<MRNBundle> bundles, final BundleStorageInfoMap<String, MRNBundleStorageInfo> storageInfos) {
        Object[] args = {bundles, storageInfos};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "afb957e5573a8d471a2f3252aa085d19",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "afb957e5573a8d471a2f3252aa085d19");
            return;
        }
        if (!isResReportEnabled()) {
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // Seven buckets by days since last activity, filled through toStorageDayIndex; one
                // array holds bundles marked used and the other holds the rest.
                long[] usedStorageArea = new long[7];
                long[] unusedStorageArea = new long[7];
                for (MRNBundle bundle : bundles) {
                    String completeName = bundle.getCompleteName();
                    // Prefers the passed storage info and computes it from the bundle only when
                    // the map has no entry for the bundle's complete name.
                    MRNBundleStorageInfo mrnBundleStorageInfo = storageInfos.containsKey(completeName) ? storageInfos.get(completeName) : MRNBundleStorageInfo.getBundleStorageInfo(bundle);
                    boolean isBundleUsed = bundle.isUsed;
                    File checkedFile;
                    // Zip bundles are measured by their zip file, and all others by their bundle
                    // path.
                    if (bundle.isZipBundle()) {
                        checkedFile = new File(bundle.mZipFilePath);
                    } else {
                        checkedFile = new File(bundle.getBundlePath());
                    }
                    if (isBundleUsed) {
                        // Each bundle's file size lands in exactly one bucket of one array, so the
                        // 14 values together add up to the measured total.
                        usedStorageArea[toStorageDayIndex(mrnBundleStorageInfo.lastActiveTime)] += FileSizeUtils.getFileSize(checkedFile);
                    } else {
                        unusedStorageArea[toStorageDayIndex(mrnBundleStorageInfo.lastActiveTime)] += FileSizeUtils.getFileSize(checkedFile);
                    }
                }
                // Sends 14 buffered logs: a used size and an unused size for each days value from
                // 1 to 7, with both logs of a pair sharing one optional map.
                for (int i = 0; i < 7; i++) {
                    Map<String, Object> optionalMap = MRNMonitor2.createOptionalMap();
                    optionalMap.put("days", i + 1);
                    addLog(new Log.Builder("")
                            .tag(USED_STORAGE_TAG)
                            .optional(optionalMap)
                            .reportChannel(REPORT_CHANNEL)
                            .value(usedStorageArea[i])
                            .lv4LocalStatus(true)
                            .build());
                    addLog(new Log.Builder("")
                            .tag(UNUSED_STORAGE_TAG)
                            .optional(optionalMap)
                            .reportChannel(REPORT_CHANNEL)
                            .value(unusedStorageArea[i])
                            .lv4LocalStatus(true)
                            .build());

                }
            }
        });
    }

    /**
     * 上报 tag 下载
     */
    private void reportTagDownload(ArrayList<String> tags) {
        Object[] args = {tags};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "079ec665ef89b17dcfe0220bbf087029",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "079ec665ef89b17dcfe0220bbf087029");
            return;
        }
        if (!isResReportEnabled()) {
            return;
        }
        // Only the task updates lastTag and homepageTagged, so those fields change only when
        // reporting is enabled.
        executor.submit(new TagDownloadTask(this, tags));
    }

    private void reportBizAccess() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4ed5d3a5708b6dfa958169cae7e5942a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4ed5d3a5708b6dfa958169cae7e5942a");
            return;
        }
        if (!isResReportEnabled()) {
            return;
        }

        // The report runs on the executor, so it is not finished when reportWbrCleanup returns.
        executor.submit(new BizAccessReportTask(this));
    }

    /**
     * 按距最后活跃的天数映射到 0~6 的下标
     */
    public final int toStorageDayIndex(long lastActiveTime) {
        Object[] args = {new Long(lastActiveTime)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "cd7548b1225a02fdba98623716c5e1e2",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
                    "cd7548b1225a02fdba98623716c5e1e2");
        }
        int index = 0;
        // Whole days since lastActiveTime, rounded down. A gap of 0 or 1 day maps to 0, 2 to 7
        // days map to days - 1, and longer gaps clamp to 6. Example: 3.5 days gives days 3 and
        // index 2, and 30 days gives 6. A future timestamp makes days negative and also maps to 0.
        int days = (int) ((System.currentTimeMillis() - lastActiveTime) / ONE_DAY_MILLIS);
        if (days <= 1) {
            index = 0;
        } else {
            index = Math.min(days, 7) - 1;
        }
        return index;
    }

    public final void reportWbrCleanup() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "56b2e4dfbb7e4cfee031f447320c3375",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "56b2e4dfbb7e4cfee031f447320c3375");
            return;
        }
        // With resource reporting off the whole cleanup is skipped, the deletions included.
        if (!isResReportEnabled()) {
            return;
        }
        // Runs on the caller's thread up to the business access report, which is handed to the
        // executor.
        FLog.i("reportWBR", "开始上报WBR删除数据");
        // 清除同名包
        removeLowVersionBundles();

        // 清除超过阈值包
        trimStorageIfConfigured();

        // 上报 CodeCache 容量
        reportCodeCacheStorage();

        reportBizAccess();
    }

    private void removeLowVersionBundles() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d9a1a3a50e989c1335fb10e7d6997cd4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d9a1a3a50e989c1335fb10e7d6997cd4");
            return;
        }

        // Runs only when same-name cleanup is enabled; an empty bundle list also ends it before
        // anything is reported.
        if (!ResReportConfig.instance.isSameNameBundleCleanEnabled()) {
            return;
        }

        MRNStorageManager manager = MRNStorageManager.getInstance();
        MRNBundleManager bundleManager = MRNBundleManager.sharedInstance();
        List<MRNBundle> rnBizBundleList = manager.getAllBundles();
        if (CollectionUtils.isEmpty(rnBizBundleList)) {
            return;
        }
        List<MRNBundle> bundleList = new ArrayList<>();
        Map<String, String> baseBundleMap = new HashMap<>();
        Map<String, List<MRNBundleDependency>> subBundleMap = new HashMap<>();
        Map<String, List<MRNBundle>> sameBundleNameMap = new HashMap<>();
        List<MRNBundle> baseBundleList = null;
        // The first pass groups base bundles (type 1, or the rn_mrn_base name in any letter case)
        // by name and records the highest version of each together with its dependency list.
        for (MRNBundle bundle : rnBizBundleList) {
            if (bundle != null && (bundle.bundleType == 1 || isBaseBundle(bundle.name))) {
                baseBundleList = sameBundleNameMap.get(bundle.name);
                if (baseBundleList == null) {
                    baseBundleList = new ArrayList<>();
                    sameBundleNameMap.put(bundle.name, baseBundleList);
                }
                baseBundleList.add(bundle);
                String baseBundleVersion = baseBundleMap.get(bundle.name);
                // The first bundle of a name is compared against the null version from the map; a
                // later bundle replaces the entry only when its version compares higher.
                if (VersionUtils.compareVersion(bundle.version, baseBundleVersion) > 0) {
                    baseBundleMap.put(bundle.name, bundle.version);
                    subBundleMap.put(bundle.name, bundle.dependencies);
                }
            }
        }
        // Storage is reported from the grouping before any bundle is queued for removal.
        reportSameNamePackageStorage(sameBundleNameMap);
        // Union of the dependencies of every kept highest-version base bundle; a non-base bundle
        // outside it is queued below.
        Set<MRNBundleDependency> deps = new HashSet<>();
        Collection<List<MRNBundleDependency>> values = subBundleMap.values();
        for (List<MRNBundleDependency> value : values) {
            deps.addAll(value);
        }

        for (MRNBundle bundle : rnBizBundleList) {
            // Locked bundles are never queued for removal.
            if (bundle != null && !bundle.isLocked()) {
                if (bundle.bundleType == 1 || isBaseBundle(bundle.name)) {
                    // 主包 判断版本号
                    String latestBundleVersion = baseBundleMap.get(bundle.name);
                    // Any base bundle whose version differs from the recorded highest is queued.
                    // For example, with 1.0, 1.2 and 2.0 present, 1.0 and 1.2 go and 2.0 stays.
                    if (!TextUtils.equals(bundle.version, latestBundleVersion)) {
                        // 移除非最新版本的主包
                        FLog.i("reportWBR", "删除同名包（主包）: " + bundle.getCompleteName());
                        bundle.mDeleteSource = LOW_VERSION_REASON;
                        bundleList.add(bundle);
                    }
                    // Base bundles never reach the dependency check below.
                    continue;
                }
                // 判断子包是否存在依赖
                MRNBundleDependency dep = new MRNBundleDependency();
                dep.name = bundle.name;
                dep.version = bundle.version;
                // A non-base bundle is queued when no kept base bundle depends on this exact name
                // and version, using MRNBundleDependency equality. This also drops sub bundles
                // that only older base versions used.
                if (!deps.contains(dep)) {
                    // 移除未被主包依赖的子包
                    FLog.i("reportWBR", "删除同名包（子包）: " + bundle.getCompleteName());
                    bundle.mDeleteSource = LOW_VERSION_REASON;
                    bundleList.add(bundle);
                }
            }
        }
        // All chosen bundles are removed in one call, each tagged with the lowVersion reason.
        bundleManager.removeBundlesAndInstances(bundleList);
    }

    private void trimStorageIfConfigured() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "cf38d4d55fea5b9a623fe9f3c6a04831",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "cf38d4d55fea5b9a623fe9f3c6a04831");
            return;
        }
        MRNStorageManager.getInstance();
        // LRU trimming runs only when it is enabled with a positive size limit, and the two
        // storage reports around the eviction carry beforeCleanUp 0 and 1.
        if (ResReportConfig.instance.isLruBundleCleanEnabled() && ResReportConfig.instance.getCleanBundleLruMaxSize() > 0) {
            long bundleLruMaxSize = ResReportConfig.instance.getCleanBundleLruMaxSize();

            reportWbrStorage(0); // 记录 按照 删除旧包 策略删除前包容量
            evictLruStorage(bundleLruMaxSize);
            reportWbrStorage(1); // 记录 按照 删除旧包 策略删除后包容量
        }
    }

    private boolean isBaseBundle(String bundleName) {
        // Case-insensitive, so RN_MRN_BASE also counts as the base bundle.
        return "rn_mrn_base".equalsIgnoreCase(bundleName);
    }

    private long sizeOfBundleVersion(String name, String version) {
        Object[] args = {name, version};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0b42fde29dd031b7aba8ea8736b6bcdf",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, this, redirect, false,
                    "0b42fde29dd031b7aba8ea8736b6bcdf");
        }
        // The directory name is the bundle name and version joined by an underscore; for example,
        // foo and 1.2.0 give foo_1.2.0.
        return sizeOfBundleDir(name + "_" + version);
    }

    private long sizeOfBundleDir(String bundleDirName) {
        Object[] args = {bundleDirName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "28e456e7f6ee931a70fc19801c47d17e",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, this, redirect, false,
                    "28e456e7f6ee931a70fc19801c47d17e");
        }
        MRNStorageManager manager = MRNStorageManager.getInstance();
        return FileSizeUtils.getFileSize(manager.getBundleDir(bundleDirName));
    }

    /**
     * Frees space down to thresholdSize by deleting base bundles together with the sub bundles
     * only they use. Base bundles missing from the scene usage list go first, in bundle list
     * order. If the total is still over the limit, used bundles go next, from least to most
     * recently entered. usedSize shrinks by each estimate from deleteBundleAndDependencies, and
     * the actual removal happens once at the end.
     */
    private void evictLruStorage(long thresholdSize) {
        Object[] args = {new Long(thresholdSize)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4f0ec573053c10c83c2bc88a151a5c15",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4f0ec573053c10c83c2bc88a151a5c15");
            return;
        }
        MRNStorageManager manager = MRNStorageManager.getInstance();
        File mrnStorage = manager.getStorageDir();

        // If measuring fails the size stays -1, which is at or below the positive threshold passed
        // in, so nothing is deleted.
        long usedSize = -1;
        try {
            usedSize = FileSizeUtils.getFolderSize(mrnStorage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FLog.i("reportWBR", "LRU清理开始-- 当前存储空间: " + usedSize + "; 存储阈值: " + thresholdSize);
        if (usedSize <= thresholdSize) {
            return;
        }

        MRNBundleManager bundleManager = MRNBundleManager.sharedInstance();
        List<MRNBundle> allUsedBundleList = manager.getAllBundles();
        // Names ordered newest first by LAST_ACTIVE_ORDER.
        List<String> lastActiveBundles = CompatMRNScene.getInstance().getSortedBundleNames(LAST_ACTIVE_ORDER);

        List<MRNBundle> lastInactiveBundles = new ArrayList<>();
        // Maps a sub bundle's complete name to the names of base bundles that depend on it;
        // deleteBundleAndDependencies shrinks these lists as it goes.
        final Map<String, List<String>> dependencyMap = new HashMap<>();

        final Map<String, MRNBundle> mrnBundlesMap = new HashMap<>();
        for (MRNBundle bundle : allUsedBundleList) {
            if (bundle.bundleType == 1) {
                if (!lastActiveBundles.contains(bundle.name)) {
                    lastInactiveBundles.add(bundle);
                }
                for (MRNBundleDependency dependency : bundle.dependencies) {
                    List<String> baseBundles = dependencyMap.get(dependency.getCompleteName());
                    if (baseBundles == null) {
                        baseBundles = new ArrayList<>();
                    }
                    baseBundles.add(bundle.name);
                    dependencyMap.put(dependency.getCompleteName(), baseBundles);
                }
            } else {
                // Non-base bundles are indexed by complete name, so a dependency can be turned
                // back into a bundle to delete.
                mrnBundlesMap.put(bundle.getCompleteName(), bundle);
            }
        }

        final ArrayList<MRNBundle> toDeleteBundles = new ArrayList<>();
        if (lastInactiveBundles.size() > 0) {
            for (MRNBundle bundle : lastInactiveBundles) {
                if (bundle.bundleType == 1) {
                    // Stops as soon as the estimate drops to the limit. For example, 120 MB used
                    // against a 100 MB limit stops once inactive bundles worth at least 20 MB are
                    // queued.
                    usedSize -= deleteBundleAndDependencies(toDeleteBundles, bundle, dependencyMap, mrnBundlesMap, false, -1);
                    if (usedSize <= thresholdSize) {
                        break;
                    }
                }
            }
        }

        // Active bundles are touched only when deleting every inactive base bundle was not enough.
        if (usedSize > thresholdSize) {
            // Walking backwards from the end of the newest-first list deletes the least recently
            // entered bundles first.
            for (int i = lastActiveBundles.size() - 1; i >= 0; i--) {
                String name = lastActiveBundles.get(i);
                MRNBundle bundle = manager.getBundle(name);
                if (bundle != null) {
                    long time = CompatMRNScene.getInstance().getUsageInfo(name).mLastPageEnterTime;
                    // The last page enter time is passed only for the log line.
                    usedSize -= deleteBundleAndDependencies(toDeleteBundles, bundle, dependencyMap, mrnBundlesMap, true, time);
                    if (usedSize <= thresholdSize) {
                        break;
                    }
                }
            }
        }

        // Nothing is deleted until here; every queued bundle carries the overStorage reason.
        bundleManager.removeBundlesAndInstances(toDeleteBundles);
    }

    /**
     * Queues one base bundle and returns the bytes held by its directory plus those of any sub
     * bundles it alone uses. A sub bundle is queued only when this bundle is its last remaining
     * user, and this bundle is then removed from each user list. Example: sub bundle D is used by
     * A and B; deleting A leaves D with [B], and deleting B afterwards queues D as well.
     */
    private long deleteBundleAndDependencies(List<MRNBundle> targetDeleteBundles, MRNBundle bundle, Map<String, List<String>> dependencyMap, Map<String, MRNBundle> mrnBundlesMap, boolean lru, long time) {
        Object[] args = {targetDeleteBundles, bundle, dependencyMap, mrnBundlesMap,
                new Byte(lru ? (byte) 1 : (byte) 0), new Long(time)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "48d4979c14b09543a8639e4cf2ec57a0",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, this, redirect, false,
                    "48d4979c14b09543a8639e4cf2ec57a0");
        }

        MRNStorageManager manager = MRNStorageManager.getInstance();

        long currentSize = 0;
        bundle.mDeleteSource = OVER_STORAGE_REASON;
        targetDeleteBundles.add(bundle);
        // The returned size is measured before removal, so it is an estimate of the space the
        // caller will free.
        currentSize += FileSizeUtils.getFileSize(manager.getBundleDir(bundle.getCompleteName()));
        if (lru) {
            FLog.i("reportWBR", "LRU删除使用过的包（主包）: " + bundle.getCompleteName() + "; 使用时间: " + time + "; 删除的包大小: " + currentSize);
        } else {
            FLog.i("reportWBR", "LRU删除未使用过的包（主包）: " + bundle.getCompleteName() + "; 删除的包大小: " + currentSize);
        }

        for (MRNBundleDependency dependencyBundle : bundle.dependencies) {
            String dependencyKey = dependencyBundle.getCompleteName();

            List<String> baseBundles = dependencyMap.get(dependencyKey);
            FLog.i("reportWBR", "有子包 : " + dependencyKey + "; 子包被 " + baseBundles + " 使用了");
            // A dependency with no recorded user is skipped without changing any list.
            if (baseBundles == null || baseBundles.size() == 0) {
                continue;
            }
            // The bundle is the only user left, so no remaining base bundle needs this sub bundle.
            if (baseBundles.size() == 1 && baseBundles.get(0).equals(bundle.name)) {
                MRNBundle dependentBundleSnapshot = mrnBundlesMap.get(dependencyKey);
                if (dependentBundleSnapshot == null) {
                    continue;
                }
                dependentBundleSnapshot.mDeleteSource = OVER_STORAGE_REASON;
                targetDeleteBundles.add(dependentBundleSnapshot);
                long dependentBundleSize = FileSizeUtils.getFileSize(manager.getBundleDir(dependentBundleSnapshot.getCompleteName()));
                currentSize += dependentBundleSize;
                if (lru) {
                    FLog.i("reportWBR", "LRU删除使用过的包（子包）: " + dependentBundleSnapshot.getCompleteName() + "; 使用时间: " + time + "; 删除的包大小: " + dependentBundleSize);
                } else {
                    FLog.i("reportWBR", "LRU删除未使用过的包（子包）: " + dependentBundleSnapshot.getCompleteName() + "; 删除的包大小: " + dependentBundleSize);
                }
            }
            // Removing this user lets a later deletion of the remaining user find itself alone in
            // the list.
            baseBundles.remove(bundle.name);
        }
        return currentSize;
    }

    /**
     * Reports base bundle storage in two groups: bundles with at least one page enter in the scene
     * usage map (hasUsed "1") and the remaining base bundles (hasUsed "0"). Each sub bundle is
     * counted once across both groups, in the first group that reaches it. In this method
     * beforeSize holds the used group's total and afterSize the unused group's; the before/after
     * meaning comes from the beforeCleanUp argument.
     */
    private void reportWbrStorage(final int beforeCleanUp) {
        Object[] args = {new Integer(beforeCleanUp)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "695d9e9cc9e735aba21c6f4849aa2cd4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "695d9e9cc9e735aba21c6f4849aa2cd4");
            return;
        }
        MRNStorageManager manager = MRNStorageManager.getInstance();
        Map<String, BundleUsageInfo> controllers = CompatMRNScene.getInstance().CONTROLLERS_BY_KEY;
        Map<String, MRNBundle> allBaseBundles = new HashMap<>();
        List<String> subBundleKeys = new ArrayList<>();
        List<MRNBundle> allUsedBundleList = manager.getAllBundles();
        for (MRNBundle bundle : allUsedBundleList) {
            // Only type-1 bundles are grouped here, and a later bundle with the same name replaces
            // an earlier one in the map.
            if (bundle.bundleType == 1) {
                allBaseBundles.put(bundle.name, bundle);
            }
        }

        long beforeSize = 0, afterSize = 0;
        MRNBundle bundle;
        Map<String, String> bundleNames = new HashMap<>();
        for (Entry<String, BundleUsageInfo> entry : controllers.entrySet()) {
            BundleUsageInfo info = entry.getValue();
            // A used base bundle is removed from allBaseBundles after counting, which leaves only
            // unused ones for the second total.
            if (info.mTotalPageEnterCount > 0 && allBaseBundles.containsKey(entry.getKey())) {
                bundle = allBaseBundles.get(entry.getKey());
                if (bundle == null) {
                    continue;
                }

                beforeSize += sizeOfBundleVersion(bundle.name, bundle.version);
                bundleNames.put(bundle.name, bundle.version);
                List<MRNBundleDependency> dependencies = bundle.dependencies;
                for (MRNBundleDependency subBundle : dependencies) {
                    if (subBundleKeys.contains(subBundle.getCompleteName())) {
                        continue;
                    }
                    beforeSize += sizeOfBundleVersion(subBundle.name, subBundle.version);
                    subBundleKeys.add(subBundle.getCompleteName());
                }
                allBaseBundles.remove(entry.getKey());
            }
        }
        Map<String, Object> options = MRNMonitor2.createOptionalMap();
        options.put("hasUsed", "1");
        // The used group's names are put in as a key set, while the unused group's names are put
        // in as a string.
        options.put("bundleNames", bundleNames.keySet());
        options.put("beforeCleanUp", String.valueOf(beforeCleanUp));
        Babel.logRT(new Log.Builder("")
                .tag("MRNWBRStorage")
                .optional(options)
                .reportChannel(REPORT_CHANNEL)
                .value(beforeSize)
                .lv4LocalStatus(true)
                .build());
        FLog.i("reportWBR", "tag:MRNWBRStorage" + "; value:" + beforeSize + "; options" + options.toString());

        for (MRNBundle value : allBaseBundles.values()) {
            bundle = value;
            afterSize += sizeOfBundleVersion(bundle.name, bundle.version);
            List<MRNBundleDependency> dependencies = bundle.dependencies;
            for (MRNBundleDependency dependency : dependencies) {
                // subBundleKeys still holds the used group's dependencies, so a sub bundle shared
                // with a used bundle adds nothing here.
                if (subBundleKeys.contains(dependency.getCompleteName())) {
                    continue;
                }
                afterSize += sizeOfBundleVersion(dependency.name, dependency.version);
                subBundleKeys.add(dependency.getCompleteName());
            }
        }
        Map<String, Object> options1 = MRNMonitor2.createOptionalMap();
        options1.put("hasUsed", "0");
        options1.put("bundleNames", allBaseBundles.keySet().toString());
        options1.put("beforeCleanUp", String.valueOf(beforeCleanUp));
        Babel.logRT(new Log.Builder("")
                .tag("MRNWBRStorage")
                .optional(options1)
                .reportChannel(REPORT_CHANNEL)
                .value(afterSize)
                .lv4LocalStatus(true)
                .build());
        FLog.i("reportWBR", "tag:MRNWBRStorage" + "; value:" + afterSize + "; options" + options1.toString());
    }

    private void reportCodeCacheStorage() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0cc3bf5abe9d32c9d2cb10dc3b8ebf18",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0cc3bf5abe9d32c9d2cb10dc3b8ebf18");
            return;
        }
        // Reports the code cache directory size with the bundle names of all cache entries and
        // their count, sent at once on the caller's thread.
        File bundleDir = CodeCacheManager.getInstance().getCacheDir();
        long beforeSize = FileSizeUtils.getFileSize(bundleDir);

        Collection<CodeCacheEntry> entries = CodeCacheManager.getInstance().mCodeCacheEntryStore.getAllEntries();
        List<String> bundleNames = new ArrayList<>();
        for (CodeCacheEntry entry : entries) {
            bundleNames.add(entry.bundleName);
        }

        Map<String, Object> options = MRNMonitor2.createOptionalMap();
        options.put("bundleNames", bundleNames.toString());
        options.put("bundleCounts", bundleNames.size());
        Babel.logRT(new Log.Builder("")
                .tag("MRNCodeCacheStorageSpace")
                .optional(options)
                .reportChannel(REPORT_CHANNEL)
                .value(beforeSize)
                .lv4LocalStatus(true)
                .build());
        FLog.i("reportWBR", "tag:MRNCodeCacheStorageSpace" + "; value:" + beforeSize + "; options" + options.toString());
    }

    public final void reportHomepageDownloadStorage(final int beforeDownload) {
        Object[] args = {new Integer(beforeDownload)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b2f4044b8390bcbba69ac25379ef8fa2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b2f4044b8390bcbba69ac25379ef8fa2");
            return;
        }
        // Reports the total MRN storage folder size and the bundle count, tagged with the caller's
        // beforeDownload flag; no switch is checked and it runs on the caller's thread.
        MRNStorageManager manager = MRNStorageManager.getInstance();

        File mrnStorage = manager.getStorageDir();

        // A failed size measurement is reported as -1.
        long usedSize = -1;
        try {
            usedSize = FileSizeUtils.getFolderSize(mrnStorage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, Object> options = MRNMonitor2.createOptionalMap();
        options.put("bundleCount", MRNStorageManager.getInstance().getAllBundles().size());
        options.put("beforeDownload", beforeDownload);
        Babel.logRT(new Log.Builder("")
                .tag("MRNHomepageDownloadStorage")
                .optional(options)
                .reportChannel(REPORT_CHANNEL)
                .value(usedSize)
                .lv4LocalStatus(true)
                .build());
        FLog.i("reportWBR", "tag:MRNHomepageDownloadStorage" + "; value:" + usedSize + "; options" + options.toString());
    }

    /**
     * 上报预下载列表使用情况
     */
    public final void reportPredownloadUsage(String businessId, String bundleName, List<String> preloadInfo) {
        Object[] args = {businessId, bundleName, preloadInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2b471076862179b2eccc6a1a1d245108",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2b471076862179b2eccc6a1a1d245108");
            return;
        }
        if (!isResReportEnabled()) {
            return;
        }
        // Logged immediately on the caller's thread with value 0; businessId goes under type and
        // bundleName under from.
        Map<String, Object> options = MRNMonitor2.createOptionalMap();
        options.put("type", businessId);
        options.put("from", bundleName);
        // preload_info is left out for a null or empty list.
        if (preloadInfo != null && preloadInfo.size() > 0) {
            options.put("preload_info", preloadInfo);
        }
        Babel.logRT(new Log.Builder("")
                .tag("MRNBundlePredownload")
                .optional(options)
                .reportChannel(REPORT_CHANNEL)
                .value(0)
                .lv4LocalStatus(true)
                .build());
        FLog.i("reportWBR", "tag:" + "reportPreloadUsage" + "; options" + options.toString());
    }
}
