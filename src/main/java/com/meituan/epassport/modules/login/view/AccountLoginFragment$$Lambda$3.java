/*
 * Delivers clicks on a view to onPasswordEditClicked of the captured AccountLoginFragment. The
 * static factories wrap a fragment in a new listener unless the redirect answers for them. onClick
 * gives the redirect the first chance to handle the click before it forwards the view.
 */
package com.meituan.epassport.modules.login.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AccountLoginFragment$$Lambda$3 implements View.OnClickListener {
    /**
     * Shared static redirect. While it is null or reports no support, each method here falls
     * through to its normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target fragment, final and set only by the constructor.
     */
    private final AccountLoginFragment arg$1;

    public AccountLoginFragment$$Lambda$3(AccountLoginFragment accountLoginFragment) {
        this.arg$1 = accountLoginFragment;
    }

    private static View.OnClickListener get$Lambda(AccountLoginFragment accountLoginFragment) {
        Object[] args = {accountLoginFragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "bbe27a91a08b09f7f178165f4cb28aa4", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(args, null, redirect, true, "bbe27a91a08b09f7f178165f4cb28aa4");
        }
        return new AccountLoginFragment$$Lambda$3(accountLoginFragment);
    }

    public static View.OnClickListener lambdaFactory$(AccountLoginFragment accountLoginFragment) {
        Object[] args = {accountLoginFragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "415251d35b6992552736d57d08891523", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(args, null, redirect, true, "415251d35b6992552736d57d08891523");
        }
        return new AccountLoginFragment$$Lambda$3(accountLoginFragment);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // This listener is passed as the target along with false, where the factories pass null
        // and true.
        if (PatchProxy.isSupport(args, this, redirect, false, "50e415466b70a22ef38b35261ebc7fc2", 4611686018427387906L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "50e415466b70a22ef38b35261ebc7fc2");
            return;
        }
        // Reached only when the redirect declined, and the clicked view goes to the fragment
        // unchanged.
        this.arg$1.onPasswordEditClicked(view);
    }
}
