/*
 * Hands out one ServiceFactory, creating a PassportServiceImpl on the first getService call when
 * none has been set and returning the same object afterwards.
 */
package com.meituan.passport;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PassportServiceHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable, so a caller may assign its own ServiceFactory before getService runs,
     * and getService then returns it instead of creating one.
     */
    public static ServiceFactory service;

    static {
        Paladin.record(-5105825457892765367L);
    }

    public static final ServiceFactory getService() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "231e8dcccb017d51ef74cfd33b4737b3",
                4611686018427387904L)) {
            return (ServiceFactory) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "231e8dcccb017d51ef74cfd33b4737b3");
        }
        // Lazily create the shared instance
        if (service == null) {
            service = new PassportServiceImpl();
        }
        return service;
    }
}
