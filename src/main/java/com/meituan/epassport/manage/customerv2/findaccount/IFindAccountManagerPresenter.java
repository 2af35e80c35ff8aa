package com.meituan.epassport.manage.customerv2.findaccount;

/**
 * Looks accounts up by a person's or a company's data, and the verification ways of one account.
 */
public interface IFindAccountManagerPresenter {

    void getCustomerAcctByPersonalInfos(int customerType, String customerCode, String customerName);

    void getCustomerAcctByEnterpriseInfos(int customerType, String customerName);

    void getFindCategory(String accountId);
}
