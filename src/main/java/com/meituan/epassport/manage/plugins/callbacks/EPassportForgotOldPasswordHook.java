/*
 * Default callbacks for the result of the forgot-old-password flow. Success gets just the activity
 * and failure also gets the error; both only return false.
 */
package com.meituan.epassport.manage.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;

public class EPassportForgotOldPasswordHook {
    static {
        Paladin.record(-429483904677079578L);
    }

    public boolean onForgotOldPasswordSuccess(final FragmentActivity activity) {
        return false;
    }

    public boolean onForgotOldPasswordFailed(final FragmentActivity activity, 
                                             final Throwable e) {
        return false;
    }
}
