/*
 * Default hook for the bind-phone flow: every method ignores its arguments and returns false,
 * covering bind success, bind-state query success and failure, and the failures of binding,
 * verifying the old phone by SMS and sending SMS captchas. The class is public and not final, so a
 * subclass can override any single callback to act on the activity, the query result or the error.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.modules.bindphone.model.BizInfoResult;

public class EPassportBindPhoneHookV2 {

    static {
        Paladin.record("84c1cee8b4fcea209b213dc98e38166c");
    }

    public boolean onBindPhoneSuccess(FragmentActivity activity) {
        return false;
    }

    public boolean onQueryBindStateSuccess(
            FragmentActivity activity, BizInfoResult queryBindStateResult) {
        return false;
    }

    public boolean onBindMobileFailed(
            FragmentActivity activity, Throwable throwable) {
        return false;
    }

    public boolean onVerifyOldPhoneBySmsFailed(FragmentActivity activity, Throwable throwable) {
        return false;
    }

    public boolean onQueryBindStateFailed(FragmentActivity activity, Throwable throwable) {
        return false;
    }

    public boolean onSendSMSCaptchaToOldPhoneFailed(FragmentActivity activity, Throwable throwable) {
        return false;
    }

    public boolean onSendSMSCaptchaFailed(FragmentActivity activity, Throwable throwable) {
        return false;
    }

}
