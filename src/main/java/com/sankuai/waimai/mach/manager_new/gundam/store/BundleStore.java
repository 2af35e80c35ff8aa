/*
 * Keeps metadata for locally stored Gundam bundles in a CIPStorageCenter store and trims the
 * on-disk bundle directory when it grows too large. A single lazily created instance owns the
 * storage center, an in-memory map of bundle info keyed by bundle key, and the directory path
 * chosen for the current environment. trimCache works on a background thread: it scores each
 * bundle that is not in use, sorts them, and queues the lowest-scored ones on MachManager's shared
 * scheduler, whose callbacks drop each deleted bundle from the map and from storage. When
 * StringUtils2.isSupported() allows it, a lifecycle observer calls trimCache with a 20 MiB limit
 * the first time the process goes to the background.
 */
package com.sankuai.waimai.mach.manager_new.gundam.store;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ProcessLifecycleOwner;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.switchtestenv.SwitchTestEnv;
import com.sankuai.waimai.mach.manager_new.gundam.GundamUtils;
import com.sankuai.waimai.mach.manager_new.gundam.MPGundamBundleInfoExt;
import com.sankuai.waimai.mach.manager_new.gundam.iotask.DeleteBundleTask;
import com.sankuai.waimai.mach.manager_new.prefs.IOTaskCallback;
import com.sankuai.waimai.mach.manager_new.prefs.IoTask;
import com.sankuai.waimai.mach.manager_new.prefs.CopyTaskScheduler;
import com.sankuai.waimai.mach.manager_new.common.FileUtils2;
import com.sankuai.waimai.mach.manager_new.MachManager;
import com.sankuai.waimai.mach.utils.MachThreadUtils;
import com.sankuai.waimai.mach.utils.StringUtils2;
import com.sankuai.waimai.machpro.util.MachProLogger;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BundleStore {
    /**
     * Checked at the start of most methods; when PatchProxy.isSupport accepts it, the arguments go
     * to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile BundleStore sInstance;

    /**
     * Running total of bundleSize for bundles whose delete task reported success; it is added to
     * from the scheduler callbacks and nothing in this class resets it.
     */
    public float cleanedBytes = 0.0F;
    /**
     * Starts true and is cleared on the first background event, so the automatic trim runs at most
     * once per instance.
     */
    public boolean cleanScheduled = true;

    // 存高达文件
    public final CIPStorageCenter storageCenter;
    // 高达文件 序列化 类
    public final BundleInfoSerializer bundleSerializer;

    /**
     * Absolute path of the bundle directory for the environment saved at construction; the field
     * is final, so it does not follow later environment switches.
     */
    public final String bundleDir;

    /**
     * Bundle info keyed by bundleKey; trimCache fills it by scanning bundleDir when it is empty,
     * and the delete callbacks remove entries, so both the background task and the callbacks
     * modify it.
     */
    public final ConcurrentHashMap<String, MPGundamBundleInfoExt> bundleInfoMap;

    // 异步 IO 任务队列
    public final CopyTaskScheduler taskQueue;


    static {
        Paladin.record(-2929256625755081472L);
        sInstance = null;
    }
    public BundleStore() {
        // Holds the serialized bundle info written by saveBundleInfo and read by getBundleInfo.
        storageCenter = CIPStorageCenter.instance(ContextHolder.getContext(), "gundam_bundles", 2);
        bundleSerializer = new BundleInfoSerializer();
        bundleInfoMap = new ConcurrentHashMap<>();
        // The scheduler reference is read once here, so a later change to MachManager's field is
        // not seen by this instance.
        taskQueue = MachManager.getInstance().copyTaskScheduler;
        String curEnvironmentName = SwitchTestEnv.getSavedEnvName(ContextHolder.getContext());
        String prefix = GundamUtils.getEnvironmentName(curEnvironmentName);
        // The environment prefix becomes a subdirectory under bundles, so each environment's
        // bundles sit in their own directory and trimCache only measures and cleans the current
        // one.
        bundleDir = CIPStorageCenter.requestFilePath(ContextHolder.getContext(), "gundam", "bundles" + File.separator + prefix, StorageConfig.DEFAULT).getAbsolutePath();

        // When this check fails, no observer is registered and trimming happens only through
        // explicit trimCache calls.
        if (StringUtils2.isSupported()) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // 首次进入后台时清理一次本地模板
                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                public void onBackground() {
                    // The process ON_STOP event fires on every move to the background; the flag
                    // turns each event after the first into a no-op.
                    if (cleanScheduled) {
                        cleanScheduled = false;
                        // 20 * 1024 * 1024 = 20,971,520 bytes is both the directory size that
                        // triggers cleanup and the amount of bundle bytes queued for deletion.
                        trimCache(20 * 1024 * 1024);
                    }
                }
            });
        }
    }

    public static BundleStore getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "5d67ff31469ff0ffd7f674c4b3d174b4", 4611686018427387904L)) {
            return (BundleStore) PatchProxy.accessDispatch(args, null, redirect, true, "5d67ff31469ff0ffd7f674c4b3d174b4");
        }
        // The unlocked check skips the monitor once the instance exists; the second check inside
        // the lock stops two threads that both saw null from each building one.
        if (sInstance == null) {
            synchronized (BundleStore.class) {
                if (sInstance == null) {
                    sInstance = new BundleStore();
                }
            }
        }
        return sInstance;
    }

    private String getBundleDir() {
        return bundleDir;
    }

    private ConcurrentHashMap<String, MPGundamBundleInfoExt> getBundleInfoMap() {
        return bundleInfoMap;
    }

    /**
     * Null input is ignored. Entries are keyed by bundleKey, and the write goes through
     * setObjectAsync with no callback, so the caller gets no result or error back.
     */
    public final void saveBundleInfo(MPGundamBundleInfoExt bundleInfo) {
        Object[] args = {bundleInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e901ed04a3ac5c7f3a24f6245c31a259", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e901ed04a3ac5c7f3a24f6245c31a259");
        } else if (bundleInfo != null) {
            storageCenter.setObjectAsync(bundleInfo.bundleKey, bundleInfo, bundleSerializer, null);
        }
    }

    /**
     * Reads with the same serializer that saveBundleInfo writes with, so key is the bundleKey used
     * when saving.
     */
    public final MPGundamBundleInfoExt getBundleInfo(String key) {
        Object[] args = {key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2abe7c0bc0fbc74ca7bdf4301489cd4e", 4611686018427387904L)) {
            return (MPGundamBundleInfoExt) PatchProxy.accessDispatch(args, this, redirect, false, "2abe7c0bc0fbc74ca7bdf4301489cd4e");
        }
        return storageCenter.getObject(key, bundleSerializer, (MPGundamBundleInfoExt) null);
    }

    /**
     * Called only from the delete callback in trimCache, after a delete task reports success.
     */
    private void removeBundleInfo(String key) {
        Object[] args = {key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bf47d546e5481af30b44fb33b5d17e7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "bf47d546e5481af30b44fb33b5d17e7c");
        } else {
            storageCenter.remove(key);
        }
    }

    /**
     * Returns at once; the work runs as a background task named cleanGundamBundles and does
     * nothing unless bundleDir already holds at least limitBytes.
     */
    public final void trimCache(final long limitBytes) {
        Object[] args = {new Long(limitBytes)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b95fc795fe21c5199315264108859429", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b95fc795fe21c5199315264108859429");
        } else {
            MachThreadUtils.runInBackground(new MachThreadUtils.Task() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    // Size of the whole environment directory, measured again on each run.
                    if (FileUtils2.getSize(new File(bundleDir)) >= limitBytes) {
                        // An empty map is first refilled by scanning bundleDir; if it is still
                        // empty after the scan, the run logs and stops.
                        if (bundleInfoMap == null || bundleInfoMap.size() == 0) {
                            GundamUtils.scanArchiveBundles(bundleDir, bundleInfoMap);
                        }
                        if (bundleInfoMap == null || bundleInfoMap.size() == 0) {
                            MachProLogger.log("Gundam | 无本地高达模板");
                            return;
                        }
                        LinkedList candidates = new LinkedList();
                        // One timestamp is used for every bundle, so the scores are comparable
                        // with each other.
                        long currentTimeMillis = System.currentTimeMillis();
                        for (Map.Entry<String, MPGundamBundleInfoExt> entry : bundleInfoMap.entrySet()) {
                            MPGundamBundleInfoExt bundleInfo = entry.getValue();
                            // Null entries and bundles marked IN_USING are never scored or
                            // deleted; every other bundle gets a fresh score and becomes a
                            // candidate.
                            if (!(bundleInfo == null || bundleInfo.usingState == MPGundamBundleInfoExt.GundamBundleState.USING_STATE.IN_USING)) {
                                bundleInfo.score = GundamUtils.getBundleScore(currentTimeMillis, bundleInfo);
                                candidates.add(entry.getValue());
                            }
                        }
                        // 按评分从高到低排序, 从队尾开始删除评分最低的模板
                        Collections.sort(candidates, new Comparator() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final int compare(Object first, Object second) {
                                return compareByScore((MPGundamBundleInfoExt) first, (MPGundamBundleInfoExt) second);
                            }

                            // Descending order: a higher score sorts earlier, and equal scores
                            // compare as 0, so they keep their map iteration order because
                            // Collections.sort is stable.
                            private int compareByScore(MPGundamBundleInfoExt bundleInfo, MPGundamBundleInfoExt otherBundleInfo) {
                                Object[] args = {bundleInfo, otherBundleInfo};
                                ChangeQuickRedirect redirect = changeQuickRedirect;
                                if (PatchProxy.isSupport(args, this, redirect, false, "95dd1ef4d0b8a02958d3fe395fb517bc", 4611686018427387904L)) {
                                    return ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "95dd1ef4d0b8a02958d3fe395fb517bc")).intValue();
                                } else if (bundleInfo.score > otherBundleInfo.score) {
                                    return -1;
                                } else {
                                    return bundleInfo.score < otherBundleInfo.score ? 1 : 0;
                                }
                            }
                        });
                        // Counts bytes queued, not bytes deleted, so a delete that later fails
                        // still counts toward ending the loop.
                        float queuedBytes = 0.0F;
                        while (true) {
                            // pollLast takes the lowest score left. Example with a 20 MiB limit
                            // and candidates of 8, 7 and 6 MiB from the lowest score up: after 8
                            // and 7 the total is 15 MiB, still below the limit, so the 6 MiB one
                            // is queued as well and the 21 MiB total ends the loop.
                            final MPGundamBundleInfoExt candidate = (MPGundamBundleInfoExt) candidates.pollLast();
                            if (candidate != null) {
                                // The callback casts the finished task to DeleteBundleTask, so it
                                // relies on the queue reporting that task type for these
                                // candidates.
                                taskQueue.queue(candidate, new IOTaskCallback() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public final void onSuccess(IoTask task) {
                                        Object[] args = {task};
                                        ChangeQuickRedirect redirect = changeQuickRedirect;
                                        if (PatchProxy.isSupport(args, this, redirect, false, "c1a1b7e9552499d7643340bf9c391b09", 4611686018427387904L)) {
                                            PatchProxy.accessDispatch(args, this, redirect, false, "c1a1b7e9552499d7643340bf9c391b09");
                                            return;
                                        }
                                        // The map entry is removed under candidate.bundleKey, and the
                                        // stored metadata under the key of the bundle the task
                                        // reports.
                                        MPGundamBundleInfoExt deletedInfo = ((DeleteBundleTask) task).bundleInfo;
                                        // A success that carries no bundle info changes nothing:
                                        // the map entry, the stored metadata and cleanedBytes are
                                        // all left as they were.
                                        if (deletedInfo != null) {
                                            bundleInfoMap.remove(candidate.bundleKey);
                                            removeBundleInfo(deletedInfo.bundleKey);
                                            // Only successful deletes count toward this running
                                            // total.
                                            cleanedBytes += deletedInfo.bundleSize;
                                        }
                                    }

                                    @Override
                                    public final void onFailure(IoTask task, Exception exception) {
                                        Object[] args = {task, exception};
                                        ChangeQuickRedirect redirect = changeQuickRedirect;
                                        if (PatchProxy.isSupport(args, this, redirect, false, "05f6f28bdf7da2a45f65c66c0ac39630", 4611686018427387904L)) {
                                            PatchProxy.accessDispatch(args, this, redirect, false, "05f6f28bdf7da2a45f65c66c0ac39630");
                                            return;
                                        }
                                        // Failures are only logged; the bundle stays in the map
                                        // and in storage and can be picked again by a later trim.
                                        MachProLogger.log("Gundam | cleanGundamBundles | " + candidate.bundleKey + " | Error: | " + exception.getMessage());
                                    }
                                });
                                queuedBytes += candidate.bundleSize;
                            }
                            // The loop ends once the bytes queued for deletion reach limitBytes or
                            // no candidates are left. One bundle is queued per pass.
                            if (queuedBytes < limitBytes) {
                                // candidate is null only when the list is empty, and this check
                                // then returns, so the loop never spins on an empty list.
                                if (candidates.size() == 0) {
                                    return;
                                }
                            } else {
                                return;
                            }
                        }
                    }
                }
            }, "cleanGundamBundles");
        }
    }

}
