/*
 * Adapts sendVoiceCodeErrorHandler to an RxJava Func1 that carries a map fixed when the object is
 * built. lambdaFactory$ captures a presenter and the map. Each call casts its input to Throwable,
 * passes the map and the error to the presenter, and returns the presenter's result unchanged.
 * Before any of this, the static changeQuickRedirect is checked with PatchProxy, and a supported
 * method id sends the call to accessDispatch instead.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Func1;

/**
 * Func1 bound to a presenter and a map. For each Throwable it returns what
 * sendVoiceCodeErrorHandler gives for that map. Both fields are final, so every call uses the same
 * map reference.
 */
public final class EPassportLoginOrSignUpPresenter$$Lambda$11 implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EPassportLoginOrSignUpPresenter presenter;
    private final Map map;

    public EPassportLoginOrSignUpPresenter$$Lambda$11(EPassportLoginOrSignUpPresenter presenter, Map map) {
        this.presenter = presenter;
        this.map = map;
    }

    private static Func1 get$Lambda(EPassportLoginOrSignUpPresenter presenter, Map map) {
        Object[] objArr = {presenter, map};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$11.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "6cc5e39a95a6326009d69edb75e55b17", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "6cc5e39a95a6326009d69edb75e55b17");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$11(presenter, map);
    }

    /**
     * Unless a patch takes the call, each call builds a new instance, so two factory calls with
     * the same arguments give two distinct objects.
     */
    public static Func1 lambdaFactory$(EPassportLoginOrSignUpPresenter presenter, Map map) {
        Object[] objArr = {presenter, map};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$11.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e4af83d32496bc6260478399b094bfe3", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "e4af83d32496bc6260478399b094bfe3");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$11(presenter, map);
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$11.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6db16b1a534ccb88aeb5dc1cd6386bc4", 4611686018427387904L)) {
            // When a patch handles the call, its return value takes the place of the handler's
            // result as the value this Func1 produces.
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6db16b1a534ccb88aeb5dc1cd6386bc4");
        }
        // The map is passed first and the error second. The presenter's return value is passed
        // back without being inspected.
        return this.presenter.sendVoiceCodeErrorHandler(this.map, (Throwable) obj);
    }
}
