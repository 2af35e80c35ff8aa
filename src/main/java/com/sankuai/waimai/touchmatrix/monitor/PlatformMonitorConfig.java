/*
 * Supplies the business name for the platform-level monitor configuration. It returns the fixed
 * PLATFORM_NAME unless PatchProxy reports a dispatched implementation for this method.
 */
package com.sankuai.waimai.touchmatrix.monitor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 监控配置 - 外卖平台
 */
public final class PlatformMonitorConfig extends MonitorConfig.BackListCallback {
    public static final String PLATFORM_NAME = "waimai_platform";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8828060992141486558L);
    }

    @Override
    public final String getBusinessName() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PlatformMonitorConfig.changeQuickRedirect;
        // An empty argument array is passed because the method takes no parameters. When isSupport
        // is true, the value from accessDispatch is returned in place of the constant.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0e1e2196105d0b116bebd3a1673ee3df",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "0e1e2196105d0b116bebd3a1673ee3df");
        }
        return PLATFORM_NAME;
    }
}
