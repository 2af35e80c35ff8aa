/*
 * Fills an AddAccountPresenter's EPassportApi field from a Provider, as a Dagger MembersInjector.
 * create wraps the Provider in a new injector, and injectMembers takes one instance from it per
 * call and writes that instance into the presenter. The static injectMEPassportApi does the same
 * write using a Provider the caller passes in. Each method first asks PatchProxy.isSupport about
 * changeQuickRedirect; when the answer is yes, it hands the call to PatchProxy.accessDispatch and
 * skips its own body.
 */
package com.meituan.epassport.modules.addAccount;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

public final class AddAccountPresenter_MembersInjector implements MembersInjector<AddAccountPresenter> {
    /**
     * One shared static hook, checked by every PatchProxy test below, including the one in the
     * static initializer.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static boolean assertionsDisabled;
    /**
     * Queried once per injectMembers call, so whether presenters share one EPassportApi depends on
     * how this Provider is scoped.
     */
    private Provider<EPassportApi> mEPassportApiProvider;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e0065360ffeb9bb64822b101afd74644", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e0065360ffeb9bb64822b101afd74644", new Class[0], Void.TYPE);
        } else {
            // Records whether assertions are enabled for this class, which decides whether the
            // constructor checks for a null Provider.
            assertionsDisabled = !AddAccountPresenter_MembersInjector.class.desiredAssertionStatus();
        }
    }

    public AddAccountPresenter_MembersInjector(Provider<EPassportApi> mEPassportApiProvider) {
        if (PatchProxy.isSupport(new Object[]{mEPassportApiProvider}, this, changeQuickRedirect, false, "67a9683f28ddf4a8ed60821326c01baa", 6917529027641081856L, new Class[]{Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mEPassportApiProvider}, this, changeQuickRedirect, false, "67a9683f28ddf4a8ed60821326c01baa", new Class[]{Provider.class}, Void.TYPE);
        } else if (!assertionsDisabled && mEPassportApiProvider == null) {
            // Reached only when assertions are on. Otherwise a null Provider is stored, and the
            // failure shows up later as a NullPointerException on get() inside injectMembers.
            throw new AssertionError();
        } else {
            this.mEPassportApiProvider = mEPassportApiProvider;
        }
    }

    public static MembersInjector<AddAccountPresenter> create(Provider<EPassportApi> mEPassportApiProvider) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{mEPassportApiProvider}, null, changeQuickRedirect, true, "db7535ad207a674ce9ddc0ec71c24773", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class) ? (MembersInjector) PatchProxy.accessDispatch(new Object[]{mEPassportApiProvider}, null, changeQuickRedirect, true, "db7535ad207a674ce9ddc0ec71c24773", new Class[]{Provider.class}, MembersInjector.class) : new AddAccountPresenter_MembersInjector(mEPassportApiProvider);
    }

    @Override
    public final void injectMembers(AddAccountPresenter addAccountPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{addAccountPresenter}, this, changeQuickRedirect, false, "b4fe58c04ae6b596d5608fa79a8dc1f1", 4611686018427387904L, new Class[]{AddAccountPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addAccountPresenter}, this, changeQuickRedirect, false, "b4fe58c04ae6b596d5608fa79a8dc1f1", new Class[]{AddAccountPresenter.class}, Void.TYPE);
        } else if (addAccountPresenter == null) {
            // A null target is rejected before the Provider is touched, so no instance is taken
            // for nothing.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Overwrites any earlier value, so a second call on the same presenter replaces it
            // with a fresh get() result.
            addAccountPresenter.mEPassportApi = this.mEPassportApiProvider.get();
        }
    }

    /**
     * There is no null check here. A null presenter throws NullPointerException only after
     * provider.get() has run, because Java evaluates the right side before it tests the field
     * owner for null.
     */
    public static void injectMEPassportApi(AddAccountPresenter addAccountPresenter, Provider<EPassportApi> provider) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{addAccountPresenter, provider}, null, changeQuickRedirect, true, "4e9298c7c484543d9f57c6e28e37e59b", 4611686018427387904L, new Class[]{AddAccountPresenter.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addAccountPresenter, provider}, null, changeQuickRedirect, true, "4e9298c7c484543d9f57c6e28e37e59b", new Class[]{AddAccountPresenter.class, Provider.class}, Void.TYPE);
        } else {
            addAccountPresenter.mEPassportApi = provider.get();
        }
    }
}
