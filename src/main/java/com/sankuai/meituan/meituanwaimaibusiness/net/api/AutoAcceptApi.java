package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holder of the Robust patch hook of the auto-accept switch ("api/poi/changeAutoAccept"): AsyncTaskService sends that request itself and asks
 * this class's changeQuickRedirect whether a patch takes it over. Written from its caller (not
 * the original).
 */
public final class AutoAcceptApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    private AutoAcceptApi() {
    }
}
