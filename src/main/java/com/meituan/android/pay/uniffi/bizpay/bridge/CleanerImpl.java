/*
 * Implements the bridge's Cleaner interface on top of the library Cleaner obtained from
 * CleanerHolder when the instance is built. register hands the watched object and its cleanup
 * action to that cleaner, then wraps the Runnable it returns in a CleanerAction. Calling clean on
 * the result therefore runs that returned Runnable.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CleanerImpl implements Cleaner {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6126634259787141033L);
    }

    public final com.belnonex.lib.Cleaner cleaner;

    public CleanerImpl() {
        this.cleaner = com.belnonex.lib.CleanerHolder.getInstance();
    }

    @Override
    public final Cleaner.Cleanable register(Object value, Runnable action) {
        Object[] objects = new Object[]{value, action};
        // When PatchProxy handles the call, its result is cast and returned, and the library
        // cleaner is not consulted.
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "b95909e38158c5fff86e8c3cab2ac3a5", 4611686018427387904L)) {
            return (Cleaner.Cleanable) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "b95909e38158c5fff86e8c3cab2ac3a5");
        }
        return new CleanerAction(this.cleaner.register(value, action));
    }
}
