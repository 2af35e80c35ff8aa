package com.meituan.epassport.manage.customerv2.verification;

/**
 * Reads the verification ways of an account.
 */
public interface IFindAccountVerificationPresenter {

    void getFindCategory(String accountId);
}
