/*
 * Holds a presenter and the request Map for an SMS-code send. As an rx Func1, it converts each
 * Throwable it receives into the value handleSendSmsCodeError returns for that map. The create and
 * obtain factories produce equivalent handlers, and every method consults PatchProxy first,
 * returning the dispatched value when isSupport is true. Unlike the success and failure actions,
 * this handler returns a value, so a dispatched call returns the dispatched object rather than
 * nothing.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Func1;

/**
 * Maps an SMS-code request error to the presenter's handleSendSmsCodeError result, passing the request
 * map given at construction.
 */
public final class SendSmsCodeErrorHandler implements Func1 {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final EPassportLoginPresenterV2 presenter;

    /**
     * The constructor stores the map reference without copying it, so every call passes the
     * presenter that same object.
     */
    private final Map map;

    public SendSmsCodeErrorHandler(EPassportLoginPresenterV2 presenter, Map map) {
        this.presenter = presenter;
        this.map = map;
    }

    /**
     * Private factory with its own key string. When isSupport is false it returns a new handler,
     * just as create does.
     */
    private static Func1 obtain(EPassportLoginPresenterV2 presenter, Map map) {
        Object[] args = new Object[2];
        args[0] = presenter;
        args[1] = map;
        ChangeQuickRedirect changeQuickRedirect = SendSmsCodeErrorHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "67f74ecd2eda10a747f5c8f47fb07bd8", 4611686018427387904L)) {
            return (Func1)PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "67f74ecd2eda10a747f5c8f47fb07bd8");
        }
        return new SendSmsCodeErrorHandler(presenter, map);
    }

    public static Func1 create(EPassportLoginPresenterV2 presenter, Map map) {
        Object[] args = new Object[2];
        args[0] = presenter;
        args[1] = map;
        ChangeQuickRedirect changeQuickRedirect = SendSmsCodeErrorHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f3dc0f21e45dfa797edff7977d8f9d91", 4611686018427387904L)) {
            return (Func1)PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "f3dc0f21e45dfa797edff7977d8f9d91");
        }
        return new SendSmsCodeErrorHandler(presenter, map);
    }

    @Override
    public final Object call(Object object) {
        Object[] args = new Object[1];
        args[0] = object;
        ChangeQuickRedirect changeQuickRedirect = SendSmsCodeErrorHandler.changeQuickRedirect;
        // The instance-level check passes this and false, where the static factories pass null and
        // true.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "48edcec6bd2053c4391608ee8ce46eae", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "48edcec6bd2053c4391608ee8ce46eae");
        }
        // Whatever handleSendSmsCodeError returns is handed back unchanged. A non-Throwable argument
        // throws ClassCastException.
        return this.presenter.handleSendSmsCodeError(this.map, (Throwable)object);
    }
}
