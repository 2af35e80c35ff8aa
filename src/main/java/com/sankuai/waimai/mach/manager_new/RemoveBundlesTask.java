/*
 * Calls removeBundle for each name in the MachManager's removed-bundles set, always with "waimai"
 * as the first argument.
 */
package com.sankuai.waimai.mach.manager_new;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.mach.manager_new.common.TaskExecutor;

import java.util.Set;

/**
 * 移除需要移除的bundle
 */
final class RemoveBundlesTask extends TaskExecutor.Task {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final MachManager machManager;

  RemoveBundlesTask(MachManager machManager) {
    this.machManager = machManager;
  }

  @Override
  public final void execute() {
    // An empty set makes this a no-op. The set is not cleared here, so the same names are removed
    // again if the task runs again.
    for (String bundleName : MachManager.getRemovedBundles(this.machManager)) {
      this.machManager.removeBundle("waimai", bundleName);
    }
  }
}
