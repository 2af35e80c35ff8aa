/*
 * Fills the mEPassportApi field of a YodaVoicePresenter from a Provider<EPassportApi>, following
 * Dagger's members-injection pattern. The provider is stored once through create or the
 * constructor, and injectMembers then reads a fresh value from it for each presenter. The static
 * injectMEPassportApi writes the same field from a provider passed with the call. Every method
 * first lets Robust's PatchProxy divert the call to a registered patch, and only falls through to
 * its own body when no patch applies.
 */
package com.meituan.epassport.component.voice;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

public final class YodaVoicePresenter_MembersInjector implements MembersInjector<YodaVoicePresenter> {
    /**
     * Shared patch hook checked at the start of every method here; since it is static, a patch
     * affects all injector instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned once when the class is initialized, before create or the constructor can run, so it
     * is settled by the time the constructor reads it.
     */
    private static boolean assertionsDisabled;
    /**
     * Never reassigned after construction; each injectMembers call invokes get() on it again.
     */
    private Provider<EPassportApi> mEPassportApiProvider;

    public YodaVoicePresenter_MembersInjector(Provider<EPassportApi> provider) {
        // When a patch is registered, the patched constructor runs instead and the provider field
        // below is not assigned here.
        if (PatchProxy.isSupport(new Object[]{provider}, this, changeQuickRedirect, false, "923236be26aaade7e89f169ddafb6020", 6917529027641081856L, new Class[]{Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{provider}, this, changeQuickRedirect, false, "923236be26aaade7e89f169ddafb6020", new Class[]{Provider.class}, Void.TYPE);
            return;
        }
        // Without -ea this guard is skipped, so a null provider is accepted and the failure only
        // appears when injectMembers calls get().
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.mEPassportApiProvider = provider;
    }

    public static MembersInjector<YodaVoicePresenter> create(Provider<EPassportApi> provider) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{provider}, null, changeQuickRedirect, true, "2e147bb664ca737e25e93483c3c4d1bb", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class) ? (MembersInjector) PatchProxy.accessDispatch(new Object[]{provider}, null, changeQuickRedirect, true, "2e147bb664ca737e25e93483c3c4d1bb", new Class[]{Provider.class}, MembersInjector.class) : new YodaVoicePresenter_MembersInjector(provider);
    }

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "feff39f728515e2aa16f718360448339", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "feff39f728515e2aa16f718360448339", new Class[0], Void.TYPE);
        } else {
            // With assertions off, desiredAssertionStatus returns false and the flag becomes true,
            // which disables the constructor's check.
            assertionsDisabled = !YodaVoicePresenter_MembersInjector.class.desiredAssertionStatus();
        }
    }

    @Override // dagger.MembersInjector
    public final void injectMembers(YodaVoicePresenter yodaVoicePresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{yodaVoicePresenter}, this, changeQuickRedirect, false, "d6024c1534b5fa1caac9e3b9e746bcd7", 4611686018427387904L, new Class[]{YodaVoicePresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{yodaVoicePresenter}, this, changeQuickRedirect, false, "d6024c1534b5fa1caac9e3b9e746bcd7", new Class[]{YodaVoicePresenter.class}, Void.TYPE);
        } else if (yodaVoicePresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The target is known to be non-null here; the field is overwritten with whatever this
            // provider returns on this call.
            yodaVoicePresenter.mEPassportApi = this.mEPassportApiProvider.get();
        }
    }

    public static void injectMEPassportApi(YodaVoicePresenter yodaVoicePresenter, Provider<EPassportApi> provider) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{yodaVoicePresenter, provider}, null, changeQuickRedirect, true, "91dbc1583ce0e0ab8d15673d5b80aefa", 4611686018427387904L, new Class[]{YodaVoicePresenter.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{yodaVoicePresenter, provider}, null, changeQuickRedirect, true, "91dbc1583ce0e0ab8d15673d5b80aefa", new Class[]{YodaVoicePresenter.class, Provider.class}, Void.TYPE);
        } else {
            // Uses the caller's provider, not the stored one, and skips the null check on the
            // presenter, so a null presenter throws a plain NullPointerException at this
            // assignment.
            yodaVoicePresenter.mEPassportApi = provider.get();
        }
    }
}
