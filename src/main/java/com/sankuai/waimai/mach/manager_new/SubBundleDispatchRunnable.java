/*
 * Hands a loaded sub-bundle to a container by passing the result's MachProBundle to the holder's
 * container.onLoadSuccess.
 */
package com.sankuai.waimai.mach.manager_new;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.mach.common.ContextHolder;
import com.sankuai.waimai.mach.manager_new.common.GundamLogger;

/**
 * 分发子包加载结果
 */
final class SubBundleDispatchRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ContainerHolder containerHolder;
    private final com.sankuai.waimai.machpro.bundle.SubBundleLoader.Result subBundleResult;
    final MachManager machManager;

    SubBundleDispatchRunnable(MachManager machManager, ContainerHolder containerHolder, com.sankuai.waimai.machpro.bundle.SubBundleLoader.Result subBundleResult) {
        this.machManager = machManager;
        this.containerHolder = containerHolder;
        this.subBundleResult = subBundleResult;
    }

    public void run() {
        try {
            // There are no null checks: a null holder, container or result throws and is handled
            // by the catch.
            containerHolder.container.onLoadSuccess(this.subBundleResult.bundle);
        } catch (Exception e) {
            if (ContextHolder.getInstance().isDebug()) {
                e.printStackTrace();
            }
            // This error line is logged in every build and starts with the bundle's name and
            // version, so the failing sub-bundle can be identified.
            GundamLogger.error(subBundleResult.bundle.name + subBundleResult.bundle.version + "dispatch load subbundle result with " + e.getMessage());
        }
    }
}
