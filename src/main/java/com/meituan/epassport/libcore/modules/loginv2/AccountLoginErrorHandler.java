/*
 * Binds a presenter, a request Map and an AccountInfoNew into an rx Func1. Its call turns a
 * Throwable into whatever handleAccountLoginError returns for those captured values. The static
 * factories create and obtain build the same kind of instance. Every method, call included, first
 * asks PatchProxy.isSupport and, when that returns true, returns the accessDispatch result instead
 * of running its own body. The three fields are final and set once, so one handler always reports
 * against the same request and account.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.epassport.libcore.modules.loginv2.model.AccountInfoNew;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Func1;

/**
 * Adapts an error from the account login stream into the presenter's handleAccountLoginError result. It
 * carries the request map and account info captured when the handler was built.
 */
public final class AccountLoginErrorHandler implements Func1 {

    /**
     * Static hook handed to every PatchProxy check in this class. Each method reads it once into a
     * local before the check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final EPassportLoginPresenterV2 presenter;

    private final AccountInfoNew accountInfo;

    private final Map map;

    public AccountLoginErrorHandler(EPassportLoginPresenterV2 presenter, Map map, AccountInfoNew accountInfo) {
        this.presenter = presenter;
        this.map = map;
        this.accountInfo = accountInfo;
    }

    /**
     * Builds the same handler as create but uses its own key string. When isSupport returns false
     * it returns a new handler from the same three arguments.
     */
    private static Func1 obtain(EPassportLoginPresenterV2 presenter, Map map, AccountInfoNew accountInfo) {
        Object[] args = new Object[3];
        args[0] = presenter;
        args[1] = map;
        args[2] = accountInfo;
        ChangeQuickRedirect changeQuickRedirect = AccountLoginErrorHandler.changeQuickRedirect;
        // Static methods pass null as the target and true as the static flag, while call passes
        // this and false.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "6b248993e4b02db301d49eec83b22cbf", 4611686018427387904L)) {
            return (Func1)PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "6b248993e4b02db301d49eec83b22cbf");
        }
        return new AccountLoginErrorHandler(presenter, map, accountInfo);
    }

    public static Func1 create(EPassportLoginPresenterV2 presenter, Map map, AccountInfoNew accountInfo) {
        Object[] args = new Object[3];
        args[0] = presenter;
        args[1] = map;
        args[2] = accountInfo;
        ChangeQuickRedirect changeQuickRedirect = AccountLoginErrorHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "428d314b015e12817699e6360685063b", 4611686018427387904L)) {
            return (Func1)PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "428d314b015e12817699e6360685063b");
        }
        return new AccountLoginErrorHandler(presenter, map, accountInfo);
    }

    @Override
    public final Object call(Object object) {
        Object[] args = new Object[1];
        args[0] = object;
        ChangeQuickRedirect changeQuickRedirect = AccountLoginErrorHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1b1bfda34cd9173af6af65decb8a546b", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1b1bfda34cd9173af6af65decb8a546b");
        }
        // A non-Throwable argument throws ClassCastException at this cast. The presenter's return
        // value goes back to the caller unchanged.
        return this.presenter.handleAccountLoginError(this.map, this.accountInfo, (Throwable)object);
    }
}
