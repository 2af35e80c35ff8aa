/*
 * Keeps the Mach and Mach Pro bundle directories under a size cap, and also clears them on request
 * through the CIPSStrategy storage framework. The constructor sets the byte cap and registers with
 * the process lifecycle and the one-touch clean handler; init then runs a first LRU pass on a
 * FileTaskScheduler worker and afterwards polls the main thread until diskTask can start.
 * cleanLruBundles scans both directories and queues bundles in four stages until the total fits:
 * delete-flagged bundles, older Mach Pro versions, never-loaded bundles and least-recently-loaded
 * bundles. Bundles whose machId is in usingMachIds are skipped by every stage, and a volatile
 * pendingForeground flag cancels a pass that was started with b set.
 */
package com.sankuai.waimai.mach.disk_manager;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPSStrategy;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.MachConfig;
import com.sankuai.waimai.mach.manager.download.update.BundleInfo;
import com.sankuai.waimai.mach.manager_new.MachManager;
import com.sankuai.waimai.mach.manager_new.common.FileTaskScheduler;
import com.sankuai.waimai.mach.manager_new.common.FileUtils2;
import com.sankuai.waimai.mach.manager_new.download.DownloadConfig;
import com.sankuai.waimai.mach.manager_new.gundam.store.BundleStore;
import com.sankuai.waimai.machpro.MachProConfig;
import com.sankuai.waimai.machpro.monitor.MachProMonitor;
import com.sankuai.waimai.machpro.util.CssValueParser;
import com.sankuai.waimai.machpro.util.MachProLogger;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Every stage of the LRU pass and the one-click clean reads usingMachIds and pendingForeground, so
 * both must be set before a pass runs for them to have any effect.
 */
