/*
 * Runnable that holds an UpgradeManager and, when run, passes it to the static
 * UpgradeManager.executeTask on whatever thread runs it.
 */
package com.meituan.android.upgrade;

import com.meituan.robust.ChangeQuickRedirect;

public final class UpgradeManager$5 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final UpgradeManager manager;

    public UpgradeManager$5(UpgradeManager upgradeManager) {
        this.manager = upgradeManager;
    }

    @Override
    public final void run() {
        UpgradeManager.executeTask(this.manager);
    }
}
