/*
 * Exposes a presenter's filterMobileLoginSensitiveWords as an RxJava Func1, so that the filter can
 * sit in an Observable chain over mobile-login responses. lambdaFactory$ wraps the presenter. call
 * casts each item to EPassportApiResponse and returns the presenter's result as the next value.
 * Nothing else is captured, so the output depends only on the item and the presenter. PatchProxy
 * is queried first, and its dispatch result replaces the body when supported.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Func1 that passes each EPassportApiResponse to the presenter's filterMobileLoginSensitiveWords and
 * returns that method's result. It is the mobile-login counterpart to the accountLogin Func1.
 */
public final class EPassportLoginPresenterV2$$Lambda$7 implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once; a null presenter surfaces as a NullPointerException at the first call, not at
     * construction.
     */
    private final EPassportLoginPresenterV2 arg$1;

    public EPassportLoginPresenterV2$$Lambda$7(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        this.arg$1 = ePassportLoginPresenterV2;
    }

    private static Func1 get$Lambda(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] params = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$7.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "4b3db7d0e12703ebacd3cc82042ad3b5", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "4b3db7d0e12703ebacd3cc82042ad3b5");
        }
        return new EPassportLoginPresenterV2$$Lambda$7(ePassportLoginPresenterV2);
    }

    /**
     * Unless a patch takes over, this returns a new instance around the given presenter each time.
     */
    public static Func1 lambdaFactory$(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] params = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$7.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "59783ca5a1cf9eef15c7b61c8662c87e", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "59783ca5a1cf9eef15c7b61c8662c87e");
        }
        return new EPassportLoginPresenterV2$$Lambda$7(ePassportLoginPresenterV2);
    }

    @Override
    public final Object call(Object obj) {
        Object[] params = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$7.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "4bc9bb9575d188cd12e7392faddb67f8", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "4bc9bb9575d188cd12e7392faddb67f8");
        }
        // The next stage receives whatever this filter method returns, which need not be the
        // response object that came in.
        return this.arg$1.filterMobileLoginSensitiveWords((EPassportApiResponse) obj);
    }
}
