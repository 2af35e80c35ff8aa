/*
 * Default callback for a successful password reset. It gets only the activity and returns false
 * unless overridden.
 */
package com.meituan.epassport.manage.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;

public class EpassportForgotHook {
    static {
        Paladin.record(6223174787983231048L);
    }

    public boolean onResetPasswordSuccess(final FragmentActivity activity) {
        return false;
    }
}
