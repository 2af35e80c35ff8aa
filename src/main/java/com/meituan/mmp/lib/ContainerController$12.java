/*
 * Registers the controller's system-dialog receiver for the close-system-dialogs broadcast, but
 * only while the activity is alive, and then tells the controller that registration took place.
 */
package com.meituan.mmp.lib;

import android.app.Activity;
import android.content.IntentFilter;

import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.mmp.lib.utils.ReceiverUtil;
import com.meituan.robust.ChangeQuickRedirect;

public final class ContainerController$12 implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final ContainerController controller;

  public ContainerController$12(ContainerController controller) {
    this.controller = controller;
  }

  @Override
  public final void run() {
    Activity activity = this.controller.activity;
    // A destroyed or finishing activity skips every step below, so no receiver is registered on an
    // activity that is going away.
    if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {

      // The same receiver object from getSystemDialogReceiver is passed to the reset and to
      // registerReceiver, and the reset is always done before registering.
      ReceiverUtil.resetReceiver(this.controller.activity, ContainerController.getSystemDialogReceiver(this.controller));
      TraceLogger.info("ContainerController", "listenSystemDialogAndKeyBoardHeight registerReceiver");

      IntentFilter closeDialogsFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");

      activity.registerReceiver(ContainerController.getSystemDialogReceiver(this.controller), closeDialogsFilter);

      ContainerController.onSystemDialogReceiverRegistered(this.controller);
    }
  }
}
