/*
 * Base callback for the result of a login after an account is chosen; both methods do nothing and
 * return false, so subclasses override only the outcomes they handle.
 */
package com.meituan.epassport.base.login;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.robust.ChangeQuickRedirect;

public class EPassportChoseAccountLoginCallBack {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7788062210783778557L);
    }

    /**
     * 登录成功
     */
    public boolean onLoginSuccess(TokenBaseModel accountModel) {
        return false;
    }

    /**
     * 登录失败
     */
    public boolean onLoginFailure(Throwable throwable) {
        return false;
    }
}
