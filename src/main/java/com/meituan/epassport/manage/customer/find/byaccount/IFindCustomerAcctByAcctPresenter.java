package com.meituan.epassport.manage.customer.find.byaccount;

import com.meituan.epassport.manage.customer.find.IVerifyRequest;

/**
 * Looks up the customer accounts of a login name, besides the account verification.
 */
public interface IFindCustomerAcctByAcctPresenter extends IVerifyRequest {

    void findCustomerAcctInfoByAcct(String account);
}
