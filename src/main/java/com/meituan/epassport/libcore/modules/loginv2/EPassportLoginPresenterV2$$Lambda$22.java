/*
 * Connects a stream of TokenBaseModel values to the presenter's onAccountLoginSensitivePassed.
 * lambdaFactory$ and get$Lambda each return a new adapter bound to the given presenter, and call
 * performs the cast and the forward. Every one of these methods starts with a PatchProxy check
 * keyed to that method, so a registered redirect can replace its result or its side effect.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 that passes each emitted TokenBaseModel to the presenter's onAccountLoginSensitivePassed. It keeps
 * only the presenter given at construction.
 */
public final class EPassportLoginPresenterV2$$Lambda$22 implements Action1 {
    /**
     * Static field read at the start of each method rather than cached, so a redirect assigned
     * after construction still takes effect on the next call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and written only by the constructor, so the adapter never replaces the presenter after
     * subscription.
     */
    private final EPassportLoginPresenterV2 arg$1;

    public EPassportLoginPresenterV2$$Lambda$22(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        this.arg$1 = ePassportLoginPresenterV2;
    }

    private static Action1 get$Lambda(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] objArr = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$22.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "cd3d0bcc48c663519fb9657200315311", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "cd3d0bcc48c663519fb9657200315311");
        }
        return new EPassportLoginPresenterV2$$Lambda$22(ePassportLoginPresenterV2);
    }

    /**
     * The object array passed to PatchProxy carries the same argument the normal path uses, so a
     * redirect sees the presenter this factory would have bound.
     */
    public static Action1 lambdaFactory$(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] objArr = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$22.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4952e49e3d21e64a8ffe2b964214479a", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4952e49e3d21e64a8ffe2b964214479a");
        }
        return new EPassportLoginPresenterV2$$Lambda$22(ePassportLoginPresenterV2);
    }

    @Override
    public void call(Object obj) {
        Object[] objArr = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$22.changeQuickRedirect;
        // A redirected call returns here, and onAccountLoginSensitivePassed never runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "12854fe7f2c7ddcbea7bc915f77f2638", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "12854fe7f2c7ddcbea7bc915f77f2638");
        } else {
            // Non-TokenBaseModel values throw ClassCastException, while null passes through to the
            // presenter unchanged.
            this.arg$1.onAccountLoginSensitivePassed((TokenBaseModel) obj);
        }
    }
}
