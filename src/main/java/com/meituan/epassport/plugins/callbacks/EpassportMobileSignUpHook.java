/*
 * Default reaction to phone-number sign-up: success and failure each show a fixed toast through
 * ToastUtil, "注册成功" (registration succeeded) or "注册失败" (registration failed), after the PatchProxy
 * check that can redirect the call. Neither the User nor the Throwable is read, so a subclass that
 * needs them, or different text, overrides the method.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.b;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EpassportMobileSignUpHook {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("74e7115b0a165aaa3706c25e645a0f11");
    }

    /**
     * 手机号注册成功
     * @param fragmentActivity
     * @param user
     */
    public void onSuccess(FragmentActivity fragmentActivity, User user) {
        Object[] os = {fragmentActivity, user};
        ChangeQuickRedirect changeQuickRedirect = EpassportMobileSignUpHook.changeQuickRedirect;
        // When a patch is reported, the toast below is not shown at all and the patched code
        // decides what happens.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "eac8119c986ad6999543362fef982ba7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "eac8119c986ad6999543362fef982ba7");
            return;
        }
        ToastUtil.show(fragmentActivity, "注册成功");
    }

    /**
     * 手机号注册失败
     * @param fragmentActivity
     * @param throwable
     */
    public void onFailure(FragmentActivity fragmentActivity, Throwable throwable) {
        Object[] os = {fragmentActivity, throwable};
        ChangeQuickRedirect changeQuickRedirect = EpassportMobileSignUpHook.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "26279f4c0fd79d9805c7244c943aa917",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "26279f4c0fd79d9805c7244c943aa917");
            return;
        }
        // The failure cause is not shown; the user sees the same text for every error.
        ToastUtil.show(fragmentActivity, "注册失败");
    }
}
