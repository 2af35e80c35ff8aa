package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Patch hook of the older request helpers whose request bodies now sit inline in their callers
 * (FoodCompensateActivity); those callers ask PatchProxy through this class's redirect.
 */
public final class NetApiRequests {
    public static ChangeQuickRedirect changeQuickRedirect;

    private NetApiRequests() {
    }
}
