package com.meituan.epassport.manage.customer.operator;

import com.meituan.epassport.base.ui.IView;
import com.meituan.epassport.manage.customer.model.LegalPersonInfo;
import com.meituan.epassport.manage.customer.model.LegalPersonResultInfo;

/**
 * Callbacks of the operator authentication: the legal person info, its verification, and the submit.
 */
public interface IOperatorAuthenticationView extends IView {

    void onGetLegalPersonInfoSuccess(LegalPersonInfo legalPersonInfo);

    void onGetLegalPersonInfoFailed(Throwable error);

    void onVerifyLegalPersonInfoSuccess(LegalPersonResultInfo result);

    void onVerifyLegalPersonInfoFailed(Throwable error);

    void onSubmitSuccess();

    void onSubmitFailed(Throwable error);
}
