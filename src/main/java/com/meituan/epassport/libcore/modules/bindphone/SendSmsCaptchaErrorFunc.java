/*
 * Turns an error from sending the SMS captcha into a value for an RxJava Func1. It does this by
 * passing the error, together with the request parameters captured at creation, to the presenter's
 * recoverSmsError. create binds presenter and params to a new instance. call casts the error to
 * Throwable and returns the presenter's result, unless PatchProxy reports support, in which case
 * it returns accessDispatch's result.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Func1;

/**
 * Maps an error from sending the SMS captcha, together with the request parameters, through the presenter.
 */
public final class SendSmsCaptchaErrorFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EPassportBindPhonePresenter presenter;
    /**
     * The map is stored by reference, so changes made to it after create are visible when call
     * runs.
     */
    private final Map params;

    public SendSmsCaptchaErrorFunc(EPassportBindPhonePresenter presenter, Map params) {
        this.presenter = presenter;
        this.params = params;
    }

    private static Func1 get(EPassportBindPhonePresenter presenter, Map params) {
        Object[] mdhis = {presenter, params};
        Func1 func;
        func = PatchProxy.isSupport(mdhis, null, changeQuickRedirect, true, "1bf90abdc73194c231986ba597ff7703", 4611686018427387904L) ? (Func1) PatchProxy.accessDispatch(mdhis, null, changeQuickRedirect, true, "1bf90abdc73194c231986ba597ff7703") : new SendSmsCaptchaErrorFunc(presenter, params);
        return func;
    }

    public static Func1 create(EPassportBindPhonePresenter presenter, Map params) {
        Object[] mdhis = {presenter, params};
        Func1 func;
        func = PatchProxy.isSupport(mdhis, null, changeQuickRedirect, true, "23e9f932b05272e03abbac864e83cd50", 4611686018427387904L) ? (Func1) PatchProxy.accessDispatch(mdhis, null, changeQuickRedirect, true, "23e9f932b05272e03abbac864e83cd50") : new SendSmsCaptchaErrorFunc(presenter, params);
        return func;
    }

    @Override
    public final Object call(Object throwable) {
        Object[] mdhis = {throwable};
        Object result;
        // Exactly one of accessDispatch and recoverSmsError supplies the returned value, and a
        // non-Throwable input fails the cast before the presenter is reached.
        result = PatchProxy.isSupport(mdhis, this, changeQuickRedirect, false, "78ecc2821670ab8f33a1280f937375e5", 4611686018427387904L) ? PatchProxy.accessDispatch(mdhis, this, changeQuickRedirect, false, "78ecc2821670ab8f33a1280f937375e5") : this.presenter.recoverSmsError(this.params, (Throwable) throwable);
        return result;
    }
}
