/*
 * Default callbacks for the outcome of adding an account: the activity plus the token model on
 * success, or the error on failure. Both only return false, and a subclass may override either
 * one.
 */
package com.meituan.epassport.manage.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.TokenBaseModel;

public class EPassportAccountAddHook {
    static {
        Paladin.record(-198386535263942497L);
    }

    public boolean onSuccess(final FragmentActivity activity, 
                             final TokenBaseModel tokenBaseModel){
        return false;
    }

    public boolean onFailure(final FragmentActivity activity, 
                             final Throwable e){
        return false;
    }
}
