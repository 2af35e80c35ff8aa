package com.meituan.epassport.modules.login;

import com.meituan.epassport.base.BaseView;
import com.meituan.epassport.modules.login.model.User;

/**
 * View and presenter of the SmsVerify screen.
 */
public interface SmsVerifyContract {
    interface View extends BaseView {
        void countdown(int time);

        int getBehavior();

        void loginFailed(Throwable throwable);

        void loginSuccess(User user);

        void smsAlreadySend();
    }

    interface Presenter {
        void sendSmsPassword(String mobile, String token);

        void sendSmsPassword(String mobile, String partKey, String partType, String dynamicBgSource);

        void verifyAndLogin(String account, String password, String verifyCode, String token);

        void verifyAndLogin(String account, String password, String verifyCode, String token, String partType, String dynamicBgSource);

        void unSubscribe();
    }
}
