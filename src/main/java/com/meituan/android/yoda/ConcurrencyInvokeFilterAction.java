/*
 * Adapts a YodaConfirm to an RxJava Action1. Each value passed to call goes, with the held
 * YodaConfirm, to YodaConfirm's static handler, unless an installed Robust patch takes the call.
 */
package com.meituan.android.yoda;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ConcurrencyInvokeFilterAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final YodaConfirm confirm;

    private ConcurrencyInvokeFilterAction(YodaConfirm yodaConfirm) {
        this.confirm = yodaConfirm;
    }

    /**
     * Factory that returns a new adapter on every call; the constructor is private, so instances
     * come only from here.
     */
    public static Action1 create(YodaConfirm yodaConfirm) {
        return new ConcurrencyInvokeFilterAction(yodaConfirm);
    }

    @Override
    public final void call(Object obj) {
        Object[] objArr = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = ConcurrencyInvokeFilterAction.changeQuickRedirect;
        // Robust hotfix: run the patched implementation when one is installed
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2a5beeb85ddb5568a3e07fa44707fd16", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2a5beeb85ddb5568a3e07fa44707fd16");
        } else {
            YodaConfirm._lambda$getConcurrencyInvokeFilter$0(this.confirm, obj);
        }
    }
}
