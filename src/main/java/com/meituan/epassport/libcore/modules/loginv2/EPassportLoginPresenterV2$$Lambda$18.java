/*
 * Turns each Map emitted by an RxJava stream into a call to the presenter's sendSmsCode, using the
 * presenter captured when lambdaFactory$ built the instance. Before construction and before each
 * forward, PatchProxy is asked whether a redirect is registered for that method. When it is,
 * accessDispatch handles the call and the normal body is skipped.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

public final class EPassportLoginPresenterV2$$Lambda$18 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by the constructor and never changed, so every emission reaches the same presenter.
     */
    private final EPassportLoginPresenterV2 arg$1;

    public EPassportLoginPresenterV2$$Lambda$18(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        this.arg$1 = ePassportLoginPresenterV2;
    }

    private static Action1 get$Lambda(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] objArr = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$18.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "6ae86478801beb0cf1f0d33dcb1f4817", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "6ae86478801beb0cf1f0d33dcb1f4817");
        }
        return new EPassportLoginPresenterV2$$Lambda$18(ePassportLoginPresenterV2);
    }

    public static Action1 lambdaFactory$(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] objArr = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$18.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "9e6e0d20adc0886317c22ade498ec527", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "9e6e0d20adc0886317c22ade498ec527");
        }
        return new EPassportLoginPresenterV2$$Lambda$18(ePassportLoginPresenterV2);
    }

    @Override
    public void call(Object obj) {
        Object[] objArr = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$18.changeQuickRedirect;
        // Because this method is void, the redirect result is discarded, and control falls through
        // to the end without calling sendSmsCode.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "744184130efd2077d5665125e9075772", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "744184130efd2077d5665125e9075772");
        } else {
            // The raw Map cast checks only that the value is a Map, not its key or value types. A
            // null value is forwarded as null.
            this.arg$1.sendSmsCode((Map) obj);
        }
    }
}
