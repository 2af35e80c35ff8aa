/*
 * Sets the mEPassportApi field of a MobileLoginPresenter to a value drawn from an EPassportApi
 * Provider, as a dagger MembersInjector. The provider goes in through create or the constructor
 * and is kept for the injector's lifetime; injectMembers then pulls one value per call and assigns
 * it, and the static injectMEPassportApi does the same with a caller-supplied provider. Each
 * method first checks PatchProxy against the static changeQuickRedirect and, when it is taken,
 * delegates to accessDispatch instead of running its own body.
 */
package com.meituan.epassport.modules.login.presenter;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

public final class MobileLoginPresenter_MembersInjector
        implements MembersInjector<MobileLoginPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final boolean assertionsDisabled;
    /**
     * Set once in the constructor and never replaced; nothing is cached, so the provider's own
     * scoping decides whether presenters share one instance.
     */
    private Provider<EPassportApi> mEPassportApiProvider;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        boolean z;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f30f2381c5dfc848ef40cd170bf1d75c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f30f2381c5dfc848ef40cd170bf1d75c", new Class[0], Void.TYPE);
            assertionsDisabled = false;
        } else {
            if (MobileLoginPresenter_MembersInjector.class.desiredAssertionStatus()) {
                z = false;
            } else {
                z = true;
            }
            assertionsDisabled = z;
        }
    }

    public MobileLoginPresenter_MembersInjector(Provider<EPassportApi> provider) {
        // When this constructor is redirected it returns before the assignment below, leaving
        // mEPassportApiProvider unset.
        if (PatchProxy.isSupport(new Object[]{provider}, this, changeQuickRedirect, false, "bc8bbfb5aa16b87a2a9e3189ff153b5d", 6917529027641081856L, new Class[]{Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{provider}, this, changeQuickRedirect, false, "bc8bbfb5aa16b87a2a9e3189ff153b5d", new Class[]{Provider.class}, Void.TYPE);
            return;
        }
        if (!assertionsDisabled) {
            if (provider == null) {
                throw new AssertionError();
            }
        }
        this.mEPassportApiProvider = provider;
    }

    public static void injectMEPassportApi(MobileLoginPresenter mobileLoginPresenter, Provider<EPassportApi> provider) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{mobileLoginPresenter, provider}, null, changeQuickRedirect, true, "1b1b8470661ddb0e63c45d92a921ac18", 4611686018427387904L, new Class[]{MobileLoginPresenter.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mobileLoginPresenter, provider}, null, changeQuickRedirect, true, "1b1b8470661ddb0e63c45d92a921ac18", new Class[]{MobileLoginPresenter.class, Provider.class}, Void.TYPE);
        } else {
            // Reads the provider afresh on each call, so two calls may set two different instances
            // if the provider does not reuse one.
            mobileLoginPresenter.mEPassportApi = provider.get();
        }
    }

    public static MembersInjector<MobileLoginPresenter> create(Provider<EPassportApi> provider) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{provider}, null, changeQuickRedirect, true, "0a48d1d750f29c02ec4c5ddc2280b429", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class)) {
            return (MembersInjector) PatchProxy.accessDispatch(new Object[]{provider}, null, changeQuickRedirect, true, "0a48d1d750f29c02ec4c5ddc2280b429", new Class[]{Provider.class}, MembersInjector.class);
        }
        // Builds a new injector per call; the only state it keeps is the provider.
        return new MobileLoginPresenter_MembersInjector(provider);
    }

    @Override
    public final void injectMembers(MobileLoginPresenter mobileLoginPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{mobileLoginPresenter}, this, changeQuickRedirect, false, "7af115e142a0d18a09f746de18942860", 4611686018427387904L, new Class[]{MobileLoginPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mobileLoginPresenter}, this, changeQuickRedirect, false, "7af115e142a0d18a09f746de18942860", new Class[]{MobileLoginPresenter.class}, Void.TYPE);
        } else if (mobileLoginPresenter != null) {
            // Each injection calls get again, so injecting the same presenter twice fetches twice.
            mobileLoginPresenter.mEPassportApi = this.mEPassportApiProvider.get();
        } else {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }
}
