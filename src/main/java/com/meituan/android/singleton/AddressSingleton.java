/*
 * Holds one shared AddressController behind a LazySingleton. The static initializer installs an
 * anonymous subclass whose create() builds the controller, and get() reads it back through
 * factory.get(). Each method first offers the call to PatchProxy and runs its own body only when
 * PatchProxy.isSupport declines it.
 */
package com.meituan.android.singleton;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.address.AddressController;

public final class AddressSingleton {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned once in the static block below and final after that, so every caller that reaches
     * factory sees the same LazySingleton object.
     */
    public static final LazySingleton<AddressController> factory;

    static {
        Paladin.record(3371552914529155694L);
        factory = new LazySingleton<AddressController>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final AddressController create() {
                // When PatchProxy.isSupport accepts this call, the value from accessDispatch is
                // returned and the plain construction below is skipped.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35532f223654d22ce2e3fac75e0544d6", 4611686018427387904L)) {
                    return (AddressController) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35532f223654d22ce2e3fac75e0544d6");
                }
                return new AddressController();
            }

            private AddressController createInstance() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35532f223654d22ce2e3fac75e0544d6", 4611686018427387904L)) {
                    return (AddressController) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35532f223654d22ce2e3fac75e0544d6");
                }
                return new AddressController();
            }
        };
    }

    private static AddressController get() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f5719163a85ec71920b68192b3ab0ba6", 4611686018427387904L)) {
            return (AddressController) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f5719163a85ec71920b68192b3ab0ba6");
        }
        // Delegates to the LazySingleton installed above; this method constructs nothing itself.
        return factory.get();
    }
}
