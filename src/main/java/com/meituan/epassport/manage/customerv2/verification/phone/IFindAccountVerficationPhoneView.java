package com.meituan.epassport.manage.customerv2.verification.phone;

import com.meituan.epassport.base.ui.IView;

/**
 * Verification by the legal person's phone or by the person's identity.
 */
public interface IFindAccountVerficationPhoneView extends IView {

    void onSendCustomerSmsCodeSuccess();

    void onSendCustomerSmsCodeFailed(Throwable t);

    void onSubmitVerifiyInfoFailed(Throwable t);
}
