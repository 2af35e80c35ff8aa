/*
 * Default callbacks for the result of changing an account. Failure gets the activity and the
 * error, success gets only the activity, and both only return false.
 */
package com.meituan.epassport.manage.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;

public class EPassportModifyAccountHook {
    static {
        Paladin.record(8755998978285973535L);
    }

    public boolean changeFailed(final FragmentActivity activity,
                                final Throwable e){
        return false;
    }

    public boolean changeSuccess(final FragmentActivity activity){
        return false;
    }
}
