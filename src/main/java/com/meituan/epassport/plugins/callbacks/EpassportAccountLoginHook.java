/*
 * Abstract login-page hook: subclasses must implement onLoginFailure and onLoginSuccess, while the
 * forgot-account, forgot-tenant, forgot-password, text input, password-eye, button and sign-up
 * callbacks have empty defaults that can be overridden one at a time. Failure arrives as an
 * EpassportException rather than a plain Throwable.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.EditText;

import com.meituan.epassport.EpassportException;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class EpassportAccountLoginHook {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 忘记账号 hook
     * @param fragmentActivity
     */
    public void onAccountForgetClick(@Nullable FragmentActivity fragmentActivity) {

    }
    public void onTenantForgetClick(@Nullable FragmentActivity fragmentActivity) {

    }

    public void onPasswordForgetClick(@Nullable FragmentActivity fragmentActivity) {

    }

    /**
     * 登录失败
     */
    public abstract void onLoginFailure(FragmentActivity fragmentActivity, EpassportException e);

    /**
     * 登录成功
     */
    public abstract void onLoginSuccess(FragmentActivity fragmentActivity, User user);

    /**
     * The only optional hook that returns a result; the base answers false.
     */
    public boolean onShowInputingPassword() {
        return false;
    }

    public void onEditTextClick(FragmentActivity fragmentActivity, EditText editText) {

    }

    public void onPasswordEyeClick(FragmentActivity fragmentActivity) {

    }

    public void onPerformClick(Button actionDone) {

    }
    public void onWaimaiSignUpClickHook(FragmentActivity fragmentActivity) {

    }

    /**
     * Varargs, so the array may be empty; an override should not assume a fixed number of fields.
     */
    public void onEditTextCreatedHook(FragmentActivity fragmentActivity, EditText... editTexts) {

    }

}
