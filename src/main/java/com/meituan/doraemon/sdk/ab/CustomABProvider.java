/*
 * Adapts A/B lookups to the IMCCustomAB interface by forwarding each key to the provider currently
 * held by MCEnviroment, and returns null when no provider is set. One shared instance is created
 * lazily through the nested holder class.
 */
package com.meituan.doraemon.sdk.ab;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.ab.IMCCustomAB;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomABProvider implements IMCCustomAB {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CustomABProvider() {
    }

    /**
     * Before the lookup, the PatchProxy redirect may take over the call. Otherwise the environment
     * provider is fetched when the call is made, so a provider set later is still used.
     */
    public String getAB(String key) {
        Object[] args = new Object[]{key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "13d646c0d1bf202bf8fb3db7ce8ce15f", 4611686018427387904L) ? (String)PatchProxy.accessDispatch(args, this, redirect, false, "13d646c0d1bf202bf8fb3db7ce8ce15f") : (MCEnviroment.getCustomABProvider() != null ? MCEnviroment.getCustomABProvider().getAB(key) : null);
    }

    /**
     * The holder's static field is initialised when SingletonInstance is first loaded here. The
     * JVM does that once and thread-safely, so no explicit locking is needed.
     */
    public static CustomABProvider instance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, (Object)null, redirect, true, "30854a5b2aad7da27270c1f12194c60c", 4611686018427387904L) ? (CustomABProvider)PatchProxy.accessDispatch(args, (Object)null, redirect, true, "30854a5b2aad7da27270c1f12194c60c") : CustomABProvider.SingletonInstance.instance;
    }

    static {
        b.a("14d716a6469d8d2cef5cb384b1526033");
    }

    public static class SingletonInstance {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final CustomABProvider instance = new CustomABProvider();

        public SingletonInstance() {
        }
    }
}
