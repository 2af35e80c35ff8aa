/*
 * Sub-account registration hooks: success hands over the created SubAccountBean and failure its
 * Throwable, and both return false unless a subclass overrides them.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.b;
import com.meituan.epassport.libcore.network.bean.SubAccountBean;
import com.meituan.robust.ChangeQuickRedirect;

public class EPassportSubAccRegisterHookV2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("d7cbf29801283a6f28c9e12407696990");
    }

    public boolean onRegisterSubAccFailed(FragmentActivity fragmentActivity, Throwable throwable) {
        return false;
    }

    public boolean onRegisterSubAccSuccess(FragmentActivity fragmentActivity, SubAccountBean subAccountBean) {
        return false;
    }
}
