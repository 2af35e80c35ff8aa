/*
 * Default callbacks for the steps of binding an email: querying bind state, sending and verifying
 * SMS captchas, and the final bind. Each method only returns false, and each can be overridden on
 * its own.
 */
package com.meituan.epassport.manage.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.manage.forgot.model.BizInfoResult;

public class EPassportBindEmailHook {
    static {
        // Runs once when the class loads, passing this class's fixed id to Paladin.record.
        Paladin.record(2370531597078001701L);
    }

    public boolean onQueryBindStateFailed(final FragmentActivity activity, 
                                          Throwable e){
        return false;
    }

    /**
     * Gets the query result model rather than an error, unlike the failure callbacks.
     */
    public boolean onQueryBindStateSuccess(final FragmentActivity activity, 
                                           BizInfoResult result){
        return false;
    }

    public boolean onSendSMSCaptchaToOldEmailFailed(final FragmentActivity activity, 
                                                    final Throwable e){
        return false;
    }

    public boolean onVerifyOldPhoneBySmsFailed(final FragmentActivity activity, 
                                               final Throwable e){
        return false;
    }

    public boolean onSendSMSCaptchaFailed(final FragmentActivity activity, 
                                          final Throwable e){
        return false;
    }

    /**
     * The bound email arrives as a plain string.
     */
    public boolean onBindEmailSuccess(final FragmentActivity activity, 
                                      final String email){
        return false;
    }

    public boolean onBindEmailFailed(final FragmentActivity activity, 
                                     final Throwable e){
        return false;
    }
}
