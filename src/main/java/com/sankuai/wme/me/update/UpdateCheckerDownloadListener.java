/*
 * Follows the silent download started by UpdateCheckerCallback and logs each stage. On completion
 * it passes the same VersionInfo back to UpgradeManager.a().a, so install handling runs.
 */
package com.sankuai.wme.me.update;

import com.meituan.android.upgrade.DownloadException;
import com.meituan.android.upgrade.UpgradeDownloadListener;
import com.meituan.android.upgrade.UpgradeManager;
import com.meituan.android.uptodate.model.VersionInfo;
import com.sankuai.wme.utils.AppLogger;

public final class UpdateCheckerDownloadListener implements UpgradeDownloadListener {

  public final UpdateCheckerCallback callback;
  public final VersionInfo info;

  public UpdateCheckerDownloadListener(UpdateCheckerCallback callback, VersionInfo info) {
    this.callback = callback;
    this.info = info;
  }

  @Override
  public final void onStart(long fileSize) {
    AppLogger.logDebug(UpdateChecker.TAG, "onStart");
  }

  @Override // 静默下载不做提示
  public final void onProgress(long total, long current) {
    AppLogger.logDebug(UpdateChecker.TAG, "静默下载中："+ current + "  " + total);
  }

  @Override
  public final void onComplete(String filePath, long fileSize) {
    AppLogger.logDebug(UpdateChecker.TAG, "onComplete");
    // Undoes the zero set before the silent download, so the second pass is handled as forced.
    info.forceupdate = 1;
    // 下载完再次回调安装逻辑
    UpgradeManager.a().a(info, UpdateChecker.isManual(callback.checker));
  }

  @Override
  public final void onFail(DownloadException error) {
    // Failure is only logged; no retry or install follows.
    AppLogger.logDebug(UpdateChecker.TAG, "onFail" + error.toString());
  }
}
