/*
 * Fills the mEPassportApi field of an AccountLoginPresenter from a Provider of EPassportApi,
 * following the dagger MembersInjector contract. create wraps a provider in a new injector, the
 * constructor stores it, and each injectMembers call later takes one value from it and writes it
 * into the presenter. The static injectMEPassportApi does the same write with a provider passed in
 * directly. Every method, and the static initializer, first asks PatchProxy whether the static
 * changeQuickRedirect takes the call; if it does, the arguments are handed to accessDispatch and
 * the normal body is skipped.
 */
package com.meituan.epassport.modules.login.presenter;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

public final class AccountLoginPresenter_MembersInjector
        implements MembersInjector<AccountLoginPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the opposite of the class's desired assertion status, true when assertions are off, so
     * the constructor's null check runs only when assertions are enabled.
     */
    private static final boolean assertionsDisabled;
    private Provider<EPassportApi> mEPassportApiProvider;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        boolean z;
        // When a redirect takes the static initializer, assertionsDisabled is forced to false,
        // which turns the constructor's null check on whatever the JVM flags say.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "37e1d7016177f9c9ec587774e8e9940c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "37e1d7016177f9c9ec587774e8e9940c", new Class[0], Void.TYPE);
            assertionsDisabled = false;
        } else {
            if (AccountLoginPresenter_MembersInjector.class.desiredAssertionStatus()) {
                z = false;
            } else {
                z = true;
            }
            assertionsDisabled = z;
        }
    }

    public AccountLoginPresenter_MembersInjector(Provider<EPassportApi> provider) {
        if (PatchProxy.isSupport(new Object[]{provider}, this, changeQuickRedirect, false, "89665d6d1d1b0006d2d00c6c6c71c002", 6917529027641081856L, new Class[]{Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{provider}, this, changeQuickRedirect, false, "89665d6d1d1b0006d2d00c6c6c71c002", new Class[]{Provider.class}, Void.TYPE);
            return;
        }
        // With assertions off a null provider is stored as is, and the failure shows up later as a
        // NullPointerException when injectMembers calls get.
        if (!assertionsDisabled) {
            if (provider == null) {
                throw new AssertionError();
            }
        }
        this.mEPassportApiProvider = provider;
    }

    public static void injectMEPassportApi(AccountLoginPresenter accountLoginPresenter, Provider<EPassportApi> provider) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{accountLoginPresenter, provider}, null, changeQuickRedirect, true, "59ba19ae07a8b9ed723910988c397335", 4611686018427387904L, new Class[]{AccountLoginPresenter.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{accountLoginPresenter, provider}, null, changeQuickRedirect, true, "59ba19ae07a8b9ed723910988c397335", new Class[]{AccountLoginPresenter.class, Provider.class}, Void.TYPE);
        } else {
            // Nothing is checked here, so a null presenter or provider ends in the language's own
            // NullPointerException.
            accountLoginPresenter.mEPassportApi = provider.get();
        }
    }

    public static MembersInjector<AccountLoginPresenter> create(Provider<EPassportApi> provider) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{provider}, null, changeQuickRedirect, true, "749fc648eaa88d4165a4556da55890ca", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class)) {
            return (MembersInjector) PatchProxy.accessDispatch(new Object[]{provider}, null, changeQuickRedirect, true, "749fc648eaa88d4165a4556da55890ca", new Class[]{Provider.class}, MembersInjector.class);
        }
        return new AccountLoginPresenter_MembersInjector(provider);
    }

    @Override
    public final void injectMembers(AccountLoginPresenter accountLoginPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{accountLoginPresenter}, this, changeQuickRedirect, false, "feb0825feec1c4c1af4e46b240c64360", 4611686018427387904L, new Class[]{AccountLoginPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{accountLoginPresenter}, this, changeQuickRedirect, false, "feb0825feec1c4c1af4e46b240c64360", new Class[]{AccountLoginPresenter.class}, Void.TYPE);
        } else if (accountLoginPresenter != null) {
            accountLoginPresenter.mEPassportApi = this.mEPassportApiProvider.get();
        } else {
            // A null target fails at once with a described NullPointerException rather than the
            // bare one the static helper gives.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }
}
