/*
 * Builds an RxJava Action1 for the error side of a mobile-login subscription. lambdaFactory$
 * captures a presenter and a Map. call passes the Map and the received Throwable to
 * handleMobileLoginFailure. It consumes the error without returning anything, unlike the Func1
 * that feeds the same kind of pair to handleMobileLoginError. Each method checks PatchProxy first
 * and returns early when a dispatch is supported.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

/**
 * Action1 that passes each Throwable, together with the Map captured at construction, to
 * handleMobileLoginFailure.
 */
public final class EPassportLoginPresenterV2$$Lambda$9 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EPassportLoginPresenterV2 arg$1;
    /**
     * The same map reference is used for every failure this instance receives; it is not copied,
     * so edits made elsewhere after construction are visible.
     */
    private final Map arg$2;

    public EPassportLoginPresenterV2$$Lambda$9(EPassportLoginPresenterV2 ePassportLoginPresenterV2, Map map) {
        this.arg$1 = ePassportLoginPresenterV2;
        this.arg$2 = map;
    }

    private static Action1 get$Lambda(EPassportLoginPresenterV2 ePassportLoginPresenterV2, Map map) {
        Object[] params = new Object[]{ePassportLoginPresenterV2, map};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$9.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "f333b19173ed9490caf9cf0671067477", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "f333b19173ed9490caf9cf0671067477");
        }
        return new EPassportLoginPresenterV2$$Lambda$9(ePassportLoginPresenterV2, map);
    }

    /**
     * The presenter comes first and the map second; unless a patch takes over, each call returns a
     * new instance.
     */
    public static Action1 lambdaFactory$(EPassportLoginPresenterV2 ePassportLoginPresenterV2, Map map) {
        Object[] params = new Object[]{ePassportLoginPresenterV2, map};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$9.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "75855202c499a6f01900bcc95a8f3ba8", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "75855202c499a6f01900bcc95a8f3ba8");
        }
        return new EPassportLoginPresenterV2$$Lambda$9(ePassportLoginPresenterV2, map);
    }

    @Override
    public final void call(Object obj) {
        Object[] params = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$9.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "e82d68a92cca892b5bf7337f2d39e135", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "e82d68a92cca892b5bf7337f2d39e135");
            return;
        }
        // The Map is passed first, then the item cast to Throwable; a non-Throwable item throws
        // ClassCastException before the presenter runs.
        this.arg$1.handleMobileLoginFailure(this.arg$2, (Throwable) obj);
    }
}
