/*
 * Base set of login-screen callbacks covering login, SMS sending, WeChat binding and login, and
 * the national-account flows. Every method ignores its arguments and returns false.
 * EPassportSdkPlugins stores instances per source string and creates one of this plain class when
 * a source has none, so a subclass only overrides the callbacks it needs.
 */
package com.meituan.epassport.base.plugins.callbacks;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Login Hook
 */
@SuppressWarnings("unused")
public class EPassportLoginHook {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6764016452215162139L);
    }

    /**
     * 登陆成功后的回调
     */
    public boolean onLoginSuccess(FragmentActivity fragmentActivity, TokenBaseModel model) {
        // This method and the overload with status and message are separate; neither calls the
        // other, so a subclass overriding one does not change what the other returns.
        return false;
    }


    /**
     * 登陆失败后的回调
     */
    public boolean onLoginFailure(FragmentActivity fragmentActivity, Throwable e) {
        return false;
    }

    /**
     * 发送短信验证码回调
     */
    public boolean onSendSmsSuccess(FragmentActivity fragmentActivity) {
        return false;
    }

    /**
     * 发送短信验证码失败回调
     */
    public boolean onSendSmsFailure(FragmentActivity fragmentActivity, Throwable e) {
        return false;
    }

    /**
     * 点击注册按钮时的回调
     */
    public boolean onRegisterClick(FragmentActivity fragmentActivity) {
        return false;
    }

    /**
     * 账号不存在时的回调
     */
    public boolean onAccountNotExisted(FragmentActivity fragmentActivity, String mobile) {
        return false;
    }

    /**
     * 按后退键时的回调
     */
    public boolean onBackPressed(Activity activity) {
        // Takes a plain Activity rather than a FragmentActivity, unlike the other callbacks in
        // this class.
        return false;
    }

    /**
     * 点击忘记密码时的回调
     */
    public boolean onPasswordForgetClick(FragmentActivity fragmentActivity) {
        return false;
    }

    /**
     * 带status和message的登陆成功回调
     */
    public boolean onLoginSuccess(FragmentActivity fragmentActivity, TokenBaseModel model, int status, String message) {
        // Carries the extra status code and message alongside the token model; the base version
        // still returns false.
        return false;
    }

    /**
     * 微信绑定成功后的回调
     */
    public boolean onWxBindSuccess(FragmentActivity fragmentActivity) {
        return false;
    }

    /**
     * 微信绑定失败后的回调
     */
    public boolean onWxBindFail(FragmentActivity fragmentActivity, Throwable e) {
        return false;
    }

    /**
     * 微信登陆成功后的回调
     */
    public boolean onWXLoginSuccess(FragmentActivity fragmentActivity, TokenBaseModel model) {
        return false;
    }

    /**
     * 微信登陆失败后的回调
     */
    public boolean onWXLoginFailed(FragmentActivity fragmentActivity, Throwable e) {
        return false;
    }

    /**
     * 点击忘记账号和密码时的回调
     */
    public boolean onAccountAndPasswordForgetClick(FragmentActivity fragmentActivity) {
        return false;
    }

    /**
     * 国际账户登录成功回调，登录失败回调
     */
    public boolean onNationLoginSuccess(FragmentActivity fragmentActivity, TokenBaseModel model) {
        return false;
    }

    /**
     * Failure counterpart of onNationLoginSuccess; like every method in the base class it returns
     * false.
     */
    public boolean onNationLoginFailed(FragmentActivity fragmentActivity, Throwable throwable) {
        return false;
    }

    /**
     * 绑定国内账号成功回调，失败回调
     */
    public boolean onNationBindSuccess(FragmentActivity fragmentActivity) {
        return false;
    }

    /**
     * Failure counterpart of onNationBindSuccess, receiving the error that was raised.
     */
    public boolean onNationBindFail(FragmentActivity fragmentActivity, Throwable throwable) {
        return false;
    }

}
