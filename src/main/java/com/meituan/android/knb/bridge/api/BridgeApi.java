/*
 * Base class for bridge APIs with permissive defaults: canIUse always reports true, beforeInvoke
 * does nothing, and afterInvoke hands back the given object unchanged, so subclasses override only
 * the hooks they need.
 */
package com.meituan.android.knb.bridge.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;

public class BridgeApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean canIUse() {
        return true;
    }

    public void beforeInvoke(ApiRequest apiRequest) throws Exception {
    }

    public Object afterInvoke(ApiRequest<?> apiRequest, Object obj) {
        return obj;
    }

    static {
        Paladin.record(-1974700012709174855L);
    }

    public BridgeApi() {
    }
}
