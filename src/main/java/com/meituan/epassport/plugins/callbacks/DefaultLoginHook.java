/*
 * Minimal concrete EpassportAccountLoginHook whose two required callbacks, login failure and login
 * success, do nothing, while every other hook keeps its inherited empty or false default, so
 * installing it changes no behaviour.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.b;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.robust.ChangeQuickRedirect;

public class DefaultLoginHook extends EpassportAccountLoginHook {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("ac58b28ffc7b5d2b18ee2085086608f0");
    }

    @Override
    public void onLoginFailure(FragmentActivity activity, EpassportException e) {

    }

    @Override
    public void onLoginSuccess(FragmentActivity activity, User user) {

    }
}
