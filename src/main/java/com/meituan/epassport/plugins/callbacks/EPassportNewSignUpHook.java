/*
 * Default hook for the sign-up screen, covering SMS send errors, privacy and login clicks, and
 * sign-up failure or success; each method returns false without touching its arguments, so
 * subclasses override only what they need.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.TokenBaseModel;

public class EPassportNewSignUpHook {

    static {
        Paladin.record("9a78d22cda8ea03ae0994e288339a89f");
    }

    public boolean onSendMsgError(FragmentActivity activity, Throwable throwable) {
        return false;
    }

    public boolean onPrivacyClick(FragmentActivity activity) {
        return false;
    }

    public boolean onSignUpFail(FragmentActivity activity, Throwable throwable) {
        return false;
    }

    public boolean onLoginClick(FragmentActivity activity) {
        return false;
    }

    // add callback when success
    public boolean onSignUpSuccess(FragmentActivity activity, TokenBaseModel tokenBaseModel, int flag, String key) {
        return false;
    }

    /**
     * Shorter overload taking only the token model; the two onSignUpSuccess overloads are separate
     * methods, so overriding one leaves the other returning false.
     */
    public boolean onSignUpSuccess(FragmentActivity activity, TokenBaseModel tokenBaseModel) {
        return false;
    }

}
