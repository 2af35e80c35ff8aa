/*
 * Sub-account editing hooks for a failed lookup of the sub-account's info, a failed modification
 * and a successful one, all returning false here; the lookup hook's doc comment defines the result
 * as whether the event is intercepted.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class EPassportSubAccModifyHookV2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("33320dfbac0d6eb37b66e2de95cc02ff");
    }

    /**
     * 查询子账号信息失败
     * @return 是否拦截
     */
    public boolean onQuerySubAccInfoFailed(FragmentActivity fragmentActivity, Throwable throwable) {
        return false;
    }


    public boolean onModifySubAccFailed(FragmentActivity fragmentActivity, Throwable throwable) {
        return false;
    }

    public boolean onModifySubAccSuccess(FragmentActivity fragmentActivity) {
        return false;
    }
}
