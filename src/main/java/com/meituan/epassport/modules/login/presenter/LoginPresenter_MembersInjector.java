/*
 * Fills LoginPresenter's mEPassportApi field from a Provider of EPassportApi. This happens either
 * through an instance built by create and then injectMembers, or in one step through the static
 * injectMEPassportApi. The instance keeps the provider and calls get again on every injection, so
 * each call takes whatever the provider returns at that moment. In the static block, the
 * constructor and each method, if PatchProxy.isSupport reports a redirect on changeQuickRedirect,
 * the call goes to accessDispatch and the normal body is skipped.
 */
package com.meituan.epassport.modules.login.presenter;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import pnf.this_.object.does.not.Exist;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7a20dc40dc62a63542f671ed4cac3744", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7a20dc40dc62a63542f671ed4cac3744", new Class[0], Void.TYPE);
        } else {
            // desiredAssertionStatus is true when assertions are on for this class, so this flag
            // is true only when they are off. If this block is redirected, the flag keeps its
            // default false and the constructor's null check always runs.
            assertionsDisabled = !LoginPresenter_MembersInjector.class.desiredAssertionStatus();
        }
    }

    private static boolean assertionsDisabled;
    private Provider<EPassportApi> mEPassportApiProvider;

    public LoginPresenter_MembersInjector(Provider<EPassportApi> provider) {
        if (PatchProxy.isSupport(new Object[]{provider}, this, changeQuickRedirect, false, "a100d31206c8e3fd36c5b25f4e103a15", 4611686018427387904L, new Class[]{Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{provider}, this, changeQuickRedirect, false, "a100d31206c8e3fd36c5b25f4e103a15", new Class[]{Provider.class}, Void.TYPE);
            return;
        }
        // A null provider throws AssertionError only while assertions are enabled. Otherwise null
        // is stored, and the first injectMembers call then throws NullPointerException at get.
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.mEPassportApiProvider = provider;
    }

    @Override
    public final void injectMembers(LoginPresenter loginPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{loginPresenter}, this, changeQuickRedirect, false, "5bbcfbe9b5ca452a00b49b7df5c06150", 4611686018427387904L, new Class[]{LoginPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loginPresenter}, this, changeQuickRedirect, false, "5bbcfbe9b5ca452a00b49b7df5c06150", new Class[]{LoginPresenter.class}, Void.TYPE);
        } else if (loginPresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            loginPresenter.mEPassportApi = this.mEPassportApiProvider.get();
        }
    }

    public static MembersInjector<LoginPresenter> create(Provider<EPassportApi> provider) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{provider}, null, changeQuickRedirect, true, "0eda3320e4ceaaf580b28c8529982f15", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class) ? (MembersInjector) PatchProxy.accessDispatch(new Object[]{provider}, null, changeQuickRedirect, true, "0eda3320e4ceaaf580b28c8529982f15", new Class[]{Provider.class}, MembersInjector.class) : new LoginPresenter_MembersInjector(provider);
    }

    public static void injectMEPassportApi(LoginPresenter loginPresenter, Provider<EPassportApi> provider) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{loginPresenter, provider}, null, changeQuickRedirect, true, "cd08527ffe825f59ca7bfca93d1e1396", 4611686018427387904L, new Class[]{LoginPresenter.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loginPresenter, provider}, null, changeQuickRedirect, true, "cd08527ffe825f59ca7bfca93d1e1396", new Class[]{LoginPresenter.class, Provider.class}, Void.TYPE);
        } else {
            // Unlike injectMembers, there is no null check here, so a null presenter or provider
            // throws NullPointerException at the dereference.
            loginPresenter.mEPassportApi = provider.get();
        }
    }
}
