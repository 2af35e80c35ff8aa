/*
 * Base class for login-page hooks in which every callback returns whether it intercepts the event,
 * as the doc comments state, and each one here returns false. A subclass overrides only the events
 * it handles, such as forgot-password, register, SMS sending, account-not-found or the login
 * result, and returns true to take them over. The three onLoginSuccess overloads are separate
 * methods, so overriding one leaves the other two returning false.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.robust.ChangeQuickRedirect;

public class EPassportLoginHookV2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("a6620333bb6efe49da9d728f5e2624c2");
    }

    /**
     * 账号登录忘记密码
     *
     * @return 是否拦截
     */
    public boolean onAccountAndPasswordForgetClick(FragmentActivity fragmentActivity) {
        return false;
    }

    /**
     * 密码登录忘记密码
     * @return 是否拦截
     */
    public boolean onPasswordForgetClick(FragmentActivity fragmentActivity) {
        return false;
    }

    /**
     * 登录失败
     * @return 是否拦截
     */
    public boolean onLoginFailure(FragmentActivity fragmentActivity, Throwable throwable) {
        return false;
    }

    /**
     * 登录成功
     * @return 是否拦截
     */
    public boolean onLoginSuccess(FragmentActivity fragmentActivity, User user) {
        return false;
    }

    /**
     * 短信登录商户编号忘记
     * @return 是否拦截
     */
    public boolean onTenantForgetClick(FragmentActivity fragmentActivity) {
        return false;
    }

    /**
     * Same contract as the documented callbacks: false here means an SMS send failure is not
     * intercepted.
     */
    public boolean onSendSmsFailure(FragmentActivity fragmentActivity, Throwable throwable) {
        return false;
    }

    /**
     * Likewise returns false after a successful SMS send.
     */
    public boolean onSendSmsSuccess(FragmentActivity fragmentActivity) {
        return false;
    }

    /**
     * 登录成功(V2登录页, token模型)
     * @return 是否拦截
     */
    public boolean onLoginSuccess(FragmentActivity fragmentActivity, TokenBaseModel tokenBaseModel) {
        return false;
    }

    /**
     * 手机号登录成功, 带上区号和手机号
     * @return 是否拦截
     */
    public boolean onLoginSuccess(FragmentActivity fragmentActivity, TokenBaseModel tokenBaseModel, int interCode, String mobile) {
        // interCode and mobile arrive as separate values; the base ignores both.
        return false;
    }

    /**
     * 微信登录成功
     * @return 是否拦截
     */
    public boolean onWXLoginSuccess(FragmentActivity fragmentActivity, User user) {
        return false;
    }

    /**
     * 点击注册
     * @return 是否拦截
     */
    public boolean onRegisterClick(FragmentActivity fragmentActivity) {
        return false;
    }

    /**
     * 账号不存在
     * @return 是否拦截
     */
    public boolean onAccountNotExisted(FragmentActivity fragmentActivity, String account) {
        return false;
    }
}
