/*
 * A default login callback with two hooks: onLoginSuccess receives a MobileSwitchResponse and
 * onLoginFailure receives a Throwable. Both return false unless a subclass overrides them.
 */
package com.meituan.epassport.libcore.modules.chooseaccount;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.robust.ChangeQuickRedirect;

public class EPassportChoseAccountLoginCallBack {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("32fb32c04fbc45815d9727a338d55cc7");
    }

    public boolean onLoginSuccess(MobileSwitchResponse response) {
        return false;
    }

    public boolean onLoginFailure(Throwable e) {
        return false;
    }
}
