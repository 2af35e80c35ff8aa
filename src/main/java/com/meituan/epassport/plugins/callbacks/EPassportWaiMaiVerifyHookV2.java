/*
 * Verification-flow hooks covering the SMS send step, which passes a SendSmsResult on success, and
 * the verification result, which passes a User on success; each failure variant passes its
 * Throwable. All four return false here, which the doc comments define as not intercepting.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.b;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.robust.ChangeQuickRedirect;

public class EPassportWaiMaiVerifyHookV2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("83c8b94041ff5607d3ce9c2a0d7bf97c");
    }

    /**
     * 验证失败
     *
     * @return 是否拦截
     */
    public boolean onVerifyFailed(FragmentActivity fragmentActivity, Throwable throwable) {
        return false;
    }

    /**
     * 验证成功
     * @return 是否拦截
     */
    public boolean onVerifySuccess(FragmentActivity fragmentActivity, User user) {
        return false;
    }

    public boolean onSmsSendSuccess(FragmentActivity fragmentActivity, SendSmsResult sendSmsResult) {
        return false;
    }

    public boolean onSmsSendFailed(FragmentActivity fragmentActivity, Throwable throwable) {
        return false;
    }
}
