/*
 * Reacts to base-package reload notices by destroying, with reason BASE_PACKAGE_ON_RELOAD, every
 * active runtime whose base package version equals one of the given strings, and by clearing the
 * PackageEventTracker version cache on each match. Two paths do this work. The rollback path walks
 * the runtime map itself while holding its lock. The default path hands matching to
 * ActiveRuntimeHolder.forEachRuntimeMatching with a predicate and a destroy callback.
 */
package com.meituan.msc.modules.engine;

import android.text.TextUtils;

import com.meituan.msc.common.support.java.util.function.Consumer;
import com.meituan.msc.common.support.java.util.function.Predicate;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.MSCHornBasePackageReloadConfig;
import com.meituan.msc.modules.update.pkg.PackageEventTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;

public final class ActiveRuntimeHolder$10 implements MSCHornBasePackageReloadConfig.ReloadListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Predicate for the default path. Besides answering whether the runtime's base package version
   * equals the given string, it clears the version cache on a match, so the cache is cleared while
   * testing, before the destroy callback runs.
   */
  private boolean destroyRuntimeOnBasePkgReload(EngineContext runtime, String appId) {
    boolean found = TextUtils.equals(runtime.packageManager.getBasePkgVersion(), appId);
    if (found) {
      ReporterLogger.d("RuntimeManager", "cleanMSCAARVersionCache", appId);
      PackageEventTracker.getInstance().cleanVersionCache();
    }
    return found;
  }

  @Override
  public final void onReload(String[] appIds) {
    Object[] args = {appIds};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "9a6a63a2d2c62a7d4e8802524a225381",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(args, this, redirect, false, "9a6a63a2d2c62a7d4e8802524a225381");
      return;
    }
    // Null or empty entries are skipped, and the rollback flag is read again for each entry.
    for (String appId : appIds) {
      if (!TextUtils.isEmpty(appId)) {
        boolean isRollback =
            MSCHornRollbackConfig.getInstance().config.isRollbackGetRuntimeChange;
        if (isRollback) {
          // The map's monitor is held across the whole iteration and every destroy call, so any
          // code that synchronizes on the same map waits until this loop ends.
          synchronized (ActiveRuntimeHolder.getRuntimeMap()) {
            for (EngineContext activeRuntime :
                ActiveRuntimeHolder.getRuntimeMap().values()) {
              boolean found = TextUtils.equals(activeRuntime.packageManager.getBasePkgVersion(), appId);
              if (found) {
                ReporterLogger.d(
                    "RuntimeManager",
                    "[MSC][MSCRuntime] destroy runtime on base package reload:",
                    activeRuntime
                );
                PackageEventTracker.getInstance().cleanVersionCache();
                ActiveRuntimeHolder.destroyRuntime(activeRuntime, RuntimeDestroyReason.BASE_PACKAGE_ON_RELOAD);
              }
            }
          }
        } else {
          // Matching and destroying are left to forEachRuntimeMatching. The predicate captures
          // appId, so appId must stay effectively final.
          ActiveRuntimeHolder.forEachRuntimeMatching(new Predicate<EngineContext>() {
              @Override
              public final boolean test(EngineContext runtime) {
                return destroyRuntimeOnBasePkgReload(runtime, appId);
              }
            },
            // callback
            new Consumer<EngineContext>() {
                @Override
                public final void accept(EngineContext runtime) {
                  ReporterLogger.d(
                      "RuntimeManager",
                      "[MSC][MSCRuntime] destroy runtime on base package reload:",
                      runtime
                  );
                  ActiveRuntimeHolder.destroyRuntime(runtime, RuntimeDestroyReason.BASE_PACKAGE_ON_RELOAD);
                }
              });
        }
      }
    }
  }
}
