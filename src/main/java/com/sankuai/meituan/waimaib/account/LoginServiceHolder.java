/*
 * Looks up the LoginService implementation through AdapterManager on every call, so callers can
 * start login without depending on its concrete class. When a Robust patch is present, it can
 * supply the result instead.
 */
package com.sankuai.meituan.waimaib.account;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.adapter.AdapterManager;

public final class LoginServiceHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4280493202632766600L);
    }

    public static LoginService getLoginService() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8619d568f55bb7719dcad41802661354", 4611686018427387904L)) {
            return (LoginService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8619d568f55bb7719dcad41802661354");
        }
        return AdapterManager.getInstance().getAdapter(LoginService.class);
    }
}
