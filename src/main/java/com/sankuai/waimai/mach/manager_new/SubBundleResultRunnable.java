/*
 * Runs on the main thread and delivers a sub-bundle's CacheItem to the listener, but accepts it
 * only if it is a CacheData.
 */
package com.sankuai.waimai.mach.manager_new;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.mach.manager.cache.CacheData;
import com.sankuai.waimai.mach.manager.cache.CacheException;
import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.waimai.machpro.util.MachProLogger;

final class SubBundleResultRunnable implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final CacheItem cacheItem;
  private final SubBundleLoadCallback subBundleLoadCallback;

  SubBundleResultRunnable(SubBundleLoadCallback subBundleLoadCallback, CacheItem cacheItem) {
    this.subBundleLoadCallback = subBundleLoadCallback;
    this.cacheItem = cacheItem;
  }

  @Override
  public void run() {
    // A null item also fails the instanceof check, so it takes the failure path.
    if (cacheItem instanceof CacheData) {
      if (this.subBundleLoadCallback.resultListener != null) {
        this.subBundleLoadCallback.resultListener.onLoaded((CacheData) this.cacheItem);
      }
    } else {
      // The log line is written even when no listener is set.
      MachProLogger.log("Mach Pro 子包加载异常！！！" + this.subBundleLoadCallback.subBundleName);
      if (this.subBundleLoadCallback.resultListener != null) {
        // Uses code 17806, which differs from the 17807 used by the bundle-level failures.
        this.subBundleLoadCallback.resultListener.onFailed(new CacheException(17806));
      }
    }
  }
}
