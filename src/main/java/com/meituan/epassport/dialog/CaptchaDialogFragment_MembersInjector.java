/*
 * Sets the ePassportApi field of a CaptchaDialogFragment from a held Provider of EPassportApi,
 * implementing Dagger's MembersInjector. An injector from create keeps one provider and calls its
 * get for every fragment passed to injectMembers. The static injectEPassportApi instead takes the
 * provider as an argument. Each method starts with a PatchProxy.isSupport check and, when it
 * succeeds, hands off to PatchProxy.accessDispatch.
 */
package com.meituan.epassport.dialog;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

public final class CaptchaDialogFragment_MembersInjector implements MembersInjector<CaptchaDialogFragment> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static boolean $assertionsDisabled;
    /**
     * Written once by the constructor, unless that constructor is redirected, and never
     * reassigned.
     */
    private Provider<EPassportApi> ePassportApiProvider;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        boolean z = true;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2d39802fe868df55e19d055fc39d6d88", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2d39802fe868df55e19d055fc39d6d88", new Class[0], Void.TYPE);
        } else {
            // The class's desired assertion status is stored inverted. Assertions on gives false,
            // so the null check below executes. A redirected block leaves the default false, with
            // the same effect.
            if (CaptchaDialogFragment_MembersInjector.class.desiredAssertionStatus()) {
                z = false;
            }
            $assertionsDisabled = z;
        }
    }

    public CaptchaDialogFragment_MembersInjector(Provider<EPassportApi> ePassportApiProvider) {
        if (PatchProxy.isSupport(new Object[]{ePassportApiProvider}, this, changeQuickRedirect, false, "39ea4530c1ea1f3b5ffe30addb4b44f9", 6917529027641081856L, new Class[]{Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ePassportApiProvider}, this, changeQuickRedirect, false, "39ea4530c1ea1f3b5ffe30addb4b44f9", new Class[]{Provider.class}, Void.TYPE);
            return;
        }
        // The check applies only while assertions are on. With them off, a null provider is
        // accepted here and the failure appears later, when injectMembers calls get on it.
        if (!$assertionsDisabled && ePassportApiProvider == null) {
            throw new AssertionError();
        }
        this.ePassportApiProvider = ePassportApiProvider;
    }

    public static MembersInjector<CaptchaDialogFragment> create(Provider<EPassportApi> provider) {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns a newly built injector per call, or the redirect's result cast to
        // MembersInjector.
        return PatchProxy.isSupport(new Object[]{provider}, null, changeQuickRedirect, true, "0201a03fe84909d1fc436a1ff370ab44", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class) ? (MembersInjector) PatchProxy.accessDispatch(new Object[]{provider}, null, changeQuickRedirect, true, "0201a03fe84909d1fc436a1ff370ab44", new Class[]{Provider.class}, MembersInjector.class) : new CaptchaDialogFragment_MembersInjector(provider);
    }

    public final void injectMembers(CaptchaDialogFragment captchaDialogFragment) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{captchaDialogFragment}, this, changeQuickRedirect, false, "800498d1ba6706c1f09bf2fe6e75b3c5", 4611686018427387904L, new Class[]{CaptchaDialogFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{captchaDialogFragment}, this, changeQuickRedirect, false, "800498d1ba6706c1f09bf2fe6e75b3c5", new Class[]{CaptchaDialogFragment.class}, Void.TYPE);
        } else if (captchaDialogFragment == null) {
            // A null fragment is refused here with a descriptive message instead of failing on the
            // field write.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Every call asks the provider again, so repeated injection can replace the fragment's
            // current ePassportApi with another object.
            captchaDialogFragment.ePassportApi = this.ePassportApiProvider.get();
        }
    }

    /**
     * Static form that needs no injector instance. It skips the null check, so a null fragment
     * throws NullPointerException at the assignment below.
     */
    public static void injectEPassportApi(CaptchaDialogFragment captchaDialogFragment, Provider<EPassportApi> provider) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{captchaDialogFragment, provider}, null, changeQuickRedirect, true, "4d46084bab0c79f0bc57fcad24876d4a", 4611686018427387904L, new Class[]{CaptchaDialogFragment.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{captchaDialogFragment, provider}, null, changeQuickRedirect, true, "4d46084bab0c79f0bc57fcad24876d4a", new Class[]{CaptchaDialogFragment.class, Provider.class}, Void.TYPE);
            return;
        }
        captchaDialogFragment.ePassportApi = provider.get();
    }
}
