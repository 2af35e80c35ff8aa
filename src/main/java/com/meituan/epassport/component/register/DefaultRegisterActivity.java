/*
 * A registration screen that sends each sign-up result to one of two places. If a callback is
 * stored in AccountGlobal, the result goes there. Otherwise it goes to the sign-up hook from
 * EpassportPlugins. Policy and privacy clicks only write a log line.
 */
package com.meituan.epassport.component.register;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.utils.EpassportPrint;

public class DefaultRegisterActivity extends AbsPrettyRegisterActivity {

    private static final String TAG = "DefaultRegisterActivity";

    @Override
    public void onPolicyClick() {
        EpassportPrint.i(TAG,"onPolicyClick");
    }

    @Override
    public void onPrivacyClick() {
        EpassportPrint.i(TAG,"onPrivacyClick");
    }

    @Override
    public void onSuccess(User user) {
        EPassportSDK.ISignUpCallback signUpCallback = AccountGlobal.INSTANCE.getSignUpCallback();
        // The stored callback is cleared after it is used, so it hears only one result. Any later
        // success or failure goes to the plugin hook instead.
        if (signUpCallback != null) {
            signUpCallback.onSignUpSuccess(this, user);
            AccountGlobal.INSTANCE.resetSignUpCallback(this);
        } else {
            // There is no registered callback, so the result goes to the global plugin hook.
            EpassportPlugins.getInstance().getEpassportSignUpHook().onSuccess(this, user);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        EPassportSDK.ISignUpCallback signUpCallback = AccountGlobal.INSTANCE.getSignUpCallback();
        if (signUpCallback != null) {
            signUpCallback.onSignUpFailure(this, e);
            AccountGlobal.INSTANCE.resetSignUpCallback(this);
        } else {
            EpassportPlugins.getInstance().getEpassportSignUpHook().onFailure(this, e);
        }
    }
}
