/*
 * Static helpers for the statistics library: one turns off automatic page-view reporting for a
 * given page object, the other returns a fixed track name. Each method first asks PatchProxy
 * whether a hot patch should handle the call, and when it should, returns the dispatched result
 * instead of running its own body.
 */
package com.meituan.android.mrn.module.utils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LxTrackHelper {

    /**
     * Left null by this class; each method passes it to PatchProxy.isSupport when deciding whether
     * to redirect.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1537738316755346011L);
    }

    public static void disableAutoPagePv(Object page) {
        Object[] args = {page};
        ChangeQuickRedirect redirect = LxTrackHelper.changeQuickRedirect;
        // Hand the call to a hot patch when one is installed
        if (PatchProxy.isSupport(args, null, redirect, true, "e8f87b30915f6175aebc9c7b91a255b3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "e8f87b30915f6175aebc9c7b91a255b3");
            return;
        }
        // Statistics is given the page's generated info key, not the page object itself.
        Statistics.disableAutoPVPD(AppUtil.generatePageInfoKey(page));
    }

    public static String getTrackName() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = LxTrackHelper.changeQuickRedirect;
        // Hand the call to a hot patch when one is installed
        if (PatchProxy.isSupport(args, null, redirect, true, "5cbf80b9b4c7faf2404563a58490efd2",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "5cbf80b9b4c7faf2404563a58490efd2");
        }
        return "MRN.lxTrack";
    }

}
