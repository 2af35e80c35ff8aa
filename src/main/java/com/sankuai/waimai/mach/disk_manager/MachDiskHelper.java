/*
 * Lazily created singleton that fronts the disk manager for Mach bundles. It builds an
 * MTMachDiskManager only on supported hosts and forwards keep, strategy, queue and record calls to
 * it, with fixed fallback answers when there is none. The manager's usingMachIds protects in-use
 * bundles, and its deleteQueue feeds BundleDeleteTask. Construction also registers a process
 * lifecycle observer, so the first time the app goes to the background, bundles flagged for
 * deletion are cleared on a background executor. A direct path deletes bundle directories without
 * going through the queue.
 */
package com.sankuai.waimai.mach.disk_manager;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPSStrategy;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.MachStorage;
import com.sankuai.waimai.mach.manager_new.common.BackgroundExecutor;
import com.sankuai.waimai.mach.manager_new.common.FileUtils2;
import com.sankuai.waimai.mach.manager_new.download.DownloadConfig;
import com.sankuai.waimai.mach.manager_new.prefs.IOTaskClearDeleteFlagFile;
import com.sankuai.waimai.mach.manager_new.prefs.IOTaskContext;
import com.sankuai.waimai.mach.utils.MachEnvUtils;
import com.sankuai.waimai.machpro.util.MachProLogger;

import java.io.File;
import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 磁盘管理SDK管理类，封装IMTMachDiskManager的运行 使用单例模式
 */
