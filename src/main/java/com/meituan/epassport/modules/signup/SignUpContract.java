package com.meituan.epassport.modules.signup;

import com.meituan.epassport.base.BaseView;
import com.meituan.epassport.modules.login.model.User;

/**
 * View and presenter of the SignUp screen.
 */
public interface SignUpContract {
    interface View extends BaseView {
        void countdownMsgCode();

        void handleThrowable(Throwable throwable);

        void showNextPager();

        void signUpFailure(Throwable t);

        void signUpSuccess(User user);
    }

    interface Presenter {
        void sendSmsCode(String mobile, String intercode);

        void verifySmsCode(String smsCode, String mobile, String intercode);

        void signUp(String login, String password);

        void signUp(String intercode, String account, String smsCode, String password);

        void mobilesignUp(String mobile, String intercode, String mobile_token);

        void unSubscribe();
    }
}
