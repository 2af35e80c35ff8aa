package com.meituan.epassport.modules.password;

import android.support.v4.app.FragmentActivity;
import com.meituan.epassport.base.BaseView;
import com.meituan.epassport.modules.password.model.AccInfo;
import com.meituan.epassport.modules.password.model.PhoneInfo;

/**
 * View and presenter of the FindPassword screen.
 */
public interface FindPasswordContract {
    interface View extends BaseView {
        void countdownSmsCode();

        void countdownSmsPassword();

        FragmentActivity getFragmentActivity();

        void getMaskPhoneSuccess(PhoneInfo phoneInfo);

        void showAccountList(AccInfo accInfo);

        void showFinishDialog();

        void showNextPager();
    }

    interface Presenter {
        void setLogin(String login);

        void setPartKey(String partKey);

        void requestMaskMobile(String partKey, String login);

        void sendSmsPassword(boolean isAutoSendSms);

        void sendSmsAccount(String partKey, String login);

        void verifySmsPassword(String smsCode);

        void resetPasswordForAcc(String newPassword);

        void resetPasswordForPhone(String newPassword);

        void sendSmsCode(String mobile, String interCode);

        void verifySmsCode(String smsCode, String mobile, String interCode);

        void unSubscribe();
    }
}
