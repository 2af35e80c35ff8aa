/*
 * Sets the ePassportApi field of a PicCaptchaDialogFragment from a Provider<EPassportApi>, in the
 * form Dagger expects of a members injector. The provider is captured at construction, usually via
 * create, and injectMembers reads from it once per fragment injected. injectEPassportApi is a
 * static route that writes the same field from a provider supplied by the caller. Each method
 * starts with a Robust PatchProxy check that runs a registered patch in place of the code here.
 */
package com.meituan.epassport.core.error;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

public final class PicCaptchaDialogFragment_MembersInjector implements MembersInjector<PicCaptchaDialogFragment> {
    /**
     * Static redirect consulted by each PatchProxy.isSupport call below, so one patch applies to
     * every instance of this injector.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Computed in the static block, which the JVM runs before the first constructor call, so the
     * constructor's guard reads a settled value.
     */
    private static boolean assertionsDisabled;
    /**
     * Stored for as long as the injector lives; a new get() happens on every injection, so sharing
     * of the EPassportApi instance depends on the provider's scope.
     */
    private Provider<EPassportApi> ePassportApiProvider;

    public PicCaptchaDialogFragment_MembersInjector(Provider<EPassportApi> provider) {
        // If a patch is registered it takes over the constructor entirely, and the assignment of
        // the provider field below is skipped.
        if (PatchProxy.isSupport(new Object[]{provider}, this, changeQuickRedirect, false, "0743f9b8381fc01b32a21f3183b02e5d", 6917529027641081856L, new Class[]{Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{provider}, this, changeQuickRedirect, false, "0743f9b8381fc01b32a21f3183b02e5d", new Class[]{Provider.class}, Void.TYPE);
            return;
        }
        // This guard only runs with assertions enabled; in a normal run a null provider is kept
        // and fails later, when injectMembers calls get().
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.ePassportApiProvider = provider;
    }

    public static MembersInjector<PicCaptchaDialogFragment> create(Provider<EPassportApi> provider) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{provider}, null, changeQuickRedirect, true, "a08b060d3ee197981ad4b306333d5d8e", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class) ? (MembersInjector) PatchProxy.accessDispatch(new Object[]{provider}, null, changeQuickRedirect, true, "a08b060d3ee197981ad4b306333d5d8e", new Class[]{Provider.class}, MembersInjector.class) : new PicCaptchaDialogFragment_MembersInjector(provider);
    }

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e493fc6f80af7fa6698c8fa367e1d16b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e493fc6f80af7fa6698c8fa367e1d16b", new Class[0], Void.TYPE);
        } else {
            // The flag is the inverse of desiredAssertionStatus, so it is true whenever assertions
            // are off for this class.
            assertionsDisabled = !PicCaptchaDialogFragment_MembersInjector.class.desiredAssertionStatus();
        }
    }

    @Override // dagger.MembersInjector
    public final void injectMembers(PicCaptchaDialogFragment picCaptchaDialogFragment) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{picCaptchaDialogFragment}, this, changeQuickRedirect, false, "3c34b5a82b3eac3be9d6df168475805f", 4611686018427387904L, new Class[]{PicCaptchaDialogFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picCaptchaDialogFragment}, this, changeQuickRedirect, false, "3c34b5a82b3eac3be9d6df168475805f", new Class[]{PicCaptchaDialogFragment.class}, Void.TYPE);
        } else if (picCaptchaDialogFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Runs only for a non-null fragment; it queries the provider once and replaces any
            // earlier value of the field.
            picCaptchaDialogFragment.ePassportApi = this.ePassportApiProvider.get();
        }
    }

    public static void injectEPassportApi(PicCaptchaDialogFragment picCaptchaDialogFragment, Provider<EPassportApi> provider) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{picCaptchaDialogFragment, provider}, null, changeQuickRedirect, true, "fb6243a612d1ef7d3d9758e3e0e8de76", 4611686018427387904L, new Class[]{PicCaptchaDialogFragment.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picCaptchaDialogFragment, provider}, null, changeQuickRedirect, true, "fb6243a612d1ef7d3d9758e3e0e8de76", new Class[]{PicCaptchaDialogFragment.class, Provider.class}, Void.TYPE);
        } else {
            // The provider comes from the caller rather than the stored field, and the fragment is
            // not null-checked first, so a null fragment fails here with an unlabelled
            // NullPointerException.
            picCaptchaDialogFragment.ePassportApi = provider.get();
        }
    }
}
