/*
 * Runs on the main handler and delivers a loaded CacheItem to the ManagerCallback of its
 * BundleLoadTask.
 */
package com.sankuai.waimai.mach.manager_new;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.mach.common.ContextHolder;
import com.sankuai.waimai.mach.manager.cache.CacheItem;

/**
 * 加载成功
 */
final class LoadSuccessRunnable implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final BundleLoadTask bundleLoadTask;
  private final CacheItem cacheItem;

  LoadSuccessRunnable(BundleLoadTask bundleLoadTask, CacheItem cacheItem) {
    this.bundleLoadTask = bundleLoadTask;
    this.cacheItem = cacheItem;
  }

  @Override
  public void run() {
    try {
      // If the callback is null, the item is dropped. Exceptions from onSuccess are swallowed, and
      // a stack trace is printed only in debug builds.
      if (bundleLoadTask.callback != null) {
        bundleLoadTask.callback.onSuccess(cacheItem);
      }
    } catch (Exception e) {
      if (ContextHolder.getInstance().isDebug()) {
        e.printStackTrace();
      }
    }
  }
}
