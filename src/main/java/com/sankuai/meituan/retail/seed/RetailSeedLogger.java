package com.sankuai.meituan.retail.seed;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Seed-log helper of the retail screens; callers inline its reports and only use its hot-patch slot.
 */
public final class RetailSeedLogger {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RetailSeedLogger() {
    }
}
