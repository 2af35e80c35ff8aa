package com.meituan.epassport.manage.customer.operator;

import com.meituan.epassport.base.IBasePresenter;

/**
 * Operator authentication: gets and verifies the legal person info, then submits the result.
 */
public interface IOperatorAuthenticationPresenter extends IBasePresenter {

    void getLegalPersonInfo(String requestCode);

    void verifyLegalPersonInfo(String requestCode, String legalpersonName, String legalpersonIdCardNumber, String legalpersonPhone);

    void submit(String accountId, String requestCode, String responseCode, int customerType, boolean resetPassword);
}
