/*
 * Reports whether the address SDK may be used: true only when both ApiSwitch and FeatureSwitch are
 * enabled.
 */
package com.sankuai.waimai.addrsdk.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.addrsdk.FeatureSwitch;
import com.sankuai.waimai.addrsdk.retrofit.ApiSwitch;

public final class AddressSdkChecker {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8375644160522170682L);
    }

    public static boolean isAvailable() {
        // Short-circuits, so FeatureSwitch is not consulted when ApiSwitch is off.
        return ApiSwitch.isEnabled() && FeatureSwitch.isEnabled();
    }
}
