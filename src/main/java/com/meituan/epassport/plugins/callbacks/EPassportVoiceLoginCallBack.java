/*
 * Default callback for voice verification and login: the success and failure hooks for sending the
 * voice code and for logging in each return false and do nothing, leaving behaviour to subclasses.
 */
package com.meituan.epassport.plugins.callbacks;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.modules.login.model.User;

public class EPassportVoiceLoginCallBack {

    static {
        Paladin.record("9ce2a7028deff50e573610e0a2a1dc6d");
    }

    public boolean voiceVerifySuccess(SendSmsResult sendSmsResult) {
        return false;
    }

    public boolean voiceVerifyFailure(Throwable e) {
        return false;
    }

    public boolean onLoginSuccess(User user) {
        return false;
    }

    public boolean onLoginFailure(Throwable e) {
        return false;
    }
}
