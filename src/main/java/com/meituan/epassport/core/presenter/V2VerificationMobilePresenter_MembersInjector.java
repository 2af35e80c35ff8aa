/*
 * Dagger members injector that sets the mEPassportApi field of a V2VerificationMobilePresenter to
 * an EPassportApi drawn from a Provider. The constructor, reached directly or through create,
 * stores the provider that injectMembers reads on each call, and the static injectMEPassportApi
 * writes the field using a provider the caller supplies. Each method starts with a PatchProxy
 * check and, when a redirect is reported, delegates to accessDispatch and skips the code after it.
 */
package com.meituan.epassport.core.presenter;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

public final class V2VerificationMobilePresenter_MembersInjector implements MembersInjector<V2VerificationMobilePresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Decided once in the static block; when true, the constructor skips its null check on the
     * provider.
     */
    private static final boolean $assertionsDisabled;
    /**
     * The single piece of injector state, read anew on every injection rather than resolved once.
     */
    private Provider<EPassportApi> mEPassportApiProvider;

    public V2VerificationMobilePresenter_MembersInjector(Provider<EPassportApi> ePassportApiProvider) {
        if (PatchProxy.isSupport(new Object[]{ePassportApiProvider}, this, changeQuickRedirect, false, "26f327d5d79ee65e737fedab137654a9", 6917529027641081856L, new Class[]{Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ePassportApiProvider}, this, changeQuickRedirect, false, "26f327d5d79ee65e737fedab137654a9", new Class[]{Provider.class}, Void.TYPE);
            // Because of this return, a redirected constructor neither checks nor stores the
            // provider.
            return;
        }
        // Only with assertions enabled is a null provider caught here; otherwise it is stored and
        // fails later, as a NullPointerException, when injectMembers calls get.
        if (!$assertionsDisabled && ePassportApiProvider == null) {
            throw new AssertionError();
        }
        this.mEPassportApiProvider = ePassportApiProvider;
    }

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // Stays false if the block is redirected, which keeps the constructor's assertion in
        // force.
        boolean assertionsDisabled = false;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8f03ce47fa10f4299baa54b33ec15c33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8f03ce47fa10f4299baa54b33ec15c33", new Class[0], Void.TYPE);
        } else {
            // The flag is the inverse of desiredAssertionStatus for this class.
            assertionsDisabled = !V2VerificationMobilePresenter_MembersInjector.class.desiredAssertionStatus();
        }
        $assertionsDisabled = assertionsDisabled;
    }

    public static MembersInjector<V2VerificationMobilePresenter> create(Provider<EPassportApi> ePassportApiProvider) {
        Exist.b(Exist.a() ? 1 : 0);
        // Unredirected calls each return a new injector; a redirected call returns the patch
        // result cast to MembersInjector.
        return PatchProxy.isSupport(new Object[]{ePassportApiProvider}, null, changeQuickRedirect, true, "50757b7ba2da78e274f7b87c2a754402", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class) ? (MembersInjector) PatchProxy.accessDispatch(new Object[]{ePassportApiProvider}, null, changeQuickRedirect, true, "50757b7ba2da78e274f7b87c2a754402", new Class[]{Provider.class}, MembersInjector.class) : new V2VerificationMobilePresenter_MembersInjector(ePassportApiProvider);
    }

    @Override
    public final void injectMembers(V2VerificationMobilePresenter instance) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{instance}, this, changeQuickRedirect, false, "05e741a1cb0a39f4673c207a7a88f66a", 4611686018427387904L, new Class[]{V2VerificationMobilePresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instance}, this, changeQuickRedirect, false, "05e741a1cb0a39f4673c207a7a88f66a", new Class[]{V2VerificationMobilePresenter.class}, Void.TYPE);
        } else if (instance == null) {
            // A null presenter is refused explicitly before the provider is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // One provider lookup per injection; a second call replaces the value written by the
            // first.
            instance.mEPassportApi = this.mEPassportApiProvider.get();
        }
    }

    /**
     * Unlike injectMembers, this path does not check instance for null; a null instance ends in a
     * NullPointerException from the field write.
     */
    public static void injectMEPassportApi(V2VerificationMobilePresenter instance, Provider<EPassportApi> ePassportApiProvider) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{instance, ePassportApiProvider}, null, changeQuickRedirect, true, "35cbacea03fefb823fcabbef0e2f6ccf", 4611686018427387904L, new Class[]{V2VerificationMobilePresenter.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instance, ePassportApiProvider}, null, changeQuickRedirect, true, "35cbacea03fefb823fcabbef0e2f6ccf", new Class[]{V2VerificationMobilePresenter.class, Provider.class}, Void.TYPE);
        } else {
            instance.mEPassportApi = ePassportApiProvider.get();
        }
    }
}
