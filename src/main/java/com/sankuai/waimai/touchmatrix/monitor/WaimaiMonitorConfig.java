/*
 * Supplies the fixed business name "waimai" for the business-side monitor configuration, returning
 * it directly with no dispatch check.
 */
package com.sankuai.waimai.touchmatrix.monitor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 监控配置 - 外卖业务
 */
public final class WaimaiMonitorConfig extends MonitorConfig.BackListCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3212021344550948336L);
    }

    @Override
    public final String getBusinessName() {
        return "waimai";
    }
}
