/*
 * Abstract base for request handlers: each subclass must supply an interceptor, getMode returns
 * TYPE_ONE unless overridden, and a private helper returns an empty response list unless a patch
 * takes over.
 */
package com.meituan.passport.plugins;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.List;

public abstract class BaseRequestHandler {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TYPE_THREE = 3;

    public int getMode(){
        return TYPE_ONE;
    }

    public abstract com.sankuai.meituan.retrofit2.raw.c.a getInterceptor();

    private List<com.sankuai.meituan.retrofit2.w> getResponses() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseRequestHandler.changeQuickRedirect;
        // If PatchProxy reports a patch for this method, the patched result is cast to List
        // without a check; otherwise the empty list from Collections.emptyList is immutable.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0710e9818e6ff8ccb1e26cc6fee36f15",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "0710e9818e6ff8ccb1e26cc6fee36f15");
        }
        return Collections.emptyList();
    }
}
