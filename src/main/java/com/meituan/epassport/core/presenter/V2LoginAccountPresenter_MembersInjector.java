/*
 * Dagger members injector that fills the mPassportApi field of a V2LoginAccountPresenter from a
 * Provider of EPassportApi held by the injector. create builds the injector from a provider, and
 * injectMembers writes one value into a given presenter. Before doing its own work, each method
 * checks PatchProxy and, when a redirect is reported, hands the call to accessDispatch instead.
 */
package com.meituan.epassport.core.presenter;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

public final class V2LoginAccountPresenter_MembersInjector implements MembersInjector<V2LoginAccountPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True only when the class loaded with assertions switched off; it decides whether the
     * constructor checks the provider for null.
     */
    private static final boolean $assertionsDisabled;
    private Provider<EPassportApi> mPassportApiProvider;

    public V2LoginAccountPresenter_MembersInjector(Provider<EPassportApi> passportApiProvider) {
        if (PatchProxy.isSupport(new Object[]{passportApiProvider}, this, changeQuickRedirect, false, "d601687f67a06ae0fb808d9c098bbd28", 6917529027641081856L, new Class[]{Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passportApiProvider}, this, changeQuickRedirect, false, "d601687f67a06ae0fb808d9c098bbd28", new Class[]{Provider.class}, Void.TYPE);
            // Returning here leaves mPassportApiProvider unassigned, because the patched code
            // takes the place of the whole body.
            return;
        }
        // With assertions enabled, a null provider throws AssertionError at construction instead
        // of failing later during injection.
        if (!$assertionsDisabled && passportApiProvider == null) {
            throw new AssertionError();
        }
        this.mPassportApiProvider = passportApiProvider;
    }

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // The default of false is kept when the static block is redirected, so assertions count as
        // enabled.
        boolean assertionsDisabled = false;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "55024fe8f01cea97e92dfac4c3a323b4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "55024fe8f01cea97e92dfac4c3a323b4", new Class[0], Void.TYPE);
        } else {
            assertionsDisabled = !V2LoginAccountPresenter_MembersInjector.class.desiredAssertionStatus();
        }
        $assertionsDisabled = assertionsDisabled;
    }

    public static MembersInjector<V2LoginAccountPresenter> create(Provider<EPassportApi> passportApiProvider) {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns a new injector on the normal path, so two calls with the same provider give two
        // separate objects.
        return PatchProxy.isSupport(new Object[]{passportApiProvider}, null, changeQuickRedirect, true, "aab25a633a086067a91d04d5b340d3b9", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class) ? (MembersInjector) PatchProxy.accessDispatch(new Object[]{passportApiProvider}, null, changeQuickRedirect, true, "aab25a633a086067a91d04d5b340d3b9", new Class[]{Provider.class}, MembersInjector.class) : new V2LoginAccountPresenter_MembersInjector(passportApiProvider);
    }

    @Override
    public final void injectMembers(V2LoginAccountPresenter instance) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{instance}, this, changeQuickRedirect, false, "bd8a9e479e0a2729882b36319010025a", 4611686018427387904L, new Class[]{V2LoginAccountPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instance}, this, changeQuickRedirect, false, "bd8a9e479e0a2729882b36319010025a", new Class[]{V2LoginAccountPresenter.class}, Void.TYPE);
        } else if (instance == null) {
            // A null target is refused before the provider is consulted.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get is called once per injection, and any value already in the field is overwritten.
            instance.mPassportApi = this.mPassportApiProvider.get();
        }
    }
}
