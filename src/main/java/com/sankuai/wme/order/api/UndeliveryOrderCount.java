/*
 * Carries the count inside OrderUndeliveryCountResponse; being an int field, it stays 0 unless
 * set.
 */
package com.sankuai.wme.order.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class UndeliveryOrderCount extends BaseBean<UndeliveryOrderCount> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("d42139966ffd9a90780956543c188844");
    }

    public int count;
}
