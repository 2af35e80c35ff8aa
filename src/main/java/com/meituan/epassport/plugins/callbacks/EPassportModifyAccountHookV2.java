/*
 * Hooks for the outcome of an account change, one for success and one for failure with its cause;
 * both return false here, and a subclass overrides either one to return its own answer.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class EPassportModifyAccountHookV2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("746dc7926c95350d98e748be3d5f6a16");
    }

    public boolean changeSuccess(FragmentActivity fragmentActivity) {
        return false;
    }

    public boolean changeFailed(FragmentActivity fragmentActivity, Throwable throwable) {
        return false;
    }
}
