/*
 * Wraps a call on an EPassportSDK object as a Runnable so it can be handed to a thread or
 * executor. Both static factories build a fresh wrapper on each call. run does the work itself
 * only when no Robust patch takes over the method.
 */
package com.meituan.epassport;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runnable bound to one EPassportSDK. run() calls that object's clearAddAccount with its stored
 * context (what loginInterval runs on a new thread), and
 * because arg$1 is final, an instance always targets the same SDK object.
 */
public final class EPassportSDK$$Lambda$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The captured SDK object. run reads its context through getContext when it executes, not when
     * the wrapper is built, so a context set after construction is the one passed on.
     */
    private final EPassportSDK arg$1;

    public EPassportSDK$$Lambda$1(EPassportSDK ePassportSDK) {
        this.arg$1 = ePassportSDK;
    }

    private static Runnable get$Lambda(EPassportSDK ePassportSDK) {
        if (PatchProxy.isSupport(new Object[]{ePassportSDK}, null, changeQuickRedirect, true, "e725e521efdbbca90ed39257155b4745", 4611686018427387904L)) {
            return (Runnable) PatchProxy.accessDispatch(new Object[]{ePassportSDK}, null, changeQuickRedirect, true, "e725e521efdbbca90ed39257155b4745");
        }
        return new EPassportSDK$$Lambda$1(ePassportSDK);
    }

    /**
     * Public entry point. It returns a new instance on every call, so two callers never share one
     * Runnable.
     */
    public static Runnable lambdaFactory$(EPassportSDK ePassportSDK) {
        if (PatchProxy.isSupport(new Object[]{ePassportSDK}, null, changeQuickRedirect, true, "ed5cead6fd409439bc7361bbbefc799c", 4611686018427387904L)) {
            return (Runnable) PatchProxy.accessDispatch(new Object[]{ePassportSDK}, null, changeQuickRedirect, true, "ed5cead6fd409439bc7361bbbefc799c");
        }
        return new EPassportSDK$$Lambda$1(ePassportSDK);
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4e635da5a44c0e3e75569cd1f32749f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4e635da5a44c0e3e75569cd1f32749f");
        } else {
            this.arg$1.clearAddAccount(this.arg$1.getContext());
        }
    }
}
