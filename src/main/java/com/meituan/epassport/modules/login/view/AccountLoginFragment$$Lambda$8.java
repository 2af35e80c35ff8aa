/*
 * Adapts the login fragment's checkbox-toggle handler to an RxJava Action1 so an observable can
 * drive it. Every method first asks PatchProxy whether a hot patch covers it and, if so, returns
 * or runs the patched result instead of its own body. Otherwise the factories build a fresh
 * wrapper, and call forwards the emitted item to the fragment.
 */
package com.meituan.epassport.modules.login.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Forwards each emitted item to the fragment's onCheckBoxToggleClicked. It keeps a strong reference
 * to the fragment for as long as the subscription holding it lives.
 */
public final class AccountLoginFragment$$Lambda$8 implements Action1 {
    /**
     * Robust patch hook shared by all instances; each PatchProxy check receives it, so a loaded
     * patch can take over any method here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final AccountLoginFragment arg$1;

    public AccountLoginFragment$$Lambda$8(AccountLoginFragment accountLoginFragment) {
        this.arg$1 = accountLoginFragment;
    }

    /**
     * Builds the same wrapper as lambdaFactory$, but under its own patch signature, so each path
     * can be patched separately.
     */
    private static Action1 get$Lambda(AccountLoginFragment accountLoginFragment) {
        Object[] args = {accountLoginFragment};
        ChangeQuickRedirect changeQuickRedirect = AccountLoginFragment$$Lambda$8.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1fdae2b5ba151033fde5cb5a3440a83a", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "1fdae2b5ba151033fde5cb5a3440a83a");
        }
        return new AccountLoginFragment$$Lambda$8(accountLoginFragment);
    }

    public static Action1 lambdaFactory$(AccountLoginFragment accountLoginFragment) {
        Object[] args = {accountLoginFragment};
        ChangeQuickRedirect changeQuickRedirect = AccountLoginFragment$$Lambda$8.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "bf927b6431f79cc533eb0e57b6066196", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "bf927b6431f79cc533eb0e57b6066196");
        }
        return new AccountLoginFragment$$Lambda$8(accountLoginFragment);
    }

    @Override
    public final void call(Object obj) {
        Object[] args = {obj};
        ChangeQuickRedirect changeQuickRedirect = AccountLoginFragment$$Lambda$8.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0389566a1189c2cf892ea77e92c6c54d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0389566a1189c2cf892ea77e92c6c54d");
        } else {
            // The item is cast to Void, so the source stream must emit Void or null; any other
            // object type fails here with ClassCastException before the handler runs.
            this.arg$1.onCheckBoxToggleClicked((Void) obj);
        }
    }
}
