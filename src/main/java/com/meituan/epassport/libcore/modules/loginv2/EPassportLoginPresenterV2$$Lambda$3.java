/*
 * Adapts one EPassportLoginPresenterV2 into an RxJava Func1 so that its
 * filterAccountLoginSensitiveWords step can sit inside an Observable chain. lambdaFactory$ builds
 * an instance around the presenter. call then casts each emitted item to EPassportApiResponse and
 * returns whatever the presenter's method returns. Every method first asks PatchProxy whether a
 * replacement is supported under its own key; if one is, the method returns the dispatched result
 * and skips its own body.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Func1 that holds one presenter and passes each EPassportApiResponse it receives to that
 * presenter's filterAccountLoginSensitiveWords, returning that method's result.
 */
public final class EPassportLoginPresenterV2$$Lambda$3 implements Func1 {
    /**
     * Static, so every instance and all three methods share it; it is handed to PatchProxy on each
     * call to decide whether the body below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and never null-checked, so a null presenter only fails, with a
     * NullPointerException, when call runs.
     */
    private final EPassportLoginPresenterV2 arg$1;

    public EPassportLoginPresenterV2$$Lambda$3(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        this.arg$1 = ePassportLoginPresenterV2;
    }

    private static Func1 get$Lambda(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] params = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$3.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "2e98741f87f43ea4003ddaf3baa08c7e", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "2e98741f87f43ea4003ddaf3baa08c7e");
        }
        return new EPassportLoginPresenterV2$$Lambda$3(ePassportLoginPresenterV2);
    }

    /**
     * When no patch is dispatched it wraps the given presenter in a new instance, so each call
     * yields a distinct object.
     */
    public static Func1 lambdaFactory$(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] params = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$3.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "1cd449f6f9eb1859b0bcc92ede9a9858", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "1cd449f6f9eb1859b0bcc92ede9a9858");
        }
        return new EPassportLoginPresenterV2$$Lambda$3(ePassportLoginPresenterV2);
    }

    @Override
    public final Object call(Object obj) {
        Object[] params = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$3.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "6ed87799a280c04953697db8986520bb", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "6ed87799a280c04953697db8986520bb");
        }
        // A non-response item throws ClassCastException here; a null item passes the cast and
        // reaches the presenter as null.
        return this.arg$1.filterAccountLoginSensitiveWords((EPassportApiResponse) obj);
    }
}
