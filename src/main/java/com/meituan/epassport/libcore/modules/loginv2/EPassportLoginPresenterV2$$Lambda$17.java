/*
 * Bridges an RxJava error stream to the presenter: lambdaFactory$ builds an instance around one
 * presenter, and each later call casts the emitted value to Throwable and forwards it. Every entry
 * point first asks PatchProxy whether a replacement is registered on the shared
 * changeQuickRedirect field, and if so the replacement runs in place of the normal body.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 that passes each emitted error to the presenter's handleSendVoiceCodeFailure. It keeps
 * only the presenter it was built with.
 */
public final class EPassportLoginPresenterV2$$Lambda$17 implements Action1 {
    /**
     * Static, so one redirect value serves every instance of this class and both static factories,
     * and it is read fresh on each call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EPassportLoginPresenterV2 arg$1;

    public EPassportLoginPresenterV2$$Lambda$17(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        this.arg$1 = ePassportLoginPresenterV2;
    }

    private static Action1 get$Lambda(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] objArr = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$17.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "907207a530a83abdfc62440b363b72c9", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "907207a530a83abdfc62440b363b72c9");
        }
        return new EPassportLoginPresenterV2$$Lambda$17(ePassportLoginPresenterV2);
    }

    /**
     * Builds a new instance on each call, so two subscriptions never share an instance. A null
     * presenter is accepted here and only fails later, with NullPointerException, when call takes
     * the normal path.
     */
    public static Action1 lambdaFactory$(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] objArr = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$17.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "7486efc21cfff00f35eebc120573d375", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "7486efc21cfff00f35eebc120573d375");
        }
        return new EPassportLoginPresenterV2$$Lambda$17(ePassportLoginPresenterV2);
    }

    @Override
    public void call(Object obj) {
        Object[] objArr = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$17.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4eb4fbb4a5b94d98b1ec04f90f851d14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4eb4fbb4a5b94d98b1ec04f90f851d14");
        } else {
            // The cast throws ClassCastException for any non-Throwable value. A null value passes
            // the cast and reaches handleSendVoiceCodeFailure as null.
            this.arg$1.handleSendVoiceCodeFailure((Throwable) obj);
        }
    }
}
