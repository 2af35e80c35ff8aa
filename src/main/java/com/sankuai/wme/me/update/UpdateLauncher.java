/*
 * Each launchUpdate call builds a fresh UpdateChecker for the activity and starts its check.
 */
package com.sankuai.wme.me.update;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.utils.AppLogger;

public final class UpdateLauncher {

    public static boolean updateUseDd = false;

    static {
        Paladin.record(-1530224144681866842L);
        // Read once at class load, so later config changes are not picked up here.
        updateUseDd = AutoUpdateManager.getInstance().isUseDdHornConfig();
        AppLogger.logInfoUntagged("checkUpdate sUpdateUseDD： " + updateUseDd);
    }

    public static void launchUpdate(Activity activity, boolean fromPressed) {
        new UpdateChecker(activity, fromPressed).checkUpdate();
    }

}
