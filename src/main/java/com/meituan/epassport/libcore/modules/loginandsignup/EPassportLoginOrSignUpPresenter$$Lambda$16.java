/*
 * Passes each Map emitted by an RxJava stream to the presenter's sendSmsCode, as an Action1 whose
 * call returns nothing. lambdaFactory$ wraps a single presenter, and call casts the item to Map
 * before forwarding it. Each method except the constructor first consults the static
 * changeQuickRedirect through PatchProxy. When a redirect is supported for that method id,
 * accessDispatch handles the arguments instead.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

/**
 * Lambda$1 and Lambda$11 hold a map from construction, but this class gets its map as the call
 * argument, so each emitted item can carry a different map.
 */
public final class EPassportLoginOrSignUpPresenter$$Lambda$16 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EPassportLoginOrSignUpPresenter presenter;

    public EPassportLoginOrSignUpPresenter$$Lambda$16(EPassportLoginOrSignUpPresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 get$Lambda(EPassportLoginOrSignUpPresenter presenter) {
        Object[] objArr = {presenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$16.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "364d725d8c14317671fae933e052438e", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "364d725d8c14317671fae933e052438e");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$16(presenter);
    }

    public static Action1 lambdaFactory$(EPassportLoginOrSignUpPresenter presenter) {
        Object[] objArr = {presenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$16.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "57cdec1ceb9613976003370850765bb2", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "57cdec1ceb9613976003370850765bb2");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$16(presenter);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$16.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a2c675cd36373924d8129e3ebef75d13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a2c675cd36373924d8129e3ebef75d13");
            return;
        }
        // An item that is not a Map throws ClassCastException at this cast. A null item reaches
        // sendSmsCode as null.
        this.presenter.sendSmsCode((Map) obj);
    }
}
