/*
 * Drains the MachManager's set of pending bundle names. A name with a BundleInfo in bundleConfig
 * goes to the downloader. A name without one has its pending callbacks removed and failed with
 * code 17807. The set is then cleared, and onPendingBundlesHandled runs last, outside the lock.
 */
package com.sankuai.waimai.mach.manager_new;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.mach.manager.cache.CacheException;
import com.sankuai.waimai.mach.manager_new.common.TaskExecutor;

import java.util.List;
import java.util.Set;

/**
 * 处理等待中的bundle：有配置的交给下载，没有配置的回调失败
 */
final class ReleaseBundlesTask extends TaskExecutor.Task {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final MachManager machManager;

  ReleaseBundlesTask(MachManager machManager) {
    this.machManager = machManager;
  }

  @Override
  public final void execute() {
    // Holding the set's own monitor blocks other code that synchronizes on the same set while the
    // loop and the clear run.
    synchronized (MachManager.getPendingBundles(this.machManager)) {
      for (String bundleName : MachManager.getPendingBundles(this.machManager)) {
        com.sankuai.waimai.mach.manager.download.update.BundleInfo bundleInfo = this.machManager.bundleConfig.getBundleInfo(bundleName);
        if (bundleInfo == null) {
          try {
            // Removing the list means those callbacks are handed off once and can't be failed
            // again on a later pass. Any exception here is ignored, and the loop moves on to the
            // next name.
            List list = MachManager.getPendingCallbacks(this.machManager).remove(bundleName);
            CacheException cacheException = new CacheException(17807);
            MachManager.dispatchFailure(this.machManager, list, cacheException);
          } catch (Exception unused) {
          }
        } else {
          MachManager.getDownloader(this.machManager).download(bundleInfo);
        }
      }
      // The set is cleared once after the loop, not entry by entry, because removing from a
      // standard Set during a for-each loop throws ConcurrentModificationException.
      MachManager.getPendingBundles(this.machManager).clear();
    }
    MachManager.onPendingBundlesHandled(this.machManager);
  }
}
