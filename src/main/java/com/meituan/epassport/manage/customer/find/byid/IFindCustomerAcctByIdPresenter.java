package com.meituan.epassport.manage.customer.find.byid;

import com.meituan.epassport.manage.customer.find.IVerifyRequest;

/**
 * Finds the accounts of a customer by its id, gets the qualification types, and submits the chosen account.
 */
public interface IFindCustomerAcctByIdPresenter extends IVerifyRequest {

    void findCustomerAcctInfoById(int customerType, String customerCode, String customerName, String phone);

    void getQualificationTypes();

    void submit(String login, String loginPassword, String rPassword, int user_identity_id, boolean isChecked);
}
