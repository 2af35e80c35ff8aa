/*
 * Callback for the package reset started by the fatal-error retry; when the reset is done, it
 * starts the activity again with the intent prepared by the retry handler.
 */
package com.meituan.mmp.lib;

import android.content.Intent;

import com.meituan.mmp.lib.update.PackageManageUtil;
import com.meituan.robust.ChangeQuickRedirect;

public final class ContainerController$6$1 implements PackageManageUtil.Callback {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final ContainerController$6 owner;
  public final Intent intent;

  public ContainerController$6$1(ContainerController$6 owner, Intent intent) {
    this.owner = owner;
    this.intent = intent;
  }

  @Override
  public final void onDone() {
    this.owner.controller.activity.startActivity(this.intent);
  }
}