public class MTMachDiskManager implements IMTMachDiskManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Becomes true on the first ON_STOP for which MachDiskHelper.isSupported() holds, and is not
     * cleared by any code shown here. It gates both the foreground flag and the one-time cache
     * trim.
     */
    public boolean backgroundEntered = false;

    public static final String LOG_PREFIX = "MTMachDiskManager | ";
    /**
     * Volatile because the lifecycle observer writes it while cleanLruBundles reads it between
     * steps; once it is true, a pass started with b == true returns early with whatever it has
     * queued so far.
     */
    public volatile boolean pendingForeground = false;
    /**
     * Holds the machIds that no cleaning stage may queue or delete; membership is an exact string
     * match on the machId directory name.
     */
    public final Set<String> usingMachIds = new HashSet<>();
    /**
     * Used only to run the readiness poll in scheduleClean on the main looper.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 100 * 1024 * 1024 = 104857600 bytes. It seeds maxSize only until an instance is constructed.
     */
    public static final long MAX_CACHE_SIZE = 100 * 1024 * 1024; // 100MB
    /**
     * Static, so each construction or init call replaces the cap for every instance;
     * cleanLruBundles compares byte totals against it.
     */
    public static long maxSize;
    static {
        Paladin.record(8462190407575132937L);
        // The constructor overwrites this default with the configured value.
        maxSize = MAX_CACHE_SIZE;
    }
    /**
     * Converts the configured LRU maxSize from megabytes to bytes; for example, 100 gives 100 *
     * 1024 * 1024 = 104857600.
     */
    private long getMaxSize() {
        // When PatchProxy reports support, the call is dispatched through it and that result is
        // returned instead of the body; the same guard precedes most methods here.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "51b05dba6450977e6d8bbb03371c77aa", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "51b05dba6450977e6d8bbb03371c77aa");
        }
        return CIPSStrategy.getLruConfig(6).maxSize * 1024 * 1024;
    }
    /**
     * Collects the status of every bundle a cleaning stage picks; enqueueDelete only adds to this
     * queue and removes nothing from disk itself.
     */
    public LinkedBlockingQueue<BundleDiskStatus> deleteQueue = new LinkedBlockingQueue<>();
    /**
     * Order matters: the cap is set first, and init may later replace it; the observer and the
     * clean handler are live from the end of construction.
     */
    public MTMachDiskManager() {
        maxSize = getMaxSize();
        // ProcessLifecycleOwner delivers app-wide ON_START and ON_STOP to MyLifecycleObserver,
        // which drives backgroundEntered and pendingForeground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new MyLifecycleObserver());
        // The one-touch clean callback runs the same path as release and returns its CleanResult
        // to the framework.
        CIPSStrategy.registerOneTouchCleanHandler(6, new Callable<CIPSStrategy.CleanResult>() {
            @Override
            public CIPSStrategy.CleanResult call() throws Exception {
                logMessage(LOG_PREFIX + "oneClickCleanInner触发！");
                return getStrategyFlagAndClean();
            }
        });
        logMessage(LOG_PREFIX + "创建MTMachDiskManager！ | maxSize | " + maxSize);
    }



    /**
     * Must follow construction. It may override the cap for debugging, and it starts the first LRU
     * pass only when lruCleanSwitch is on.
     */
    @Override
    public final void init(Application application) {
        // The mock cap applies only when MachPro has an application and debug is enabled, and only
        // for a positive disk_max_size. For example, 50 becomes 50 * 1024 * 1024 = 52428800 bytes;
        // the default of -1 leaves the cap unchanged.
        if (MachProConfig.getInstance().application != null && MachProConfig.getInstance().debugEnabled) {
            int maxDiskSize = MachConfig.getInt(application, "mach_pro", "disk_max_size", -1);
            if (maxDiskSize > 0) {
                maxSize = maxDiskSize * 1024 * 1024;
                logMessage(LOG_PREFIX + "MaxSize使用Mock数据：" + maxSize);
            }
        }

        MachProLogger.log("LRU Delay Time | " + MachProConfig.getInstance().lruDelayTime);
        // With the switch off, init returns here: no first pass runs and scheduleClean is never
        // called.
        if (!MachProConfig.getInstance().lruCleanSwitch) {
            logMessage(LOG_PREFIX + "LRUHorn开关关闭！");
            return;
        }
        FileTaskScheduler.submit(new FileTaskScheduler.Task() {
            @Override
            public void run() {
                try {
                    // b is false, so the foreground checks in cleanLruBundles never cancel this
                    // pass.
                    CIPSStrategy.CleanResult result = cleanLruBundles(false);
                    // Runs only after the pass returns normally. If cleanLruBundles throws,
                    // control jumps to the catch, and neither the poll nor the report happens.
                    scheduleClean();
                    if (result != null) {
                        CIPSStrategy.reportCleanResult(6, result);
                    }
                } catch (Exception e) {
                    // Exceptions are logged and swallowed so the worker task ends quietly.
                    logMessage(LOG_PREFIX + "发生异常 | " + e.getMessage() + e.getClass().getName());
                }
            }
        }, "MachDiskManager");
    }

    /**
     * A null or empty machId is ignored; duplicates collapse because the set is a HashSet.
     */
    @Override
    public final void addKeepBundle(String machId) {
        if (!TextUtils.isEmpty(machId)) {
            usingMachIds.add(machId);
        }
    }
    /**
     * Retries on the main thread until diskTask's condition is ready, then starts it once.
     */
    private void scheduleClean() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "e20f7f5c0019a63581c3fb29b979a5c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "e20f7f5c0019a63581c3fb29b979a5c8");
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The runnable reposts itself, so polling continues with no limit until isReady()
                // returns true.
                if (MachManager.getInstance().diskTask.condition.isReady()) {
                    MachManager.getInstance().diskTask.start();
                } else {
                    // lruDelayTime is in seconds and is converted to milliseconds; for example, 30
                    // gives a 30000 ms delay between checks.
                    mainHandler.postDelayed(this, MachProConfig.getInstance().lruDelayTime * 1000);//延长一定时间间隔再发送
                }
            }
        });
    }
    /**
     * Bundle 在磁盘上的状态
     * <p>
     * 这里对mach_pro相关进行特殊处理
     */
    public static final class BundleDiskStatus {
        public static ChangeQuickRedirect changeQuickRedirect;
        // 业务id
        public String machId;
        // bundle 结构：name@version
        public String nameAndVersion;
        // 是否命中标记删除
        public boolean hasDeleteFlag;
        // 占用磁盘空间
        public long bundleSize;
        // 上次加载的时间
        public long lastLoadTime;
        /**
         * Set by scanBundles when machId starts with "mach_pro"; getBundlePath tests the same
         * prefix itself rather than reading this field.
         */
        public boolean isMachPro;

        public final String getBundlePath(){
            String baseDir = machId.startsWith("mach_pro") ? DownloadConfig.getMachProBundleDir() : DownloadConfig.getMachBundleDir();
            return baseDir + File.separator + machId + File.separator + nameAndVersion;
        }

        @Override
        public final String toString() {
            // Leaves out isMachPro.
            return "BundleDiskStatus{" +
                    "machId='" + machId + '\'' +
                    ", nameAndVersion='" + nameAndVersion + '\'' +
                    ", hasDeleteFlag=" + hasDeleteFlag +
                    ", bundleSize=" + bundleSize +
                    ", lastLoadTime=" + lastLoadTime +
                    '}';
        }
    }
    /**
     * Raw-typed accessor through which enqueueDelete reaches the queue.
     */
    private LinkedBlockingQueue getDeleteQueue() {
        return deleteQueue;
    }


    /**
     * Exact machId lookup in usingMachIds, the same test every cleaning stage uses to skip a
     * bundle.
     */
    @Override
    public final boolean isKept(String machId) {
        return usingMachIds.contains(machId);
    }

    // 核心LRU 算法
    public final CIPSStrategy.CleanResult cleanLruBundles(boolean b) throws Exception {
        // Returns a CleanResult whose removedFiles lists every queued bundle. Each stage returns
        // as soon as the running total is at most maxSize, and records the stage number (1 to 4)
        // and the bytes freed with MachProMonitor.
        if (PatchProxy.isSupport(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1ecd98529853d717e1646493c7857a8d", 4611686018427387904L)) {
            return (CIPSStrategy.CleanResult) PatchProxy.accessDispatch(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1ecd98529853d717e1646493c7857a8d");
        }
        CIPSStrategy.CleanResult result = new CIPSStrategy.CleanResult();
        // count is taken from the LRU config's maxSize, not from the number of removed bundles.
        result.count = CIPSStrategy.getLruConfig(6).maxSize;
        result.totalSize = 0;
        result.removedFiles = new LinkedList<>();
        result.failedFiles = new LinkedList<>();
        logMessage(LOG_PREFIX + "LRU清理磁盘Bundle开始！！！maxSize = " + maxSize);
        // Keyed by nameAndVersion alone, so two machIds holding the same nameAndVersion leave only
        // the entry scanned last.
        final HashMap<String, BundleDiskStatus> bundleStatusList = new HashMap<>();
        final File sMachStorageDirFile = new File(DownloadConfig.getMachBundleDir());
        final File sMachProStorageDirFile = new File(DownloadConfig.getMachProBundleDir());
        // Both directories must exist, or the pass returns an empty result without scanning
        // anything.
        if (!sMachStorageDirFile.exists() || !sMachStorageDirFile.isDirectory() || !sMachProStorageDirFile.exists() || !sMachProStorageDirFile.isDirectory()) {
            return result;
        }
        // One-element array used as an out parameter, so the two scanBundles calls add into one
        // running total.
        long[] bundleTotalSize = new long[]{0};
        // A false return means the scan was cancelled by a foreground change with b set, and the
        // pass stops before anything is queued.
        if (!scanBundles(sMachStorageDirFile, bundleStatusList, b, bundleTotalSize)) {
            logMessage(LOG_PREFIX + "initBundleStatus | Mach 阶段取消任务！");
            return result;
        }
        if (!scanBundles(sMachProStorageDirFile, bundleStatusList, b, bundleTotalSize)) {
            logMessage(LOG_PREFIX + "initBundleStatus | MachPro 阶段取消任务！");
            return result;
        }
        logMessage(LOG_PREFIX + "initBundleStatus结束 | 总大小 | " + bundleTotalSize[0]);
        long totalSize = bundleTotalSize[0];
        // For example, a total of 90 MB against a 100 MB cap records stage 1 with 0 bytes freed
        // and queues nothing.
        if (totalSize <= maxSize) {
            logMessage(LOG_PREFIX + "LRUDeleteTask 未超出最大磁盘限制 | " + totalSize);
            MachProMonitor.getInstance().record(1, 0L);
            return result;
        }

        // delete flag bundles
        long freeSize = 0;
        // Tracks which statuses have been queued, so that the later stages neither queue a bundle
        // twice nor subtract its size from totalSize twice.
        final Set<BundleDiskStatus> queuedStatuses = new HashSet<>();
        for (BundleDiskStatus bundleStatus : bundleStatusList.values()) {
            if (bundleStatus.hasDeleteFlag) {
                // Each stage checks for cancellation before each bundle, so a pass can stop
                // partway and return what it has queued so far.
                if (this.pendingForeground && b) {
                    logMessage(LOG_PREFIX + "删除已被标为废弃的Bundle阶段cancle");
                    return result;
                }
                // A delete-flagged bundle is still kept while its machId is in use; one whose
                // directory no longer exists is skipped without changing any total.
                if (!this.usingMachIds.contains(bundleStatus.machId)) {
                    File file = new File(bundleStatus.getBundlePath());
                    if (!file.exists() || !file.isDirectory()){
                        continue;
                    }
                    enqueueDelete(file, bundleStatus);
                    queuedStatuses.add(bundleStatus);
                    // totalSize is an estimate taken at scan time, lowered as soon as a bundle is
                    // queued rather than after any file is actually removed.
                    totalSize -= bundleStatus.bundleSize;
                    freeSize += bundleStatus.bundleSize;
                    result.removedFiles.add(toCleanInfo(bundleStatus));
                    logMessage(LOG_PREFIX + "删除delete flag bundle | " + bundleStatus.machId + " | 释放空间 | " + bundleStatus.bundleSize);
                } else {
                    logMessage(LOG_PREFIX + "删除未使用Bundle ｜ 正在使用中，不删除 ｜ " + bundleStatus.machId);
                }
            }
        }
        // Stage 2 check: for example, 130 MB total with 40 MB flagged leaves 90 MB, which records
        // stage 2 with 40 MB freed.
        if (totalSize <= maxSize) {
            logMessage(LOG_PREFIX + "LRUDeleteTask | 删除废弃Bundle后，未超出最大磁盘限制 | " + totalSize);
            MachProMonitor.getInstance().record(2, freeSize);
            return result;
        }
        // Same cancellation check, applied between stages.
        if (this.pendingForeground && b) {
            //监测是否进入前台
            return result;
        }
        //删除mach pro业务的老版本的子包
        for (BundleInfo localBundle : MachManager.getInstance().getBundleInfos()) {
            // Only bundle infos with type "1" whose name starts with "mach_pro" are pruned here;
            // the name is used as the machId directory under the Mach Pro dir.
            if ("1".equals(localBundle.getBundleType()) && localBundle.getName().startsWith("mach_pro")) {
                if (this.pendingForeground && b) {
                    logMessage(LOG_PREFIX + "删除 Mach Pro 的老版本子包阶段cancle");
                    return result;
                }
                if (!this.usingMachIds.contains(localBundle.getMachId())) {
                    // The directory is expected to hold one subdirectory per version, named
                    // name@version.
                    final File bundlePath = new File(sMachProStorageDirFile.getAbsolutePath() + File.separator + localBundle.getName());
                    File[] listFiles = bundlePath.listFiles();
                    // A missing directory, or one holding a single version, has nothing older to
                    // prune.
                    if (listFiles == null || listFiles.length <= 1) {
                        continue;
                    }
                    // 子包删除逻辑
                    File oldFile = listFiles[0];
                    // File.listFiles gives no guaranteed order, so the loop carries one survivor
                    // and compares each next entry against it.
                    String oldVersion = extractVersion(oldFile.getName());
                    for (int i = 1; i < listFiles.length; i++) {
                        File nextFile = listFiles[i];
                        String nextVersion = extractVersion(nextFile.getName());
                        // If compareVersions(survivor, next) is negative, the survivor is queued
                        // and next becomes the survivor; otherwise next is queued. For versions A,
                        // B, C, after the loop only the final survivor is left unqueued, and the
                        // log line is written whether or not a scanned entry was found.
                        if (CssValueParser.compareVersions(oldVersion, nextVersion) < 0) {
                            final BundleDiskStatus oldBundleStatus = bundleStatusList.get(oldFile.getName());
                            // Files with no scanned entry, and bundles already queued in stage 1,
                            // are not queued again and do not change totalSize or freeSize.
                            if (oldBundleStatus != null && queuedStatuses.add(oldBundleStatus)) {
                                enqueueDelete(oldFile, oldBundleStatus);
                                totalSize -= oldBundleStatus.bundleSize;
                                freeSize += oldBundleStatus.bundleSize;
                                result.removedFiles.add(toCleanInfo(oldBundleStatus));
                            }
                            logMessage(LOG_PREFIX + "删除子包--->" + oldFile.getName());
                            // Both the survivor file and its version advance together, so the next
                            // comparison uses the new survivor.
                            oldFile = nextFile;
                            oldVersion = nextVersion;
                        } else {
                            // The bundleStatusList key is the directory name, matching the
                            // nameAndVersion key that scanBundles stored.
                            final BundleDiskStatus nextBundleStatus = bundleStatusList.get(nextFile.getName());
                            if (nextBundleStatus != null && queuedStatuses.add(nextBundleStatus)) {
                                enqueueDelete(nextFile, nextBundleStatus);
                                totalSize -= nextBundleStatus.bundleSize;
                                freeSize += nextBundleStatus.bundleSize;
                                result.removedFiles.add(toCleanInfo(nextBundleStatus));
                            }
                            logMessage(LOG_PREFIX + "删除子包--->" + nextFile.getName());
                        }
                    }
                } else {
                    logMessage(LOG_PREFIX + "删除 Mach Pro 的老版本子包 ｜ 正在使用中，不删除 ｜ " + localBundle.getMachId());
                }
            }
        }

        logMessage(LOG_PREFIX + "删除子包结束！！！");
        // Stage 3 check: the records for stages 2 and 3 include freeSize from every earlier stage,
        // not only the last one.
        if (totalSize <= maxSize) {
            logMessage(LOG_PREFIX + "LRUDeleteTask | 删除Mach Pro子包后，未超出最大磁盘限制 | " + totalSize);
            MachProMonitor.getInstance().record(3, freeSize);
            return result;
        }
        if (this.pendingForeground && b) {
            return result;
        }

        // priority compare list
        List<BundleDiskStatus> priorityBundleStatusList = new LinkedList<>();
        // Holds bundles whose lastLoadTime is 0 or less; these are removed before any bundle with
        // a recorded load time.
        List<BundleDiskStatus> priorityDiffBundleStatus = new LinkedList<>();
        //最高优先级： 删除没有记录过使用时间的bundle
        //第二优先级： 删除最近最少访问的bundle
        for (BundleDiskStatus bundleStatus : bundleStatusList.values()) {
            // Bundles queued in stage 1 or 2 stay out of both priority lists.
            if (queuedStatuses.contains(bundleStatus)) {
                continue;
            }
            // Because lastLoadTime comes from the machId, all versions under one machId land in
            // the same list.
            if (bundleStatus != null && bundleStatus.lastLoadTime <= 0) {
                priorityDiffBundleStatus.add(bundleStatus);
            } else if (bundleStatus != null && bundleStatus.lastLoadTime > 0) {
                priorityBundleStatusList.add(bundleStatus);
            }
        }
        // Sorts largest first so that fewer deletions reach the cap. For example, sizes 5, 20 and
        // 10 MB order as 20, 10, 5.
        Collections.sort(priorityDiffBundleStatus, new Comparator<BundleDiskStatus>() {
            @Override
            public int compare(BundleDiskStatus b1, BundleDiskStatus b2) {
                if (PatchProxy.isSupport(new Object[]{b1, b2}, this, changeQuickRedirect, false, "269a4f41f61e8194280b2a02455ac998", 4611686018427387904L)) {
                    return (int) PatchProxy.accessDispatch(new Object[]{b1, b2}, this, changeQuickRedirect, false, "269a4f41f61e8194280b2a02455ac998");
                } else {
                    // 按文件大小降序排列，优先删除大文件
                    if (b1.bundleSize > b2.bundleSize) {
                        return -1;
                    } else if (b1.bundleSize == b2.bundleSize) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            }
        });

        // For example, with a 100 MB cap and 130 MB total, removing 20 leaves 110, still over the
        // cap; removing 10 leaves 100, which stops the pass and records stage 4.
        for (BundleDiskStatus bundleStatus : priorityDiffBundleStatus) {
            if (this.pendingForeground && b) {
                logMessage(LOG_PREFIX + "删除未访问Bundle阶段cancle");
                return result;
            }
            File bundle = new File(bundleStatus.getBundlePath());
            if (!bundle.exists() || !bundle.isDirectory()){
                continue;
            }
            // Here the existence check comes before the in-use check; in-use bundles are skipped
            // and their size stays counted.
            if (!this.usingMachIds.contains(bundleStatus.machId)) {
                enqueueDelete(bundle, bundleStatus);
                logMessage(LOG_PREFIX + "删除未访问Bundle | " + bundle.getName() + " | 释放空间 ｜ " + bundleStatus.bundleSize);
                totalSize -= bundleStatus.bundleSize;
                freeSize += bundleStatus.bundleSize;
                result.removedFiles.add(toCleanInfo(bundleStatus));
                // The pass stops at the first bundle that brings the total to the cap or below, so
                // smaller unloaded bundles survive.
                if (totalSize <= maxSize) {
                    logMessage(LOG_PREFIX + "LRUDeleteTask | 删除未访问Bundle后，未超出最大磁盘限制 | " + totalSize);
                    MachProMonitor.getInstance().record(4, freeSize);
                    return result;
                }
            } else {
                logMessage(LOG_PREFIX + "删除未访问Bundle ｜ 正在使用中，不删除 ｜ " + bundleStatus.machId);
            }
        }
        logMessage(LOG_PREFIX + "删除未访问Bundle结束！！！");

        if (this.pendingForeground && b) {
            return result;
        }
        // Sorts ascending by lastLoadTime, so the bundle with the smallest (oldest) load time is
        // removed first; equal times keep their list order, since Collections.sort is stable.
        Collections.sort(priorityBundleStatusList, new Comparator<BundleDiskStatus>() {
            @Override
            public int compare(BundleDiskStatus b1, BundleDiskStatus b2) {
                if (b1.lastLoadTime > b2.lastLoadTime) {
                    return 1;
                } else if (b1.lastLoadTime < b2.lastLoadTime) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        // Same stop rule as the unloaded stage, but applied in order of oldest load time.
        for (BundleDiskStatus bundleStatus : priorityBundleStatusList) {
            if (this.pendingForeground && b) {
                logMessage(LOG_PREFIX + "LRU删除最近最少访问Bundle阶段cancle");
                return result;
            }
            if (!this.usingMachIds.contains(bundleStatus.machId)) {
                File bundle = new File(bundleStatus.getBundlePath());
                if (!bundle.exists() || !bundle.isDirectory()){
                    continue;
                }
                enqueueDelete(bundle, bundleStatus);
                logMessage(LOG_PREFIX + "LRU删除最近最少访问Bundle | " + bundle.getName() + " ｜ " + bundleStatus.lastLoadTime);
                result.removedFiles.add(toCleanInfo(bundleStatus));
                totalSize -= bundleStatus.bundleSize;
                freeSize += bundleStatus.bundleSize;
                if (totalSize <= maxSize) {
                    logMessage(LOG_PREFIX + "LRUDeleteTask | LRU删除最近最少访问Bundle后，未超出最大磁盘限制 | " + totalSize);
                    MachProMonitor.getInstance().record(4, freeSize);
                    return result;
                }
            } else {
                logMessage(LOG_PREFIX + "LRU删除最近最少访问Bundle ｜ 正在使用中，不删除 ｜ " + bundleStatus.machId);
            }
        }
        // Reached when every candidate has been considered and the total may still be above the
        // cap; stage 4 is recorded with all freed bytes.
        MachProMonitor.getInstance().record(4, freeSize);
        logMessage(LOG_PREFIX + "LRU删除最近最少访问Bundle结束 ｜ 当前总大小：" + totalSize);
        logMessage(LOG_PREFIX + "LRU清理磁盘Bundle完成！！！");
        return result;

    }

    /**
     * Adds only the status to deleteQueue; bundleFile is not used by the body shown here.
     */
    private void enqueueDelete(File bundleFile, BundleDiskStatus bundleStatus) {

        if (PatchProxy.isSupport(new Object[]{bundleFile, bundleStatus}, this, changeQuickRedirect, false, "1f65f66f2d1d9d1717908dd2a9cc6bf1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundleFile, bundleStatus}, this, changeQuickRedirect, false, "1f65f66f2d1d9d1717908dd2a9cc6bf1");
            return;
        }
        // LinkedBlockingQueue.add does not block and succeeds here because the queue has no
        // capacity bound.
        getDeleteQueue().add(bundleStatus);
    }
    /**
     * Maps a scanned status to a CleanedFile: name is the machId, version is the part after "@",
     * and errorCode 0 marks a removal.
     */
    private CIPSStrategy.CleanedFile toCleanInfo(BundleDiskStatus status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, "ead127d0f68e09fd009a7cf70ec0d379", 4611686018427387904L)) {
            return (CIPSStrategy.CleanedFile) PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, "ead127d0f68e09fd009a7cf70ec0d379");
        }
        CIPSStrategy.CleanedFile file = new CIPSStrategy.CleanedFile();
        file.name = status.machId;
        file.version = extractVersion(status.nameAndVersion);
        file.size = status.bundleSize;
        file.errorCode = 0;
        return file;
    }
    private String extractVersion(String input) {
        if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, "f5667e876fd7050f68cefa58343724c0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false, "f5667e876fd7050f68cefa58343724c0");
        }
        String[] parts = input.split("@");
        if (parts != null && 2 == parts.length) {
            return parts[1];
        }
        return "";
    }

    /**
     * Walks baseDir/machId/nameAndVersion, adding one status per version directory to the map and
     * adding its size to bundleTotalSize[0]. It returns true when it finishes, including for an
     * empty baseDir, and false when the array is invalid or the scan is cancelled.
     */
    private boolean scanBundles(File baseDir, HashMap<String, BundleDiskStatus> bundleStatusList, boolean stopTask, long[] bundleTotalSize) {
        if (PatchProxy.isSupport(new Object[]{baseDir, bundleStatusList, new Byte(stopTask ? (byte) 1 : (byte) 0), bundleTotalSize}, this, changeQuickRedirect, false, "9341df276a0f676bde38824dd00b8fed", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{baseDir, bundleStatusList, new Byte(stopTask ? (byte) 1 : (byte) 0), bundleTotalSize}, this, changeQuickRedirect, false, "9341df276a0f676bde38824dd00b8fed");
        }
        // The out parameter must be exactly one element long, since only index 0 is accumulated.
        if (bundleTotalSize == null || bundleTotalSize.length != 1) {
            return false;
        }
        File[] listFiles = baseDir.listFiles();

        // An empty or unreadable baseDir counts as a finished scan that contributes nothing.
        if (listFiles == null || listFiles.length <= 0) {
            return true;
        }

        // Plain files at the machId level are ignored; only directories are treated as machIds.
        for (File dirs : listFiles) {
            if (dirs == null || !dirs.exists() || !dirs.isDirectory()) {
                continue;
            }
            File[] bundles = dirs.listFiles();
            if (bundles == null || bundles.length <= 0) {
                continue;
            }
            for (File bundle : bundles) {
                // Cancellation is checked before each bundle, so a cancelled scan leaves a partly
                // filled map and total.
                if (this.pendingForeground && stopTask) {
                    return false;
                }
                if (bundle == null || !bundle.exists() || !bundle.isDirectory()) {
                    continue;
                }
                BundleDiskStatus bundleStatus = new BundleDiskStatus();
                bundleStatus.machId = dirs.getName();
                if (!TextUtils.isEmpty(bundleStatus.machId) && bundleStatus.machId.startsWith("mach_pro")) {
                    bundleStatus.isMachPro = true;
                }
                bundleStatus.nameAndVersion = bundle.getName();
                // The presence of a __deleted__ entry inside the version directory is what marks a
                // bundle for deletion in stage 1.
                File file = new File(bundle.getAbsolutePath() + File.separator + "__deleted__");
                if (file.exists()) {
                    bundleStatus.hasDeleteFlag = true;
                }
                // Size comes from FileUtils2.getDirSize at scan time and is later subtracted from
                // the running totals.
                bundleStatus.bundleSize = FileUtils2.getDirSize(bundle);
                bundleTotalSize[0] += bundleStatus.bundleSize;
                // The load time is looked up by machId, so every version under one machId gets the
                // same value.
                bundleStatus.lastLoadTime = MachDiskHelper.getTemplateTime(dirs.getName());
                // put replaces any earlier entry with the same nameAndVersion, including one from
                // the other base directory.
                bundleStatusList.put(bundleStatus.nameAndVersion, bundleStatus);
                logMessage(LOG_PREFIX + "initBundleStatus ｜ " + bundle.getName() + " | " + bundleStatus.bundleSize);
            }
        }
        return true;
    }

    /**
     * Runs the one-click clean synchronously and discards its result, so it belongs on a worker
     * thread.
     */
    @WorkerThread
    @Override
    public final void release() {
        getStrategyFlagAndClean();
    }

    private CIPSStrategy.CleanResult getStrategyFlagAndClean() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "b4189f3323a5ee625d3a089338b4761d", 4611686018427387904L)) {
            return (CIPSStrategy.CleanResult) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "b4189f3323a5ee625d3a089338b4761d");
        }
        // With the switch off, this fresh result is returned without any of its fields being
        // assigned here.
        CIPSStrategy.CleanResult result = new CIPSStrategy.CleanResult();
        // Unlike the LRU pass, this path does not check lruCleanSwitch or usingMachIds at this
        // point, and it does not compare against maxSize.
        if (!MachProConfig.getInstance().oneClickCleanSwitch) {
            logMessage(LOG_PREFIX + "oneClick horn 关闭！");
            return result;
        }
        logMessage(LOG_PREFIX + "oneClick清理Bundle开始！！！");
        final HashMap<String, BundleDiskStatus> bundleStatusList = new HashMap<>();
        long[] bundleTotalSize = new long[]{0};
        result.count = CIPSStrategy.getLruConfig(6).maxSize;
        result.totalSize = 0;
        result.removedFiles = new LinkedList<>();
        result.failedFiles = new LinkedList<>();
        final File sMachStorageDirFile = new File(DownloadConfig.getMachBundleDir());
        // Each directory is handled on its own, so a missing Mach dir does not stop the Mach Pro
        // clean.
        if (sMachStorageDirFile.exists() && sMachStorageDirFile.isDirectory()) {
            // Called with stopTask false, so the scan cannot be cancelled; its return value only
            // supplies sizes for collectOneClickBundles.
            scanBundles(sMachStorageDirFile, bundleStatusList, false, bundleTotalSize);
            collectOneClickBundles(sMachStorageDirFile, result, bundleStatusList);
        }
        // The shared map still holds Mach entries when the Mach Pro directory is collected.
        final File sMachProStorageDirFile = new File(DownloadConfig.getMachProBundleDir());
        if (sMachProStorageDirFile.exists() && sMachProStorageDirFile.isDirectory()) {
            scanBundles(sMachProStorageDirFile, bundleStatusList, false, bundleTotalSize);
            collectOneClickBundles(sMachProStorageDirFile, result, bundleStatusList);
        }
        logMessage(LOG_PREFIX + "oneClick清理Bundle结束！！！");
        return result;
    }
    /**
     * For every machId directory it reports each version subdirectory, then deletes the whole
     * machId directory from disk unless that machId is in use.
     */
    private void collectOneClickBundles(File baseDir, CIPSStrategy.CleanResult result, HashMap<String, BundleDiskStatus> bundleStatusList) {
        if (PatchProxy.isSupport(new Object[]{baseDir, result, bundleStatusList}, this, changeQuickRedirect, false, "1d140eec2a4cd305f5bab71f7b520582", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{baseDir, result, bundleStatusList}, this, changeQuickRedirect, false, "1d140eec2a4cd305f5bab71f7b520582");
            return;
        }
        File[] files = baseDir.listFiles();
        if (files != null && files.length > 0) {
            for (File f1 : files) {
                if (f1.exists() && f1.isDirectory()) {
                    File[] bundles = f1.listFiles();
                    if (bundles != null && bundles.length > 0) {
                        for (File s1 : bundles) {
                            if (s1.exists() && s1.isDirectory()) {
                                String[] nameAndVersion = s1.getName().split("@");
                                // A reported size is 0 when the scan has no entry for that name.
                                if (nameAndVersion.length >= 2) {
                                    CIPSStrategy.CleanedFile cle = new CIPSStrategy.CleanedFile();
                                    cle.name = f1.getName();
                                    cle.version = nameAndVersion[1];
                                    long bundleSize = 0;
                                    // Looks up the scan entry twice, once here and once before
                                    // enqueueing; both lookups use the same key and map.
                                    if (bundleStatusList.get(s1.getName()) != null) {
                                        bundleSize = bundleStatusList.get(s1.getName()).bundleSize;
                                    }
                                    cle.size = bundleSize;
                                    // Kept bundles go to failedFiles with errorCode 1 and are not
                                    // added to result.totalSize.
                                    if (this.usingMachIds.contains(f1.getName())) {
                                        cle.errorCode = 1;
                                        result.failedFiles.add(cle);
                                        logMessage(LOG_PREFIX + "oneClick ｜ 正在使用，跳过删除 ｜ " + s1.getName());
                                    } else {
                                        // The status is queued only when scanned. Even without a
                                        // scan entry the bundle is still listed as removed, with
                                        // size 0.
                                        if (bundleStatusList.get(s1.getName()) != null) {
                                            enqueueDelete(f1, bundleStatusList.get(s1.getName()));
                                        }
                                        cle.errorCode = 0;
                                        result.removedFiles.add(cle);
                                        result.totalSize += bundleSize;
                                        logMessage(LOG_PREFIX + "一键删除 Bundle | " + s1.getName());
                                    }
                                }
                            }
                        }
                    }
                    // Runs once per machId directory after its versions are listed, so in-use
                    // directories stay on disk and all others are deleted here rather than through
                    // deleteQueue.
                    if (!this.usingMachIds.contains(f1.getName())) {
                        FileUtils2.deleteDir(f1);
                    }
                }
            }
        }
    }
    /**
     * Returns 1 when CIPSStrategy reports the low-frequency storage type, and 0 otherwise.
     */
    @Override
    public final int getStrategyFlag() {
        if (CIPSStrategy.isLowFreqAndStorageType()) {
            return 1;
        }
        return 0;
    }

    /**
     * Returns the business key the framework holds for this cleaner's LRU id.
     */
    @Override
    public final String getStrategyValue() {
        return CIPSStrategy.getBusinessKey(6);
    }

    /**
     * Sends a single-file CleanRequest to the framework; version carries the full nameAndVersion
     * string, not only the part after "@".
     */
    @Override
    public final void saveRecord(String machId, String nameAndVersion, long size) {
        CIPSStrategy.CleanFile cleanFile = new CIPSStrategy.CleanFile();
        cleanFile.name = machId;
        cleanFile.version = nameAndVersion;
        cleanFile.size = size;
        CIPSStrategy.CleanRequest request = new CIPSStrategy.CleanRequest();
        request.files = new LinkedList<>();
        request.files.add(cleanFile);
        CIPSStrategy.handleCleanRequest(6, request);

    }

    /**
     * Before MachPro has an application, messages go to standard output with a fixed prefix; after
     * that they go to MachProLogger.
     */
    private static void logMessage(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, "c308125cb8be5bdd320720b2ba8d2934", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, "c308125cb8be5bdd320720b2ba8d2934");
            return;
        }
        if (MachProConfig.getInstance().application == null) {
            System.out.println("machpro_log_sdk: " + msg);
        } else {
            MachProLogger.log(msg);
        }
    }
    /**
     * Receives ProcessLifecycleOwner events, which Android delivers on the main thread; the
     * observer turns them into the two flags the cleaning passes read.
     */
    private class MyLifecycleObserver implements LifecycleObserver {
        private MyLifecycleObserver() {
            // Constructor guard of the same PatchProxy form; construction continues even after
            // dispatch.
            if (PatchProxy.isSupport(new Object[]{MTMachDiskManager.this}, this, changeQuickRedirect, false, "ca57ec0c1817b44ff4fb1a6f6eaf43e0", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{MTMachDiskManager.this}, this, changeQuickRedirect, false, "ca57ec0c1817b44ff4fb1a6f6eaf43e0");
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onForeground() {
            // An ON_START seen before the first supported background does nothing, so the launch
            // start never sets pendingForeground.
            if (backgroundEntered) {
                pendingForeground = true;
                logMessage(LOG_PREFIX + "进入-----前台--------");
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onBackground() {
            logMessage(LOG_PREFIX + "进入后台！");
            // If MachDiskHelper.isSupported() is false, backgroundEntered stays false, so later
            // foreground events never set pendingForeground.
            if (!MachDiskHelper.isSupported() || backgroundEntered) {
                logMessage(LOG_PREFIX + "非首次进入后台，直接退出！");
                return;
            }
            backgroundEntered = true;
            // The cache trim runs once per instance, on the first supported background.
            BundleStore.getInstance().trimCache(20971520L);
        }
    }


}
