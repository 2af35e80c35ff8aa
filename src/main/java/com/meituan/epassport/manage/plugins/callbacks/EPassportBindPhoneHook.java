/*
 * Default callbacks for the steps of binding a phone: querying bind state, SMS captchas to the old
 * and new number, verification, and the final bind. Every method only returns false, so an
 * override can handle just the steps it needs.
 */
package com.meituan.epassport.manage.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.manage.forgot.model.BizInfoResult;

public class EPassportBindPhoneHook {
    static {
        Paladin.record(-8946261256373287392L);
    }

    public boolean onQueryBindStateFailed(final FragmentActivity activity, final Throwable e){
        return false;
    }


    public boolean onQueryBindStateSuccess(final FragmentActivity activity, final BizInfoResult result){
        return false;
    }


    public boolean onSendSMSCaptchaToOldPhoneFailed(final FragmentActivity activity, final Throwable e){
        return false;
    }

    public boolean onVerifyOldPhoneBySmsFailed(final FragmentActivity activity, final Throwable e){
        return false;
    }

    public boolean onSendSMSCaptchaFailed(final FragmentActivity activity, final Throwable e){
        return false;
    }

    /**
     * Success passes the phone number and its country as two separate strings, while the failure
     * callback passes only the error.
     */
    public boolean onBindPhoneSuccess(final FragmentActivity activity, final String phone, final String country) {
        return false;
    }

    public boolean onBindMobileFailed(final FragmentActivity activity, final Throwable e){
        return false;
    }

}
