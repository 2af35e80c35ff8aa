/*
 * Preload callback that only logs under the PreloadBiz tag, writing the resulting runtime on
 * success and the message and exception on failure; cancel is ignored.
 */
package com.meituan.msc.modules.engine;

import com.meituan.msc.common.framework.PreloadCallback;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;

public final class ActiveRuntimeHolder$12 implements PreloadCallback<AppRuntime> {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public final void onCancel() {

  }

  @Override
  public final void onSuccess(AppRuntime runtime) {
    ReporterLogger.d("PreloadBiz", "preload app after reload end:", runtime);
  }

  @Override
  public final void onFailure(String message, Exception e) {
    ReporterLogger.error("PreloadBiz", e, "preload app after reload error", message);
  }
}
