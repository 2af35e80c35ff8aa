/*
 * Two password-change outcome hooks that report, per their doc comments, whether the event is
 * intercepted; both return false, so the base intercepts nothing, and the failure hook ignores its
 * Throwable until a subclass overrides it.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class EPassportModifyPasswordHookV2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("670993da1d3db26c0b0edb8cfe8a8c68");
    }

    /**
     * 修改失败
     *
     * @return 是否拦截
     */
    public boolean onModifyPasswordFailed(FragmentActivity fragmentActivity, Throwable throwable) {
        return false;
    }

    /**
     * 修改成功
     * @return 是否拦截
     */
    public boolean onModifyPasswordSuccess(FragmentActivity fragmentActivity) {
        return false;
    }

}
