/*
 * Default callbacks for the result of modifying a password. Success gets the activity, failure
 * gets the activity and the throwable, and each only returns false unless overridden.
 */
package com.meituan.epassport.manage.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;

public class EPassportModifyPasswordHook {
    static {
        Paladin.record(8486352995817781295L);
    }

    public boolean onModifyPasswordSuccess(final FragmentActivity activity){
        return false;
    }
    public boolean onModifyPasswordFailed(final FragmentActivity activity, 
                                          final Throwable throwable){
        return false;
    }
}
