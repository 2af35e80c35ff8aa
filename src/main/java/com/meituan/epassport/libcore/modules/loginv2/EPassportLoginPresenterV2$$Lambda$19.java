/*
 * Forwards each Map emitted by an RxJava stream to sendSmsCode on a presenter fixed at
 * construction. It has the same shape and behaviour as EPassportLoginPresenterV2$$Lambda$18, but
 * its own redirect keys and its own static changeQuickRedirect. The static factories and call each
 * consult PatchProxy first and let accessDispatch take over when it reports support.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

public final class EPassportLoginPresenterV2$$Lambda$19 implements Action1 {
    /**
     * Shared only by instances of this class, so a redirect set on the $$Lambda$18 class does not
     * affect this one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EPassportLoginPresenterV2 arg$1;

    public EPassportLoginPresenterV2$$Lambda$19(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        this.arg$1 = ePassportLoginPresenterV2;
    }

    private static Action1 get$Lambda(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] objArr = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$19.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "70713470a6611b5faabb69a494a7413e", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "70713470a6611b5faabb69a494a7413e");
        }
        return new EPassportLoginPresenterV2$$Lambda$19(ePassportLoginPresenterV2);
    }

    /**
     * Returns a fresh instance per call. If a redirect is active, the cast on accessDispatch's
     * result throws ClassCastException unless that result is an Action1 or null.
     */
    public static Action1 lambdaFactory$(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] objArr = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$19.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "704b3b7cb7ac7d8c89f321cd6acb693b", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "704b3b7cb7ac7d8c89f321cd6acb693b");
        }
        return new EPassportLoginPresenterV2$$Lambda$19(ePassportLoginPresenterV2);
    }

    @Override
    public void call(Object obj) {
        Object[] objArr = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$19.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6507c23c659ce3e43ae6c43d9119bdd8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6507c23c659ce3e43ae6c43d9119bdd8");
        } else {
            // Any non-Map value fails the cast with ClassCastException before sendSmsCode runs.
            this.arg$1.sendSmsCode((Map) obj);
        }
    }
}
