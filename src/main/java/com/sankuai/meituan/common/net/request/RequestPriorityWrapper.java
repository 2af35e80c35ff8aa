/*
 * Holds one RequestPriority, the object IRequestListener.getRequestPriority returns, so a lookup
 * result travels as a single value.
 */
package com.sankuai.meituan.common.net.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RequestPriorityWrapper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RequestPriority priority;

    static {
        Paladin.record(2606993483083361029L);
    }

    public RequestPriorityWrapper(RequestPriority priority) {
        Object[] args = {priority};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Instance form of the PatchProxy check, passing this and false. When the redirect takes
        // the call, the constructor returns early and priority stays null.
        if (PatchProxy.isSupport(args, this, redirect, false, "eb670bd669baae92d97ef5d43c5f1930",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "eb670bd669baae92d97ef5d43c5f1930");
            return;
        }
        this.priority = priority;
    }

    private RequestPriority getPriority() {
        return this.priority;
    }
}
