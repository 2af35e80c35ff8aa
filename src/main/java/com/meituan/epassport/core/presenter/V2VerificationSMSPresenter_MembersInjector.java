/*
 * Fills the mEPassportApi field of a V2VerificationSMSPresenter from a Provider of EPassportApi,
 * as a Dagger MembersInjector. create wraps one provider in a new injector, and that injector's
 * injectMembers calls the provider's get once per target. The static injectMEPassportApi makes the
 * same assignment with a provider passed on each call. Each method first asks PatchProxy.isSupport
 * about changeQuickRedirect; when it answers true, the arguments go to PatchProxy.accessDispatch
 * and the method's own body does not run.
 */
package com.meituan.epassport.core.presenter;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

public final class V2VerificationSMSPresenter_MembersInjector implements MembersInjector<V2VerificationSMSPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static boolean $assertionsDisabled;
    /**
     * Assigned only in the constructor and read on every injectMembers call.
     */
    private Provider<EPassportApi> mEPassportApiProvider;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        boolean z = true;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1e4a36f980bfb35747cf92812060df30", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1e4a36f980bfb35747cf92812060df30", new Class[0], Void.TYPE);
        } else {
            // z starts true and becomes false when assertions are enabled for this class, so
            // $assertionsDisabled is the inverse of desiredAssertionStatus. If the block is
            // redirected, the field keeps its default false and the constructor check stays
            // active.
            if (V2VerificationSMSPresenter_MembersInjector.class.desiredAssertionStatus()) {
                z = false;
            }
            $assertionsDisabled = z;
        }
    }

    public V2VerificationSMSPresenter_MembersInjector(Provider<EPassportApi> mEPassportApiProvider) {
        if (PatchProxy.isSupport(new Object[]{mEPassportApiProvider}, this, changeQuickRedirect, false, "da4fc2705f8305533ea4b23f0f9b67ef", 6917529027641081856L, new Class[]{Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mEPassportApiProvider}, this, changeQuickRedirect, false, "da4fc2705f8305533ea4b23f0f9b67ef", new Class[]{Provider.class}, Void.TYPE);
            return;
        }
        // A null provider is rejected with AssertionError only when assertions are active.
        // Otherwise null is stored, and the first injectMembers call throws NullPointerException
        // at get.
        if (!$assertionsDisabled && mEPassportApiProvider == null) {
            throw new AssertionError();
        }
        this.mEPassportApiProvider = mEPassportApiProvider;
    }

    public static MembersInjector<V2VerificationSMSPresenter> create(Provider<EPassportApi> provider) {
        Exist.b(Exist.a() ? 1 : 0);
        // Unless redirected, each call returns a new injector bound to the given provider.
        return PatchProxy.isSupport(new Object[]{provider}, null, changeQuickRedirect, true, "fe8064c750cb7e74ce682fdbd71c7d95", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class) ? (MembersInjector) PatchProxy.accessDispatch(new Object[]{provider}, null, changeQuickRedirect, true, "fe8064c750cb7e74ce682fdbd71c7d95", new Class[]{Provider.class}, MembersInjector.class) : new V2VerificationSMSPresenter_MembersInjector(provider);
    }

    public final void injectMembers(V2VerificationSMSPresenter v2VerificationSMSPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{v2VerificationSMSPresenter}, this, changeQuickRedirect, false, "67a16105534d1f3f32f36d3ac92763c2", 4611686018427387904L, new Class[]{V2VerificationSMSPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v2VerificationSMSPresenter}, this, changeQuickRedirect, false, "67a16105534d1f3f32f36d3ac92763c2", new Class[]{V2VerificationSMSPresenter.class}, Void.TYPE);
        } else if (v2VerificationSMSPresenter == null) {
            // A null target is refused with an explicit message before the field write is reached.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get runs on every injection, so each presenter receives whatever the provider
            // returns at that moment.
            v2VerificationSMSPresenter.mEPassportApi = this.mEPassportApiProvider.get();
        }
    }

    /**
     * Needs no injector instance and has no null check of its own. A null presenter still throws
     * NullPointerException at the assignment.
     */
    public static void injectMEPassportApi(V2VerificationSMSPresenter v2VerificationSMSPresenter, Provider<EPassportApi> provider) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{v2VerificationSMSPresenter, provider}, null, changeQuickRedirect, true, "a129ac8c87d7f41057980327e956b226", 4611686018427387904L, new Class[]{V2VerificationSMSPresenter.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v2VerificationSMSPresenter, provider}, null, changeQuickRedirect, true, "a129ac8c87d7f41057980327e956b226", new Class[]{V2VerificationSMSPresenter.class, Provider.class}, Void.TYPE);
            return;
        }
        v2VerificationSMSPresenter.mEPassportApi = provider.get();
    }
}
