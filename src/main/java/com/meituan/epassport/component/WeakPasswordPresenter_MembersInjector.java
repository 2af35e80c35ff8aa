/*
 * Writes an EPassportApi, obtained from a javax.inject Provider, into the mEPassportApi field of a
 * WeakPasswordPresenter, implementing dagger's MembersInjector. create returns a new injector
 * holding the provider, and injectMembers pulls one value from it per call and assigns it;
 * injectMEPassportApi does the same assignment statically with a provider given by the caller.
 * Each method and the static initializer first checks PatchProxy.isSupport with
 * changeQuickRedirect and, when that is true, lets PatchProxy.accessDispatch replace the body.
 */
package com.meituan.epassport.component;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

public final class WeakPasswordPresenter_MembersInjector implements MembersInjector<WeakPasswordPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the static block from desiredAssertionStatus, inverted: true means assertions are off
     * and no null check is done on the provider.
     */
    private static boolean assertionsOff;
    private Provider<EPassportApi> mEPassportApiProvider;

    static {
        boolean z = true;
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8965e4e9975fc40d3fab66f02d0e2611", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8965e4e9975fc40d3fab66f02d0e2611", new Class[0], Void.TYPE);
        } else {
            // Assertions on for this class gives true here, so z becomes false and the constructor
            // guards against a null provider with AssertionError.
            if (WeakPasswordPresenter_MembersInjector.class.desiredAssertionStatus()) {
                z = false;
            }
            assertionsOff = z;
        }
    }

    public WeakPasswordPresenter_MembersInjector(Provider<EPassportApi> mEPassportApiProvider) {
        if (PatchProxy.isSupport(new Object[]{mEPassportApiProvider}, this, changeQuickRedirect, false, "e79e0673d5936205772d3f74a863bb7f", 6917529027641081856L, new Class[]{Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mEPassportApiProvider}, this, changeQuickRedirect, false, "e79e0673d5936205772d3f74a863bb7f", new Class[]{Provider.class}, Void.TYPE);
            return;
        }
        // Guarded only when assertions are on; otherwise null is stored and the error appears at
        // the first injectMembers call.
        if (!assertionsOff && mEPassportApiProvider == null) {
            throw new AssertionError();
        }
        this.mEPassportApiProvider = mEPassportApiProvider;
    }

    public static MembersInjector<WeakPasswordPresenter> create(Provider<EPassportApi> mEPassportApiProvider) {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns a fresh injector on each call unless the redirect applies, in which case the
        // dispatched result is returned cast to MembersInjector.
        return PatchProxy.isSupport(new Object[]{mEPassportApiProvider}, null, changeQuickRedirect, true, "1acab0e50211893c563c50f68778d614", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class) ? (MembersInjector) PatchProxy.accessDispatch(new Object[]{mEPassportApiProvider}, null, changeQuickRedirect, true, "1acab0e50211893c563c50f68778d614", new Class[]{Provider.class}, MembersInjector.class) : new WeakPasswordPresenter_MembersInjector(mEPassportApiProvider);
    }

    @Override
    public final void injectMembers(WeakPasswordPresenter weakPasswordPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{weakPasswordPresenter}, this, changeQuickRedirect, false, "6d7598ead52bc86bb8a5fb5bc23643f8", 4611686018427387904L, new Class[]{WeakPasswordPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{weakPasswordPresenter}, this, changeQuickRedirect, false, "6d7598ead52bc86bb8a5fb5bc23643f8", new Class[]{WeakPasswordPresenter.class}, Void.TYPE);
        } else {
            // Null targets fail fast with this message instead of a bare NullPointerException from
            // the field write.
            if (weakPasswordPresenter == null) {
                throw new NullPointerException("Cannot inject members into a null reference");
            }
            // Calls get once per injection; repeated injections of the same presenter overwrite
            // mEPassportApi with whatever the provider returns next.
            weakPasswordPresenter.mEPassportApi = this.mEPassportApiProvider.get();
        }
    }

    public static void injectMEPassportApi(WeakPasswordPresenter weakPasswordPresenter, Provider<EPassportApi> mEPassportApiProvider) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{weakPasswordPresenter, mEPassportApiProvider}, null, changeQuickRedirect, true, "360e19970f82728ec4c65f3d9a628810", 4611686018427387904L, new Class[]{WeakPasswordPresenter.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{weakPasswordPresenter, mEPassportApiProvider}, null, changeQuickRedirect, true, "360e19970f82728ec4c65f3d9a628810", new Class[]{WeakPasswordPresenter.class, Provider.class}, Void.TYPE);
        } else {
            // Static counterpart without the null check: a null presenter throws
            // NullPointerException only after get on the supplied provider has run.
            weakPasswordPresenter.mEPassportApi = mEPassportApiProvider.get();
        }
    }
}
