/*
 * Adapts the presenter's onAccountLoginSmsError into an RxJava Func1 that maps a Throwable to a
 * result, pairing each error with a Map fixed at creation. Unlike the Action1 wrappers beside it,
 * call returns a value. On the redirect path it returns whatever PatchProxy.accessDispatch yields,
 * without casting it. Every method consults the static changeQuickRedirect through PatchProxy
 * before its normal work.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Func1;

/**
 * Func1 that maps a Throwable to whatever the presenter's onAccountLoginSmsError returns, always
 * pairing it with the Map captured at creation.
 */
public final class EPassportWaiMaiVerifyPresenter$$Lambda$2
        implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final EPassportWaiMaiVerifyPresenter arg$1;
    /**
     * This is the same Map object given to the factory, kept for every call rather than copied.
     */
    private final Map arg$2;

    public EPassportWaiMaiVerifyPresenter$$Lambda$2(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter, Map map) {
        this.arg$1 = epassportWaiMaiVerifyPresenter;
        this.arg$2 = map;
    }

    private static Func1 get$Lambda(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter, Map map) {
        Object[] objArr = {epassportWaiMaiVerifyPresenter, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the redirect is supported, the factory returns the dispatched object cast to Func1.
        // A result of any other type throws ClassCastException here.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "883535a70a68e71561048a82777eb12c", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "883535a70a68e71561048a82777eb12c");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$2(epassportWaiMaiVerifyPresenter, map);
    }

    public static Func1 lambdaFactory$(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter, Map map) {
        Object[] objArr = {epassportWaiMaiVerifyPresenter, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "abd860b60d62877191255179dd5911b5", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "abd860b60d62877191255179dd5911b5");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$2(epassportWaiMaiVerifyPresenter, map);
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The redirect path returns its Object as it is, so callers see that object as this
        // function's output.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a9ef36b6874b7738b5adb060defc8dda", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a9ef36b6874b7738b5adb060defc8dda");
        }
        // The cast accepts only a Throwable or null. On this path the captured Map goes first, and
        // the presenter's return value becomes the mapped item.
        return this.arg$1.onAccountLoginSmsError(this.arg$2, (Throwable) obj);
    }
}
