/*
 * Supplies a SMSVerificationPresenter with its EPassportApi by assigning mEPassportApi from a
 * Provider, as a dagger MembersInjector. The usual path is create, which wraps the provider in a
 * new injector, then injectMembers on each presenter; injectMEPassportApi is a static route that
 * takes the provider per call instead of from a stored field. Before doing its own work, each
 * method and the static initializer checks PatchProxy.isSupport against changeQuickRedirect and,
 * on true, defers entirely to PatchProxy.accessDispatch.
 */
package com.meituan.epassport.component;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

public final class SMSVerificationPresenter_MembersInjector implements MembersInjector<SMSVerificationPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed once in the static initializer; stays true while assertions are off, so the
     * constructor's null check is skipped.
     */
    private static boolean assertionsOff;
    private Provider<EPassportApi> mEPassportApiProvider;

    static {
        boolean z = true;
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3c97dff81d3e80ad2e62bbe01f8fa7a2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3c97dff81d3e80ad2e62bbe01f8fa7a2", new Class[0], Void.TYPE);
        } else {
            // Example: with assertions enabled, desiredAssertionStatus is true, z flips to false,
            // assertionsOff ends false, and new SMSVerificationPresenter_MembersInjector(null)
            // throws AssertionError.
            if (SMSVerificationPresenter_MembersInjector.class.desiredAssertionStatus()) {
                z = false;
            }
            assertionsOff = z;
        }
    }

    public SMSVerificationPresenter_MembersInjector(Provider<EPassportApi> mEPassportApiProvider) {
        if (PatchProxy.isSupport(new Object[]{mEPassportApiProvider}, this, changeQuickRedirect, false, "1abb4f155a3146b61a223bebe0705fdd", 6917529027641081856L, new Class[]{Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mEPassportApiProvider}, this, changeQuickRedirect, false, "1abb4f155a3146b61a223bebe0705fdd", new Class[]{Provider.class}, Void.TYPE);
            return;
        }
        if (!assertionsOff && mEPassportApiProvider == null) {
            throw new AssertionError();
        }
        // The only write to this field; injectMembers reads it later, so it must hold a usable
        // provider before any injection.
        this.mEPassportApiProvider = mEPassportApiProvider;
    }

    public static MembersInjector<SMSVerificationPresenter> create(Provider<EPassportApi> mEPassportApiProvider) {
        Exist.b(Exist.a() ? 1 : 0);
        // When the redirect applies, the object returned by accessDispatch is cast to
        // MembersInjector and returned in place of a new injector.
        return PatchProxy.isSupport(new Object[]{mEPassportApiProvider}, null, changeQuickRedirect, true, "53cbb1675983d0a927c752e412062389", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class) ? (MembersInjector) PatchProxy.accessDispatch(new Object[]{mEPassportApiProvider}, null, changeQuickRedirect, true, "53cbb1675983d0a927c752e412062389", new Class[]{Provider.class}, MembersInjector.class) : new SMSVerificationPresenter_MembersInjector(mEPassportApiProvider);
    }

    @Override
    public final void injectMembers(SMSVerificationPresenter sMSVerificationPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{sMSVerificationPresenter}, this, changeQuickRedirect, false, "8ec6f581dc1aa80921310c2f9f126e23", 4611686018427387904L, new Class[]{SMSVerificationPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sMSVerificationPresenter}, this, changeQuickRedirect, false, "8ec6f581dc1aa80921310c2f9f126e23", new Class[]{SMSVerificationPresenter.class}, Void.TYPE);
        } else {
            if (sMSVerificationPresenter == null) {
                throw new NullPointerException("Cannot inject members into a null reference");
            }
            // A null presenter is rejected just above; a null stored provider would instead fail
            // here on get.
            sMSVerificationPresenter.mEPassportApi = this.mEPassportApiProvider.get();
        }
    }

    public static void injectMEPassportApi(SMSVerificationPresenter sMSVerificationPresenter, Provider<EPassportApi> mEPassportApiProvider) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{sMSVerificationPresenter, mEPassportApiProvider}, null, changeQuickRedirect, true, "02bcd352c722d827426b9daff426794e", 4611686018427387904L, new Class[]{SMSVerificationPresenter.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sMSVerificationPresenter, mEPassportApiProvider}, null, changeQuickRedirect, true, "02bcd352c722d827426b9daff426794e", new Class[]{SMSVerificationPresenter.class, Provider.class}, Void.TYPE);
        } else {
            // Uses the caller's provider rather than any stored one, so no injector instance is
            // needed; a null presenter or provider ends in NullPointerException.
            sMSVerificationPresenter.mEPassportApi = mEPassportApiProvider.get();
        }
    }
}
