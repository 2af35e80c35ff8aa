/*
 * Supplies a RebindPhonePresenter's EPassportApi field from a Provider, as a Dagger
 * MembersInjector. create builds a new injector around the Provider, and injectMembers draws one
 * instance per call and stores it in the presenter. The static injectMEPassportApi performs the
 * same store with a Provider the caller passes in. Each method first checks PatchProxy.isSupport
 * against changeQuickRedirect and, when it reports a redirect, hands the call to
 * PatchProxy.accessDispatch and leaves its own body unrun.
 */
package com.meituan.epassport.modules.bindphone.presenter;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

public final class RebindPhonePresenter_MembersInjector implements MembersInjector<RebindPhonePresenter> {
    /**
     * A single static hook, consulted by every PatchProxy check in this class, the static
     * initializer included.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static boolean assertionsDisabled;
    /**
     * Read once per injectMembers call, so whether presenters end up sharing an EPassportApi
     * depends on the scoping behind this Provider.
     */
    private Provider<EPassportApi> mEPassportApiProvider;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a95a687da8d1d2297d5ee3f23f6ebaec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a95a687da8d1d2297d5ee3f23f6ebaec", new Class[0], Void.TYPE);
        } else {
            // Captures whether assertions are enabled for this class, which decides whether the
            // constructor rejects a null Provider.
            assertionsDisabled = !RebindPhonePresenter_MembersInjector.class.desiredAssertionStatus();
        }
    }

    public RebindPhonePresenter_MembersInjector(Provider<EPassportApi> mEPassportApiProvider) {
        if (PatchProxy.isSupport(new Object[]{mEPassportApiProvider}, this, changeQuickRedirect, false, "6aed1e9c6a8501391e5636ccf2383caa", 6917529027641081856L, new Class[]{Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mEPassportApiProvider}, this, changeQuickRedirect, false, "6aed1e9c6a8501391e5636ccf2383caa", new Class[]{Provider.class}, Void.TYPE);
        } else if (!assertionsDisabled && mEPassportApiProvider == null) {
            // Happens only when assertions are enabled. If they are off, a null Provider is stored
            // and later surfaces as a NullPointerException on get() inside injectMembers.
            throw new AssertionError();
        } else {
            this.mEPassportApiProvider = mEPassportApiProvider;
        }
    }

    public static MembersInjector<RebindPhonePresenter> create(Provider<EPassportApi> mEPassportApiProvider) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{mEPassportApiProvider}, null, changeQuickRedirect, true, "086cc338762a00c0d55bb55b57540910", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class) ? (MembersInjector) PatchProxy.accessDispatch(new Object[]{mEPassportApiProvider}, null, changeQuickRedirect, true, "086cc338762a00c0d55bb55b57540910", new Class[]{Provider.class}, MembersInjector.class) : new RebindPhonePresenter_MembersInjector(mEPassportApiProvider);
    }

    @Override
    public final void injectMembers(RebindPhonePresenter rebindPhonePresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{rebindPhonePresenter}, this, changeQuickRedirect, false, "d60b8564172f935e3ad3620755cdba94", 4611686018427387904L, new Class[]{RebindPhonePresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rebindPhonePresenter}, this, changeQuickRedirect, false, "d60b8564172f935e3ad3620755cdba94", new Class[]{RebindPhonePresenter.class}, Void.TYPE);
        } else if (rebindPhonePresenter == null) {
            // Rejects a null target before the Provider is used, so no instance is drawn for
            // nothing.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Overwrites any earlier value, so each call leaves the presenter holding the latest
            // get() result.
            rebindPhonePresenter.mEPassportApi = this.mEPassportApiProvider.get();
        }
    }

    /**
     * Unlike injectMembers, this method has no null guard. A null presenter throws
     * NullPointerException only after provider.get() has been evaluated, because Java evaluates
     * the right side before it checks the field owner for null.
     */
    public static void injectMEPassportApi(RebindPhonePresenter rebindPhonePresenter, Provider<EPassportApi> provider) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{rebindPhonePresenter, provider}, null, changeQuickRedirect, true, "a6e5950bab70b7d8966b55f188985182", 4611686018427387904L, new Class[]{RebindPhonePresenter.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rebindPhonePresenter, provider}, null, changeQuickRedirect, true, "a6e5950bab70b7d8966b55f188985182", new Class[]{RebindPhonePresenter.class, Provider.class}, Void.TYPE);
        } else {
            rebindPhonePresenter.mEPassportApi = provider.get();
        }
    }
}
