/*
 * Callbacks for adding a user account; unlike the V2 hooks they return nothing, and both bodies
 * are empty, so a subclass overrides whichever outcome it needs to react to.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.b;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.robust.ChangeQuickRedirect;

public class EpassportAccountAddHook {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("ba79a70652cfa5eed1b77c350cc8c6a6");
    }

    public void onFailure(FragmentActivity fragmentActivity, Throwable throwable) {

    }

    /**
     * 添加用户账号成功
     * @param fragmentActivity
     * @param user
     */
    public void onSuccess(FragmentActivity fragmentActivity, User user) {
    }
}
