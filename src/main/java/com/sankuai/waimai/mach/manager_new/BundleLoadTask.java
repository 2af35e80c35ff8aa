/*
 * Runs one bundle load as a TaskExecutor task. It reads the cached version of a named bundle
 * through MachManager, records the outcome with LoadMonitor, and posts the result to the main
 * thread. On a hit, LoadSuccessRunnable hands the CacheItem to the ManagerCallback. On a miss, two
 * failure events are reported and LoadFailureRunnable is posted. Both Runnables read the callback
 * field back from this task.
 */
package com.sankuai.waimai.mach.manager_new;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.manager.MachTemplateManager.ManagerCallback;
import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.waimai.mach.manager.cache.CacheVersion;
import com.sankuai.waimai.mach.manager_new.common.TaskExecutor;
import com.sankuai.waimai.mach.manager_new.monitor.LoadMonitor;

/**
 * 加载任务
 */
final class BundleLoadTask extends TaskExecutor.Task {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ManagerCallback callback;
    final com.sankuai.waimai.mach.manager.download.update.BundleInfo bundleInfo;
    final com.sankuai.waimai.mach.manager_new.MachManager machManager;
    final String bizId;
    final String pageName;
    final long startTime;
    final int loadType;
    final String bundleName;

    /**
     * The int parameter becomes loadType, and startTime is kept; both are passed unchanged to each
     * LoadMonitor report.
     */
    BundleLoadTask(MachManager machManager, String bundleName, String pageName, String bizId, long startTime, int i,ManagerCallback managerCallback, com.sankuai.waimai.mach.manager.download.update.BundleInfo bundleInfo){
        this.machManager = machManager;
        this.bundleName = bundleName;
        this.pageName = pageName;
        this.bizId = bizId;
        this.startTime = startTime;
        this.loadType = i;
        this.callback = managerCallback;
        this.bundleInfo = bundleInfo;
    }

    @Override
    public final void execute() {
        CacheVersion cacheVersion = MachManager.loadCache(this.machManager, bundleName);
        CacheItem cacheItem = cacheVersion.item;
        // loadCache must return a non-null CacheVersion. Only its item decides between success and
        // failure.
        if (cacheItem != null) {
            //加载现有版本包
            cacheItem.needsUpdate = false;
            LoadMonitor.reportLoadSuccess(this.machManager.getMonitorContext(),pageName,bizId, bundleName, cacheItem.getVersion(), this.startTime, this.loadType);
            //主线程回调业务层
            Mach.getMainHandler().post(new LoadSuccessRunnable(this,cacheItem));
        } else {
            // With no item to read a version from, the fixed version "0.0.0" is reported along
            // with cacheVersion.index.
            LoadMonitor.reportLoadFailure(this.machManager.getMonitorContext(),pageName,bizId, bundleName,"0.0.0", this.startTime, this.loadType,cacheVersion.index);
            // bundleInfo is read only on this path, so it must be non-null whenever the cache
            // misses.
            LoadMonitor.reportBundleLoadFailure(this.machManager.getMonitorContext(),pageName, bizId,this.bundleInfo.getMachId(), bundleName, this.bundleInfo.getBundleVersion(), this.startTime, this.loadType, cacheVersion.index);
            Mach.getMainHandler().post(new LoadFailureRunnable(this));

        }
    }
}
