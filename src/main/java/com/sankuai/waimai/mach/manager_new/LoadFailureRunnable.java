/*
 * Runs on the main handler and tells a BundleLoadTask's ManagerCallback that the load failed,
 * using a CacheException with code 17807.
 */
package com.sankuai.waimai.mach.manager_new;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.mach.common.ContextHolder;
import com.sankuai.waimai.mach.manager.cache.CacheException;

final class LoadFailureRunnable implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final BundleLoadTask bundleLoadTask;

  LoadFailureRunnable(BundleLoadTask bundleLoadTask) {
    this.bundleLoadTask = bundleLoadTask;
  }

  @Override
  public void run() {
    // Exceptions thrown by the callback are swallowed so they don't escape the handler. A stack
    // trace is printed only in debug builds.
    try {
      if (bundleLoadTask.callback != null) {
        bundleLoadTask.callback.onFailure(new CacheException(17807));
      }
    } catch (Exception e) {
      if (ContextHolder.getInstance().isDebug()) {
        e.printStackTrace();
      }
    }
  }
}
