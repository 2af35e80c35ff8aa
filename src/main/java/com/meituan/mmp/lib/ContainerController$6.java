/*
 * Retry handler for the fatal-error view. It reports the retry, and when an app prop exists it
 * edits the activity's intent, resets the loader and packages, and restarts the activity once the
 * reset is done. FusionLaunchHelper.handleRetry runs in both cases.
 */
package com.meituan.mmp.lib;

import android.content.Intent;
import android.view.View;

import com.meituan.mmp.lib.update.PackageManageUtil;
import com.meituan.mmp.main.fusion.FusionLaunchHelper;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public final class ContainerController$6 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final ContainerController controller;

  public ContainerController$6(ContainerController controller) {
    this.controller = controller;
  }

  @Override
  public final void onClick(View view) {
    this.controller.reporter.reportPoint("mmp.stability.fatal.error.retry", (Map) null);
    if (ContainerController.getAppProp(this.controller) != null) {
      Intent intent = this.controller.activity.getIntent();
      // The activity's own intent is edited in place, and this edited intent is the one started
      // again after the reset.
      intent.putExtra("disableReuseAny", true);
      intent.removeExtra("reuseEngineId");
      this.controller.appLoader.reset();
      PackageManageUtil.resetAppPackages(this.controller.appRuntime.context, this.controller.appId, new ContainerController$6$1(this, intent));
    }
    FusionLaunchHelper.handleRetry(this.controller.appId, this.controller.getLaunchIntent());
  }
}
