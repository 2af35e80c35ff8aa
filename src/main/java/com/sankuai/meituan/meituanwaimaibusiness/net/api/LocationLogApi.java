package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holder of the Robust patch hook of the location log ("api/log/location"): AsyncTaskService sends that request itself and asks
 * this class's changeQuickRedirect whether a patch takes it over. Written from its caller (not
 * the original).
 */
public final class LocationLogApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    private LocationLogApi() {
    }
}
