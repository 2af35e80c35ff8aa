/*
 * Turns a presenter plus one AccountInfoNew into an RxJava Action1 that consumes account-login
 * responses. lambdaFactory$ fixes both values at construction. call hands the pair to
 * handleAccountLoginResponse, with the response cast from the emitted item. Because call returns
 * nothing, any effect of a response comes from the presenter method. As in the sibling adapters,
 * each method first checks PatchProxy and, when a dispatch is supported, lets it replace the body.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.epassport.libcore.modules.loginv2.model.AccountInfoNew;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 that pairs each EPassportApiResponse with the AccountInfoNew captured at construction
 * and passes both to handleAccountLoginResponse. arg$2 is final, so every response from one
 * subscription sees the same AccountInfoNew.
 */
public final class EPassportLoginPresenterV2$$Lambda$4 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EPassportLoginPresenterV2 arg$1;
    /**
     * Passed as the first argument of every handleAccountLoginResponse call; the constructor does
     * not check it, so it may be null.
     */
    private final AccountInfoNew arg$2;

    public EPassportLoginPresenterV2$$Lambda$4(EPassportLoginPresenterV2 ePassportLoginPresenterV2, AccountInfoNew accountInfoNew) {
        this.arg$1 = ePassportLoginPresenterV2;
        this.arg$2 = accountInfoNew;
    }

    private static Action1 get$Lambda(EPassportLoginPresenterV2 ePassportLoginPresenterV2, AccountInfoNew accountInfoNew) {
        Object[] params = new Object[]{ePassportLoginPresenterV2, accountInfoNew};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$4.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "ad34b2e04fc17f6c735b88448b17df00", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "ad34b2e04fc17f6c735b88448b17df00");
        }
        return new EPassportLoginPresenterV2$$Lambda$4(ePassportLoginPresenterV2, accountInfoNew);
    }

    /**
     * The presenter comes first and the AccountInfoNew second, matching the constructor; swapping
     * them would not compile, because the types differ.
     */
    public static Action1 lambdaFactory$(EPassportLoginPresenterV2 ePassportLoginPresenterV2, AccountInfoNew accountInfoNew) {
        Object[] params = new Object[]{ePassportLoginPresenterV2, accountInfoNew};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$4.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "c7ecbbc06e4d360cfafd73e8e3730165", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "c7ecbbc06e4d360cfafd73e8e3730165");
        }
        return new EPassportLoginPresenterV2$$Lambda$4(ePassportLoginPresenterV2, accountInfoNew);
    }

    @Override
    public final void call(Object obj) {
        Object[] params = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$4.changeQuickRedirect;
        // The early return below means that, when a patch is dispatched, this method does not call
        // handleAccountLoginResponse at all.
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "fde1b45430ee4635d56016837c562f80", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "fde1b45430ee4635d56016837c562f80");
            return;
        }
        // Argument order follows handleAccountLoginResponse: the captured account info first, then
        // the emitted item cast to EPassportApiResponse, which throws ClassCastException for any
        // other type.
        this.arg$1.handleAccountLoginResponse(this.arg$2, (EPassportApiResponse) obj);
    }
}
