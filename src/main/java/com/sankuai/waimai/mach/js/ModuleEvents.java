/*
 * Holds the two module lifecycle names, moduleWillAppear and moduleWillDisappear, as string
 * constants; the static block calls Paladin.record once at class load.
 */
package com.sankuai.waimai.mach.js;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ModuleEvents {
    /**
     * mach 模块生命周期回调api
     */
    public static final String moduleWillAppear = "moduleWillAppear";
    public static final String moduleWillDisappear = "moduleWillDisappear";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6657660031426258398L);
    }
}
