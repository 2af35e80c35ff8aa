/*
 * Sends errors from an RxJava stream to the presenter's handleSendSmsCodeError. It is an Action1,
 * so call only has a side effect. lambdaFactory$ wraps one presenter, and call casts each item to
 * Throwable before forwarding it. As in the sibling lambdas, each method except the constructor
 * first asks PatchProxy whether the static changeQuickRedirect supports that method id. If it
 * does, the method hands its arguments to accessDispatch and stops.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 bound to one presenter. It forwards each Throwable to handleSendSmsCodeError and returns
 * nothing.
 */
public final class EPassportLoginOrSignUpPresenter$$Lambda$10 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EPassportLoginOrSignUpPresenter presenter;

    public EPassportLoginOrSignUpPresenter$$Lambda$10(EPassportLoginOrSignUpPresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 get$Lambda(EPassportLoginOrSignUpPresenter presenter) {
        Object[] objArr = {presenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$10.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "6d6d83471af4e32042cdef0e238f7dfe", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "6d6d83471af4e32042cdef0e238f7dfe");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$10(presenter);
    }

    /**
     * The presenter is stored as given. A null presenter is accepted here and only fails with a
     * NullPointerException when call reaches the handler.
     */
    public static Action1 lambdaFactory$(EPassportLoginOrSignUpPresenter presenter) {
        Object[] objArr = {presenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$10.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "72e26db15b6b4159ef7f8da51c783c0d", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "72e26db15b6b4159ef7f8da51c783c0d");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$10(presenter);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$10.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b7c64d46beaf495186ff7437f2db9448", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b7c64d46beaf495186ff7437f2db9448");
            // Without this return, the original handler would also run after the patched code.
            return;
        }
        this.presenter.handleSendSmsCodeError((Throwable) obj);
    }
}
