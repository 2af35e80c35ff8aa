/*
 * Retry handler for the preload failure view. It reports the failure point, resets the app loader
 * and the app's packages, then asks FusionLaunchHelper to retry with the launch intent.
 */
package com.meituan.mmp.lib;

import android.view.View;

import com.meituan.mmp.lib.update.PackageManageUtil;
import com.meituan.mmp.main.fusion.FusionLaunchHelper;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public final class ContainerController$5 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final ContainerController controller;

  public ContainerController$5(ContainerController controller) {
    this.controller = controller;
  }

  @Override
  public final void onClick(View view) {
    this.controller.reporter.reportPoint("mmp.preload.point.fail", (Map) null);
    this.controller.appLoader.reset();
    // A null callback means nothing is notified when the package reset finishes, unlike the
    // fatal-error retry.
    PackageManageUtil.resetAppPackages(this.controller.appRuntime.context, this.controller.appId, null);
    FusionLaunchHelper.handleRetry(this.controller.appId, this.controller.getLaunchIntent());
  }
}
