/*
 * Fills the mEPassportApi field of an EPassportSDK from a javax.inject Provider, acting as a
 * dagger MembersInjector. create builds an injector around one provider, the constructor stores
 * that provider, and injectMembers later calls get on it and writes the result into the target.
 * Every method and the static initializer first asks PatchProxy.isSupport; when it answers true,
 * the call goes to PatchProxy.accessDispatch and the local body is skipped.
 */
package com.meituan.epassport;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

public final class EPassportSDK_MembersInjector implements MembersInjector<EPassportSDK> {
    /**
     * Redirect handed to PatchProxy by all methods here; whether it is set decides if each call
     * runs the body below or is dispatched instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True when assertions are disabled for this class, in which case the constructor accepts a
     * null provider without complaint.
     */
    private static boolean assertionsOff;
    private Provider<EPassportApi> mEPassportApiProvider;

    static {
        boolean z = true;
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "16445ce69d40aa35c1e7391d180764ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "16445ce69d40aa35c1e7391d180764ec", new Class[0], Void.TYPE);
        } else {
            // If assertions are enabled for this class, desiredAssertionStatus returns true, z
            // becomes false, and the constructor will then reject a null provider.
            if (EPassportSDK_MembersInjector.class.desiredAssertionStatus()) {
                z = false;
            }
            assertionsOff = z;
        }
    }

    public EPassportSDK_MembersInjector(Provider<EPassportApi> mEPassportApiProvider) {
        if (PatchProxy.isSupport(new Object[]{mEPassportApiProvider}, this, changeQuickRedirect, false, "eac014be917f78657d255257aee4f68f", 6917529027641081856L, new Class[]{Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mEPassportApiProvider}, this, changeQuickRedirect, false, "eac014be917f78657d255257aee4f68f", new Class[]{Provider.class}, Void.TYPE);
            return;
        }
        // With assertions off, a null provider is stored anyway, and the failure surfaces later as
        // a NullPointerException when injectMembers calls get.
        if (!assertionsOff && mEPassportApiProvider == null) {
            throw new AssertionError();
        }
        this.mEPassportApiProvider = mEPassportApiProvider;
    }

    public static MembersInjector<EPassportSDK> create(Provider<EPassportApi> mEPassportApiProvider) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{mEPassportApiProvider}, null, changeQuickRedirect, true, "0e07c2b88feb1801654d5bce9824669a", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class) ? (MembersInjector) PatchProxy.accessDispatch(new Object[]{mEPassportApiProvider}, null, changeQuickRedirect, true, "0e07c2b88feb1801654d5bce9824669a", new Class[]{Provider.class}, MembersInjector.class) : new EPassportSDK_MembersInjector(mEPassportApiProvider);
    }

    @Override
    public final void injectMembers(EPassportSDK ePassportSDK) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{ePassportSDK}, this, changeQuickRedirect, false, "5460650815b43acf0afe1f21b7662ce2", 4611686018427387904L, new Class[]{EPassportSDK.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ePassportSDK}, this, changeQuickRedirect, false, "5460650815b43acf0afe1f21b7662ce2", new Class[]{EPassportSDK.class}, Void.TYPE);
        } else {
            if (ePassportSDK == null) {
                throw new NullPointerException("Cannot inject members into a null reference");
            }
            // get runs on every injection, so whether two targets share one EPassportApi depends
            // on the provider's scoping, not on this class.
            ePassportSDK.mEPassportApi = this.mEPassportApiProvider.get();
        }
    }

    public static void injectMEPassportApi(EPassportSDK ePassportSDK, Provider<EPassportApi> mEPassportApiProvider) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{ePassportSDK, mEPassportApiProvider}, null, changeQuickRedirect, true, "65b5d3d6ce5f144963e0eeed0e4b0612", 4611686018427387904L, new Class[]{EPassportSDK.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ePassportSDK, mEPassportApiProvider}, null, changeQuickRedirect, true, "65b5d3d6ce5f144963e0eeed0e4b0612", new Class[]{EPassportSDK.class, Provider.class}, Void.TYPE);
        } else {
            // No null check on the target here: a null ePassportSDK throws NullPointerException at
            // the field write, after get has already been called.
            ePassportSDK.mEPassportApi = mEPassportApiProvider.get();
        }
    }
}
