/*
 * Runnable that loads the upgrade switches through UpgradeConfig.init and only then hands the
 * manager to startAfterConfig, so that step runs with the cached config already applied.
 */
package com.meituan.android.upgrade;

import com.meituan.robust.ChangeQuickRedirect;

public final class UpgradeManager$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final UpgradeManager manager;

    public UpgradeManager$1(UpgradeManager upgradeManager) {
        this.manager = upgradeManager;
    }

    @Override
    public final void run() {
        UpgradeConfig.init();
        UpgradeManager.startAfterConfig(this.manager);
    }
}
