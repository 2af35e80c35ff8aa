/*
 * Binds the presenter and a Map as an RxJava Action1 that feeds retryAccountLoginWithVerification,
 * passing the bound Map together with each emitted Map. lambdaFactory$ fixes the pair, and it
 * cannot change afterwards. All three methods first let PatchProxy decide, through the static
 * changeQuickRedirect, whether a redirect handles the call; when it does, the normal body is
 * skipped.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

/**
 * Action1 that keeps the presenter and a Map from creation. Each emitted Map (the verified
 * params) is merged into the captured Map and sent again through the presenter's
 * retryAccountLoginWithVerification.
 */
public final class EPassportWaiMaiVerifyPresenter$$Lambda$23
        implements Action1 {
    /**
     * Static and never assigned in this class, so every instance and both factories see the same
     * value, null by default.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final EPassportWaiMaiVerifyPresenter arg$1;
    /**
     * The field holds the caller's own Map reference with no copy taken, so the caller's later
     * edits to it show up in each retry.
     */
    private final Map arg$2;

    public EPassportWaiMaiVerifyPresenter$$Lambda$23(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter, Map map) {
        this.arg$1 = epassportWaiMaiVerifyPresenter;
        this.arg$2 = map;
    }

    private static Action1 get$Lambda(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter, Map map) {
        Object[] objArr = {epassportWaiMaiVerifyPresenter, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The argument array lists the presenter and then the Map, matching the constructor, and a
        // supported redirect returns its Action1 in place of a new one.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b89512f9fb098e71ca88f9fcf44c377a", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b89512f9fb098e71ca88f9fcf44c377a");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$23(epassportWaiMaiVerifyPresenter, map);
    }

    /**
     * The public factory builds a new instance on each call unless the redirect supplies one.
     */
    public static Action1 lambdaFactory$(EPassportWaiMaiVerifyPresenter epassportWaiMaiVerifyPresenter, Map map) {
        Object[] objArr = {epassportWaiMaiVerifyPresenter, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "159056ad6ab3b2991e58631b5ae9c4bf", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "159056ad6ab3b2991e58631b5ae9c4bf");
        }
        return new EPassportWaiMaiVerifyPresenter$$Lambda$23(epassportWaiMaiVerifyPresenter, map);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the call is redirected, retryAccountLoginWithVerification is not reached and only
        // the dispatch receives the item. Otherwise the bound Map goes first and the emitted one
        // second.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b343119834e7eec68dbbdeff4d68966f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b343119834e7eec68dbbdeff4d68966f");
            return;
        }
        // An emitted value that is not a Map throws ClassCastException.
        this.arg$1.retryAccountLoginWithVerification(this.arg$2, (Map) obj);
    }
}
