/*
 * Packages a presenter and a Map into an RxJava Func1 that maps a Throwable to a value through
 * handleMobileLoginError, so a mobile-login error can be transformed rather than only consumed.
 * lambdaFactory$ captures both objects. call casts the item to Throwable and returns the
 * presenter's result unchanged, passing the Map first. Each method checks PatchProxy before
 * running its own body and uses the dispatched result when one is supported.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Func1;

/**
 * Func1 that maps a Throwable to the result of handleMobileLoginError, together with the Map
 * captured at construction.
 */
public final class EPassportLoginPresenterV2$$Lambda$6 implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EPassportLoginPresenterV2 arg$1;
    /**
     * The stored reference is passed unchanged to every handleMobileLoginError call; it is not
     * copied here, so later changes to the map made elsewhere are seen by later calls.
     */
    private final Map arg$2;

    public EPassportLoginPresenterV2$$Lambda$6(EPassportLoginPresenterV2 ePassportLoginPresenterV2, Map map) {
        this.arg$1 = ePassportLoginPresenterV2;
        this.arg$2 = map;
    }

    private static Func1 get$Lambda(EPassportLoginPresenterV2 ePassportLoginPresenterV2, Map map) {
        Object[] params = new Object[]{ePassportLoginPresenterV2, map};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$6.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "4424023092e406315a98cd076710f17f", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "4424023092e406315a98cd076710f17f");
        }
        return new EPassportLoginPresenterV2$$Lambda$6(ePassportLoginPresenterV2, map);
    }

    /**
     * The presenter comes first and the map second; when no patch is dispatched, a fresh instance
     * is returned each time.
     */
    public static Func1 lambdaFactory$(EPassportLoginPresenterV2 ePassportLoginPresenterV2, Map map) {
        Object[] params = new Object[]{ePassportLoginPresenterV2, map};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$6.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "501d83f626c19e6b9d89b37518caf385", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "501d83f626c19e6b9d89b37518caf385");
        }
        return new EPassportLoginPresenterV2$$Lambda$6(ePassportLoginPresenterV2, map);
    }

    @Override
    public final Object call(Object obj) {
        Object[] params = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$6.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "15a7c57bc10471f384e05a1c32a8ac30", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "15a7c57bc10471f384e05a1c32a8ac30");
        }
        // Whatever handleMobileLoginError returns, including null, becomes this function's output
        // for the stream.
        return this.arg$1.handleMobileLoginError(this.arg$2, (Throwable) obj);
    }
}
