/*
 * Fills the mEPassportApi field of a YodaVoiceLoginPresenter from a Provider<EPassportApi>, in the
 * shape Dagger uses for members injection. create or the constructor captures one provider, and
 * injectMembers later pulls a value from it for each presenter passed in. injectMEPassportApi does
 * the same job with a provider handed in per call. Before running its own body, each method asks
 * Robust's PatchProxy whether a patch is registered and, if one is, hands the call to that patch.
 */
package com.meituan.epassport.component.voice;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

public final class YodaVoiceLoginPresenter_MembersInjector implements MembersInjector<YodaVoiceLoginPresenter> {
    /**
     * Static patch hook read by every PatchProxy.isSupport call in this class, so one registered
     * patch applies to all instances at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written only in the static initializer, which the JVM runs before any constructor, so the
     * constructor's null check always sees its final value.
     */
    private static boolean assertionsDisabled;
    /**
     * Kept for the injector's lifetime; get() is called again on every injection, so whether
     * presenters share one EPassportApi depends on how the provider is scoped.
     */
    private Provider<EPassportApi> mEPassportApiProvider;

    public YodaVoiceLoginPresenter_MembersInjector(Provider<EPassportApi> provider) {
        // A registered patch replaces the whole constructor body, including the assignment of the
        // provider field below.
        if (PatchProxy.isSupport(new Object[]{provider}, this, changeQuickRedirect, false, "a97cd5636ad16c62d7fbc9ca9db46f5c", 6917529027641081856L, new Class[]{Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{provider}, this, changeQuickRedirect, false, "a97cd5636ad16c62d7fbc9ca9db46f5c", new Class[]{Provider.class}, Void.TYPE);
            return;
        }
        // The null check only fires with assertions enabled (for example under -ea); otherwise a
        // null provider is stored and only fails at get() during injection.
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.mEPassportApiProvider = provider;
    }

    public static MembersInjector<YodaVoiceLoginPresenter> create(Provider<EPassportApi> provider) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{provider}, null, changeQuickRedirect, true, "014ed170cda8fb91475b7db548ef18b1", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class) ? (MembersInjector) PatchProxy.accessDispatch(new Object[]{provider}, null, changeQuickRedirect, true, "014ed170cda8fb91475b7db548ef18b1", new Class[]{Provider.class}, MembersInjector.class) : new YodaVoiceLoginPresenter_MembersInjector(provider);
    }

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7fdf64d49098e48b10cf49be6cd703a7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7fdf64d49098e48b10cf49be6cd703a7", new Class[0], Void.TYPE);
        } else {
            // desiredAssertionStatus is true only when assertions are on for this class, so in a
            // normal run assertionsDisabled ends up true.
            assertionsDisabled = !YodaVoiceLoginPresenter_MembersInjector.class.desiredAssertionStatus();
        }
    }

    @Override // dagger.MembersInjector
    public final void injectMembers(YodaVoiceLoginPresenter yodaVoiceLoginPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{yodaVoiceLoginPresenter}, this, changeQuickRedirect, false, "d38853863688ddf33cdf47ae621ea943", 4611686018427387904L, new Class[]{YodaVoiceLoginPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{yodaVoiceLoginPresenter}, this, changeQuickRedirect, false, "d38853863688ddf33cdf47ae621ea943", new Class[]{YodaVoiceLoginPresenter.class}, Void.TYPE);
        } else if (yodaVoiceLoginPresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Reached only for a non-null presenter; each call queries the provider once and
            // overwrites any value already in the field.
            yodaVoiceLoginPresenter.mEPassportApi = this.mEPassportApiProvider.get();
        }
    }

    public static void injectMEPassportApi(YodaVoiceLoginPresenter yodaVoiceLoginPresenter, Provider<EPassportApi> provider) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{yodaVoiceLoginPresenter, provider}, null, changeQuickRedirect, true, "05de60e2a66d6fea66671e6986e1b54b", 4611686018427387904L, new Class[]{YodaVoiceLoginPresenter.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{yodaVoiceLoginPresenter, provider}, null, changeQuickRedirect, true, "05de60e2a66d6fea66671e6986e1b54b", new Class[]{YodaVoiceLoginPresenter.class, Provider.class}, Void.TYPE);
        } else {
            // The provider comes from the caller rather than the stored field, and the presenter
            // is not null-checked first, so a null presenter fails with a bare
            // NullPointerException on this write.
            yodaVoiceLoginPresenter.mEPassportApi = provider.get();
        }
    }
}
