/*
 * Persisted snapshot of device state stored under its StoreKey key: the action, foreground,
 * charging, doze-exemption, screen and power-save flags, network type and wifiSleep. It has a
 * field-by-field equals.
 */
package com.sankuai.wme.polling;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.StoreKey;
import com.sankuai.wme.user.base.BaseBean;

@StoreKey(key = "com.sankuai.meituan.meituanwaimaibusiness.control.stats.StateInfo")
public class StateInfo extends BaseBean<StateInfo> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Compares stateAction, networkType, isForeground, isCharging, isIgnoringDoze, isScreenOn and
     * wifiSleep; isPowerSaveMode takes no part. The result is false whenever this object's
     * stateAction or networkType is null, even against a copy with the same values.
     */
    @Override
    public boolean equals(Object obj) {
        Object[] args = {obj};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a43eb73447c19ffea57757f5657cc4bd", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "a43eb73447c19ffea57757f5657cc4bd")).booleanValue();
        } else if (!(obj instanceof StateInfo)) {
            return false;
        } else {
            StateInfo stateInfo = (StateInfo) obj;
            return this.stateAction != null && this.stateAction.equals(stateInfo.stateAction) && this.isForeground == stateInfo.isForeground && this.isCharging == stateInfo.isCharging && this.isIgnoringDoze == stateInfo.isIgnoringDoze && this.isScreenOn == stateInfo.isScreenOn && this.networkType != null && this.networkType.equals(stateInfo.networkType) && this.wifiSleep == stateInfo.wifiSleep;
        }
    }

    static {
        Paladin.record(-245618922107545682L);
    }

    public String stateAction;
    public boolean isForeground;
    public boolean isCharging;
    public boolean isIgnoringDoze;
    public boolean isScreenOn;
    public String networkType;
    public int wifiSleep;
    public boolean isPowerSaveMode;
}
