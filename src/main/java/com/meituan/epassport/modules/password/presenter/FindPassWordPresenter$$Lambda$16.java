/*
 * Lets the presenter's onSmsCodeSuccess act as an RxJava Action1, receiving each BizApiResponse
 * handed to the callback. lambdaFactory$ binds the presenter, and call casts the incoming value
 * and passes it on. The two static methods and call all follow the same order: box the inputs into
 * params, ask PatchProxy.isSupport, and on true return via accessDispatch before any normal work.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 that passes its value, cast to BizApiResponse, to the presenter's
 * onSmsCodeSuccess.
 */
public final class FindPassWordPresenter$$Lambda$16 implements Action1 {
    /**
     * A single static value used by both factories and by call, shared by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter notified by call; assigned once in the constructor.
     */
    private final FindPassWordPresenter arg$1;

    public FindPassWordPresenter$$Lambda$16(FindPassWordPresenter findPassWordPresenter) {
        this.arg$1 = findPassWordPresenter;
    }

    private static Action1 get$Lambda(FindPassWordPresenter findPassWordPresenter) {
        Object[] params = new Object[]{findPassWordPresenter};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$16.changeQuickRedirect;
        // The null target marks a static call, paired with true for the static flag.
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "2982df152509320644776c73308e4b0d", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "2982df152509320644776c73308e4b0d");
        }
        return new FindPassWordPresenter$$Lambda$16(findPassWordPresenter);
    }

    public static Action1 lambdaFactory$(FindPassWordPresenter findPassWordPresenter) {
        Object[] params = new Object[]{findPassWordPresenter};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$16.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "4930fbf0b618cbacbaac102cf69dd21d", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "4930fbf0b618cbacbaac102cf69dd21d");
        }
        // Each unpatched call creates a separate wrapper for the given presenter.
        return new FindPassWordPresenter$$Lambda$16(findPassWordPresenter);
    }

    public final void call(Object value) {
        Object[] params = new Object[]{value};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$16.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "2a7a3137251a4507aa17e17e3ed48798", 4611686018427387904L)) {
            // After dispatch the method returns, so onSmsCodeSuccess is not reached.
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "2a7a3137251a4507aa17e17e3ed48798");
            return;
        }
        // A value of any other type throws ClassCastException at the cast; null goes through to
        // onSmsCodeSuccess.
        this.arg$1.onSmsCodeSuccess((BizApiResponse) value);
    }
}
