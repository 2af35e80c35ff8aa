/*
 * Dagger members injector that writes an EPassportApi, taken from a Provider, into the
 * mPassportApi field of an AbsAccountPresenter. create wraps a provider in a new injector,
 * injectMembers fills one presenter from the stored provider, and injectMPassportApi does the same
 * with a provider passed on each call. Each method first asks the Robust PatchProxy for a redirect
 * and, if one exists, forwards the call through accessDispatch and skips its own body.
 */
package com.meituan.epassport.core.presenter;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

public final class AbsAccountPresenter_MembersInjector implements MembersInjector<AbsAccountPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the static block; when true, the constructor's null check on the provider is not
     * performed.
     */
    private static final boolean $assertionsDisabled;
    private Provider<EPassportApi> mPassportApiProvider;

    public AbsAccountPresenter_MembersInjector(Provider<EPassportApi> passportApiProvider) {
        // A redirected constructor returns here, before both the assertion and the field
        // assignment.
        if (PatchProxy.isSupport(new Object[]{passportApiProvider}, this, changeQuickRedirect, false, "424db71aa6e22abcbaf30d07650e3735", 6917529027641081856L, new Class[]{Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passportApiProvider}, this, changeQuickRedirect, false, "424db71aa6e22abcbaf30d07650e3735", new Class[]{Provider.class}, Void.TYPE);
            return;
        }
        // A null provider is rejected only when assertions are enabled; otherwise null is stored,
        // and the first injectMembers call ends in a NullPointerException from get.
        if (!$assertionsDisabled && passportApiProvider == null) {
            throw new AssertionError();
        }
        this.mPassportApiProvider = passportApiProvider;
    }

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // Starts as false, so if the static block is redirected the class behaves as if assertions
        // were enabled.
        boolean assertionsDisabled = false;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bded5b78b1174091e6debd8d413a540f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bded5b78b1174091e6debd8d413a540f", new Class[0], Void.TYPE);
        } else {
            assertionsDisabled = !AbsAccountPresenter_MembersInjector.class.desiredAssertionStatus();
        }
        $assertionsDisabled = assertionsDisabled;
    }

    public static MembersInjector<AbsAccountPresenter> create(Provider<EPassportApi> passportApiProvider) {
        Exist.b(Exist.a() ? 1 : 0);
        // When redirected, the patch's result is cast to MembersInjector and returned; otherwise
        // every call builds a distinct injector around the given provider.
        return PatchProxy.isSupport(new Object[]{passportApiProvider}, null, changeQuickRedirect, true, "33f548f8ca909fcfc858e57d279c8c12", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class) ? (MembersInjector) PatchProxy.accessDispatch(new Object[]{passportApiProvider}, null, changeQuickRedirect, true, "33f548f8ca909fcfc858e57d279c8c12", new Class[]{Provider.class}, MembersInjector.class) : new AbsAccountPresenter_MembersInjector(passportApiProvider);
    }

    @Override
    public final void injectMembers(AbsAccountPresenter instance) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{instance}, this, changeQuickRedirect, false, "8d0acff2054f795c0f6db192d3172eb0", 4611686018427387904L, new Class[]{AbsAccountPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instance}, this, changeQuickRedirect, false, "8d0acff2054f795c0f6db192d3172eb0", new Class[]{AbsAccountPresenter.class}, Void.TYPE);
        } else if (instance == null) {
            // A null target fails with this message before the provider is asked for anything.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPassportApi = this.mPassportApiProvider.get();
        }
    }

    /**
     * The instance is not null-checked here; a null instance ends in a NullPointerException from
     * the field write.
     */
    public static void injectMPassportApi(AbsAccountPresenter instance, Provider<EPassportApi> passportApiProvider) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{instance, passportApiProvider}, null, changeQuickRedirect, true, "773e18869e41f04b1ac4a22e6cb6efc5", 4611686018427387904L, new Class[]{AbsAccountPresenter.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instance, passportApiProvider}, null, changeQuickRedirect, true, "773e18869e41f04b1ac4a22e6cb6efc5", new Class[]{AbsAccountPresenter.class, Provider.class}, Void.TYPE);
        } else {
            instance.mPassportApi = passportApiProvider.get();
        }
    }
}
