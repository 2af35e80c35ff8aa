/*
 * Binds two values, a presenter and an AccountInfoNew, and replays them on each Map the stream
 * emits by calling retryAccountLogin with the account first and the Map second. The factories put
 * both captured values into the array they hand to PatchProxy, so a redirect sees them in
 * constructor order. call consults PatchProxy with only the emitted value, and on support the
 * redirect runs in place of retryAccountLogin.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.epassport.libcore.modules.loginv2.model.AccountInfoNew;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

/**
 * Action1 that captures a presenter and one AccountInfoNew. On each emitted Map it calls
 * retryAccountLogin with both the captured account and the Map.
 */
public final class EPassportLoginPresenterV2$$Lambda$24 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EPassportLoginPresenterV2 arg$1;
    /**
     * Fixed at construction, so every emission retries with the same account object, and a
     * different account needs a new adapter from lambdaFactory$.
     */
    private final AccountInfoNew arg$2;

    public EPassportLoginPresenterV2$$Lambda$24(EPassportLoginPresenterV2 ePassportLoginPresenterV2, AccountInfoNew accountInfoNew) {
        this.arg$1 = ePassportLoginPresenterV2;
        this.arg$2 = accountInfoNew;
    }

    private static Action1 get$Lambda(EPassportLoginPresenterV2 ePassportLoginPresenterV2, AccountInfoNew accountInfoNew) {
        Object[] objArr = new Object[]{ePassportLoginPresenterV2, accountInfoNew};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$24.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ae51ca78557fee995ed435d7584fa58b", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ae51ca78557fee995ed435d7584fa58b");
        }
        return new EPassportLoginPresenterV2$$Lambda$24(ePassportLoginPresenterV2, accountInfoNew);
    }

    /**
     * Neither argument is checked for null here; both are stored as given.
     */
    public static Action1 lambdaFactory$(EPassportLoginPresenterV2 ePassportLoginPresenterV2, AccountInfoNew accountInfoNew) {
        Object[] objArr = new Object[]{ePassportLoginPresenterV2, accountInfoNew};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$24.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "5606f24eb4a79e2a9cd303508366ef6d", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "5606f24eb4a79e2a9cd303508366ef6d");
        }
        return new EPassportLoginPresenterV2$$Lambda$24(ePassportLoginPresenterV2, accountInfoNew);
    }

    @Override
    public void call(Object obj) {
        Object[] objArr = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$24.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "353f836c9fce8c73a35f55ce69f27d61", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "353f836c9fce8c73a35f55ce69f27d61");
        } else {
            // For two emitted Maps m1 then m2, the calls are retryAccountLogin(account, m1) then
            // retryAccountLogin(account, m2) with the same account. A non-Map value throws
            // ClassCastException before the call.
            this.arg$1.retryAccountLogin(this.arg$2, (Map) obj);
        }
    }
}
