/*
 * Drains the shared queue of bundles waiting for deletion, and deletes the files of each bundle
 * whose machId is not in use. It reaches the queue and the in-use set through MachDiskHelper's
 * manager, repeating that helper's lookups inline. After each item it checks the shared IO
 * executor: if it is busy and items remain, the task stops and schedules a fresh delete task after
 * a delay. A completion report is sent only when one run empties the queue.
 */
package com.sankuai.waimai.mach.disk_manager;

import android.os.Handler;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.manager_new.BundleStateRecorder;
import com.sankuai.waimai.mach.manager_new.MachManager;
import com.sankuai.waimai.mach.manager_new.common.FileUtils2;
import com.sankuai.waimai.mach.manager_new.prefs.IOTask;
import com.sankuai.waimai.mach.manager_new.prefs.IOTaskContext;
import com.sankuai.waimai.machpro.MachProConfig;
import com.sankuai.waimai.machpro.monitor.MachProMonitor;
import com.sankuai.waimai.machpro.util.MachProLogger;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 删除文件IO任务
 */
public final class BundleDeleteTask extends IOTask<Boolean> {
    /**
     * Patch hook checked at the start of each method; when a patch claims a call, the dispatched
     * patch runs instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7089269259500564802L);
    }

    public BundleDeleteTask(IOTaskContext context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e569d66b125e298b118404f94020a6a1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e569d66b125e298b118404f94020a6a1");
        }
    }

    @Override
    public final void execute() throws Exception {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d334f8163b797f6d438854f93600a47a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d334f8163b797f6d438854f93600a47a");
            return;
        }
        // Base-task work runs before any queue access, so it happens even when the queue is absent
        // or empty.
        super.execute();
        // 取删除队列，逻辑同MachDiskHelper的getDeleteQueue
        MachDiskHelper helper = MachDiskHelper.getInstance();
        Object[] queueArgs = new Object[0];
        ChangeQuickRedirect helperRedirect = MachDiskHelper.changeQuickRedirect;
        final LinkedBlockingQueue deleteQueue;
        // With no manager (unsupported host) there is no queue, so the task neither deletes nor
        // reports.
        if (PatchProxy.isSupport(queueArgs, helper, helperRedirect, false, "790f0b35b91734bbc3a39a7f31b36000", 4611686018427387904L)) {
            deleteQueue = (LinkedBlockingQueue) PatchProxy.accessDispatch(queueArgs, helper, helperRedirect, false, "790f0b35b91734bbc3a39a7f31b36000");
        } else if (helper.manager == null) {
            deleteQueue = null;
        } else {
            deleteQueue = helper.manager.deleteQueue;
        }
        if (deleteQueue != null && deleteQueue.size() > 0) {
            while (deleteQueue.size() > 0) {
                // The size check lets take() return at once; each item is removed before the keep
                // check, so a kept bundle leaves the queue and is not put back.
                MTMachDiskManager.BundleDiskStatus bundleDiskStatus = (MTMachDiskManager.BundleDiskStatus) deleteQueue.take();
                if (bundleDiskStatus != null) {
                    // 判断是否在使用中，逻辑同MachDiskHelper的isKept
                    MachDiskHelper keepHelper = MachDiskHelper.getInstance();
                    String machId = bundleDiskStatus.machId;
                    Object[] keepArgs = {machId};
                    ChangeQuickRedirect keepRedirect = MachDiskHelper.changeQuickRedirect;
                    boolean kept;
                    if (PatchProxy.isSupport(keepArgs, keepHelper, keepRedirect, false, "3fc9b236346e3012d78ad36baf015e10", 4611686018427387904L)) {
                        kept = ((Boolean) PatchProxy.accessDispatch(keepArgs, keepHelper, keepRedirect, false, "3fc9b236346e3012d78ad36baf015e10")).booleanValue();
                    } else if (keepHelper.manager != null) {
                        kept = keepHelper.manager.usingMachIds.contains(machId);
                    } else {
                        // Without a manager every id counts as in use, so nothing is deleted.
                        kept = true;
                    }
                    if (!kept) {
                        // State is updated before the files go, keyed by name and version rather
                        // than machId.
                        BundleStateRecorder.getInstance().updateState(bundleDiskStatus.nameAndVersion, 1);
                        if (bundleDiskStatus.isMachPro) {
                            FileUtils2.deleteMachProBundleFile(new File(bundleDiskStatus.getBundlePath()));
                        } else {
                            FileUtils2.deleteMachBundleFile(new File(bundleDiskStatus.getBundlePath()));
                        }
                        MachProLogger.log("正式删除bundle ｜ " + bundleDiskStatus.nameAndVersion);
                    }
                }
                // Keeps looping while the IO executor is idle; an empty queue also continues,
                // which ends the loop at its next size check.
                if (MachManager.getInstance().ioQueue.executor.isIdle() || deleteQueue.size() <= 0) {
                    continue;
                } else {
                    // The remaining items stay queued and a new delete task is started from the
                    // main thread after lruDelayTime seconds (lruDelayTime 5 gives 5000 ms); this
                    // run returns without reporting completion.
                    MachProLogger.log("------io队列繁忙-----");
                    //队列不空且IO队列繁忙时，延迟后重新拉起删除任务
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            MachManager.getInstance().ioQueue.startDeleteTask();
                        }
                    }, MachProConfig.getInstance().lruDelayTime * 1000);
                    return;
                }
            }
            //如果队列空了 则上报删除完成
            if (deleteQueue.size() <= 0) {
                // Reached only after the loop drained the queue; the recheck skips the report if
                // items arrived meanwhile.
                MachProMonitor.getInstance().report(4, 0L);
            }
        }
    }
}
