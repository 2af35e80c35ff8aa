/*
 * Adapts the presenter's filterAccountLoginWeakPassword into an RxJava Func1, so a stream of
 * EPassportApiResponse values can be mapped through it. lambdaFactory$ binds one presenter, and
 * call then casts each input and returns the presenter's result unchanged as the value passed
 * downstream. A PatchProxy check runs at the top of each method, and when it reports support the
 * value from accessDispatch is returned instead.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Func1 that maps each EPassportApiResponse through the presenter's filterAccountLoginWeakPassword and
 * returns whatever that method returns.
 */
public final class EPassportLoginPresenterV2$$Lambda$2 implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and set only in the constructor, so a null here makes every unredirected call throw
     * NullPointerException.
     */
    private final EPassportLoginPresenterV2 arg$1;

    public EPassportLoginPresenterV2$$Lambda$2(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        this.arg$1 = ePassportLoginPresenterV2;
    }

    private static Func1 get$Lambda(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] objArr = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d26c207372165aad84da01b89fcc28d2", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d26c207372165aad84da01b89fcc28d2");
        }
        return new EPassportLoginPresenterV2$$Lambda$2(ePassportLoginPresenterV2);
    }

    public static Func1 lambdaFactory$(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] objArr = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "8d5eb79518d6cf0241bbb3174a5f4a96", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "8d5eb79518d6cf0241bbb3174a5f4a96");
        }
        return new EPassportLoginPresenterV2$$Lambda$2(ePassportLoginPresenterV2);
    }

    @Override
    public Object call(Object obj) {
        Object[] objArr = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4c1f2f377f751443fe766470d10d72de", 4611686018427387904L)) {
            // Unlike the Action1 adapters, the redirected value is returned, so it replaces the
            // presenter's result in the stream.
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4c1f2f377f751443fe766470d10d72de");
        }
        // The cast accepts null and any EPassportApiResponse subtype. Any other type throws
        // ClassCastException before the presenter is reached.
        return this.arg$1.filterAccountLoginWeakPassword((EPassportApiResponse) obj);
    }
}
