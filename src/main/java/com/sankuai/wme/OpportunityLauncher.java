/*
 * Static entry points that log a start-up milestone under the WMOpportunity tag and then advance
 * the Aurora scheduler. A Robust patch can replace either method as a whole.
 */
package com.sankuai.wme;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.launcher.AppLauncher;
import com.sankuai.wme.utils.AppLogger;

public final class OpportunityLauncher {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "WMOpportunity";

    static {
        Paladin.record(-4269573044344305665L);
    }

    public static void startHomeLoadFinish() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered it runs instead, and the method returns without logging or
        // starting a stage.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "77fe7adc33dbebf333d237963325ffac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "77fe7adc33dbebf333d237963325ffac");
            return;
        }
        AppLogger.logInfo(TAG, "startHomeLoadFinish");
        com.meituan.android.aurora.AuroraScheduler.getInstance().startStage(2);
    }

    public static void startCustomFirstOpportunity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "513d897d983bac3baeb1e0e0d162ef6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "513d897d983bac3baeb1e0e0d162ef6a");
            return;
        }
        AppLogger.logInfo(TAG, "startCustomFirstOpportunity");
        // The scheduler stage is started before AppLauncher.executeOpportunity(-10) runs. Unlike
        // startHomeLoadFinish, this calls the static startStage rather than going through
        // getInstance().
        com.meituan.android.aurora.AuroraScheduler.startStage(CustomOpportunity.FIRST_OPPORTUNITY);
        AppLauncher.getInstance().executeOpportunity(-10);
    }

}
