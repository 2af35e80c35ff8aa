/*
 * Routes version-check results: a manual check that is already up to date gets a toast, a forced
 * update on an automatic check with the wmb_check_update_fmo preference on is downloaded silently
 * through UpdateCheckerDownloadListener, and any other result goes to UpgradeManager.a().a with
 * the manual flag from UpdateChecker.isManual.
 */
package com.sankuai.wme.me.update;

import com.meituan.android.upgrade.UpgradeCallback;
import com.meituan.android.upgrade.UpgradeException;
import com.meituan.android.upgrade.UpgradeManager;
import com.meituan.android.uptodate.model.VersionInfo;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

public final class UpdateCheckerCallback implements UpgradeCallback {

  public final UpdateChecker checker;

  public UpdateCheckerCallback(UpdateChecker checker) {
    this.checker = checker;
  }

  @Override
  public final void onResult(VersionInfo upgradeInfo) {
    // no op
  }

  @Override
  public final void onResultWithForce(VersionInfo upgradeInfo, boolean shouldForce) {
    AppLogger.logDebug(UpdateChecker.TAG, "dd成功是返回参数1：isUpdated="+upgradeInfo.isUpdated + ", currentVersion="+upgradeInfo.currentVersion
            +", isManual="+upgradeInfo.isManual+ ", forceupdate="+upgradeInfo.forceupdate);
    // For example, currentVersion 500 with appCode 500 means nothing is newer, so only the toast
    // shows and the result goes no further.
    if (upgradeInfo.isManual && upgradeInfo.currentVersion <= DeviceInfo2.appCode) {
      ToastUtils2.showToast("当前版本为最新版本");
      return;
    }
    final boolean isManual = UpdateChecker.isManual(checker);
    if (upgradeInfo.forceupdate == 1 && !isManual && SpManager.getInstance().getBoolean("wmb_check_update_fmo", false)) {
      // 静默下载
      AppLogger.logDebug(UpdateChecker.TAG, "静默升级");
      // Cleared for the download; the listener sets it back to 1 once the file is complete.
      upgradeInfo.forceupdate = 0;
      UpgradeManager.a().a(upgradeInfo,
              true, new UpdateCheckerDownloadListener(this, upgradeInfo));
    } else {
      UpgradeManager.a().a(upgradeInfo, isManual);
    }
  }

  @Override
  public final void onError(UpgradeException exception) {
    // Errors show a toast only for manual checks; every error is logged.
    if (UpdateChecker.isManual(checker)) {
      ToastUtils2.showToast("检查更新异常，请稍后再试");
    }
    AppLogger.logError(UpdateChecker.TAG, "DD升级异常", new Object[0]);
  }
}
