/*
 * Sets a BindPhonePresenter's EPassportApi field from a Provider, as a Dagger MembersInjector.
 * create binds a Provider into a new injector, and injectMembers takes one instance per call and
 * assigns it to the presenter. The static injectMEPassportApi makes the same assignment using a
 * Provider supplied by the caller. Every method first asks PatchProxy.isSupport about
 * changeQuickRedirect; on a yes, it routes the call through PatchProxy.accessDispatch instead of
 * running its own body.
 */
package com.meituan.epassport.modules.bindphone.presenter;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

public final class BindPhonePresenter_MembersInjector implements MembersInjector<BindPhonePresenter> {
    /**
     * Static hook shared by all PatchProxy checks in this class, including the one in the static
     * block.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static boolean assertionsDisabled;
    /**
     * get() is called on each injectMembers call, so whether instances are shared between
     * presenters depends on how this Provider is scoped.
     */
    private Provider<EPassportApi> mEPassportApiProvider;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d58d76cfedc60cbd7e7c29e3c5429d54", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d58d76cfedc60cbd7e7c29e3c5429d54", new Class[0], Void.TYPE);
        } else {
            // Reflects whether assertions are enabled for this class, which gates the
            // constructor's null check on the Provider.
            assertionsDisabled = !BindPhonePresenter_MembersInjector.class.desiredAssertionStatus();
        }
    }

    public BindPhonePresenter_MembersInjector(Provider<EPassportApi> mEPassportApiProvider) {
        if (PatchProxy.isSupport(new Object[]{mEPassportApiProvider}, this, changeQuickRedirect, false, "168aec7ee27c06de54e736e5f345f74e", 6917529027641081856L, new Class[]{Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mEPassportApiProvider}, this, changeQuickRedirect, false, "168aec7ee27c06de54e736e5f345f74e", new Class[]{Provider.class}, Void.TYPE);
        } else if (!assertionsDisabled && mEPassportApiProvider == null) {
            // Thrown only when assertions are enabled. Without them a null Provider is kept, and
            // the error moves to the first injectMembers call as a NullPointerException.
            throw new AssertionError();
        } else {
            this.mEPassportApiProvider = mEPassportApiProvider;
        }
    }

    public static MembersInjector<BindPhonePresenter> create(Provider<EPassportApi> mEPassportApiProvider) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{mEPassportApiProvider}, null, changeQuickRedirect, true, "1ea914ad1859773515255af7af2c522a", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class) ? (MembersInjector) PatchProxy.accessDispatch(new Object[]{mEPassportApiProvider}, null, changeQuickRedirect, true, "1ea914ad1859773515255af7af2c522a", new Class[]{Provider.class}, MembersInjector.class) : new BindPhonePresenter_MembersInjector(mEPassportApiProvider);
    }

    @Override
    public final void injectMembers(BindPhonePresenter bindPhonePresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bindPhonePresenter}, this, changeQuickRedirect, false, "cbf822e837445e7211c52f45593ad3f9", 4611686018427387904L, new Class[]{BindPhonePresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindPhonePresenter}, this, changeQuickRedirect, false, "cbf822e837445e7211c52f45593ad3f9", new Class[]{BindPhonePresenter.class}, Void.TYPE);
        } else if (bindPhonePresenter == null) {
            // A null presenter is refused before the Provider is asked for anything.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Replaces whatever the field held, so injecting the same presenter twice leaves it
            // with the second get() result.
            bindPhonePresenter.mEPassportApi = this.mEPassportApiProvider.get();
        }
    }

    /**
     * Skips the null check that injectMembers has. A null presenter fails with
     * NullPointerException after provider.get() has already run, since Java evaluates the right
     * side before testing the field owner.
     */
    public static void injectMEPassportApi(BindPhonePresenter bindPhonePresenter, Provider<EPassportApi> provider) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bindPhonePresenter, provider}, null, changeQuickRedirect, true, "c78056a2e12db382423e991436103fe4", 4611686018427387904L, new Class[]{BindPhonePresenter.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindPhonePresenter, provider}, null, changeQuickRedirect, true, "c78056a2e12db382423e991436103fe4", new Class[]{BindPhonePresenter.class, Provider.class}, Void.TYPE);
        } else {
            bindPhonePresenter.mEPassportApi = provider.get();
        }
    }
}
