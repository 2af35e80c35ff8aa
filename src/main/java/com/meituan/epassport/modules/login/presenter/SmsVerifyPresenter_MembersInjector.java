/*
 * Writes an EPassportApi value from a Provider into the mEPassportApi field of a
 * SmsVerifyPresenter, under the dagger MembersInjector contract. A provider passed to create is
 * stored by the constructor, and injectMembers draws one value from it for each presenter it is
 * given. The static injectMEPassportApi skips the stored provider and uses the one passed to it.
 * Before doing any of this, each method asks PatchProxy whether the static changeQuickRedirect
 * handles the call and, if so, forwards the arguments to accessDispatch and returns its result.
 */
package com.meituan.epassport.modules.login.presenter;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

public final class SmsVerifyPresenter_MembersInjector
        implements MembersInjector<SmsVerifyPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True when assertions are disabled for this class, taken from desiredAssertionStatus in the
     * static block below, and gates the null check in the constructor.
     */
    private static final boolean assertionsDisabled;
    private Provider<EPassportApi> mEPassportApiProvider;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        boolean z;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ddcdd272740c155cbb6807696409314a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ddcdd272740c155cbb6807696409314a", new Class[0], Void.TYPE);
            assertionsDisabled = false;
        } else {
            if (SmsVerifyPresenter_MembersInjector.class.desiredAssertionStatus()) {
                z = false;
            } else {
                z = true;
            }
            assertionsDisabled = z;
        }
    }

    public SmsVerifyPresenter_MembersInjector(Provider<EPassportApi> provider) {
        if (PatchProxy.isSupport(new Object[]{provider}, this, changeQuickRedirect, false, "a74397fbb89e3a6dddcdda94cb6de9fa", 6917529027641081856L, new Class[]{Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{provider}, this, changeQuickRedirect, false, "a74397fbb89e3a6dddcdda94cb6de9fa", new Class[]{Provider.class}, Void.TYPE);
            return;
        }
        // The null check depends on assertions being enabled, so in a normal build a null provider
        // gets through here.
        if (!assertionsDisabled) {
            if (provider == null) {
                throw new AssertionError();
            }
        }
        this.mEPassportApiProvider = provider;
    }

    public static void injectMEPassportApi(SmsVerifyPresenter smsVerifyPresenter, Provider<EPassportApi> provider) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{smsVerifyPresenter, provider}, null, changeQuickRedirect, true, "79adae39c5a7d2da9de421b464edcd1a", 4611686018427387904L, new Class[]{SmsVerifyPresenter.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{smsVerifyPresenter, provider}, null, changeQuickRedirect, true, "79adae39c5a7d2da9de421b464edcd1a", new Class[]{SmsVerifyPresenter.class, Provider.class}, Void.TYPE);
        } else {
            // Unlike injectMembers, there is no null guard on the presenter or the provider.
            smsVerifyPresenter.mEPassportApi = provider.get();
        }
    }

    public static MembersInjector<SmsVerifyPresenter> create(Provider<EPassportApi> provider) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{provider}, null, changeQuickRedirect, true, "0f919a3ecddb03d49fab34f46c7b0e21", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class)) {
            return (MembersInjector) PatchProxy.accessDispatch(new Object[]{provider}, null, changeQuickRedirect, true, "0f919a3ecddb03d49fab34f46c7b0e21", new Class[]{Provider.class}, MembersInjector.class);
        }
        // A redirect above may return a different injector; otherwise a new one wrapping the given
        // provider is returned.
        return new SmsVerifyPresenter_MembersInjector(provider);
    }

    @Override
    public final void injectMembers(SmsVerifyPresenter smsVerifyPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{smsVerifyPresenter}, this, changeQuickRedirect, false, "41228886dfdf964f2a9bac1668d2a2af", 4611686018427387904L, new Class[]{SmsVerifyPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{smsVerifyPresenter}, this, changeQuickRedirect, false, "41228886dfdf964f2a9bac1668d2a2af", new Class[]{SmsVerifyPresenter.class}, Void.TYPE);
        } else if (smsVerifyPresenter != null) {
            // The presenter is known to be non-null here; the provider, though, is used without
            // its own check.
            smsVerifyPresenter.mEPassportApi = this.mEPassportApiProvider.get();
        } else {
            // Thrown only for a null presenter, before the provider is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }
}
