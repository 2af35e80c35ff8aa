/*
 * Base sign-up callback whose hooks all do nothing and return false. Subclasses override only the
 * events they need; the sign-up activity overrides three hooks and returns true from each.
 */
package com.meituan.epassport.libcore.modules.signup;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.robust.ChangeQuickRedirect;

public class EPassportSignUpCallBack {
    static {
        b.a("cf4b670cce4b5e040d36374aa96e971a");
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean onPrivacyClick() {
        return false;
    }

    public boolean onLoginClick() {
        return false;
    }

    public boolean onSignUpSuccess(TokenBaseModel tokenBaseModel) {
        return false;
    }

    public boolean onSignUpFail(Throwable th) {
        return false;
    }

    public boolean onSendMsgError(Throwable th) {
        return false;
    }
}
