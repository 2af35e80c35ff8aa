/*
 * Mutable holder that pairs a ContainerCallback with a MachProBundle, a MachProMonitor and an
 * enabled flag. The private accessors can't be reached from outside, so other code reads and
 * writes the public fields directly.
 */
package com.sankuai.waimai.mach.manager_new;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.mach.container.ContainerCallback;

/**
 * 业务层容器管理
 */
public final class ContainerHolder {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(1644887348793433737L);
  }

  public ContainerCallback container;
  public com.sankuai.waimai.machpro.bundle.MachProBundle bundle;
  public com.sankuai.waimai.machpro.monitor.MachProMonitor monitor;
  public boolean enabled;

  private ContainerCallback getContainer() {
    return container;
  }

  private void setContainer(ContainerCallback container) {
    this.container = container;
  }
}
