/*
 * Registration hooks covering the SMS send step and the final result, each returning a boolean
 * that is false in every method here.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.b;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.robust.ChangeQuickRedirect;

public class EPassportRegisterHookV2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("08bc380964fb44133a6abd3fb3eb6ddc");
    }

    public boolean onRegisterFailed(FragmentActivity fragmentActivity, @Nullable Throwable throwable) {
        return false;
    }

    public boolean onSendSmsSuccess(FragmentActivity fragmentActivity) {
        return false;
    }

    public boolean onSendSmsFailed(FragmentActivity fragmentActivity, @Nullable Throwable throwable) {
        return false;
    }

    public boolean onRegisterSuccess(FragmentActivity fragmentActivity, User user) {
        return false;
    }
}
