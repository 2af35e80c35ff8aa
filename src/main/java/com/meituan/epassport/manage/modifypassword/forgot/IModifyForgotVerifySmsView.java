package com.meituan.epassport.manage.modifypassword.forgot;

import com.meituan.epassport.manage.customer.find.byaccount.IFindCustomerAcctByAcctView;
import com.meituan.epassport.manage.forgot.model.BizInfoResult;

/**
 * Callbacks of the forgot-password SMS check: the bound phone, the SMS sent, then checked.
 */
public interface IModifyForgotVerifySmsView extends IFindCustomerAcctByAcctView {

    void onGetPhoneInfoSuccess(BizInfoResult info);

    void onGetPhoneInfoFailed(Throwable throwable);

    void onSendSmsSuccess();

    void onSendSmsFailed(Throwable throwable);

    void onVerifySmsSuccess();

    void onVerifySmsFailed(Throwable throwable);
}
