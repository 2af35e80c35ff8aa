/*
 * Adapts one presenter into an RxJava Action1 so a subscription can route sign-up responses to it.
 * Instances come from lambdaFactory$ or the private get$Lambda, and each returns a new wrapper
 * holding the presenter. call then either hands its argument to an installed patch or forwards it
 * to handleSignUpResponse. Every method checks the patch hook first and falls through to its own
 * body only when no patch claims the call.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 tied to one presenter. Each emission is cast to EPassportApiResponse and passed to the
 * presenter's handleSignUpResponse, so a value of another type fails with ClassCastException before
 * the presenter sees it.
 */
public final class EPassportLoginOrSignUpPresenter$$Lambda$6 implements Action1 {
    // Robust hot-patch hook; when a patch is installed, calls are redirected through PatchProxy
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction; a null presenter is stored as given and fails with
     * NullPointerException only when call runs.
     */
    private final EPassportLoginOrSignUpPresenter presenter;

    public EPassportLoginOrSignUpPresenter$$Lambda$6(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        this.presenter = ePassportLoginOrSignUpPresenter;
    }

    private static Action1 get$Lambda(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$6.changeQuickRedirect;
        // Static factories pass null as the receiver because no instance exists yet; when the
        // patch accepts, its returned object is cast to Action1 and used instead of a new wrapper.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ebe68c97cb725679e432dba60923a795", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ebe68c97cb725679e432dba60923a795");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$6(ePassportLoginOrSignUpPresenter);
    }

    public static Action1 lambdaFactory$(EPassportLoginOrSignUpPresenter ePassportLoginOrSignUpPresenter) {
        Object[] objArr = new Object[]{ePassportLoginOrSignUpPresenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$6.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ea1d8f5807dd5eea00d1aae33b9b043a", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ea1d8f5807dd5eea00d1aae33b9b043a");
        }
        // No caching: each unpatched call allocates a distinct wrapper, so two calls with the same
        // presenter give two objects.
        return new EPassportLoginOrSignUpPresenter$$Lambda$6(ePassportLoginOrSignUpPresenter);
    }

    @Override
    public final void call(Object obj) {
        Object[] objArr = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$6.changeQuickRedirect;
        // The return after dispatch keeps the presenter from also seeing the value, so a patch
        // fully replaces the handler.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cb9ba1dcab3f5116f50af1028fede1dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cb9ba1dcab3f5116f50af1028fede1dd");
            return;
        }
        this.presenter.handleSignUpResponse((EPassportApiResponse) obj);
    }
}
