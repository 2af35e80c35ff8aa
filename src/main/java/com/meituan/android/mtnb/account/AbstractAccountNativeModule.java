/*
 * Registers the account bridge commands under the module name "account". A concrete subclass
 * supplies the classes for login and logout, while getUserInfo is always handled by
 * GetUserInfoCommand. onInit adds all three names, so a subclass only has to implement the two
 * abstract getters.
 */
package com.meituan.android.mtnb.account;

import com.meituan.android.interfaces.JsCommand;
import com.meituan.android.mtnb.JsAbstractModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class AbstractAccountNativeModule extends JsAbstractModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AbstractAccountNativeModule() throws Exception {
    }

    @Override
    public void onInit() throws Exception {
        // If a patch is registered for this method, PatchProxy runs it instead and the original
        // body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2388ce0962b00c949a12803972ffc5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2388ce0962b00c949a12803972ffc5d");
            return;
        }
        addCommand("login", getLoginCommandClass());
        addCommand("logout", getLogoutCommandClass());
        addCommand("getUserInfo", GetUserInfoCommand.class);
    }

    @Override
    public String getCurrentName() {
        return "account";
    }

    public abstract Class<? extends JsCommand> getLoginCommandClass();

    public abstract Class<? extends JsCommand> getLogoutCommandClass();
}
