/*
 * Listens for app-offline notices and, unless the rollback switch is on, passes each non-null app
 * and publish id pair to ActiveRuntimeHolder.handleAppOffline.
 */
package com.meituan.msc.modules.engine;

import com.meituan.met.mercury.load.bean.MSCAppIdPublishId;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.metainfo.PackageMetaInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ActiveRuntimeHolder$1 implements PackageMetaInfo.OfflineListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public final void onAppOffline(List<MSCAppIdPublishId> appIdPublishIds) {
    Object[] args = {appIdPublishIds};
    ChangeQuickRedirect redirect = ActiveRuntimeHolder$1.changeQuickRedirect;
    // When PatchProxy reports a redirect for this method, the call is dispatched there and the
    // body below is skipped.
    if (PatchProxy.isSupport(args, this, redirect, false, "65255a9c27986266af22ff16177c5747",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(args, this, redirect, false, "65255a9c27986266af22ff16177c5747");
      return;
    }
    ReporterLogger.d("RuntimeManager", "[MSC][MSCRuntime] app offline");
    // The rollback flag is read on every notice, so changing it takes effect without
    // re-registering the listener; when it is set, the whole list is ignored after logging.
    final boolean isRollback = MSCHornRollbackConfig.getInstance().config.rollbackOfflineBizPackageChange;
    if (isRollback) {
      ReporterLogger.d("RuntimeManager", "[MSC][MSCRuntime] app offline rollback");
      return;
    }
    for (MSCAppIdPublishId appIdPublishId : appIdPublishIds) {
      // Null entries are skipped, so one bad element does not stop handling of the rest.
      if (appIdPublishId == null) {
        continue;
      }
      ActiveRuntimeHolder.handleAppOffline(appIdPublishId);
    }
  }
}
