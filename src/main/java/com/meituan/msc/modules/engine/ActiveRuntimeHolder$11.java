/*
 * Preload callback bound to one runtime: on success it starts a fresh preload of the same kind,
 * base or business, chosen by the runtime's source; failures are only logged and cancel does
 * nothing.
 */
package com.meituan.msc.modules.engine;

import com.meituan.msc.common.framework.PreloadCallback;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;

public final class ActiveRuntimeHolder$11 implements PreloadCallback<Void> {
  public static ChangeQuickRedirect changeQuickRedirect;

  private final AppRuntime runtime;

  public ActiveRuntimeHolder$11(AppRuntime appRuntime) {
    this.runtime = appRuntime;
  }

  @Override
  public final void onCancel() {

  }

  @Override
  public final void onSuccess(Void result) {
    RuntimeSource runtimeSource = runtime.source;
    // Sources other than BASE_PRELOAD and BIZ_PRELOAD start no new preload.
    if (runtimeSource == RuntimeSource.BASE_PRELOAD) {
      ActiveRuntimeHolder.rePreloadBase();
    } else if (runtimeSource == RuntimeSource.BIZ_PRELOAD) {
      ActiveRuntimeHolder.rePreloadBiz(runtime.getAppId());
    }
  }

  @Override
  public final void onFailure(String message, Exception e) {
    ReporterLogger.error("RuntimeManager", e, message);
  }
}
