/*
 * A bean recording one snapshot of device state (the triggering action, network type, foreground,
 * charging, screen, power-save and doze flags, and a wifi sleep value), whose equals compares
 * snapshots field by field.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.stats;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.user.base.BaseBean;

public class StateInfo extends BaseBean<StateInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("4159eab509383c021127208d45587cb6");
    }

    public String stateAction;
    public String networkType;
    public boolean isForeground;
    public boolean isCharging;
    public boolean isScreenOn;
    public boolean isPowerSaveMode;
    public boolean isIgnoringDoze;
    public int wifiSleep;

    @Override
    public boolean equals(Object obj) {
        Object[] changeQuickRedirect2 = new Object[] {obj};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(changeQuickRedirect2, this, changeQuickRedirect3, false, "c20d29c7de76cc8849a7f889f50b1e04", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(changeQuickRedirect2, this, changeQuickRedirect3, false, "c20d29c7de76cc8849a7f889f50b1e04");
        }
        // Also returns false for a null obj, since instanceof is false for null.
        if (!(obj instanceof StateInfo)) {
            return false;
        }
        StateInfo info = (StateInfo) obj;
        // Both strings must be non-null on this side, so an instance whose stateAction or
        // networkType is null is unequal even to itself. isPowerSaveMode takes no part, so two
        // snapshots differing only in that flag compare equal.
        return stateAction != null && stateAction.equals(info.stateAction) &&
                isForeground == info.isForeground && isCharging == info.isCharging &&
                isIgnoringDoze == info.isIgnoringDoze && isScreenOn == info.isScreenOn &&
                networkType != null && networkType.equals(info.networkType) && wifiSleep == info.wifiSleep;
    }
}
