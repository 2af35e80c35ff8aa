/*
 * Sets the mEPassportApi field of a ChangeAccountPresenter from an injected Provider of
 * EPassportApi, following Dagger's MembersInjector contract. create builds an injector around a
 * provider, and the constructor keeps that provider for later use. Each injectMembers call then
 * pulls one value from it into the presenter. injectMEPassportApi is a static path that performs
 * the same assignment from any provider handed to it. Every method, and the static initializer
 * too, consults PatchProxy.isSupport first and routes the call through PatchProxy.accessDispatch
 * when it reports a redirect.
 */
package com.meituan.epassport.modules.reset.account;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

public final class ChangeAccountPresenter_MembersInjector
        implements MembersInjector<ChangeAccountPresenter> {
    /**
     * One redirect reference consulted by all the PatchProxy.isSupport and accessDispatch calls
     * below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True only when the JVM has assertions turned off for this class; it gates the provider null
     * check in the constructor.
     */
    private static final boolean assertionsDisabled;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        boolean z = true;
        // When the static initializer is redirected, assertions are treated as enabled by setting
        // this flag to false.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "702c677e8f0202d8561d7e32dcb8fd39", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "702c677e8f0202d8561d7e32dcb8fd39", new Class[0], Void.TYPE);
            assertionsDisabled = false;
        } else {
            // Example: without -ea, desiredAssertionStatus() returns false, z stays true, and the
            // constructor then accepts a null provider without complaint.
            if (ChangeAccountPresenter_MembersInjector.class.desiredAssertionStatus()) {
                z = false;
            }
            assertionsDisabled = z;
        }
    }

    /**
     * Written only by the constructor body when no redirect applies; read by injectMembers on
     * every injection.
     */
    private Provider<EPassportApi> mEPassportApiProvider;

    public ChangeAccountPresenter_MembersInjector(
            Provider<EPassportApi> mEPassportApiProvider) {
        // A redirect here returns before the provider is checked or stored.
        if (PatchProxy.isSupport(new Object[]{mEPassportApiProvider}, this, changeQuickRedirect, false, "afbeaad6b54c2a9d10be0e69b88a1bea", 6917529027641081856L, new Class[]{Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mEPassportApiProvider}, this, changeQuickRedirect, false, "afbeaad6b54c2a9d10be0e69b88a1bea", new Class[]{Provider.class}, Void.TYPE);
            return;
        }
        // Both conditions must hold to throw: assertions on and a null provider.
        if (!assertionsDisabled && mEPassportApiProvider == null) {
            throw new AssertionError();
        }
        this.mEPassportApiProvider = mEPassportApiProvider;
    }

    public static MembersInjector<ChangeAccountPresenter> create(
            Provider<EPassportApi> mEPassportApiProvider) {
        Exist.b(Exist.a() ? 1 : 0);
        // Without a redirect this is a plain new injector around the given provider; with one,
        // accessDispatch's result is cast to MembersInjector and returned.
        return PatchProxy.isSupport(new Object[]{mEPassportApiProvider}, null, changeQuickRedirect, true, "7b36d12e5a44b38c5d672b31b4937f59", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class) ? (MembersInjector) PatchProxy.accessDispatch(new Object[]{mEPassportApiProvider}, null, changeQuickRedirect, true, "7b36d12e5a44b38c5d672b31b4937f59", new Class[]{Provider.class}, MembersInjector.class) : new ChangeAccountPresenter_MembersInjector(mEPassportApiProvider);
    }

    public static void injectMEPassportApi(ChangeAccountPresenter changeAccountPresenter,
                                           Provider<EPassportApi> provider) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{changeAccountPresenter, provider}, null, changeQuickRedirect, true, "5034876337c06cce0bcf9dac605d3519", 4611686018427387904L, new Class[]{ChangeAccountPresenter.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{changeAccountPresenter, provider}, null, changeQuickRedirect, true, "5034876337c06cce0bcf9dac605d3519", new Class[]{ChangeAccountPresenter.class, Provider.class}, Void.TYPE);
        } else {
            // Calls get() once per invocation and does no null check, so a null presenter or
            // provider surfaces as a NullPointerException on this assignment.
            changeAccountPresenter.mEPassportApi = provider.get();
        }
    }

    @Override
    public final void injectMembers(ChangeAccountPresenter changeAccountPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{changeAccountPresenter}, this, changeQuickRedirect, false, "ae72758e683368df163bfcd0f89a85ec", 4611686018427387904L, new Class[]{ChangeAccountPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{changeAccountPresenter}, this, changeQuickRedirect, false, "ae72758e683368df163bfcd0f89a85ec", new Class[]{ChangeAccountPresenter.class}, Void.TYPE);
            return;
        }
        // Rejects a null target with a clear message before get() is called, so the provider is
        // not consulted for it.
        if (changeAccountPresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called anew for each presenter, so every injection takes whatever that separate
        // call returns.
        changeAccountPresenter.mEPassportApi = this.mEPassportApiProvider.get();
    }
}
