package com.meituan.epassport.manage.forgot.contract;

import com.meituan.epassport.manage.customer.find.byaccount.IFindCustomerAcctByAcctView;

/**
 * Contract of the forgot-password SMS step by account: the masked phone of the account, the code
 * sent to it, then checked.
 */
public interface VerifySmsCodeForAccountContract {

    interface View extends IFindCustomerAcctByAcctView {

        void onSendSms();

        void onSendSmsFail(Throwable e);

        void onRequestMaskMobile(String maskMobile);

        void onRequestMaskMobileFail(Throwable e);

        void onVerifySuccess();

        void onVerifyFail(Throwable e);
    }

    interface Presenter {

        void requestMaskMobile(String account);

        void sendSmsForAccount(String account);

        void verifySmsCode(String account, String code);
    }
}
