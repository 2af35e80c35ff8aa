/*
 * Base set of sign-up callbacks for success, failure, the switch to login and SMS sending. Every
 * method ignores its arguments and returns false. EPassportSdkPlugins keeps one instance and
 * creates this plain class when no subclass has been registered.
 */
package com.meituan.epassport.base.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * SignUp Hook
 */
@SuppressWarnings("unused")
public class EPassportSignUpHook {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6302227077940569942L);
    }

    /**
     * 注册成功
     */
    public boolean onSignUpSuccess(FragmentActivity fragmentActivity, TokenBaseModel model) {
        return false;
    }

    /**
     * 注册失败
     */
    public boolean onSignUpFail(FragmentActivity fragmentActivity, Throwable e) {
        return false;
    }

    /**
     * 带status和message的注册成功回调
     */
    public boolean onSignUpSuccess(FragmentActivity fragmentActivity, TokenBaseModel model, int status, String message) {
        // A separate overload from the two-argument onSignUpSuccess; neither calls the other, so
        // each must be overridden on its own.
        return false;
    }

    /**
     * 点击登录的回调
     */
    public boolean onLoginClick(FragmentActivity fragmentActivity) {
        return false;
    }

    /**
     * 短信发送的回调
     */
    public boolean onSendMsgSuccess(FragmentActivity fragmentActivity) {
        return false;
    }

    /**
     * 短信发送失败的回调
     */
    public boolean onSendMsgError(FragmentActivity fragmentActivity, Throwable e) {
        return false;
    }
}
