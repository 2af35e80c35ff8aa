/*
 * Records the launch duration on the controller's reporter under its launchEventKey. It uses the
 * time and params captured at construction, so the recording happens whenever this Runnable is
 * run.
 */
package com.meituan.mmp.lib;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public final class ContainerController$15 implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final ContainerController controller;
  public final long time;
  public final Map params;

  public ContainerController$15(ContainerController controller, long j, Map map) {
    this.controller = controller;
    this.time = j;
    this.params = map;
  }

  @Override
  public final void run() {
    this.controller.reporter.recordDuration(this.controller.reporter.launchEventKey, this.time, this.params);
  }
}
