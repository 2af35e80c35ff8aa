/*
 * Completion handler for a base re-preload: it receives either the runtime or an error, logs which
 * one under the PreloadBase tag, and returns null because the result type is Void.
 */
package com.meituan.msc.modules.engine;

import com.meituan.msc.common.support.java.util.function.BiFunction;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;

public final class ActiveRuntimeHolder$13 implements BiFunction<AppRuntime, Throwable, Void> {
  public static ChangeQuickRedirect changeQuickRedirect;

  private Void onRePreloadDone(AppRuntime runtime, Throwable throwable) {
    // A non-null throwable takes precedence, and the runtime is not logged in that case.
    if (throwable != null) {
      ReporterLogger.d("PreloadBase", "rePreload base after reload error", throwable);
    } else {
      ReporterLogger.d("PreloadBase", "rePreload base after reload end:", runtime);
    }

    return null;
  }


  @Override
  public final Void apply(AppRuntime appRuntime, Throwable throwable) {
    return this.onRePreloadDone(appRuntime, throwable);
  }
}
