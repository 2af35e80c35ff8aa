/*
 * Keeps a group-mode switch stored under the "group_enable" preference. Group mode is reported
 * only when that switch and PoiLicenseHelper.isGroupPoi() are both true. The stored value is read
 * once into a static field when the class loads, with true as the default.
 */
package com.sankuai.wme.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.sp.SpManager;

/**
 * @description: 集团设置
 */

public final class GroupSettings {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2605326598011076157L);
    }

    public static boolean groupEnabled;

    static {
        groupEnabled = SpManager.clearObservers().getBoolean("group_enable", true);
    }

    public static void setGroupEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, null, GroupSettings.changeQuickRedirect, true, "a75331aa9178be4cd39e437bf6f2e308", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, null, GroupSettings.changeQuickRedirect, true, "a75331aa9178be4cd39e437bf6f2e308");
            return;
        }
        // Writes only the preference; groupEnabled keeps the value it loaded unless the public
        // field is assigned directly.
        SpManager.clearObservers().putBoolean("group_enable", enabled);
    }

    public static boolean isGroupEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, GroupSettings.changeQuickRedirect, true, "f17411733d525a7a0870be0d81bbae85", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, GroupSettings.changeQuickRedirect, true, "f17411733d525a7a0870be0d81bbae85");
        }
        // The flag alone is not enough: when isGroupPoi returns false, this method returns false.
        return groupEnabled && PoiLicenseHelper.isGroupPoi();
    }

}
