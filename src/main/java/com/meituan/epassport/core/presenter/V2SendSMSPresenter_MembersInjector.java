/*
 * Dagger members injector that assigns an EPassportApi from a Provider to the mEPassportApi field
 * of a V2SendSMSPresenter. An injector built by create or the constructor keeps its provider and
 * uses it in injectMembers, and injectMEPassportApi performs the same assignment statically with a
 * caller-supplied provider. Before running its body, each method lets PatchProxy decide whether a
 * redirect applies, and a redirected call goes through accessDispatch only.
 */
package com.meituan.epassport.core.presenter;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

public final class V2SendSMSPresenter_MembersInjector implements MembersInjector<V2SendSMSPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned once during class initialisation; when true, the constructor does not check the
     * provider for null.
     */
    private static final boolean $assertionsDisabled;
    /**
     * Supplies the value written on each injectMembers call; nothing is cached between injections.
     */
    private Provider<EPassportApi> mEPassportApiProvider;

    public V2SendSMSPresenter_MembersInjector(Provider<EPassportApi> ePassportApiProvider) {
        if (PatchProxy.isSupport(new Object[]{ePassportApiProvider}, this, changeQuickRedirect, false, "507560a4489d3b4b9ab2dc084715bc07", 6917529027641081856L, new Class[]{Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ePassportApiProvider}, this, changeQuickRedirect, false, "507560a4489d3b4b9ab2dc084715bc07", new Class[]{Provider.class}, Void.TYPE);
            // A redirected constructor stops here, leaving the provider field unassigned.
            return;
        }
        // The AssertionError fires only under enabled assertions; otherwise a null provider passes
        // and surfaces later as a NullPointerException during injection.
        if (!$assertionsDisabled && ePassportApiProvider == null) {
            throw new AssertionError();
        }
        this.mEPassportApiProvider = ePassportApiProvider;
    }

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // False is the fallback when the block is redirected, so the assertion in the constructor
        // stays on.
        boolean assertionsDisabled = false;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "165a87d5cdcfcedd31870ac2502c5933", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "165a87d5cdcfcedd31870ac2502c5933", new Class[0], Void.TYPE);
        } else {
            // Negating desiredAssertionStatus turns "assertions wanted" into the disabled flag
            // stored below.
            assertionsDisabled = !V2SendSMSPresenter_MembersInjector.class.desiredAssertionStatus();
        }
        $assertionsDisabled = assertionsDisabled;
    }

    public static MembersInjector<V2SendSMSPresenter> create(Provider<EPassportApi> ePassportApiProvider) {
        Exist.b(Exist.a() ? 1 : 0);
        // The normal path returns a newly built injector on every call; the redirected path
        // returns the dispatch result cast to MembersInjector.
        return PatchProxy.isSupport(new Object[]{ePassportApiProvider}, null, changeQuickRedirect, true, "97f6bdf54a65faef12ec96903925aef6", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class) ? (MembersInjector) PatchProxy.accessDispatch(new Object[]{ePassportApiProvider}, null, changeQuickRedirect, true, "97f6bdf54a65faef12ec96903925aef6", new Class[]{Provider.class}, MembersInjector.class) : new V2SendSMSPresenter_MembersInjector(ePassportApiProvider);
    }

    @Override
    public final void injectMembers(V2SendSMSPresenter instance) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{instance}, this, changeQuickRedirect, false, "ce52e97496c8cb707f5c9aef5c23594f", 4611686018427387904L, new Class[]{V2SendSMSPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instance}, this, changeQuickRedirect, false, "ce52e97496c8cb707f5c9aef5c23594f", new Class[]{V2SendSMSPresenter.class}, Void.TYPE);
        } else if (instance == null) {
            // A null target is refused with an explicit message before the provider is used.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Overwrites any earlier value, and each injection does its own provider lookup.
            instance.mEPassportApi = this.mEPassportApiProvider.get();
        }
    }

    /**
     * No null check on instance here; passing null ends in a NullPointerException from the field
     * write.
     */
    public static void injectMEPassportApi(V2SendSMSPresenter instance, Provider<EPassportApi> ePassportApiProvider) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{instance, ePassportApiProvider}, null, changeQuickRedirect, true, "c42d219c93071f1f00c17b6bf9092162", 4611686018427387904L, new Class[]{V2SendSMSPresenter.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instance, ePassportApiProvider}, null, changeQuickRedirect, true, "c42d219c93071f1f00c17b6bf9092162", new Class[]{V2SendSMSPresenter.class, Provider.class}, Void.TYPE);
        } else {
            instance.mEPassportApi = ePassportApiProvider.get();
        }
    }
}
