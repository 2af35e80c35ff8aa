/*
 * Dagger members injector that puts an EPassportApi from a Provider into the mEPassportApi field
 * of a V2LoginMobilePresenter. The provider given to the constructor, or to create, is stored and
 * read each time injectMembers runs, while the static injectMEPassportApi takes its provider as an
 * argument and needs no injector. Every method first checks PatchProxy for a patch redirect; when
 * one is reported, accessDispatch runs instead and the method's own body is skipped.
 */
package com.meituan.epassport.core.presenter;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

public final class V2LoginMobilePresenter_MembersInjector implements MembersInjector<V2LoginMobilePresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Derived in the static block from desiredAssertionStatus; it gates the null check on the
     * provider in the constructor.
     */
    private static final boolean $assertionsDisabled;
    /**
     * The only state the injector holds; it is read on each injection, and no value is cached
     * between calls.
     */
    private Provider<EPassportApi> mEPassportApiProvider;

    public V2LoginMobilePresenter_MembersInjector(Provider<EPassportApi> ePassportApiProvider) {
        if (PatchProxy.isSupport(new Object[]{ePassportApiProvider}, this, changeQuickRedirect, false, "392c77b1f6fa20efe034f93796532239", 6917529027641081856L, new Class[]{Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ePassportApiProvider}, this, changeQuickRedirect, false, "392c77b1f6fa20efe034f93796532239", new Class[]{Provider.class}, Void.TYPE);
            // The early return means a redirected constructor runs neither the assertion nor the
            // assignment.
            return;
        }
        // With assertions off, a null provider is accepted here and only fails, as a
        // NullPointerException, when injectMembers calls get.
        if (!$assertionsDisabled && ePassportApiProvider == null) {
            throw new AssertionError();
        }
        this.mEPassportApiProvider = ePassportApiProvider;
    }

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // Kept false if the block is redirected, which leaves the constructor's assertion active.
        boolean assertionsDisabled = false;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b3bdb24b39450ddc44d9c4c7851ec99b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b3bdb24b39450ddc44d9c4c7851ec99b", new Class[0], Void.TYPE);
        } else {
            assertionsDisabled = !V2LoginMobilePresenter_MembersInjector.class.desiredAssertionStatus();
        }
        $assertionsDisabled = assertionsDisabled;
    }

    public static MembersInjector<V2LoginMobilePresenter> create(Provider<EPassportApi> ePassportApiProvider) {
        Exist.b(Exist.a() ? 1 : 0);
        // Off the redirect path this always creates a new injector; the patched path returns the
        // dispatch result cast to MembersInjector.
        return PatchProxy.isSupport(new Object[]{ePassportApiProvider}, null, changeQuickRedirect, true, "f3fada791b573ab275733f9b8a3fcedb", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class) ? (MembersInjector) PatchProxy.accessDispatch(new Object[]{ePassportApiProvider}, null, changeQuickRedirect, true, "f3fada791b573ab275733f9b8a3fcedb", new Class[]{Provider.class}, MembersInjector.class) : new V2LoginMobilePresenter_MembersInjector(ePassportApiProvider);
    }

    @Override
    public final void injectMembers(V2LoginMobilePresenter instance) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{instance}, this, changeQuickRedirect, false, "a8c6fafa5ce346dbb861428fcfafdd4c", 4611686018427387904L, new Class[]{V2LoginMobilePresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instance}, this, changeQuickRedirect, false, "a8c6fafa5ce346dbb861428fcfafdd4c", new Class[]{V2LoginMobilePresenter.class}, Void.TYPE);
        } else if (instance == null) {
            // Null presenters are rejected explicitly, before any provider lookup.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call replaces the field with a fresh get result, so repeated injection repeats
            // the lookup.
            instance.mEPassportApi = this.mEPassportApiProvider.get();
        }
    }

    /**
     * Static form with no null check on instance; a null instance ends in a NullPointerException
     * from the field write.
     */
    public static void injectMEPassportApi(V2LoginMobilePresenter instance, Provider<EPassportApi> ePassportApiProvider) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{instance, ePassportApiProvider}, null, changeQuickRedirect, true, "4f7724cff7dea95adaf56f2afe647960", 4611686018427387904L, new Class[]{V2LoginMobilePresenter.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instance, ePassportApiProvider}, null, changeQuickRedirect, true, "4f7724cff7dea95adaf56f2afe647960", new Class[]{V2LoginMobilePresenter.class, Provider.class}, Void.TYPE);
        } else {
            instance.mEPassportApi = ePassportApiProvider.get();
        }
    }
}
