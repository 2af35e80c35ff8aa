/*
 * Converts an error from verifying the old phone by SMS into a value, in the shape of an RxJava
 * Func1. It hands the error, with the request parameters fixed at creation, to the presenter's
 * recoverOldPhoneVerifyError. create binds both to a new instance, and call casts the emitted
 * Object to Throwable and returns whatever the presenter produces. Each step checks PatchProxy
 * first and returns accessDispatch's result when it reports support.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Func1;

/**
 * Maps an error from verifying the old phone by SMS, together with the request parameters, through the presenter.
 */
public final class VerifyOldPhoneErrorFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EPassportBindPhonePresenter presenter;
    /**
     * Kept by reference rather than copied, so later edits to the map show up at call time.
     */
    private final Map params;

    public VerifyOldPhoneErrorFunc(EPassportBindPhonePresenter presenter, Map params) {
        this.presenter = presenter;
        this.params = params;
    }

    private static Func1 get(EPassportBindPhonePresenter presenter, Map params) {
        Object[] mdhis = {presenter, params};
        Func1 func;
        func = PatchProxy.isSupport(mdhis, null, changeQuickRedirect, true, "6ee374f9810f756944437553298f3aa3", 4611686018427387904L) ? (Func1) PatchProxy.accessDispatch(mdhis, null, changeQuickRedirect, true, "6ee374f9810f756944437553298f3aa3") : new VerifyOldPhoneErrorFunc(presenter, params);
        return func;
    }

    public static Func1 create(EPassportBindPhonePresenter presenter, Map params) {
        Object[] mdhis = {presenter, params};
        Func1 func;
        func = PatchProxy.isSupport(mdhis, null, changeQuickRedirect, true, "4e8af678dd9e4758ae41a4b33837af8a", 4611686018427387904L) ? (Func1) PatchProxy.accessDispatch(mdhis, null, changeQuickRedirect, true, "4e8af678dd9e4758ae41a4b33837af8a") : new VerifyOldPhoneErrorFunc(presenter, params);
        return func;
    }

    @Override
    public final Object call(Object throwable) {
        Object[] mdhis = {throwable};
        Object result;
        // A non-Throwable error value fails the cast before recoverOldPhoneVerifyError is reached,
        // and only one of the two branches produces the result.
        result = PatchProxy.isSupport(mdhis, this, changeQuickRedirect, false, "6d265f07663122888328a6009e7284e7", 4611686018427387904L) ? PatchProxy.accessDispatch(mdhis, this, changeQuickRedirect, false, "6d265f07663122888328a6009e7284e7") : this.presenter.recoverOldPhoneVerifyError(this.params, (Throwable) throwable);
        return result;
    }
}