public class MachDiskHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built helper to
     * other threads.
     */
    public static volatile MachDiskHelper instance;

    static {
        Paladin.record(-5518599430654647961L);
    }

    /**
     * Null when isSupported() was false at construction; methods then treat ids as kept, return 0,
     * an empty string or no queue, except the direct deletion path.
     */
    public MTMachDiskManager manager;

    // 进入后台时仅清理一次带delete标记的bundle
    public boolean pending = true;

    public MachDiskHelper() {
        // The host check runs once here; no manager is created later.
        if (isSupported()) {
            manager = new MTMachDiskManager();
        }
        // 监听应用进入后台
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // ON_STOP from the process lifecycle fires when the whole app moves to the background,
            // not when a single screen stops.
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                if (!pending) {
                    return;
                }
                // Cleared before submitting, so later background transitions skip cleanup even if
                // this run throws.
                pending = false;
                BackgroundExecutor.submit(new BackgroundExecutor.Task() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        try {
                            MachProLogger.log("开始删除delete标记的bundle");
                            IOTaskContext context = new IOTaskContext();
                            // Runs the clear-delete-flag task synchronously on the background
                            // thread with a fresh context; an exception is logged by its message
                            // and swallowed.
                            new IOTaskClearDeleteFlagFile(context).call();
                        } catch (Exception e) {
                            MachProLogger.log("MachDiskManager | _IOTaskClearDeleteFlagFile | " + e.getMessage());
                        }
                    }
                }, "mach_delete_bundle");
            }

        });

    }

    public static MachDiskHelper getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6d83d46e379af2f3c5280efafa1523f1", 4611686018427387904L)) {
            return (MachDiskHelper) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6d83d46e379af2f3c5280efafa1523f1");
        }
        // The unlocked read skips the lock once the helper exists; the second read inside the lock
        // stops two threads that both saw null from each constructing a helper.
        if (instance == null) {
            synchronized (MachDiskHelper.class) {
                if (instance == null) {
                    instance = new MachDiskHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 是否启用磁盘管理SDK
     *
     * @return
     */
    public static boolean isSupported() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "163c78f2fbfda7c3fc8e726eab03cd04", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "163c78f2fbfda7c3fc8e726eab03cd04");
        }
        // True on either the primary or the secondary host; everywhere else no manager exists.
        return MachEnvUtils.isPrimaryHost() || MachEnvUtils.isSecondaryHost();
    }

    /**
     * 透传manager的init
     *
     * @param application
     */
    private void init(Application application) {
        // Forwards only when a manager exists; otherwise nothing happens.
        if (manager != null) {
            manager.init(application);
        }
    }

    /**
     * 透传manager的release
     */
    private void release() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "267dcffccb7134dd0e021f750539a4bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "267dcffccb7134dd0e021f750539a4bc");
        } else if (manager != null) {
            manager.release();
        }
    }

    /**
     * 记录使用中的模板，使用中的模板不会被删除
     *
     * @param bundleName
     */
    public final void addKeepBundle(String bundleName) {
        Object[] objArr = {bundleName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9e1957c086a1353b770c7f03002ada12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9e1957c086a1353b770c7f03002ada12");
        } else if (manager != null && !TextUtils.isEmpty(bundleName)) {
            manager.usingMachIds.add(bundleName);
        }
    }

    /**
     * 获取策略标记
     *
     * @return 1|0
     */
    public final int getStrategyFlag() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a71487d3aa15929eab39c8e0dee4a276", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a71487d3aa15929eab39c8e0dee4a276")).intValue();
        } else if (manager != null) {
            // 1 when the storage strategy reports the low-frequency-and-storage type, otherwise 0;
            // without a manager the result is 0.
            return CIPSStrategy.isLowFreqAndStorageType() ? 1 : 0;
        } else {
            return 0;
        }
    }

    public final String getStrategyValue() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "88494294004b36e9b91b960cfcb6cc85", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "88494294004b36e9b91b960cfcb6cc85");
        } else if (manager != null) {
            // Uses the same business id 6 that saveRecord passes to handleCleanRequest.
            return CIPSStrategy.getBusinessKey(6);
        } else {
            return "";
        }
    }

    private LinkedBlockingQueue getDeleteQueue() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "790f0b35b91734bbc3a39a7f31b36000", 4611686018427387904L)) {
            return (LinkedBlockingQueue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "790f0b35b91734bbc3a39a7f31b36000");
        } else if (manager == null) {
            return null;
        } else {
            // BundleDeleteTask repeats this lookup inline, including the patch check with the same
            // hash, so the two must change together.
            return manager.deleteQueue;
        }
    }

    private void saveRecord(String machId, String nameAndVersion, long lastLoadTime) {
        Object[] objArr = {machId, nameAndVersion, new Long(lastLoadTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1dffde0811a1a496f968528af76074e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1dffde0811a1a496f968528af76074e9");
        } else if (manager != null) {
            // Builds a one-file clean request: name carries the machId, version the
            // name-and-version string, and size the last load time.
            CIPSStrategy.CleanFile cleanFile = new CIPSStrategy.CleanFile();
            cleanFile.name = machId;
            cleanFile.version = nameAndVersion;
            cleanFile.size = lastLoadTime;
            CIPSStrategy.CleanRequest cleanRequest = new CIPSStrategy.CleanRequest();
            cleanRequest.files = new LinkedList();
            cleanRequest.files.add(cleanFile);
            CIPSStrategy.handleCleanRequest(6, cleanRequest);
        }
    }

    private boolean isKept(String machId) {
        Object[] objArr = {machId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3fc9b236346e3012d78ad36baf015e10", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3fc9b236346e3012d78ad36baf015e10")).booleanValue();
        } else if (manager != null) {
            // Without a manager the answer is true, so a caller like BundleDeleteTask deletes
            // nothing.
            return manager.usingMachIds.contains(machId);
        } else {
            return true;
        }
    }

    /**
     * 直接删除磁盘上的Mach和Mach Pro bundle（调试页一键删除），不经过清理开关；使用中的模板保留。
     * Runs on the calling thread.
     */
    public final void deleteMachDirectly() {
        // Mach directory first, then Mach Pro; each top-level entry of a base directory is treated
        // as one bundle named by its directory name.
        deleteBundlesIn(new File(DownloadConfig.getMachBundleDir()));
        deleteBundlesIn(new File(DownloadConfig.getMachProBundleDir()));
    }

    private void deleteBundlesIn(File baseDir) {
        File[] machDirs = baseDir.listFiles();
        // listFiles gives null when the base directory is missing or not a directory, so that case
        // is skipped.
        if (machDirs == null) {
            return;
        }
        for (File machDir : machDirs) {
            // Unlike isKept, a missing manager here keeps nothing, so every bundle directory is
            // deleted; with a manager, a directory whose name matches an in-use machId survives.
            if (manager == null || !manager.usingMachIds.contains(machDir.getName())) {
                FileUtils2.deleteDir(machDir);
            }
        }
    }

    public static long getTemplateTime(String bundleName) {
        Object[] objArr = {bundleName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8460f9477e14dcfad902b13d44b01082", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8460f9477e14dcfad902b13d44b01082")).longValue();
        }
        // Reads the long stored under the bundle name in "mach_template" storage, giving 0 when
        // nothing has been saved.
        return MachStorage.getLong(ContextHolder.getContext(), "mach_template", bundleName, Long.valueOf(0L));
    }
}
