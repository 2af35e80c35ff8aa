package com.meituan.epassport.manage.forgot.contract;

import com.meituan.epassport.base.ui.IView;
import com.meituan.epassport.manage.forgot.model.AccInfo;

/**
 * Contract of the forgot-password SMS step by phone: the code sent, then checked, which gives the
 * accounts of the phone.
 */
public interface VerifySmsContract {

    interface View extends IView {

        void sendSmsCodeFail(Throwable throwable);

        void countDown();

        void onVerifySuccess(AccInfo accInfo);

        void onVerifyFail(Throwable throwable);
    }

    interface Presenter {

        void sendSmsCode(String internationalCode, String phone);

        void verifySmsCode(String internationalCode, String phone, String code);

        void onDestroy();
    }
}
