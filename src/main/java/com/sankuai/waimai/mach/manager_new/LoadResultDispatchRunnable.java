/*
 * Reports a failed load to a container. run always builds a CacheException with code 17807, wraps
 * it in a LoadException and passes it to the holder's container.onLoadFailure.
 */
package com.sankuai.waimai.mach.manager_new;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.mach.common.ContextHolder;
import com.sankuai.waimai.mach.manager.cache.CacheException;
import com.sankuai.waimai.mach.manager.load.LoadException;
import com.sankuai.waimai.mach.manager_new.common.GundamLogger;

final class LoadResultDispatchRunnable implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final MachManager machManager;
  private final ContainerHolder containerHolder;

  LoadResultDispatchRunnable(MachManager machManager, ContainerHolder containerHolder) {
    this.machManager = machManager;
    this.containerHolder = containerHolder;
  }

  @Override
  public void run() {
    try {
      CacheException e = new CacheException(17807);
      LoadException loadException = new LoadException(e);
      // container is not null-checked. A null holder or container throws inside the try and ends
      // up in the catch below.
      containerHolder.container.onLoadFailure(loadException);
    } catch (Exception e) {
      if (ContextHolder.getInstance().isDebug()) {
        e.printStackTrace();
      }
      // Unlike the stack trace, which is printed only in debug builds, this error line is logged
      // in every build.
      GundamLogger.error("dispatch load result with " + e.getMessage());
    }
  }
}
